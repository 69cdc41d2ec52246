/*
 * Adapts one object to nine callback interfaces from Android, AndroidX, Firebase and third-party
 * libraries, so screens across the app can register one instance per role. Each instance pairs an
 * opaque target with an integer kind. The target can be an activity, a fragment, a view or a
 * Firebase key. Each callback casts target to the type it needs and, where several screens share
 * one interface, switches on kind to pick the screen whose fields, views and view models it works
 * on. Both values are set once in the constructor, so an instance keeps the same role for as long
 * as it lives. No state is kept between calls: every effect lands on the target's fields, views,
 * fragment manager or view models.
 */
package com.google.firebase.heartbeatinfo;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputContentInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.os.BundleKt;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adapter.CourseAdapter;
import app.ui.FeedAdapter;
import adapter.GridCourseAdapter;
import adapter.NewUICourseAdapter;

import com.appx.core.activity.AadhaarActivity;
import com.appx.core.activity.AdminUserChatActivity;
import com.appx.core.activity.BroadcastActivity;
import com.appx.core.activity.ExoLiveActivity;
import com.appx.core.activity.FolderCourseChatActivity;
import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.FreeCourseRecordActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewStreamingActivity;
import com.appx.core.activity.PaidCourseConceptActivity;
import com.appx.core.activity.PaidCourseRecordActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.TestPassActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.VideoDownloadActivity;
import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.fragment.MarketFragmentFinance;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.appx.core.viewmodel.TestPassViewModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.navigation.NavigationBarView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.vkgupta.R;

import config.SecurityConfig;

import databinding.PlayerControlsBinding;

import app.course.ui.BaseFragment;
import fragments.ContentListFragment;
import fragments.CourseTestSeriesFragment;
import fragments.DanceLiveClassesFragment;
import fragments.DiscussFragment;
import fragments.EntryListFragment;
import app.course.ui.FeedFragment;
import fragments.FolderCoursesFilterFragment;
import fragments.FreeCourseFragment;
import fragments.FreeCourseListFragment;
import app.course.ui.FreeTestSeriesFragment;
import fragments.HelpFragment;
import fragments.ItemListFragment;
import fragments.JobAlertsFragment;
import fragments.MyPurchasesFragment;
import app.course.ui.NotificationFragment;
import fragments.ProfileFragment;
import fragments.RecordListFragment;
import fragments.ShortsFragment;
import fragments.SpecialClassesFragment;
import app.course.ui.SubscriptionFolderCoursesFragment;
import fragments.TimetableFragment;
import fragments.WebViewFragment;

import com.devlomi.record_view.RecordPermissionHandler;

import kotlin.Pair;

import java.util.concurrent.Executor;

import pdf.ViewerCallback;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import com.bumptech.glide.Glide;
import com.stfalcon.chatkit.commons.ImageLoader;

import app.helpers.AppUtils;

/**
 * One callback object serves many screens. The constructor's kind selects the branch in create,
 * onActivityResult, applyVisibility and onRefresh, and target is cast to the type that branch
 * expects. If a kind is paired with the wrong target type, the callback throws ClassCastException
 * when it fires. The methods onItemSelected, onNavigationItemSelected, isPermissionGranted,
 * loadImage and onCommitContent ignore kind and always cast target to one fixed type.
 */
