/*
 * Inflates a refreshable ListView and shows the names of the free courses of one type. It observes
 * CourseViewModel's freeCourses for the view's lifetime. Each new value replaces the names and
 * stops the spinner. It then asks for the courses of the type given in the arguments.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.CourseViewModel;
import com.vkgupta.R;

/** The free courses of a type ("courseType"); pulling down reloads them. */
public class FreeCourseListFragment extends Fragment {
    public String courseType;
    public CourseViewModel coursesViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain a ListView with id list and a swipe_refresh view, or the cast or
        // the setters fail.
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        SwipeRefreshLayout swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 18));
        courseType = getArguments() != null ? getArguments().getString("courseType") : null;
        coursesViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        // The observer is registered before the fetch so the first result is seen; LiveData also
        // delivers any value it already holds once the view is started.
        coursesViewModel.freeCourses.observe(getViewLifecycleOwner(), list -> {
            swipeRefresh.setRefreshing(false);
            // Cleared first so that each value replaces the names instead of adding to them; for
            // example, a reload with 3 courses shows exactly 3 rows.
            adapter.clear();
            for (CourseModel m : list) {
                adapter.add(m.getCourseName());
            }
        });
        // A missing argument gives a null type, which is passed on unchanged.
        coursesViewModel.fetchFreeCourseList(courseType);
        return view;
    }
}
