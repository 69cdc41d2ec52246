/*
 * Same flow as the two-spinner sign-up form plus a third spinner: the state, district and
 * extra-field lists each start with a prompt at index 0 and are filled from SignUpViewModel.
 * States and extra-field options are requested separately at start, and districts load only when a
 * real state is picked, replacing the earlier ones. Submit sends pick of all three spinners to
 * signUp.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.signup.District;
import com.appx.core.model.signup.ExtraFieldOption;
import com.appx.core.model.signup.State;
import com.appx.core.viewmodel.SignUpViewModel;
import com.vkgupta.R;

import java.util.ArrayList;

import app.click.PromptDropdownAdapter;

/** Sign-up form with state, district and an extra drop-down field, all filled from the server. */
public class SignUpWithDropdownExtraFieldsActivity extends AppCompatActivity {
    public Spinner stateSpinner;
    public Spinner districtSpinner;
    public Spinner extraFieldSpinner;
    public final ArrayList<String> stateList = new ArrayList<>();
    public final ArrayList<String> districtList = new ArrayList<>();
    /**
     * Options for the extra drop-down: the "Select" prompt at index 0, then getOption of each
     * ExtraFieldOption in the order the server returns them.
     */
    public final ArrayList<String> extraFieldList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_extra_fields);
        stateSpinner = findViewById(R.id.stateSpinner);
        districtSpinner = findViewById(R.id.districtSpinner);
        extraFieldSpinner = findViewById(R.id.extraFieldSpinner);
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        stateList.add("State");
        districtList.add("District");
        extraFieldList.add("Select");
        PromptDropdownAdapter stateAdapter = new PromptDropdownAdapter(this, stateList);
        PromptDropdownAdapter districtAdapter = new PromptDropdownAdapter(this, districtList);
        PromptDropdownAdapter extraFieldAdapter = new PromptDropdownAdapter(this, extraFieldList);
        stateSpinner.setAdapter(stateAdapter);
        districtSpinner.setAdapter(districtAdapter);
        extraFieldSpinner.setAdapter(extraFieldAdapter);
        // The states and extra-field requests do not depend on each other; each callback appends
        // only to its own list, and they may arrive in either order.
        viewModel.getStates(states -> {
            for (State state : states) {
                stateList.add(state.getState());
            }
            stateAdapter.notifyDataSetChanged();
        });
        viewModel.getExtraFieldOptions(options -> {
            for (ExtraFieldOption option : options) {
                extraFieldList.add(option.getOption());
            }
            extraFieldAdapter.notifyDataSetChanged();
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skips the "State" prompt at position 0, so no district request is made for it.
                if (position < 1) {
                    return;
                }
                viewModel.getDistricts(stateList.get(position), districts -> {
                    // Clears from index 1 to the end and keeps the "District" prompt; when only
                    // the prompt is there the range is empty and nothing is removed.
                    districtList.subList(1, districtList.size()).clear();
                    for (District district : districts) {
                        districtList.add(district.getDistrict());
                    }
                    districtAdapter.notifyDataSetChanged();
                    // Resets the district spinner to its prompt after the list changes, so the
                    // picked district belongs to the current state.
                    districtSpinner.setSelection(0);
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // The fifth signUp argument is the extra field's pick, where the two-spinner form passes
        // null.
        findViewById(R.id.submitButton).setOnClickListener(v -> viewModel.signUp(this, null, SignUpViewModel.pick(stateSpinner),
                SignUpViewModel.pick(districtSpinner), SignUpViewModel.pick(extraFieldSpinner)));
    }
}
