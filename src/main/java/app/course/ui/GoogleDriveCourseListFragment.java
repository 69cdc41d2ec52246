/*
 * Lists a category's courses by giving CourseListFragment its own request and adapter, and turns a
 * course tap into the host activity's request dialog.
 */
package app.course.ui;

import com.appx.core.activity.GoogleDriveCourseActivity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.CourseModel;

import java.util.List;

import app.network.ApiService;
import app.ui.CoursePurchaseAdapter;
import retrofit2.Call;

/** The Google-Drive courses of a category; a tap asks for a call back about the course. */
public class GoogleDriveCourseListFragment extends CourseListFragment {

    public GoogleDriveCourseListFragment(String examCategory) {
        super(examCategory);
    }

    @Override
    protected Call<ApiResponse<List<CourseModel>>> request() {
        // examCategory is the value the constructor passed to the superclass.
        return ApiService.get().getGDCategoryCourses(examCategory);
    }

    @Override
    public void showList(List<CourseModel> items) {
        list.setAdapter(new CoursePurchaseAdapter(items, this));
    }

    /**
     * The cast requires the host to be GoogleDriveCourseActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public void onCourseClick(CourseModel course) {
        ((GoogleDriveCourseActivity) requireActivity()).showRequestDialog();
    }
}
