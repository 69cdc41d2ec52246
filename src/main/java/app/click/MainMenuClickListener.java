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

/**
 * Click handler for the main menu entries. The mode given at construction picks the action, and
 * any mode above 9 falls to the default branch, which calls activity.loader.load().
 */
public final class MainMenuClickListener implements View.OnClickListener {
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
                MainActivity context = activity;
                Objects.requireNonNull(context);
                // Modes 0 and 2 both open the preference screen.
                context.startActivity(new Intent(context, PreferenceCategoryActivity.class));
                return;
            case 1:
                MainActivity activity2 = activity;
                Objects.requireNonNull(activity2);
                // The tag lets the fragment manager find this fragment instance again by name.
                FragmentHelper.replaceFragment(activity2, R.id.content, new NotificationFragment(), "NotificationFragment");
                return;
            case 2:
                MainActivity context2 = activity;
                Objects.requireNonNull(context2);
                context2.startActivity(new Intent(context2, PreferenceCategoryActivity.class));
                return;
            case 3:
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // "Rate us": the user rates the institute and writes a review.
                mainActivity.startActivity(new Intent(mainActivity, TestimonialActivity.class));
                return;
            case 4:
                MainActivity activity3 = activity;
                activity3.showMessage("");
                return;
            case 5:
                MainActivity activity4 = activity;
                Objects.requireNonNull(activity4);
                AppUtils.shareText(activity4, "");
                return;
            case 6:
                MainActivity mainActivity2 = activity;
                Objects.requireNonNull(mainActivity2);
                // If no installed app handles a mailto: URI, startActivity throws. The catch turns
                // that into a toast instead of a crash.
                try {
                    mainActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("mailto:")));
                    return;
                } catch (Exception e) {
                    Toast.makeText(mainActivity2, "No App Found", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 7:
                MainActivity mainActivity3 = activity;
                mainActivity3.showMessage("");
                return;
            case 8:
                MainActivity activity5 = activity;
                MainActivity activity6 = activity5;
                AppUtils.openSocialLinks(activity6, activity6.settings.getSocialLinks());
                return;
            case 9:
                activity.drawerDialog.dismiss();
                return;
            default:
                activity.loader.load();
                return;
        }
    }
}
