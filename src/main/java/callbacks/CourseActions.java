/*
 * Implementations receive loaded and filtered course lists, failures and retries, text to show,
 * and taps on the empty state, broker courses and custom orders.
 */
package callbacks;

import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;

import java.util.List;

/** Where the course view model hands the courses it loads, and the course screen's other actions. */
public interface CourseActions {
    void onCoursesLoaded(List<CourseModel> courses);

    void onLoadFinished();

    void onCoursesFiltered(List<CourseModel> filteredCourses);

    void onFailure();

    void onRetry();

    void showMessage(String message);

    void showToast(String toast);

    void onEmptyAction();

    void onBrokerCourseClicked();

    void onCustomOrderClicked(CustomOrderModel model);
}
