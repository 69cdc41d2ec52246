package app.click

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.appx.core.activity.SignUpWithDropdownExtraFieldsActivity
import com.vkgupta.R

class SignUpExtraFieldsDropdownAdapter(
    val activity: SignUpWithDropdownExtraFieldsActivity,
    list: ArrayList<String>,
) : ArrayAdapter<String>(activity, R.layout.spinner_item, list) {

    /**
     * Position 0 holds the prompt text. Disabling it means the spinner can only report a real
     * choice from position 1 onward.
     */
    override fun isEnabled(position: Int): Boolean {
        return position != 0
    }

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        val row = super.getDropDownView(position, convertView, parent)
        // The cast throws if spinner_item's root is not a TextView. Row 0 is tinted with the hint
        // color and all other rows with dark_blue.
        val rowText = row as TextView
        if (position == 0) {
            rowText.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.hint_color
                )
            )
        } else {
            rowText.setTextColor(ContextCompat.getColor(activity, R.color.dark_blue))
        }
        return row
    }

}
