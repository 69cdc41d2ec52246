/*
 * Clickable span that swaps a text view between its full text and a shortened form. On click it
 * restores the full text stored in the view's tag and lets AppUtils.makeTextResizable add the
 * opposite link. When expanded is true, the full text is shown with a See Less link, at -1 lines.
 * Otherwise the text is trimmed to three lines with a View Full Description link. The tag must be
 * set, or getTag().toString() throws.
 */
package app.helpers;

import android.view.View;
import android.widget.TextView;

import com.appx.core.model.MySpannable;

public final class ExpandCollapseSpan extends MySpannable {
    public final boolean expanded;
    public final TextView textView;

    public ExpandCollapseSpan(boolean expanded, TextView textView) {
        super(false);
        this.expanded = expanded;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        if (this.expanded) {
            this.textView.setLayoutParams(this.textView.getLayoutParams());
            this.textView.setText(this.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
            this.textView.invalidate();
            AppUtils.makeTextResizable(this.textView, -1, "See Less", false);
            return;
        }
        this.textView.setLayoutParams(this.textView.getLayoutParams());
        this.textView.setText(this.textView.getTag().toString(), TextView.BufferType.SPANNABLE);
        this.textView.invalidate();
        AppUtils.makeTextResizable(this.textView, 3, "... View Full Description", true);
    }
}
