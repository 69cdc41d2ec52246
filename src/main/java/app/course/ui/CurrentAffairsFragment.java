/*
 * Inflates a layout that holds one list and asks the server for current affairs. When a successful
 * answer with data arrives, it fills the list with a CurrentAffairsAdapter that reports row
 * actions back to this fragment.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.CaModel;
import com.vkgupta.R;

import java.util.List;

import app.network.ApiService;
import app.ui.CurrentAffairsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Current affairs from the server; a row's View opens its PDF over the list. */
public class CurrentAffairsFragment extends Fragment implements CurrentAffairsAdapter.Listener {
    public RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_current_affairs, container, false);
        list = view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The request runs asynchronously and Retrofit delivers the callback on the main thread,
        // so the adapter is set after the view has been returned.
        ApiService.get().getCurrentAffairs().enqueue(new Callback<ApiResponse<List<CaModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<CaModel>>> call, Response<ApiResponse<List<CaModel>>> response) {
                // A non-success code, an empty body or missing data each leave the list without an
                // adapter, so nothing is shown.
                if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                    list.setAdapter(new CurrentAffairsAdapter(response.body().data, CurrentAffairsFragment.this));
                }
            }

            // A network failure is ignored, so the list stays empty with no message to the user.
            @Override
            public void onFailure(Call<ApiResponse<List<CaModel>>> call, Throwable t) {
            }
        });
        return view;
    }
}
