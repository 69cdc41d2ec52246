/*
 * Holds one timetable row's root, icon, row layout, upcoming label, PDF link, title and video
 * button, as the caller passes them. Every field but rootView is typed Object, so code using one
 * casts it back to its view type first.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

/** Views of R.layout.upcomingrow_timetable. */
public final class UpcomingRowBinding {
    public final LinearLayout rootView;
    public final Object icon;
    public final Object rowLayout;
    public final Object upcomingText;
    public final Object viewPdf;
    public final Object titleView;
    public final Object videoButton;

    public UpcomingRowBinding(LinearLayout rootView, View icon, LinearLayout rowLayout, View upcomingText,
            View viewPdf, View titleView, LinearLayout videoButton) {
        this.rootView = rootView;
        this.icon = icon;
        this.rowLayout = rowLayout;
        this.upcomingText = upcomingText;
        this.viewPdf = viewPdf;
        this.titleView = titleView;
        this.videoButton = videoButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
