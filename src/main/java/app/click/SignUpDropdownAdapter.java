/*
 * Adapts a list of strings for a spinner whose first entry is a prompt. That row cannot be chosen
 * and is drawn in the hint colour, while every other row is drawn in dark blue.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.appx.core.activity.SignUpActivity;
import com.vkgupta.R;

import java.util.List;

public final class SignUpDropdownAdapter extends ArrayAdapter<String> {
    public final SignUpActivity activity;

    @Override
    public final View getDropDownView(int position, View convertView, ViewGroup parent) {
        View row = super.getDropDownView(position, convertView, parent);
        // The cast assumes the root of the spinner_item layout is a TextView.
        TextView rowText = (TextView) row;
        // The first entry is a hint and gets the hint colour
        if (position == 0) {
            rowText.setTextColor(this.activity.activity.getResources().getColor(R.color.hint_color));
        } else {
            rowText.setTextColor(this.activity.activity.getResources().getColor(R.color.dark_blue));
        }
        return row;
    }

    public SignUpDropdownAdapter(SignUpActivity activity, Context context, List districtList) {
        super(context, R.layout.spinner_item, districtList);
        this.activity = activity;
    }

    @Override
    public final boolean isEnabled(int position) {
        // Returning false for position 0 keeps the prompt from being chosen in the dropdown.
        return position != 0;
    }
}
