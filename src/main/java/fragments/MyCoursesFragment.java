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

import java.util.List;

import app.listeners.ListListener;

/** The courses the user bought, of a class ("classId"); pulling down reloads them. */
public class MyCoursesFragment extends Fragment implements ListListener<CourseModel> {
    public String classId;
    public CourseViewModel courseViewModel;
    public ListListener<CourseModel> callback = this;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.a_2(this, 27));
        classId = getArguments() != null ? getArguments().getString("classId") : null;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        courseViewModel.fetchMyCoursesByClass(classId, callback);
        return view;
    }

    @Override
    public void showList(List<CourseModel> list) {
        swipeRefresh.setRefreshing(false);
        adapter.clear();
        for (CourseModel m : list) {
            adapter.add(m.getCourseName());
        }
    }
}
