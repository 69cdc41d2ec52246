/*
 * Inflates the address form and resolves its name, phone, address, city and pincode fields, the
 * state spinner and the continue button in one pass, so a caller gets everything from inflate and
 * reads or wires the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.vkgupta.R;

/** The address form filled in before an order is paid. */
public final class PaymentFormBinding {
    public final LinearLayout root;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final EditText addressInput;
    public final EditText cityInput;
    public final Spinner stateSpinner;
    public final EditText pincodeInput;
    public final Button continueButton;

    public PaymentFormBinding(LinearLayout root) {
        this.root = root;
        this.nameInput = root.findViewById(R.id.name_input);
        this.phoneInput = root.findViewById(R.id.phone_input);
        this.addressInput = root.findViewById(R.id.address_input);
        this.cityInput = root.findViewById(R.id.city_input);
        this.stateSpinner = root.findViewById(R.id.state_spinner);
        this.pincodeInput = root.findViewById(R.id.pincode_input);
        this.continueButton = root.findViewById(R.id.continue_button);
    }

    public static PaymentFormBinding inflate(LayoutInflater inflater) {
        // With no parent the inflater builds no layout params, so the XML root's layout_
        // attributes are dropped; the cast needs that root to be a LinearLayout.
        return new PaymentFormBinding((LinearLayout) inflater.inflate(R.layout.activity_payment_form, null, false));
    }
}
