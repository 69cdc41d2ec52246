/*
 * Backs a spinner whose first entry is a prompt: row 0 is disabled and drawn in the hint color,
 * and the real rows below it are drawn in dark blue.
 */
package app.click

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.content.ContextCompat
import android.content.Context
import com.vkgupta.R

/**
 * The one resource, spinner_item, serves both the closed spinner and its dropdown rows, since no
 * separate dropdown resource is set.
 */
class PromptDropdownAdapter(context: Context, list: ArrayList<String>) :
    ArrayAdapter<String>(context, R.layout.spinner_item, list) {


    /**
     * Row 0 is a prompt, not a real option. Returning false keeps it from being picked, so a
     * selection always lands on position 1 or later.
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
        val rowText = row as TextView
        // The cast needs spinner_item's root to be a TextView. Row 0 gets the hint color so it
        // reads as a placeholder.
        if (position == 0) {
            rowText.setTextColor(ContextCompat.getColor(context, R.color.hint_color))
        } else {
            // Rows are recycled through convertView, so the color is set on both branches;
            // otherwise a reused prompt row would keep the hint color.
            rowText.setTextColor(ContextCompat.getColor(context, R.color.dark_blue))
        }
        return row
    }
}
