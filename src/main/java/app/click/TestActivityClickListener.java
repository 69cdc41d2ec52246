/*
 * Passes any click on the view it is attached to through to the test activity's action button,
 * which then runs its own click handling.
 */
package app.click;

import android.view.View;

import com.appx.core.activity.TestActivity;

public final class TestActivityClickListener implements View.OnClickListener {

    public final TestActivity activity;

    public TestActivityClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.actionButton.performClick();
    }
}
