/*
 * Closes the bottom sheet dialog and reloads the slider course content. Mode 0 loads with position
 * 0 directly. Any other mode first resets the activity's selectedPosition to 0 and passes that
 * field, so the reset remains for later reads.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.SliderCourseActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class SliderCourseClickListener implements View.OnClickListener {
    public final int mode;
    public final SliderCourseActivity activity;
    public final BottomSheetDialog dialog;

    public SliderCourseClickListener(SliderCourseActivity activity, BottomSheetDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                Objects.requireNonNull(activity);
                // The dialog is dismissed before loading starts.
                dialog.dismiss();
                activity.loadContent(0, 0, null);
                return;
            default:
                activity.selectedPosition = 0;
                dialog.dismiss();
                activity.loadContent(0, activity.selectedPosition, null);
                return;
        }
    }
}
