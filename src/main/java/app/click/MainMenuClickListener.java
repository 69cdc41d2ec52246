/*
 * Handles clicks on main menu entries. One listener class serves every entry, and the int mode
 * fixed at construction picks the action run against the shared MainActivity. The actions include
 * opening a screen, swapping the content fragment, sharing, opening a mail app or social links,
 * and closing the drawer dialog.
 */
package app.click;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.course.ui.NotificationFragment;
import app.helpers.AppUtils;
import app.navigation.FragmentHelper;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PreferenceCategoryActivity;
import com.appx.core.activity.TestimonialActivity;
import com.vkgupta.R;

import java.util.Objects;

public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 9 have their own case, and any other value runs
     * the default, which calls the activity's loader.
     */
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Throws a NullPointerException at once when no activity was given. Cases without
                // this check still dereference the activity, so they fail on a null activity too.
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, PreferenceCategoryActivity.class));
                return;
            case 1:
                Objects.requireNonNull(activity);
                // Puts a new NotificationFragment into the R.id.content container under its tag,
                // instead of starting another activity.
                FragmentHelper.replaceFragment(activity, R.id.content, new NotificationFragment(), "NotificationFragment");
                return;
            case 2:
                Objects.requireNonNull(activity);
                activity.startActivity(new Intent(activity, PreferenceCategoryActivity.class));
                return;
            case 3:
                Objects.requireNonNull(activity);
                // "Rate us": the user rates the institute and writes a review.
                activity.startActivity(new Intent(activity, TestimonialActivity.class));
                return;
            case 4:
                activity.showMessage("");
                return;
            case 5:
                Objects.requireNonNull(activity);
                AppUtils.shareText(activity, "");
                return;
            case 6:
                Objects.requireNonNull(activity);
                // When no installed app can handle the mailto VIEW intent, startActivity throws
                // ActivityNotFoundException. The catch shows a short toast instead, so the tap
                // does not crash the app.
                try {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:")));
                    return;
                } catch (Exception e) {
                    Toast.makeText(activity, "No App Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                activity.showMessage("");
                return;
            case 8:
                // The social links are read from the activity's settings at click time, not when
                // the listener is built.
                AppUtils.openSocialLinks(activity, activity.settings.getSocialLinks());
                return;
            case 9:
                // Only dismisses the drawer dialog and changes no other state.
                activity.drawerDialog.dismiss();
                return;
            default:
                activity.loader.load();
                return;
        }
    }
}
