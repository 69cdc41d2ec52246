/*
 * Looks up a pincode typed into fragment_pincode. onCreateView wraps the inflated layout in
 * Binding, gets the view model and gives the submit button to SwitchClickListener kind 29.
 * showList then writes the first match's city and state into the result view.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.PincodeModel;
import com.appx.core.viewmodel.PincodeViewModel;
import com.vkgupta.R;

import java.util.List;

import app.click.SwitchClickListener;
import app.listeners.ListListener;

/** Checks a 6-character pincode with the server and shows the place it names, or that none was found. */
public class PincodeFragment extends Fragment implements ListListener<PincodeModel> {
    public Binding binding;
    public PincodeViewModel viewModel;

    /** The views of fragment_pincode. */
    public static final class Binding {
        public final View root;
        public final EditText pincode;
        public final TextView result;

        /**
         * findViewById gives null for an id the layout lacks, so both fields depend on
         * fragment_pincode having pincode and result.
         */
        Binding(View root) {
            this.root = root;
            this.pincode = root.findViewById(R.id.pincode);
            this.result = root.findViewById(R.id.result);
        }

        public View getLayout() {
            return root;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = new Binding(inflater.inflate(R.layout.fragment_pincode, container, false));
        viewModel = new ViewModelProvider(this).get(PincodeViewModel.class);
        binding.root.findViewById(R.id.submit).setOnClickListener(new SwitchClickListener(this, 29));
        return binding.root;
    }

    @Override
    public void showList(List<PincodeModel> list) {
        // Only the first place is shown, as "city, state"; an empty list shows the not-found
        // string.
        binding.result.setText(list.isEmpty() ? getString(R.string.pincode_not_found) : list.get(0).city + ", " + list.get(0).state);
    }
}
