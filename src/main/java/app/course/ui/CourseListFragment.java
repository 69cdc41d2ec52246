/*
 * Requests the courses of examCategory, keeps the whole answer in courseList and shows only the
 * first ten; a scroll listener of kind 12 is then attached for paging. Row taps arrive as
 * showCourseDetails or onCourseClick and go to buyCourse on the host, which can be CourseActivity
 * or MainActivity. request() can be overridden to load a different course list through the same
 * steps.
 */
package app.course.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.CourseModel;

import java.util.List;

import app.binding.RecyclerListBinding;
import app.click.ParentActivityCallback;
import app.listeners.ListListener;
import app.network.ApiService;
import app.ui.CourseListAdapter;
import app.ui.CoursePurchaseAdapter;
import retrofit2.Call;

/** The courses of an exam category, ten at a time; a row's details buy the course on the screen that shows the list. */
public class CourseListFragment extends Fragment implements CoursePurchaseAdapter.Listener, ListListener<CourseModel>, CourseListAdapter.CourseListener {
    public final String examCategory;
    public RecyclerView list;
    /** The paged course list (DispatchRunnable kind 2 adds the next ten of courseList). */
    public RecyclerListBinding courseListBinding;
    public CourseListAdapter adapter;
    public Boolean isLoading = Boolean.FALSE;
    public List<CourseModel> courseList;

    public CourseListFragment(String examCategory) {
        this.examCategory = examCategory;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The same RecyclerView is passed for both of the binding's views.
        courseListBinding = new RecyclerListBinding(list, list);
        ListListener.load(request(), this);
        return list;
    }

    /**
     * The one call a subclass overrides to change which server list is loaded.
     */
    protected Call<ApiResponse<List<CourseModel>>> request() {
        return ApiService.get().getCategoryCourses(examCategory);
    }

    @Override
    public void showList(List<CourseModel> items) {
        // The full answer is kept so that later pages can be taken from it without another
        // request.
        courseList = items;
        // The host activity must implement ParentActivityCallback, or this cast throws
        // ClassCastException.
        adapter = new CourseListAdapter((ParentActivityCallback) requireActivity(), this, true);
        // Shows at most ten: 25 courses show items 0 to 9, 4 courses show all 4, and an empty
        // answer gives subList(0, 0), an empty page.
        adapter.addItems(items.subList(0, Math.min(10, items.size())));
        list.setAdapter(adapter);
        // Attached only after the adapter exists; it receives this fragment, so it can reach
        // courseList, adapter and isLoading.
        list.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 12));
    }

    @Override
    public void showCourseDetails(CourseModel course) {
        onCourseClick(course);
    }

    @Override
    public void onCourseClick(CourseModel course) {
        Activity activity = requireActivity();
        // Any other host activity makes the tap do nothing.
        if (activity instanceof CourseActivity) {
            ((CourseActivity) activity).buyCourse(course);
        } else if (activity instanceof MainActivity) {
            ((MainActivity) activity).buyCourse(course);
        }
    }
}
