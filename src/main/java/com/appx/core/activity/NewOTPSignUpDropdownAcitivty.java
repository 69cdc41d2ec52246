/*
 * Builds a sign-up form of country, state and district drop-downs. Each drop-down's first entry is
 * always a prompt. Countries come from the server, and the state list is refilled whenever a real
 * country is picked. Because of the prompt, countryNames is one entry longer than countryList, so
 * spinner position p maps to countryList index p - 1. Submit passes the current country, state and
 * district selections to the view model's signUp.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.signup.CountryDataItem;
import com.appx.core.model.signup.State;
import com.appx.core.viewmodel.SignUpViewModel;
import com.vkgupta.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.NewOtpSignUpBinding;
import app.click.PromptDropdownAdapter;
import app.click.StateSpinnerListener;

/** Sign-up form with country, state and district drop-downs filled from the server. */
public class NewOTPSignUpDropdownAcitivty extends AppCompatActivity {
    public NewOtpSignUpBinding binding;
    public String selectedCountry;
    public String selectedState;
    public String selectedDistrict;
    /**
     * Each of these lists backs its adapter directly, so a change shows only after that adapter is
     * notified.
     */
    public final ArrayList<String> countryNames = new ArrayList<>();
    public final ArrayList<String> stateList = new ArrayList<>();
    public final ArrayList<String> districtList = new ArrayList<>();
    public ArrayAdapter<String> districtAdapter;
    /**
     * Country records in server order; record i matches countryNames position i + 1.
     */
    private final List<CountryDataItem> countryList = new ArrayList<>();

    public List<CountryDataItem> getCountryList() {
        return countryList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new NewOtpSignUpBinding(getLayoutInflater().inflate(R.layout.activity_new_otp_sign_up, null));
        setContentView(binding.root);
        // The prompts go in before any adapter is built, so position 0 is always the prompt and
        // real choices start at 1.
        countryNames.add("Country");
        stateList.add("State");
        districtList.add("District");
        ArrayAdapter<String> countryAdapter = new PromptDropdownAdapter(this, countryNames);
        ArrayAdapter<String> stateAdapter = new PromptDropdownAdapter(this, stateList);
        districtAdapter = new PromptDropdownAdapter(this, districtList);
        binding.countrySpinner.setAdapter(countryAdapter);
        binding.stateSpinner.setAdapter(stateAdapter);
        binding.districtSpinner.setAdapter(districtAdapter);
        SignUpViewModel viewModel = new ViewModelProvider(this).get(SignUpViewModel.class);
        viewModel.getCountries(countries -> {
            // Records and names are appended in the same order, which keeps the p - 1 mapping
            // between the two lists.
            countryList.addAll(countries);
            for (CountryDataItem country : countries) {
                countryNames.add(country.getCountry());
            }
            countryAdapter.notifyDataSetChanged();
        });
        binding.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt; picking it leaves the previous country, the state list
                // and the state listener unchanged.
                if (position < 1) {
                    return;
                }
                selectedCountry = countryNames.get(position);
                // Keeps the "State" prompt at index 0 and drops the previous country's states. At
                // position 2, the states come from countryList.get(1).
                stateList.subList(1, stateList.size()).clear();
                for (State state : countryList.get(position - 1).getStates()) {
                    stateList.add(state.getState());
                }
                stateAdapter.notifyDataSetChanged();
                // Going back to the prompt stops an old state index from pointing into the new
                // list.
                binding.stateSpinner.setSelection(0);
                // A new state listener is attached for each country choice and is given this
                // activity and the country's index in countryList.
                binding.stateSpinner.setOnItemSelectedListener(new StateSpinnerListener(NewOTPSignUpDropdownAcitivty.this, position - 1));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // selectedCountry is null until a real country is chosen. selectedState and
        // selectedDistrict are not written anywhere in this class.
        findViewById(R.id.submitButton).setOnClickListener(v -> viewModel.signUp(this, selectedCountry, selectedState, selectedDistrict, null));
    }
}
