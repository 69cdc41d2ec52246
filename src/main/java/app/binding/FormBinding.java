/*
 * Holds the child views of one of two form layouts, each with a RelativeLayout root and the same
 * 21 named fields. The first constructor fills the fields with inputs: EditTexts, Spinners, a
 * RadioGroup and RadioButtons. The second puts lists, images, text and rows under many of the same
 * names. Because of this, fields are typed to a shared superclass and need a cast that matches the
 * layout. Only the second constructor sets periodSpinner and resultView; the first leaves them
 * null.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class FormBinding {

    public final LinearLayout sectionHeader;
    public final EditText nameField;
    public final TextView label;
    public final LinearLayout detailsRow;
    /**
     * leadStatus is typed as View because it is a RadioGroup in the first layout and an ImageView
     * in the second. countrySpinner and stateSpinner are ViewGroups because they hold Spinners in
     * one layout and RecyclerViews in the other.
     */
    public final View leadStatus;
    public final ViewGroup countrySpinner;
    public final View countField;
    public final ViewGroup stateSpinner;
    public final View amountField;
    public final View heightField;
    public final Spinner typeSpinner;
    public final View widthField;
    public final RelativeLayout root;
    public final View unitField;
    public final Button submitButton;
    public final View frequencyField;
    public final TextView genderGroup;
    public final View noteField;
    public final Spinner statusSpinner;
    public final View countryField;
    public final View regionSpinner;
    public View periodSpinner, resultView; // second layout: the clear icon and the result list

    /**
     * The parameter order differs from the field order and from the second constructor, so
     * arguments must follow this signature exactly. In this layout label and genderGroup are
     * EditTexts, countField and amountField are Spinners, and leadStatus is a RadioGroup with
     * unitField and countryField as RadioButtons.
     */
    public FormBinding(RelativeLayout root,
                       EditText nameField,
                       EditText heightField,
                       EditText widthField,
                       Spinner typeSpinner,
                       EditText frequencyField,
                       EditText noteField,
                       LinearLayout sectionHeader,
                       Spinner statusSpinner,
                       EditText label,
                       Spinner countField,
                       Spinner amountField,
                       EditText genderGroup,
                       Button submitButton,
                       RadioGroup leadStatus,
                       RadioButton unitField,
                       RadioButton countryField,
                       Spinner regionSpinner,
                       Spinner countrySpinner,
                       Spinner stateSpinner,
                       LinearLayout detailsRow) {
        this.root = root;

        this.nameField = nameField;
        this.heightField = heightField;
        this.widthField = widthField;
        this.typeSpinner = typeSpinner;
        this.frequencyField = frequencyField;
        this.noteField = noteField;
        this.sectionHeader = sectionHeader;

        this.statusSpinner = statusSpinner;
        this.label = label;
        this.countField = countField;
        this.amountField = amountField;

        this.genderGroup = genderGroup;
        this.submitButton = submitButton;
        this.leadStatus = leadStatus;
        this.unitField = unitField;
        this.countryField = countryField;
        this.regionSpinner = regionSpinner;
        this.countrySpinner = countrySpinner;
        this.stateSpinner = stateSpinner;

        this.detailsRow = detailsRow;
    }

    /**
     * In this layout leadStatus, unitField, countryField and regionSpinner are ImageViews.
     * countrySpinner and stateSpinner are RecyclerViews, and heightField, widthField,
     * frequencyField and noteField are LinearLayouts. Casts written for the first layout fail
     * here.
     */
    public FormBinding(LinearLayout sectionHeader, EditText nameField, TextView label, LinearLayout detailsRow, ImageView leadStatus, RecyclerView countrySpinner, TextView countField, RecyclerView stateSpinner, TextView amountField, LinearLayout heightField, Spinner typeSpinner, LinearLayout widthField, RelativeLayout root, ImageView unitField, Button submitButton, LinearLayout frequencyField, TextView genderGroup, LinearLayout noteField, Spinner statusSpinner, ImageView countryField, ImageView regionSpinner) {
        this.sectionHeader = sectionHeader;
        this.nameField = nameField;
        this.label = label;
        this.detailsRow = detailsRow;
        this.leadStatus = leadStatus;
        this.countrySpinner = countrySpinner;
        this.countField = countField;
        this.stateSpinner = stateSpinner;
        this.amountField = amountField;
        this.heightField = heightField;
        this.typeSpinner = typeSpinner;
        this.widthField = widthField;
        this.root = root;
        this.unitField = unitField;
        this.submitButton = submitButton;
        this.frequencyField = frequencyField;
        this.genderGroup = genderGroup;
        this.noteField = noteField;
        this.statusSpinner = statusSpinner;
        this.countryField = countryField;
        this.regionSpinner = regionSpinner;
        // These two fields are second references to the leadStatus ImageView and the
        // countrySpinner RecyclerView, not separate views. Reassigning one field later does not
        // update the other.
        this.periodSpinner = leadStatus;
        this.resultView = countrySpinner;
    }
}
