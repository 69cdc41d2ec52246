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

import com.appx.core.model.TestSeriesModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;

/** The test series of a course ("courseId") for an exam ("examId"); pulling down reloads them. */
public class CourseTestSeriesFragment extends Fragment implements ListListener<TestSeriesModel> {
    public String courseId, examId;
    public TestSeriesViewModel viewModel;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.a_2(this, 19));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        examId = getArguments() != null ? getArguments().getString("examId") : null;
        viewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        viewModel.fetchTestSeriesByCourseID(this, courseId, examId);
        return view;
    }

    @Override
    public void showList(List<TestSeriesModel> list) {
        swipeRefresh.setRefreshing(false);
        adapter.clear();
        for (TestSeriesModel m : list) {
            adapter.add(m.getTitle());
        }
    }
}
