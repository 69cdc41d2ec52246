/*
 * Runs the home screen. At creation it reads the app configuration from AppConfig, builds the
 * main-menu dialog, rebuilds the bottom navigation from the configured tab list and selects the
 * first tab. Tab selection is handed to NavigationCallbacks with kind 4, and the openBottomNav
 * methods each swap a new fragment in through showTab. The options item opens the main-menu
 * dialog, and Loader refreshes the configuration from the server. Buying goes through buyCourse's
 * up-sell sheet and proceedToPayment's cart, while openCourse selects a bought course in
 * FolderCourseViewModel and opens its tab contents.
 */
package com.appx.core.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.util.ArrayMap;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.CustomOrderModel;

import com.appx.core.model.CourseModel;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.click.MainMenuClickListener;
import app.helpers.LoginPrefs;
import app.network.ApiService;
import app.payment.AppConfig;
import app.payment.PaymentController;
import com.appx.core.model.ConfigurationModel;
import com.appx.core.model.ConfigurationResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The home screen: fragments are swapped into R.id.content from the bottom navigation. */
public class MainActivity extends app.click.ParentActivityCallback implements app.ui.CoursesFragment.CourseOpener {
    public BottomNavigationView bottomNavigationView;
    public ConfigurationModel settings;
    public Dialog drawerDialog;
    public final Loader loader = new Loader();
    public CourseModel selectedCourse;
    public Fragment currentFragment;
    public FragmentTransaction fragmentTransaction;
    public LoginPrefs loginManager;
    /** The filter the folder-filter tab stores for its list, and the pages of the code tabs (a built-in page when unset). */
    public String courseFilter, codeEditorUrl, codeFixerUrl;

    public void selectCourse(CourseModel course) {
        selectedCourse = course;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.bottomNavigationView = findViewById(R.id.bottomNavigationView);
        this.loginManager = LoginPrefs.getInstance();
        // setUpMainMenu must run first, because it loads settings from AppConfig and setUpTabs
        // reads them.
        setUpMainMenu();
        setUpTabs();
        this.bottomNavigationView.setOnItemSelectedListener(new com.google.firebase.heartbeatinfo.NavigationCallbacks(this, 4));
        // setSelectedItemId behaves like a tap and fires the listener set above. It runs only on a
        // fresh start, and only when the configured tabs left at least one item, since getItem(0)
        // on an empty menu would throw.
        if (savedInstanceState == null && bottomNavigationView.getMenu().size() > 0) {
            this.bottomNavigationView.setSelectedItemId(bottomNavigationView.getMenu().getItem(0).getItemId());
        }
    }

    /** The institute's tabs from the configuration, each a bottom-navigation item named navigation_<tab>. */
    private void setUpTabs() {
        // Without a configured tab list, the menu inflated from the layout stays as it is.
        if (settings == null || settings.getBasic() == null || settings.getBasic().BOTTOM_NAVIGATION == null) {
            return;
        }
        Menu menu = bottomNavigationView.getMenu();
        menu.clear();
        // Example: "home, my_courses" gives items with ids navigation_home and
        // navigation_my_courses, titled "home" and "my courses". A tab with no matching id
        // resource is skipped, because getIdentifier returns 0 for it.
        for (String tab : settings.getBasic().BOTTOM_NAVIGATION.split(",")) {
            int id = getResources().getIdentifier("navigation_" + tab.trim(), "id", getPackageName());
            // Items past the view's maximum are dropped, since BottomNavigationView throws when
            // more than that are added.
            if (id != 0 && menu.size() < bottomNavigationView.getMaxItemCount()) {
                menu.add(Menu.NONE, id, Menu.NONE, tab.trim().replace('_', ' '));
            }
        }
    }

    /** Checks the tab's item and shows its screen in R.id.content. */
    private void showTab(MenuItem item, Fragment fragment) {
        // The item is checked here as well, so the highlighted tab matches the shown fragment even
        // when this runs outside a tap.
        bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
        currentFragment = fragment;
        // The fragment is tagged with its simple class name, so it can be found again by that tag.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment, fragment.getClass().getSimpleName()).commit();
    }

    /** Home: all the institute's courses. */
    public void openBottomNavHome(MenuItem item) {
        // Each openBottomNav method builds a new fragment on every call, so returning to a tab
        // starts its screen afresh.
        showTab(item, new fragments.AllCoursesFragment());
    }

    /** The courses the user bought. */
    public void openBottomNavMyCourses(MenuItem item) {
        showTab(item, new fragments.MyCoursesFragment());
    }

    /** The downloaded PDFs. */
    public void openBottomNavDownloads(MenuItem item) {
        showTab(item, new fragments.PdfDownloadsFragment());
    }

