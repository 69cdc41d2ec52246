/*
 * Loads a course's doubts through ApiService into a list the fragment owns. They are shown in a
 * RecyclerView built in code, whose inner adapter reads that same list. A load runs when the view
 * is created and again each time the parent fragment manager delivers a "doubt_posted" result.
 * Only a successful reply carrying data replaces the rows; a failure leaves the rows already
 * shown. Row and play taps go to DoubtClickListener with this fragment, whose listener is the host
 * context.
 */
package app.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.AllRecordModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.DoubtListResponse;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.helpers.AppUtils;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A course's doubts from the server ("courseId" argument); reloads when a doubt is posted. */
public final class DoubtsFragment extends Fragment {

    /** What the host does with a tapped doubt. */
    public interface Listener {
        void onDoubtClicked(String id);

        void openDoubtDetail(AllRecordModel record);
    }

    public Listener listener;
    public final List<DoubtListDataModel> doubts = new ArrayList<>();
    public RecyclerView list;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener; any other context makes this cast throw
        // ClassCastException when the fragment attaches.
        listener = (Listener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(inflater.getContext());
        // The id lets the RecyclerView save and restore its scroll state when the fragment is
        // recreated.
        list.setId(R.id.doubts_list);
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setAdapter(new DoubtRows());
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tied to the view's lifecycle, so the reload listener is removed when the view is
        // destroyed and registered again with the next view.
        getParentFragmentManager().setFragmentResultListener("doubt_posted", getViewLifecycleOwner(), (key, result) -> load());
        load();
    }

    public void load() {
        // Retrofit delivers the callback on the main thread on Android, so the list can be touched
        // there. Each call reads the "courseId" argument again.
        ApiService.get().getCourseDoubts(requireArguments().getString("courseId")).enqueue(new Callback<DoubtListResponse>() {
            @Override
            public void onResponse(Call<DoubtListResponse> call, Response<DoubtListResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    // The list is refilled in place because the adapter reads this same field;
                    // every row is then rebound.
                    doubts.clear();
                    doubts.addAll(response.body().data);
                    list.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<DoubtListResponse> call, Throwable t) {
            }
        });
    }

    final class DoubtRows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.element_doubt, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            DoubtListDataModel item = doubts.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.doubt_text)).setText(item.getDoubt());
            ImageView image = row.findViewById(R.id.doubt_image);
            // The Base64 image is decoded on every bind. A null or empty string gives zero bytes,
            // for which decodeByteArray returns null, and the image view is hidden.
            byte[] bytes = AppUtils.isNullOrEmpty(item.getImage()) ? new byte[0] : Base64.decode(item.getImage(), Base64.DEFAULT);
            image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
            image.setVisibility(bytes.length == 0 ? View.GONE : View.VISIBLE);
            View play = row.findViewById(R.id.play);
            play.setVisibility(AppUtils.isNullOrEmpty(item.getAudio()) ? View.GONE : View.VISIBLE);
            // The two calls pass the same arguments in opposite order. That order is what selects
            // a different DoubtClickListener constructor for the row tap and the play tap.
            row.setOnClickListener(new DoubtClickListener(DoubtsFragment.this, item));
            play.setOnClickListener(new DoubtClickListener(item, DoubtsFragment.this));
        }

        @Override
        public int getItemCount() {
            return doubts.size();
        }
    }
}
