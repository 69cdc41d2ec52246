/*
 * Builds a pull-to-refresh course list in code and picks one of three adapters once, from the app
 * configuration: a two-column grid, new-UI cards or classic cards. The fragment asks
 * FolderCourseViewModel for folder courses starting at pageOffset, with itself as the listener.
 * showList appends each page to the chosen adapter and moves pageOffset to the new count. Card
 * actions come back through the listener methods, which store the course in the view model and
 * start the matching screen, or open payment.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.activity.FolderCourseDetailActivity;
import com.appx.core.activity.FolderCourseExploreActivity;
import com.appx.core.activity.FolderCourseTabContentsActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.vkgupta.R;

import java.util.List;

import adapter.CourseAdapter;
import adapter.GridCourseAdapter;
import adapter.NewUICourseAdapter;
import app.course.ui.BaseFragment;
import app.listeners.ListListener;
import app.payment.AppConfig;
import app.payment.PaymentController;

/**
 * The folder courses of the filter the folder-filter tab stored (NEW_COURSE_FILTER), in a grid,
 * new-UI or classic cards per the configuration; pulling down reloads them from the start.
 */
public class FolderCoursesFilterFragment extends BaseFragment implements NewUICourseAdapter.Listener, ListListener<CourseModel> {
    /**
     * Index of the next course to request: 0 before the first page, then the number of cards shown
     * after each page.
     */
    public int pageOffset;
    /**
     * Read once in onCreateView, and read again by showList to find the adapter that was created.
     * A later change to the configuration doesn't switch adapters for this view.
     */
    public boolean isGridView, isNewUi;
    public GridCourseAdapter gridCourseAdapter;
    public NewUICourseAdapter newUICourseAdapter;
    /**
     * Only the adapter that matches isGridView and isNewUi is ever created; the other two stay
     * null.
     */
    public CourseAdapter courseAdapter;
    public FolderCourseViewModel folderCourseViewModel;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        swipeRefresh = new SwipeRefreshLayout(requireContext());
        swipeRefresh.setId(R.id.swipe_refresh);
        RecyclerView list = new RecyclerView(requireContext());
        list.setId(R.id.list);
        swipeRefresh.addView(list);
        isGridView = AppConfig.isGridView();
        isNewUi = AppConfig.isNewUiEnabled();
        if (isGridView) {
            // Two columns, so the grid cards sit side by side.
            list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
            list.setAdapter(gridCourseAdapter = new GridCourseAdapter(this, true));
        } else {
            list.setLayoutManager(new LinearLayoutManager(requireContext()));
            // The assignments inside the conditional keep a reference to the adapter built, which
            // showList needs.
            list.setAdapter(isNewUi ? (newUICourseAdapter = new NewUICourseAdapter(requireActivity(), this, true, null))
                    : (courseAdapter = new CourseAdapter(this, true)));
        }
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 25));
        folderCourseViewModel = new ViewModelProvider(this).get(FolderCourseViewModel.class);
        // The first request starts at pageOffset, which is 0 for a new fragment.
        folderCourseViewModel.getFolderCourses(this, pageOffset);
        return swipeRefresh;
    }

    /** The page the server sent is added to the cards shown. */
    @Override
    public void showList(List<CourseModel> list) {
        swipeRefresh.setRefreshing(false);
        // This is the same choice as in onCreateView, so it always picks the adapter that exists.
        // The grid and new-UI adapters are used through their CourseAdapter type.
        CourseAdapter adapter = isGridView ? gridCourseAdapter : isNewUi ? newUICourseAdapter : courseAdapter;
        // Appends rather than replaces: each page adds to the cards already shown.
        adapter.courses.addAll(list);
        adapter.notifyDataSetChanged();
        // For example, with 20 cards shown and a page of 10 arriving, there are 30 cards and
        // pageOffset becomes 30. An empty page leaves it unchanged.
        pageOffset = adapter.courses.size();
    }

    private void open(CourseModel model, Class<?> screen) {
        folderCourseViewModel.setSelectedCourse(model);
        // No course goes in the intent; it is set in the view model before the screen starts.
        startActivity(new Intent(requireContext(), screen));
    }

    @Override
    public void onCourseClicked(CourseModel model) {
        open(model, FolderCourseDetailActivity.class);
    }

    @Override
    public void onCourseContentClicked(CourseModel model) {
        open(model, FolderCourseTabContentsActivity.class);
    }

    @Override
    public void onCourseSelected(CourseModel course) {
        open(course, FolderCourseTabContentsActivity.class);
    }

    @Override
    public void onCourseExploreClicked(CourseModel model) {
        open(model, FolderCourseExploreActivity.class);
    }

    @Override
    public void onCourseInfoRequested(CourseModel model) {
        open(model, FolderCourseDetailActivity.class);
    }

    /** A card's Buy opens the course's payment sheet. */
    @Override
    public void onCoursePurchaseClicked(CourseModel model) {
        // The host must be an AppCompatActivity, or the cast throws ClassCastException.
        PaymentController.payForCourse((AppCompatActivity) requireActivity(), model, PurchaseType.FolderCourse, 0, 0, null, null);
    }
}
