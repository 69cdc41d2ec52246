/*
 * Clickable span that draws as plain blue text: each time it is drawn, updateDrawState turns off
 * underlining and sets the colour from R.color.blue. Its empty onClick does nothing on its own;
 * since the class is not final, a subclass can override it to add behaviour.
 */
package app.helpers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.vkgupta.R;

public class NoUnderlineSpan extends ClickableSpan {

    public final Context context;

    public NoUnderlineSpan(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.setUnderlineText(false);
        textPaint.setColor(ContextCompat.getColor(this.context, R.color.blue));
    }

    @Override
    public void onClick(View view) {
    }
}
