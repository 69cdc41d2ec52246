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

/** The courses of a teacher ("teacherId"), or those a search "param" names; pulling down reloads them. */
public class TeacherCoursesFragment extends Fragment implements ListListener<CourseModel> {
    public String teacherId;
    public String param;
    public CourseViewModel courseViewModel;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.a_2(this, 15));
        teacherId = getArguments() != null ? getArguments().getString("teacherId") : null;
        param = getArguments() != null ? getArguments().getString("param") : null;
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        new com.google.firebase.components.a_2(this, 15).onRefresh();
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
