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

import com.appx.core.model.AllRecordModel;
import com.appx.core.viewmodel.LiveClassViewModel;
import com.vkgupta.R;

import java.util.List;

import app.listeners.ListListener;

/** The dance live classes of a course ("courseId"); pulling down reloads them from the start. */
public class DanceLiveClassesFragment extends Fragment implements ListListener<AllRecordModel> {
    public String courseId;
    public LiveClassViewModel liveClassViewModel;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.heartbeatinfo.a_2(this, 22));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        liveClassViewModel = new ViewModelProvider(this).get(LiveClassViewModel.class);
        liveClassViewModel.fetchDanceLiveClasses(this, 0, courseId);
        return view;
    }

    @Override
    public void showList(List<AllRecordModel> list) {
        swipeRefresh.setRefreshing(false);
        adapter.clear();
        for (AllRecordModel m : list) {
            adapter.add(m.getTitle());
        }
    }
}
