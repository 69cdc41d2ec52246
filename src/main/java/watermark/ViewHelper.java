/*
 * Wraps the watermark layout and its watermark_text view, which bind finds; only bind can build
 * one, since the constructor is private.
 */
package watermark;

import android.view.View;
import android.widget.TextView;

import com.vkgupta.R;

/** Binding of the included watermark layout: a text laid over the video. */
public final class ViewHelper {
    public final View rootView;
    public final TextView watermarkText;

    private ViewHelper(View rootView, TextView watermarkText) {
        this.rootView = rootView;
        this.watermarkText = watermarkText;
    }

    public static ViewHelper bind(View rootView) {
        return new ViewHelper(rootView, rootView.findViewById(R.id.watermark_text));
    }
}
