/*
 * Holds the views of a timetable live row exactly as the caller passes them; nothing is looked up
 * here, and getRoot returns rootView.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of R.layout.timetableliverow. */
public final class LiveRowBinding {
    public final LinearLayout rootView;
    public final ImageView icon;
    public final ImageView lock;
    public final LinearLayout mainLayout;
    public final TextView viewPdfButton;
    public final TextView viewPdfButton2;
    public final TextView titleView;
    public final LinearLayout videoButton;

    /**
     * The two PDF buttons and titleView share the TextView type, so swapping them in a call still
     * compiles; the order must match the field order.
     */
    public LiveRowBinding(LinearLayout rootView, ImageView icon, ImageView lock, LinearLayout mainLayout,
            TextView viewPdfButton, TextView viewPdfButton2, TextView titleView, LinearLayout videoButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.lock = lock;
        this.mainLayout = mainLayout;
        this.viewPdfButton = viewPdfButton;
        this.viewPdfButton2 = viewPdfButton2;
        this.titleView = titleView;
        this.videoButton = videoButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
