/*
 * Runs when the Google Play services task it is attached to is cancelled: it logs the
 * cancellation, opens the splash screen from the dynamic-link activity, then closes that activity.
 */
package app.click;

import android.content.Intent;

import com.appx.core.activity.DynamicLinksActivity;
import com.appx.core.activity.SplashActivity;
import com.google.android.gms.tasks.OnCanceledListener;

import java.util.Objects;

import app.logging.AppLogger;

public final class DynamicLinksCancelListener implements OnCanceledListener {

    public final DynamicLinksActivity activity;

    public DynamicLinksCancelListener(DynamicLinksActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCanceled() {
        // A listener built with a null activity fails here with NullPointerException before
        // anything is logged or started.
        Objects.requireNonNull(activity);
        AppLogger.info("Cancelled");
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
