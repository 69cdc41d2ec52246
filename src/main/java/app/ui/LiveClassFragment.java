/*
 * Shows a course's live and upcoming classes in a RecyclerView that is the fragment's whole view.
 * onCreateView builds the adapter over the fragment's own items list. It then asks
 * LiveUpcomingViewModel for the classes of the "courseId" argument, passing the fragment as
 * callback. onLiveClasses replaces the list contents and redraws. The fragment also acts as the
 * adapter's listener and handler, so row taps come back here.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.LiveClassCallback;
import app.callbacks.LiveClassHandler;

import com.appx.core.model.LiveVideoModel;
import com.appx.core.viewmodel.LiveUpcomingViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

/** A course's live and upcoming classes (argument "courseId"), loaded from the server. */
public class LiveClassFragment extends Fragment implements LiveClassCallback, LiveClassAdapter.LiveClassListener, LiveClassHandler {
    public Context context;
    public Fragment fragment = this;
    /**
     * The adapter is given this same list, so it is refilled in place and never reassigned.
     */
    public final List<LiveVideoModel> items = new ArrayList<>();
    public LiveClassAdapter adapter;

    /** A row of this list; its owner answers the taps. */
    public static final class LiveClassHolder {
        public final LiveClassFragment owner;

        public LiveClassHolder(LiveClassFragment owner) {
            this.owner = owner;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireContext throws if the fragment is not attached when the view is created.
        context = requireContext();
        // fragment_live_class's root must itself be a RecyclerView for this cast to hold.
        RecyclerView list = (RecyclerView) inflater.inflate(R.layout.fragment_live_class, container, false);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The fragment is passed in each of its roles as well as the activity and the shared list.
        adapter = new LiveClassAdapter(requireActivity(), this, items, this, this);
        list.setAdapter(adapter);
        // With no arguments the course id is null, and it is passed on as is.
        String courseId = getArguments() == null ? null : getArguments().getString("courseId");
        // The view model is scoped to this fragment; its results come back through onLiveClasses.
        new ViewModelProvider(this).get(LiveUpcomingViewModel.class).getLiveAndUpcomingVideos(courseId, this);
        return list;
    }

    @Override
    public void onLiveClasses(List<LiveVideoModel> classes) {
        // Clearing and refilling keeps the adapter's list reference. This callback needs
        // onCreateView to have run first, because it uses the adapter.
        items.clear();
        items.addAll(classes);
        adapter.notifyDataSetChanged();
    }
}
