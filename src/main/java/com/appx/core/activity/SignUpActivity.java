/*
 * Builds two spinners over string lists whose index 0 is a prompt ("State", "District"), then
 * fills the states from SignUpViewModel.getStates. Picking a real state fetches that state's
 * districts by name and replaces every district after the prompt. Submit passes
 * SignUpViewModel.pick of each spinner to signUp, with null for the other two arguments.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.signup.District;
import com.appx.core.model.signup.State;
import com.appx.core.viewmodel.SignUpViewModel;
import com.vkgupta.R;

import java.util.ArrayList;

import app.click.SignUpDropdownAdapter;

/** Sign-up form with state and district drop-downs filled from the server. */
public class SignUpActivity extends AppCompatActivity {
    /**
     * Holds this same instance, set at the start of onCreate.
     */
    public SignUpActivity activity;
    public Spinner stateSpinner;
    public Spinner districtSpinner;
    /**
     * Backs the state spinner; the prompt sits at index 0, so a spinner position indexes straight
     * into this list.
     */
    public final ArrayList<String> stateList = new ArrayList<>();
    public final ArrayList<String> districtList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_sign_up);
        stateSpinner = findViewById(R.id.stateSpinner);
        districtSpinner = findViewById(R.id.districtSpinner);
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        stateList.add("State");
        districtList.add("District");
        SignUpDropdownAdapter stateAdapter = new SignUpDropdownAdapter(this, this, stateList);
        SignUpDropdownAdapter districtAdapter = new SignUpDropdownAdapter(this, this, districtList);
        stateSpinner.setAdapter(stateAdapter);
        districtSpinner.setAdapter(districtAdapter);
        viewModel.getStates(states -> {
            for (State state : states) {
                stateList.add(state.getState());
            }
            stateAdapter.notifyDataSetChanged();
        });
        stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "State" prompt, so it loads no districts; this also covers the
                // selection the spinner reports when it is first laid out.
                if (position < 1) {
                    return;
                }
                viewModel.getDistricts(stateList.get(position), districts -> {
                    // Keeps the prompt at index 0 and drops the previous state's districts, e.g.
                    // [District, A, B] becomes [District] before the new names are added.
                    districtList.subList(1, districtList.size()).clear();
                    for (District district : districts) {
                        districtList.add(district.getDistrict());
                    }
                    districtAdapter.notifyDataSetChanged();
                    // Back to the prompt, so a district of the earlier state does not stay
                    // selected.
                    districtSpinner.setSelection(0);
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        findViewById(R.id.submitButton).setOnClickListener(v -> viewModel.signUp(this, null,
                SignUpViewModel.pick(stateSpinner), SignUpViewModel.pick(districtSpinner), null));
    }
}
