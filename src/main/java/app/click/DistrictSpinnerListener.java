/*
 * Turns the district spinner's chosen position into a city name kept on the sign-up activity.
 */
package app.click;

import android.view.View;
import android.widget.AdapterView;

import com.appx.core.activity.NewOTPSignUpDropdownAcitivty;
import com.appx.core.model.signup.State;

/** District picked on the sign-up form: row 0 is the "District" hint, the others the state's cities. */
public final class DistrictSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final NewOTPSignUpDropdownAcitivty activity;
    public final State state;

    public DistrictSpinnerListener(NewOTPSignUpDropdownAcitivty activity, State state) {
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows are shifted by one for the hint, so position 3 maps to cities index 2. On position
        // 0, which a spinner also reports on its first layout, selectedDistrict keeps its earlier
        // value.
        if (position >= 1) {
            this.activity.selectedDistrict = this.state.getCities().get(position - 1).getCity();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