    /** The finance zone: the markets home. */
    public void openBottomNavZone(MenuItem item) {
        showTab(item, new com.appx.core.fragment.FinanceMainHomeFragment());
    }

    /** The subscriptions: the study pass. */
    public void openBottomNavSubscriptions(MenuItem item) {
        showTab(item, new app.course.ui.StudyPassFragment());
    }

    /** An order of a custom amount: the address form, then its payment sheet. */
    public void openCustomOrder(Activity activity, CustomOrderModel model) {
        // The activity is started from the given activity, not from this one, and the order model
        // is passed as the "customOrder" extra.
        activity.startActivity(new Intent(activity, PaymentFormActivity.class).putExtra("customOrder", model));
    }

    /** The main menu (options menu "Menu"): MainMenuClickListener's modes, then referral and logout. */
    private void setUpMainMenu() {
        this.settings = AppConfig.INSTANCE.getConfig();
        this.drawerDialog = new Dialog(this);
        this.drawerDialog.setContentView(R.layout.dialog_main_menu);
        LinearLayout menuList = this.drawerDialog.findViewById(R.id.menuList);
        String[] labels = getResources().getStringArray(R.array.main_menu);
        // The last two labels are fixed actions, and every earlier label goes to
        // MainMenuClickListener with its index. With six labels, 0 to 3 go to the listener, 4
        // opens ReferralActivity and 5 logs out.
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(this);
            item.setPadding(24, 24, 24, 24);
            item.setText(labels[i]);
            if (i == labels.length - 2) {
                item.setOnClickListener(v -> startActivity(new Intent(this, ReferralActivity.class)));
            } else if (i == labels.length - 1) {
                item.setOnClickListener(v -> logout());
            } else {
                item.setOnClickListener(new MainMenuClickListener(this, i));
            }
            menuList.addView(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_options, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_main_menu) {
            this.drawerDialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** Signs the user out: the stored user is wiped and the launcher sends them to the OTP screen. */
    private void logout() {
        LoginPrefs.getInstance().clearPreferences();
        // Clearing the task removes this screen and everything beneath it, so Back cannot return
        // into the signed-out session.
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    /** Reloads the app configuration from the server (the menu's "Refresh"). */
    public final class Loader {
        public void load() {
            ApiService.get().getConfiguration().enqueue(new Callback<ConfigurationResponse>() {
                @Override
                public void onResponse(Call<ConfigurationResponse> call, Response<ConfigurationResponse> response) {
                    // An unsuccessful or empty response is ignored and the old configuration kept.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        AppConfig.INSTANCE.setConfig(response.body().getData());
                        // Both the shared AppConfig and this screen's settings are replaced. The
                        // menu dialog and the tabs built from the old settings are not rebuilt
                        // here.
                        settings = response.body().getData();
                    }
                }

                @Override
                public void onFailure(Call<ConfigurationResponse> call, Throwable t) {
                    showMessage("Could not refresh");
                }
            });
        }
    }

    /** The details cover the screen: the bottom navigation steps aside until they close. */
    @Override
    public void onCourseDetailsOpened() {
        // buyCourse's sheet makes the navigation visible again when it is dismissed.
        bottomNavigationView.setVisibility(android.view.View.GONE);
    }

    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    /**
     * One map serves the screen's whole life: it is handed to every up-sell sheet and copied into
     * the cart intent by proceedToPayment.
     */
    public final ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    /** The course's up-sell sheet; its buy button saves the ticked items and pays (ClickDispatcher kind 8). */
    public void buyCourse(CourseModel course) {
        sharedpreferences = app.helpers.AppUtils.getPrefs(this);
        upSellDialog = PaymentController.showUpSell(this, course, upSellSelectedItems, new ClickDispatcher(this, course, 8));
        upSellDialog.setOnDismissListener(dialog -> bottomNavigationView.setVisibility(android.view.View.VISIBLE));
    }

    /** A bought course (the my-courses tab's row) opens its contents. */
    @Override
    public void openCourse(CourseModel course) {
        // The selection is set in FolderCourseViewModel before FolderCourseTabContentsActivity
        // starts, and that activity's onCreate reads the selected course from this view model
        // class.
        new ViewModelProvider(this).get(FolderCourseViewModel.class).setSelectedCourse(course);
        startActivity(new Intent(this, FolderCourseTabContentsActivity.class));
    }

    /** The up-sell's proceed: the course and its ticked items go to the cart, whose checkout pays them. */
    public void proceedToPayment(CourseModel course, int paymentMode, int isBookSelected, String pricePlanId) {
        // ArrayMap is not Serializable, so the ticked items are copied into a HashMap to travel as
        // an extra. The copy is a snapshot of the map at this moment.
        startActivity(new Intent(this, CartActivity.class).putExtra("courseModel", course).putExtra("upSellItems", new java.util.HashMap<>(upSellSelectedItems)));
    }
}
