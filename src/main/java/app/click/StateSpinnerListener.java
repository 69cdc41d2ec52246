/*
 * Reacts to a state being chosen in the state spinner. It records the chosen country and state on
 * the activity, then refills the shared district list with a prompt followed by that state's
 * cities. Finally it gives the district spinner a new adapter and a DistrictSpinnerListener for
 * the chosen state.
 */
package app.click;

import android.view.View;
import android.widget.AdapterView;

import app.binding.NewOtpSignUpBinding;
import app.helpers.AppUtils;
import com.appx.core.activity.NewOTPSignUpDropdownAcitivty;
import com.appx.core.model.signup.State;
import com.vkgupta.R;
import kotlin.jvm.internal.Intrinsics;

public final class StateSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;

    /**
     * Fixed when the listener is made, so states are always looked up in the country at this
     * index; a different country needs a new listener.
     */
    public final int countryPosition;

    public StateSpinnerListener(NewOTPSignUpDropdownAcitivty activity, int countryPosition) {
        this.activity = activity;
        this.countryPosition = countryPosition;
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Position 0 is the spinner's prompt, so entries are offset by one. Position 3 maps to
        // state index 2, while position 0 gives -1 and is ignored.
        int stateIndex = position - 1;
        if (stateIndex >= 0) {
            AppUtils.hideKeyboard(this.activity);
            NewOtpSignUpBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The country name is read from the country spinner's current item, not taken from
            // countryPosition.
            this.activity.selectedCountry = binding.countrySpinner.getSelectedItem().toString();
            State state = this.activity.getCountryList().get(this.countryPosition).getStates().get(stateIndex);
            this.activity.selectedState = state.getState();
            // Clearing first stops the previous state's cities from staying in the shared list,
            // and "District" goes in at index 0 as the new prompt.
            this.activity.districtList.clear();
            this.activity.districtList.add("District");
            for (int i3 = 0; i3 < state.getCities().size(); i3++) {
                this.activity.districtList.add(state.getCities().get(i3).getCity());
            }
            // A new adapter is built over the refilled list on every selection and then set on the
            // district spinner.
            this.activity.districtAdapter = new PromptDropdownAdapter(this.activity, this.activity.districtList);
            this.activity.districtAdapter.setDropDownViewResource(R.layout.spinner_item);
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.districtSpinner.setAdapter(this.activity.districtAdapter);
            binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The district listener is given the selected State object for the district choices
            // that follow.
            binding.districtSpinner.setOnItemSelectedListener(new DistrictSpinnerListener(this.activity, state));
        }
    }

    @Override // android.widget.AdapterView.OnItemSelectedListener
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
