/*
 * Shows the free classes in a vertical list. onCreateView builds the list and its layout manager.
 * onViewCreated gets the view model and asks it to fetch the classes, passing this fragment in.
 * showFreeClasses puts a new adapter on the list for each list of classes it is given, using the
 * mode argument.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.FreeClassAdapter;
import com.appx.core.model.FreeClassModel;
import com.appx.core.viewmodel.FreeClassViewModel;
import com.vkgupta.R;

import java.util.List;

/** The free classes from the server; argument "mode" 1 to watch them, 2 for upcoming ones. */
public class FreeClassFragment extends BaseFragment {
    public FreeClassViewModel viewModel;
    public RecyclerView list;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout's root must itself be a RecyclerView, because the inflated view is cast and
        // returned as the whole fragment view.
        list = (RecyclerView) inflater.inflate(R.layout.fragment_free_class, container, false);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        return list;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FreeClassViewModel.class);
        viewModel.fetchFreeClasses(this);
    }

    public void showFreeClasses(List<FreeClassModel> classes) {
        // No arguments, or arguments without "mode", both give mode 1.
        int mode = getArguments() == null ? 1 : getArguments().getInt("mode", 1);
        FreeClassAdapter adapter = new FreeClassAdapter(requireActivity(), mode, classes);
        adapter.listener = this;
        list.setAdapter(adapter);
    }
}
