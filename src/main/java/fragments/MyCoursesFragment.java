/*
 * Shows the user's purchased courses for the class in the "classId" argument through a child
 * CoursesFragment rather than as titles. onCreateView builds the TitleListFragment list, swaps
 * that list out of the pull-to-refresh for an empty frame with id layout, and asks CourseViewModel
 * for the courses. Each answer in showList builds a new CoursesFragment from the courses and
 * commits it into that frame, replacing the previous one.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.listeners.ListListener;
import app.ui.CoursesFragment;

/** The courses the user bought, of a class ("classId"), in course rows that open them; pulling down reloads them. */
public class MyCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public String classId;
    public CourseViewModel courseViewModel;
    public ListListener<CourseModel> callback = this;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createList(inflater, container, new com.google.firebase.components.ScreenCallbacks(this, 27));
        // The courses show as course rows (CoursesFragment) in place of the list's titles.
        FrameLayout rows = new FrameLayout(requireContext());
        rows.setId(R.id.layout);
        // SwipeRefreshLayout holds a single child, so the inflated list is removed before the
        // frame goes in; the adapter remains, but nothing shows it.
        swipeRefresh.removeAllViews();
        swipeRefresh.addView(rows);
        classId = getArguments() != null ? getArguments().getString("classId") : null;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchMyCoursesByClass(classId, callback);
        return view;
    }

    @Override
    public void showList(List<CourseModel> list) {
        swipeRefresh.setRefreshing(false);
        Bundle args = new Bundle();
        // The courses are copied into an ArrayList because putSerializable needs a Serializable,
        // which a List does not promise.
        args.putSerializable("courses", new ArrayList<>(list));
        CoursesFragment rows = new CoursesFragment();
        rows.setArguments(args);
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().replace(R.id.layout, rows).commitNow();
        }
    }
}
