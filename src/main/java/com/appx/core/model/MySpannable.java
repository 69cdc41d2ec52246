/*
 * Clickable text span whose underline is chosen per instance; subclasses supply onClick.
 */
package com.appx.core.model;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A link span; the flag says whether it is underlined. */
public abstract class MySpannable extends ClickableSpan {
    private final boolean underline;

    public MySpannable(boolean underline) {
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        super.updateDrawState(textPaint);
        // Runs after super, which turns underline on, so this flag has the last word.
        textPaint.setUnderlineText(this.underline);
    }
}
