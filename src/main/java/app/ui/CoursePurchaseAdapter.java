/*
 * Fills TitleRowsAdapter with course names. Each row's click listener is built from this adapter,
 * which carries the listener, and the course.
 */
package app.ui;

import android.view.View;

import app.click.ClickDispatcher;
import com.appx.core.model.CourseModel;

import java.util.List;

/** Courses to buy: a tap reports the course (ClickDispatcher kind 27). */
public final class CoursePurchaseAdapter extends TitleRowsAdapter<CourseModel> {
    public interface Listener {
        void onCourseClick(CourseModel item);
    }

    public final Listener listener;

    public CoursePurchaseAdapter(List<CourseModel> items, Listener listener) {
        // items is inherited from TitleRowsAdapter and set directly here, so the given list is
        // used as it is, not copied.
        this.items = items;
        this.listener = listener;
    }

    @Override
    protected String title(CourseModel item) {
        return item.getCourseName();
    }

    @Override
    protected View.OnClickListener click(CourseModel item) {
        return new ClickDispatcher(this, item, 27);
    }
}
