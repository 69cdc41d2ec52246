/*
 * Reuses the course cards but overrides bindTaps: the card calls onCourseExploreClicked and View
 * calls onCourseContentClicked, while Buy and share still bind as in CourseAdapter.
 */
package adapter;

import android.app.Activity;

import com.appx.core.model.CourseModel;

import callbacks.CourseActions;

/** The new-UI course cards: the card explores the course, View opens its contents. */
public class NewUICourseAdapter extends CourseAdapter {
    public interface Listener extends CourseAdapter.Listener {
    }

    public final Activity activity;
    public final CourseActions actions;

    public NewUICourseAdapter(Activity activity, Listener listener, boolean hideBuy, CourseActions actions) {
        // Inverts the flag, so hideBuy true makes showBuy false and hides Buy on every card.
        super(listener, !hideBuy);
        this.activity = activity;
        this.actions = actions;
    }

    @Override
    protected void bindTaps(CourseHolder holder, CourseModel course) {
        // Replaces the base ClickDispatcher tap, which is never set for these cards.
        holder.itemView.setOnClickListener(v -> listener.onCourseExploreClicked(course));
        holder.view.setOnClickListener(v -> listener.onCourseContentClicked(course));
    }
}
