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

import com.appx.core.model.LiveVideoModel;
import com.appx.core.viewmodel.LiveUpcomingViewModel;
import com.vkgupta.R;

import java.util.List;

import app.callbacks.LiveClassCallback;

/** The live and upcoming classes of a course ("courseId"); pulling down clears and reloads them. */
public class LiveUpcomingFragment extends Fragment implements LiveClassCallback {
    public String courseId;
    public LiveUpcomingViewModel liveUpcomingViewModel;
    public ArrayAdapter<String> adapter;
    public SwipeRefreshLayout swipeRefresh;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.refresh_list, container, false);
        adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.list)).setAdapter(adapter);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        swipeRefresh.setOnRefreshListener(new com.google.firebase.components.a_2(this, 23));
        courseId = getArguments() != null ? getArguments().getString("courseId") : null;
        liveUpcomingViewModel = new ViewModelProvider(this).get(LiveUpcomingViewModel.class);
        liveUpcomingViewModel.getLiveAndUpcomingVideos(courseId, this);
        return view;
    }

    @Override
    public void onLiveClasses(List<LiveVideoModel> list) {
        swipeRefresh.setRefreshing(false);
        for (LiveVideoModel m : list) {
            adapter.add(m.getTitle());
        }
    }

    public void clearList() {
        adapter.clear();
    }
}