public final class NavigationCallbacks implements ComponentFactory, InputConnectionCompat.OnCommitContentListener, ActivityResultCallback, RecordPermissionHandler,
        ImageLoader, MaterialSpinner.OnItemSelectedListener, SwipeRefreshLayout.OnRefreshListener, NavigationBarView.OnItemSelectedListener, ViewerCallback {
    /**
     * Because kind is final, the branch chosen in create, onActivityResult, applyVisibility and
     * onRefresh is the same on every call for a given instance. A target meant for two different
     * switch branches needs two instances.
     */
    public final int kind;
    /**
     * Held as Object and cast again on every callback. A null target passes any cast, but most
     * branches then read a field or call a method on it and throw NullPointerException. In
     * create's default branch, a null target is simply returned.
     */
    public final Object target;

    /**
     * kind is only compared in switch statements and is never range-checked. An unlisted kind
     * falls into each method's default branch.
     */
    public NavigationCallbacks(Object target, int kind) {
        // The pair is stored exactly as given. Nothing checks here that target suits kind; a
        // mismatch only shows up later, as a ClassCastException inside the callback.
        this.kind = kind;
        this.target = target;
    }

    /**
     * Spinner selection for the live player. Only position is used; id and item are ignored, so
     * the option comes from the activity's own list at that index rather than from the adapter's
     * item.
     */
    @Override
    public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
        ExoLiveActivity exoLiveActivity = (ExoLiveActivity) this.target;
        // getOptionAt turns the index into an option, and applyOption applies it at once.
        // Selecting an entry therefore takes effect immediately, with no confirm step in between.
        exoLiveActivity.applyOption(exoLiveActivity.getOptionAt(position));
    }

    /**
     * Bottom navigation handler. It returns true for every listed item id, so the navigation view
     * shows that item as selected, and false for any other id. Most branches mark the item checked
     * and replace whatever is in R.id.content with a new fragment, committing at once. The chat
     * and broadcast items only start an activity and never call setChecked.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Every branch reads or writes public fields of MainActivity: the bottom navigation view,
        // currentFragment, fragmentTransaction, settings, loginManager, the URLs and the shared
        // preferences. Those fields must be initialised before the navigation listener can fire.
        MainActivity mainActivity = (MainActivity) this.target;
        // Starts as true, and only the final else branch sets it to false. Every listed id
        // therefore reports the selection as handled, even those that only start another activity.
        boolean handled = true;
        int itemId = item.getItemId();
        if (itemId == R.id.navigation_home) {
            // Handled wholly by MainActivity. This method neither checks the item nor replaces the
            // content for home; the same holds for my courses, downloads, zone and subscriptions
            // below.
            mainActivity.openBottomNavHome(item);
        } else if (item.getItemId() == R.id.navigation_shorts) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // currentFragment is assigned before the transaction begins, so MainActivity's field
            // already names the new fragment while the commit is still pending.
            mainActivity.currentFragment = new ShortsFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            // The transaction is stored in MainActivity's fragmentTransaction field instead of a
            // local variable, so that field always holds the transaction most recently begun from
            // here.
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            // replace removes whatever fragment sits in R.id.content and adds this one. The tag is
            // what a later findFragmentByTag lookup must use to find it.
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, ShortsFragment.class.getSimpleName());
            // commit schedules the transaction rather than running it inline. Committing after the
            // activity has saved its state throws IllegalStateException, so this handler relies on
            // being called while the activity is active.
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_feed) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new FeedFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "FeedFragment");
            mainActivity.fragmentTransaction.commit();
        }
        else if (item.getItemId() == R.id.navigation_special_classes) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new SpecialClassesFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            // Lookups for this screen by tag have to use this literal, not the fragment's class
            // name.
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "MyCourseFragment");
            mainActivity.fragmentTransaction.commit();
        }else if (item.getItemId() == R.id.navigation_my_courses) {
            mainActivity.openBottomNavMyCourses(item);
        } else if (item.getItemId() == R.id.navigation_purchases) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new MyPurchasesFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "MyPurchases");
            mainActivity.fragmentTransaction.commit();
        }
        else if (item.getItemId() == R.id.navigation_profile) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // The profile fragment gets the content container id in a Bundle, passed before the
            // fragment is added.
            Bundle bundle = new Bundle();
            // The container id is stored under the key "container", and ProfileFragment reads its
            // arguments under that same key.
            bundle.putInt("container", R.id.content);
            mainActivity.currentFragment = new ProfileFragment();
            mainActivity.currentFragment.setArguments(bundle);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            // getTag on a fragment that has not been added returns null, so the profile fragment
            // is added with no tag and cannot be found by findFragmentByTag.
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, mainActivity.currentFragment.getTag());
            mainActivity.fragmentTransaction.commit();
        }else if (item.getItemId() == R.id.navigation_markets) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new MarketFragmentFinance();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "MyPurchases");
            mainActivity.fragmentTransaction.commit();
        }
        else if (item.getItemId() == R.id.navigation_downloads) {
            mainActivity.openBottomNavDownloads(item);
        } else if (item.getItemId() == R.id.navigation_free_course) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new FreeCourseFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, FreeCourseFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_zone) {
            mainActivity.openBottomNavZone(item);
        } else if (item.getItemId() == R.id.navigation_notifications) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new NotificationFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "NotificationFragment");
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_subscriptions) {
            mainActivity.openBottomNavSubscriptions(item);
        }
        else if (item.getItemId() == R.id.navigation_folder_subscriptions) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, new SubscriptionFolderCoursesFragment(), SubscriptionFolderCoursesFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();
        }
        else if (item.getItemId() == R.id.navigation_help) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new HelpFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "HelpFragment");
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_whatsapp_help) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // The item is checked, but the content fragment is not replaced, so the screen already
            // shown stays in place.
            AppUtils.openWhatsApp(mainActivity, mainActivity.settings.getSocialLinks());
        }
        else if (item.getItemId() == R.id.navigation_chat) {
            // Chat opens on top of MainActivity; the menu's checked item and the content fragment
            // stay as they were.
            Intent intent = new Intent(mainActivity, AdminUserChatActivity.class);
            mainActivity.startActivity(intent);
        } else if (item.getItemId() == R.id.navigation_timetable) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new TimetableFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            // The tag is the class's simple name, the same scheme the shorts, free course and job
            // alerts branches use.
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, TimetableFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();

            // Keeps the timetable out of screenshots and screen recordings
            if (SecurityConfig.blockScreenshots || SecurityConfig.blockScreenRecording) {
                // FLAG_SECURE applies to the whole activity window, not just this fragment, and
                // nothing in this method clears it again.
                mainActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else if (item.getItemId() == R.id.navigation_discuss) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // newInstance is called through a freshly built DiscussFragment. Its return value, not
            // that temporary object, becomes currentFragment. The user id comes from loginManager
            // when the item is tapped.
            mainActivity.currentFragment = new DiscussFragment().newInstance(false, false, AppUtils.getUserId(mainActivity.loginManager), "-1");
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, DiscussFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();
        }
        else if (item.getItemId() == R.id.navigation_code_lab) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // An empty codeEditorUrl falls back to a fixed editor address. AppUtils.isNullOrEmpty
            // decides what counts as empty.
            mainActivity.currentFragment = WebViewFragment.newInstance(AppUtils.isNullOrEmpty(mainActivity.codeEditorUrl) ? "https://codeeditor.example/code-editor123": mainActivity.codeEditorUrl);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "WebViewFragment");
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_code_help) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            // Same fallback for codeFixerUrl, with its own fixed address.
            mainActivity.currentFragment = WebViewFragment.newInstance(AppUtils.isNullOrEmpty(mainActivity.codeFixerUrl) ? "https://codeeditor.example/code-fixer123" : mainActivity.codeFixerUrl);
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, "WebViewFragment");
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_broadcast) {
            // Like chat, broadcast only starts an activity and leaves the current tab and content
            // untouched.
            Intent intent = new Intent(mainActivity, BroadcastActivity.class);
            mainActivity.startActivity(intent);
        } else if (item.getItemId() == R.id.navigation_folder_filter) {
            // The current filter is written before the fragment is created. apply() updates the
            // in-memory preferences at once and writes to disk later, so the new fragment can read
            // the fresh value before the write finishes.
            SharedPreferences.Editor editor = mainActivity.sharedPreferences.edit();
            editor.putString("NEW_COURSE_FILTER", mainActivity.courseFilter).apply();

            // Checking happens after the preference write, but both occur before the transaction
            // is even scheduled.
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new FolderCoursesFilterFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, FolderCoursesFilterFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();
        } else if (item.getItemId() == R.id.navigation_folder_level) {
            // The item is checked, yet a separate activity opens, so the content container keeps
            // the previous fragment.
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            Intent intent = new Intent(mainActivity, FolderLevelCoursesActivity.class);
            mainActivity.startActivity(intent);
        }
        else if (item.getItemId() == R.id.navigation_job_alerts) {
            mainActivity.bottomNavigationView.getMenu().findItem(item.getItemId()).setChecked(true);
            mainActivity.currentFragment = new JobAlertsFragment();
            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
            mainActivity.fragmentTransaction = fragmentManager.beginTransaction();
            mainActivity.fragmentTransaction.replace(R.id.content, mainActivity.currentFragment, JobAlertsFragment.class.getSimpleName());
            mainActivity.fragmentTransaction.commit();
        } else {
            // Any id not listed above is reported as not handled.
            handled = false;
        }
        // Once a listed branch has run, the result is always true, including for the branches that
        // only launch an activity.
        return handled;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        // Firebase component factory. Kind 0 builds the heartbeat controller, and kinds 1 and 2
        // delegate to the perf and remote config registrars. In all three, target is the Qualified
        // key passed along. Any other kind returns target itself, which makes this a factory for a
        // fixed instance.
        switch (this.kind) {
            case 0:
                // Kinds 0, 1 and 2 all cast target to Qualified. A target of any other type throws
                // ClassCastException when the container calls create.
                Qualified qualified = (Qualified) this.target;
                // The executor is looked up by the Qualified key held in target, so the controller
                // runs on whichever executor was registered under that key.
                // The library's own constructor for these values is private: this is its body.
                Context context = componentContainer.get(Context.class);
                // The persistence key comes from the FirebaseApp resolved in this container.
                // Heartbeat storage is therefore kept apart for each app instance.
                String persistenceKey = componentContainer.get(FirebaseApp.class).getPersistenceKey();
                // Storage is built through a lambda that captures context and key, so it is only
                // constructed when the controller asks for it. setOf gathers every registered
                // HeartBeatConsumer, and the user agent publisher is passed as a provider, to be
                // resolved later.
                return new DefaultHeartBeatController(() -> new HeartBeatInfoStorage(context, persistenceKey), componentContainer.setOf(HeartBeatConsumer.class), (Executor) componentContainer.get(qualified), componentContainer.getProvider(UserAgentPublisher.class), context);
            case 1:
                // The container and the key are handed to the perf registrar, and its return value
                // goes back unchanged.
                return FirebasePerfRegistrar.providesFirebasePerfEarly(componentContainer, (Qualified) this.target);
            case 2:
                // Same pattern for remote config, except that the key comes first in the argument
                // list.
                return RemoteConfigRegistrar.getRemoteConfigComponent((Qualified) this.target, componentContainer);
            default:
                // Every call returns the same object, so the container gets a constant instead of
                // a new instance each time it resolves the component.
                return this.target;
        }
    }

    /**
     * Returns true only if RECORD_AUDIO is already granted (0 is PERMISSION_GRANTED). Otherwise it
     * starts the permission request with request code 0 and returns false. The caller must not
     * record yet and has to try again after the user answers.
     */
    @Override
    public boolean isPermissionGranted() {
        AdminUserChatActivity adminUserChatActivity = (AdminUserChatActivity) this.target;
        // The permission string is written out literally; it is the same value as
        // Manifest.permission.RECORD_AUDIO.
        if (ContextCompat.checkSelfPermission(adminUserChatActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // requestPermissions returns at once. The user's answer reaches the activity's own
        // permission result callback under request code 0, not this method.
        ActivityCompat.requestPermissions(adminUserChatActivity, new String[]{"android.permission.RECORD_AUDIO"}, 0);
        return false;
    }

    @Override
    public void onActivityResult(Object result) {
        // Activity result callback. Kind 1 receives a picked file Uri; kind 5 and every other kind
        // receive a permission Boolean. If a kind gets a result of the wrong type, the cast fails.
        switch (this.kind) {
            case 1:
                // Kind 1 is the file picker result. result can be null here, and only the check
                // below handles that.
                AadhaarActivity aadhaarActivity = (AadhaarActivity) this.target;
                Uri uri = (Uri) result;
                if (uri != null) {
                    String extension = AppUtils.getFileExtension(aadhaarActivity, uri);
                    // The extension is stored on the activity before it is validated, so
                    // fileExtension holds even an unsupported value after the toast.
                    aadhaarActivity.fileExtension = extension;
                    // The case constants are the String.hashCode values of the strings tested in
                    // each branch. The equals checks guard against other strings with the same
                    // hash. Matching is exact and case-sensitive, so "JPG" or "jpeg" end on the
                    // unsupported toast.
                    switch (extension.hashCode()) {
                        case 105441:
                            if (!extension.equals("jpg")) {
                                Toast.makeText(aadhaarActivity, "Unsupported file type", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // A matching "jpg" breaks out of the switch and goes on to the crop
                            // step; "png" below does the same.
                            break;
                        case 110834:
                            if (extension.equals("pdf")) {
                                // A PDF is shown in place instead of cropped. pdfLayout and the
                                // PDF view become visible (0), the upload layout and imagePreview
                                // are hidden (8), and pdfUri is stored before loading starts.
                                ((RelativeLayout) aadhaarActivity.binding.pdfLayout).setVisibility(View.VISIBLE);
                                ((LinearLayout) aadhaarActivity.binding.viewPortHandler).setVisibility(View.GONE);
                                ((ImageView) aadhaarActivity.binding.imagePreview).setVisibility(View.GONE);
                                ((PDFView) aadhaarActivity.binding.scratchMatrix).setVisibility(View.VISIBLE);
                                // pdfUri is stored before load is called, so the activity can read
                                // the chosen document even while rendering is still in progress.
                                aadhaarActivity.pdfUri = uri;
                                ((PDFView) aadhaarActivity.binding.scratchMatrix).fromUri(uri).load();

                                // A PDF returns here and never reaches the crop step.
                                return;
                            }
                            // Only reached by a string that shares the hash of "pdf" without being
                            // "pdf".
                            Toast.makeText(aadhaarActivity, "Unsupported file type", Toast.LENGTH_SHORT).show();
                            return;
                        case 111145:
                            if (!extension.equals("png")) {
                                Toast.makeText(aadhaarActivity, "Unsupported file type", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            break;
                        default:
                            // Every extension outside the three hashes ends here. The crop screen
                            // is never opened for it.
                            Toast.makeText(aadhaarActivity, "Unsupported file type", Toast.LENGTH_SHORT).show();
                            return;
                    }
                    // Images are sent to the cropper before upload
                    CropImageOptions options = new CropImageOptions();
                    // Auto zoom and guidelines are the only options changed; everything else keeps
                    // CropImageOptions' defaults.
                    options.autoZoomEnabled = true;
                    options.guidelines = CropImageView.Guidelines.ON;
                    // validate checks the option values and throws if they are out of range,
                    // before the options are put into the intent.
                    options.validate();
                    options.validate();
                    Intent intent = new Intent();
                    intent.setClass(aadhaarActivity, CropImageActivity.class);
                    // Source and options are nested in one bundle under the
                    // "CROP_IMAGE_EXTRA_BUNDLE" key. These key strings must match the ones
                    // CropImageActivity reads, or it gets no image.
                    intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", BundleKt.bundleOf(new Pair<>("CROP_IMAGE_EXTRA_SOURCE", uri), new Pair<>("CROP_IMAGE_EXTRA_OPTIONS", options)));
                    // Request code 203 is the value the activity's result handling must match to
                    // get the cropped image back.
                    aadhaarActivity.startActivityForResult(intent, 203);
                    return;
                }
                // A null Uri means the picker returned nothing, as when the user cancels.
                Toast.makeText(aadhaarActivity, "Failed to get the file", Toast.LENGTH_SHORT).show();
                return;
            case 5:
                FolderCourseChatActivity folderCourseChatActivity = (FolderCourseChatActivity) this.target;
                // The Boolean is unboxed by booleanValue, so a null result would throw
                // NullPointerException instead of showing the toast.
                Boolean permissionGranted = (Boolean) result;
                // A granted permission needs no further action here; only a refusal is reported.
                if (permissionGranted.booleanValue()) {
                    return;
                }
                // The message text is resolved through AppUtils.getStringResource, not through the
                // activity's own getString.
                Toast.makeText(folderCourseChatActivity, AppUtils.getStringResource(R.string.storage_permission_text), Toast.LENGTH_SHORT).show();
                return;
            default:
                // Every kind other than 1 and 5 lands here, so the target must be a BaseFragment
                // whose result is a Boolean.
                BaseFragment baseFragment = (BaseFragment) this.target;
                Boolean storageGranted = (Boolean) result;
                // On grant, a pending dynamicLinkModel is turned into a link. Without one, the
                // grant is accepted and nothing else happens.
                if (storageGranted.booleanValue()) {
                    DynamicLinkModel dynamicLinkModel = baseFragment.dynamicLinkModel;
                    if (dynamicLinkModel != null) {
                        // Link generation goes to the fragment's view model, with the fragment's
                        // listener as the callback, so the result comes back asynchronously to
                        // that listener.
                        baseFragment.dynamicLinkViewModel.generateDynamicLink(baseFragment.dynamicLinkListener, dynamicLinkModel);
                        return;
                    }
                    return;
                }
                // The toast uses getContext, which returns null once the fragment is detached from
                // its host.
                Toast.makeText(baseFragment.getContext(), AppUtils.getStringResource(R.string.storage_premisison_req), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    @Override
    public void applyVisibility() {
        // Kinds 8 and 14 and the default branch hide the loading layout (8) and show the rewind
        // and forward buttons (0). Kind 11 only hides its progress bar.
        switch (this.kind) {
            case 8:
                // Streaming player: the loading overlay is swapped for the two seek icons. The
                // views come from the playerControls binding, which is cast to
                // PlayerControlsBinding.
                NewStreamingActivity newStreamingActivity = (NewStreamingActivity) this.target;
                ((LinearLayout) ((PlayerControlsBinding) newStreamingActivity.binding.playerControls).loadingLayout).setVisibility(View.GONE);
                ((ImageView) ((PlayerControlsBinding) newStreamingActivity.binding.playerControls).leftIcon).setVisibility(View.VISIBLE);
                ((ImageView) ((PlayerControlsBinding) newStreamingActivity.binding.playerControls).rightIcon).setVisibility(View.VISIBLE);
                return;
            case 11:
                // For the OMR test screen only the progress bar is touched; there are no seek
                // icons here.
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) this.target;
                ((ProgressBar) testOmrMainActivity.binding.progressBar).setVisibility(View.GONE);
                return;
            case 14:
                // Same three changes as kind 8, applied to the download player's controls one view
                // at a time.
                VideoDownloadActivity videoDownloadActivity = (VideoDownloadActivity) this.target;
                LinearLayout loadingLayout = (LinearLayout) ((PlayerControlsBinding) videoDownloadActivity.binding.playerControls).loadingLayout;
                loadingLayout.setVisibility(View.GONE);
                ImageView leftIcon = (ImageView) ((PlayerControlsBinding) videoDownloadActivity.binding.playerControls).leftIcon;
                leftIcon.setVisibility(View.VISIBLE);
                ImageView rightIcon = (ImageView) ((PlayerControlsBinding) videoDownloadActivity.binding.playerControls).rightIcon;
                rightIcon.setVisibility(View.VISIBLE);
                return;
            default:
                // Any other kind must target WebViewPlayerActivityNew. Its binding gives
                // playerControls directly, without the cast the other players need.
                WebViewPlayerActivityNew webViewPlayerActivityNew = (WebViewPlayerActivityNew) this.target;
                ((LinearLayout) webViewPlayerActivityNew.binding.playerControls.loadingLayout).setVisibility(View.GONE);
                ((ImageView) webViewPlayerActivityNew.binding.playerControls.leftIcon).setVisibility(View.VISIBLE);
                ((ImageView) webViewPlayerActivityNew.binding.playerControls.rightIcon).setVisibility(View.VISIBLE);

                return;
        }
    }

    @Override
    public void loadImage(ImageView imageView, String imageUrl) {
        // The cast happens before the URL check, so a wrong target throws even when the URL is
        // empty.
        BroadcastActivity broadcastActivity = (BroadcastActivity) this.target;

        // An empty URL returns early and leaves whatever image the view already shows.
        if (AppUtils.isNullOrEmpty(imageUrl)) {
            return;
        }
        // Glide.with(activity) ties the request to the activity's lifecycle, so the load is
        // cancelled when the activity is destroyed.
        Glide.with(broadcastActivity).load(imageUrl).into(imageView);
    }

    @Override
    public void onRefresh() {
        // Each kind re-requests its target's data; fetches that take an offset start at 0. Kinds
        // not listed, including 15, 21 and 24, fall to the default and must have a
        // RecordListFragment as target.
        switch (this.kind) {
            case 6:
                // loadRecords takes no arguments; the activity supplies its own ids.
                FreeCourseRecordActivity freeCourseRecordActivity = (FreeCourseRecordActivity)this.target;
                freeCourseRecordActivity.loadRecords();
                return;
            case 9:
                PaidCourseConceptActivity paidCourseConceptActivity = (PaidCourseConceptActivity)this.target;
                // The course, subject and topic ids are read from the activity when the refresh
                // fires, so they must already be set by then. The activity itself goes in as the
                // final argument.
                paidCourseConceptActivity.courseViewModel.getAllConcepts(paidCourseConceptActivity.courseId, paidCourseConceptActivity.subjectId, paidCourseConceptActivity.topicId, paidCourseConceptActivity);
                return;
            case 10:
                PaidCourseRecordActivity paidCourseRecordActivity = (PaidCourseRecordActivity)this.target;
                // Same as kind 9, with the concept id added as a fourth level.
                paidCourseRecordActivity.courseViewModel.getAllRecorded(paidCourseRecordActivity.courseId, paidCourseRecordActivity.subjectId, paidCourseRecordActivity.topicId, paidCourseRecordActivity.conceptId, paidCourseRecordActivity);
                return;
            case 12:
                TestPassActivity testPassActivity = (TestPassActivity)this.target;
                TestPassViewModel testPassViewModel = testPassActivity.testPassViewModel;
                // The activity is passed so the view model can report the subscription result back
                // to it.
                testPassViewModel.getTestPassSubscription(testPassActivity);
                return;
            case 13:
                TestSectionActivity testSectionActivity = (TestSectionActivity)this.target;
                // Only the test series id is needed; the section list is fetched again in full.
                testSectionActivity.coursesViewModel.fetchTestSectionList(testSectionActivity.testSeriesId);
                return;
            case 16:
                ContentListFragment contentListFragment = (ContentListFragment)this.target;
                contentListFragment.loadData();
                return;
            case 17:
                ItemListFragment itemListFragment = (ItemListFragment) this.target;
                itemListFragment.loadData();
                return;
            case 18:
                FreeCourseListFragment freeCourseListFragment = (FreeCourseListFragment)this.target;
                // courseType, as stored on the fragment, picks which free course list is fetched
                // again.
                freeCourseListFragment.coursesViewModel.fetchFreeCourseList(freeCourseListFragment.courseType);
                return;
            case 19:
                CourseTestSeriesFragment courseTestSeriesFragment = (CourseTestSeriesFragment)this.target;
                TestSeriesViewModel testSeriesViewModel = courseTestSeriesFragment.viewModel;
                // The fragment is passed first, followed by its course and exam ids, read when the
                // refresh fires.
                testSeriesViewModel.fetchTestSeriesByCourseID(courseTestSeriesFragment, courseTestSeriesFragment.courseId, courseTestSeriesFragment.examId);
                return;
            case 20:
                EntryListFragment entryListFragment = (EntryListFragment) this.target;
                entryListFragment.loadData();
                return;
            case 22:
                DanceLiveClassesFragment danceLiveClassesFragment = (DanceLiveClassesFragment)this.target;
                // Offset 0 fetches the first page again; the fragment's existing list is not
                // cleared here.
                danceLiveClassesFragment.liveClassViewModel.fetchDanceLiveClasses(danceLiveClassesFragment, 0, danceLiveClassesFragment.courseId);
                return;
            case 23:
                FeedFragment feedFragment = (FeedFragment)this.target;
                FeedAdapter feedAdapter = feedFragment.adapter;
                // The list is cleared before the fetch, so it starts empty when the offset-0
                // request fills it.
                feedAdapter.feedList.clear();
                // notifyDataSetChanged tells the list its data changed, so the cleared list shows
                // as empty until the fetch returns.
                feedAdapter.notifyDataSetChanged();
                // A preference change since the last load sends the refresh through
                // getFeedOnPreferenceChanges; otherwise a plain getFeed is used. Both use offset
                // 0.
                if (feedFragment.preferenceUpdated) {
                    // Only the stored flag is cleared; the preferenceUpdated field itself is not
                    // changed here. The key spelling has to match wherever it is read.
                    feedFragment.preferences.edit().putBoolean("prefernce_updated", false).apply();
                    // An empty categoryId is sent as "-1" and the boolean argument becomes true.
                    // The other branch below follows the same rule.
                    feedFragment.feedViewModel.getFeedOnPreferenceChanges(AppUtils.isNullOrEmpty(feedFragment.courseId) ? "-1" : feedFragment.courseId, feedFragment, AppUtils.isNullOrEmpty(feedFragment.courseId), 0, feedFragment.folderCourse);
                    return;
                }
                // Example: with courseId null, this calls getFeed("-1", feedFragment, true, 0,
                // folderCourse); with courseId "42", it calls getFeed("42", feedFragment, false,
                // 0, folderCourse).
                feedFragment.feedViewModel.getFeed(AppUtils.isNullOrEmpty(feedFragment.courseId) ? "-1" : feedFragment.courseId, feedFragment, AppUtils.isNullOrEmpty(feedFragment.courseId), 0, feedFragment.folderCourse);
                return;
            case 25:
                FolderCoursesFilterFragment filterFragment = (FolderCoursesFilterFragment) this.target;
                // pageOffset is reset along with the visible list so paging restarts at 0.
                filterFragment.pageOffset = 0;
                // Only one adapter is cleared. isGridView wins over isNewUi when both are set.
                if(filterFragment.isGridView){
                    GridCourseAdapter gridCourseAdapter = filterFragment.gridCourseAdapter;
                    gridCourseAdapter.courses.clear();
                    gridCourseAdapter.notifyDataSetChanged();
                }else if(filterFragment.isNewUi){
                    NewUICourseAdapter newUICourseAdapter = filterFragment.newUICourseAdapter;
                    newUICourseAdapter.courses.clear();
                    newUICourseAdapter.notifyDataSetChanged();
                }else{
                    CourseAdapter courseAdapter = filterFragment.courseAdapter;
                    courseAdapter.courses.clear();
                    courseAdapter.notifyDataSetChanged();
                }
                FolderCourseViewModel folderCourseViewModel = filterFragment.folderCourseViewModel;
                // Offset 0 matches the pageOffset reset above, so the first page fills the adapter
                // that was just cleared.
                folderCourseViewModel.getFolderCourses(filterFragment, 0);
                return;
            case 26:
                FreeTestSeriesFragment freeTestSeriesFragment = (FreeTestSeriesFragment)this.target;
                // Only the fragment is passed; the view model takes anything else it needs from
                // it.
                freeTestSeriesFragment.viewModel.fetchFreeTestSeries(freeTestSeriesFragment);
                return;
            case 27:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                // loadProfile reloads the whole profile; nothing is cleared beforehand.
                profileFragment.loadProfile();
                return;
            default:
                RecordListFragment recordListFragment = (RecordListFragment)this.target;
                // The default branch calls loadData on the record list, like kinds 16, 17 and 20
                // do on their own fragments.
                recordListFragment.loadData();
                return;
        }
    }

    // Hands content committed by the keyboard (such as images) to the view's receive-content handling
    @Override
    public boolean onCommitContent(InputContentInfoCompat contentInfo, int flags, Bundle bundle) {
        // The target must be a View, since the content is delivered to it below through
        // ViewCompat.performReceiveContent.
        View view = (View) this.target;
        // Flag bit 1 is the read-URI grant request. InputContentInfo exists only from API 25, so
        // older versions skip both the permission step and the extra.
        boolean handled = false;
        // Read access to the content URI has to be requested before it is used
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1 && (flags & InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION) != 0) {
            try {
                // requestPermission asks for temporary read access to the content URI for this
                // app. It has to succeed before the view can open the URI.
                contentInfo.requestPermission();
            } catch (Exception unused) {
                // If the permission request throws, the content is refused with false and nothing
                // is passed to the view.
                return handled;
            }
            // unwrap returns the platform InputContentInfo. The version check above ensures this
            // cast only runs where that class exists.
            InputContentInfo inputContentInfo = (InputContentInfo)contentInfo.unwrap();
            // The caller's bundle is copied rather than modified before the content info is added.
            // A null bundle gets a fresh one.
            if (bundle == null) {
                bundle = new Bundle();
            } else {
                bundle = new Bundle(bundle);
            }
            // The platform object goes into the extras under the AndroidX key, so a receiver can
            // release the permission later.
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo);
        }
        // The clip holds only the single content URI, under the description that came with the
        // content.
        ClipData clipData = new ClipData(contentInfo.getDescription(), new ClipData.Item(contentInfo.getContentUri()));
        ContentInfoCompat.Builder builder = new ContentInfoCompat.Builder(clipData, ContentInfoCompat.SOURCE_INPUT_METHOD);
        builder.setLinkUri(contentInfo.getLinkUri());
        // On the paths that skip the grant, the caller's bundle is passed through as given, and
        // that includes null.
        builder.setExtras(bundle);
        // The content counts as handled only when performReceiveContent returns null; any non-null result means
        // false.
        if (ViewCompat.performReceiveContent(view, builder.build()) == null) {
            handled = true;
        }
        return handled;
    }
}
