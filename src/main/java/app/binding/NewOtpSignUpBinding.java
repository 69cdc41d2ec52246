/*
 * The constructor casts the root to LinearLayout and finds the country, state and district
 * spinners through ViewBinder.findChildViewById. Unlike ChatLayoutBinding.bind, no null check
 * follows, so a missing spinner leaves its field null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.vkgupta.R;

import app.view.ViewBinder;

/** The views of R.layout.activity_new_otp_sign_up. */
public final class NewOtpSignUpBinding {
    public final LinearLayout root;
    public final Spinner countrySpinner;
    public final Spinner stateSpinner;
    public final Spinner districtSpinner;

    /**
     * Throws ClassCastException if the inflated root is not a LinearLayout.
     */
    public NewOtpSignUpBinding(View root) {
        this.root = (LinearLayout) root;
        this.countrySpinner = ViewBinder.findChildViewById(root, R.id.countrySpinner);
        this.stateSpinner = ViewBinder.findChildViewById(root, R.id.stateSpinner);
        this.districtSpinner = ViewBinder.findChildViewById(root, R.id.districtSpinner);
    }
}
