/*
 * Builds a vertical home screen: plain rows that each start one activity, then a pull-to-refresh
 * list that takes the remaining height. From the list built by createList, only the inherited
 * swipeRefresh container is kept. Its content is replaced with a RecyclerView of course rows. The
 * fragment asks CourseViewModel for all courses with itself as the listener, and showList later
 * fills the rows and stops the spinner.
 */
package fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.FreeTestSeriesActivity;
import com.appx.core.activity.GoogleDriveCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewCartActivity;
import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;
import app.ui.CourseListAdapter;

/** All the institute's courses in course rows; pulling down reloads them. Above them, the screens that nothing else opens. */
public class AllCoursesFragment extends TitleListFragment implements ListListener<CourseModel> {
    public CourseViewModel courseViewModel;
    public RecyclerView courses;
    /**
     * The host activity, cast once in onCreateView. The adapter uses it as its context and for
     * buyCourse, so the host must be a MainActivity or the cast throws.
     */
    public MainActivity main;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout home = new LinearLayout(requireContext());
        home.setOrientation(LinearLayout.VERTICAL);
        addEntry(home, R.string.entry_free_test_series, FreeTestSeriesActivity.class);
        addEntry(home, R.string.entry_free_classes, com.appx.core.activity.FreeClassActivity.class);
        addEntry(home, R.string.entry_courses, CourseActivity.class);
        addEntry(home, R.string.entry_exam_courses, ExampurStyleCourseActivity.class);
        addEntry(home, R.string.entry_google_drive_courses, GoogleDriveCourseActivity.class);
        addEntry(home, R.string.entry_cart, NewCartActivity.class);
        // Height 0 with weight 1 makes the list fill whatever height the entry rows leave, so it
        // scrolls within the screen instead of pushing the rows off.
        home.addView(createList(inflater, home, new com.google.firebase.components.ScreenCallbacks(this, 17)),
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // The courses show as course rows (CourseListAdapter) in place of the list's titles.
        main = (MainActivity) requireActivity();
        courses = new RecyclerView(main);
        // A fixed id lets the platform save and restore the list's scroll state with the view
        // hierarchy.
        courses.setId(R.id.recycler_view);
        courses.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The container is cleared first because a SwipeRefreshLayout holds a single scrolling
        // child, and its pull gesture follows that child.
        swipeRefresh.removeAllViews();
        swipeRefresh.addView(courses);
        // Scoped to this fragment, so the view model lives as long as the fragment, not the
        // activity.
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // Results arrive later through showList; until then the course list is empty.
        courseViewModel.fetchAllCourses(this);
        return home;
    }

    /** One plain row, titled with the screen's name, that opens the screen. */
    private void addEntry(LinearLayout home, int title, Class<?> screen) {
        // Inflated against home without attaching, so it gets LinearLayout parameters; addView
        // attaches it.
        TextView entry = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, home, false);
        entry.setText(title);
        // Each tap starts a new instance of the captured activity class, with no extras.
        entry.setOnClickListener(v -> startActivity(new Intent(requireContext(), screen)));
        home.addView(entry);
    }

    @Override
    public void showList(List<CourseModel> list) {
        // Stops the spinner whether the result came from the first load or from a pull.
        swipeRefresh.setRefreshing(false);
        // A row's details open the course's up-sell and buy, as a category's course rows do.
        CourseListAdapter rows = new CourseListAdapter(main, main::buyCourse, true);
        // A new adapter per result replaces all rows instead of appending, so a reload never shows
        // duplicates.
        rows.addItems(list);
        courses.setAdapter(rows);
    }
}
