/*
 * Routes clicks from many screens and list adapters through one View.OnClickListener. Each
 * instance holds a kind code, a target (mostly the activity, adapter, fragment, view holder or
 * binding that owns the view) and a payload (the item, view or dialog the click concerns), and
 * onClick casts both to the types its kind expects before acting. Several kinds share one checkout
 * sequence: close the upsell dialog if it is open, save the chosen upsell items as JSON in shared
 * preferences, then start payment. Other kinds validate a phone number, leave full-screen
 * playback, submit tests, open detail screens, swap fragments or hand the item to an adapter
 * listener. Nothing is kept between clicks except the three final fields, so whoever builds a
 * dispatcher must pass a target and payload of the types its kind expects, or the cast throws
 * ClassCastException.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Html;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.binding.CartSheetBinding;
import app.binding.PricingPlanBinding;
import app.course.ui.CourseCategoryFragment;
import app.course.ui.CourseListFragment;
import app.course.ui.GoogleDriveCategoryFragment;
import app.course.ui.GoogleDriveCourseListFragment;
import app.course.ui.FeedFragment;
import app.helpers.AppUtils;
import app.payment.AppConfig;
import app.ui.ChapterAdapter;
import adapter.CourseAdapter;
import app.ui.CourseCategoryAdapter;
import app.ui.CoursePurchaseAdapter;
import app.ui.DoubtAdapter;
import app.ui.FeedAdapter;
import app.ui.FolderAdapter;
import app.ui.FolderItemAdapter;
import app.ui.GoogleDriveCategoryAdapter;
import app.ui.TestSeriesAdapter;
import app.viewbinding.ItemViewBinding;
import com.appx.core.activity.BookOrderDetailActivity;
import com.appx.core.activity.CounsellingWebViewActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.CourseInstallmentActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.ExoActivity;
import com.appx.core.activity.FacultyActivity;
import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.activity.FolderLevelCoursesActivity;
import com.appx.core.activity.FolderNewCourseDetailActivity;
import com.appx.core.activity.GoogleDriveCourseActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.NewCartActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.StreamingActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestOmrMainActivity;
import com.appx.core.activity.WebViewPlayerActivityNew;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.ChapterData;
import com.appx.core.model.CounsellingDataModel;
import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CourseTestSeriesDataModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DoubtListDataModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.FacultyDataModel;
import com.appx.core.model.FeedDataModel;
import com.appx.core.model.PaymentDetailsModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.TestOmrViewModel;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.vkgupta.R;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

// One click listener shared by many screens; kind selects the handler to run.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default branch.
     */
    public final int kind;
    /**
     * Owner of the clicked view, cast per kind: an activity, adapter, fragment, view holder or
     * binding. For kind 15 it is a bottom sheet dialog instead.
     */
    public final Object target;
    /**
     * Data the click concerns, cast per kind: a model, or the view or dialog to act on. For kind
     * 15 it is the activity.
     */
    public final Object payload;

    /**
     * The argument order is target, payload, kind, which differs from the field order. Swapping
     * target and payload at a call site still compiles, but it fails at the cast once onClick
     * runs.
     */
    public ClickDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs exactly one branch per click. No cast is checked until it runs, so a target or payload
     * of the wrong type surfaces here as ClassCastException. A null one fails at the first
     * dereference or explicit null check.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            // Upsell checkout: the selected extras are stored under COURSE_UPSELL_ITEMS before
            // payment starts.
            case 0: {
                CourseActivity courseActivity = (CourseActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                // The dialog is dismissed only while it is showing. The field is dereferenced
                // without a null check, so it must be set before this listener can fire.
                if (courseActivity.upSellDialog.isShowing()) {
                    courseActivity.upSellDialog.dismiss();
                }
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background. Any read of this preferences file made during proceedToPayment
                // therefore already sees the new JSON.
                courseActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(courseActivity.upSellSelectedItems)).apply();
                // Pays for the payload course, with zeros and null for the remaining arguments.
                courseActivity.proceedToPayment(courseModel, 0, 0, null);
                break;
            }
            // Same upsell checkout, but each late-initialized field is checked first. An unset
            // field throws UninitializedPropertyAccessException before anything is dismissed or
            // saved.
            case 1: {
                CourseInstallmentActivity courseInstallmentActivity = (CourseInstallmentActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                // Both checks throw if the activity or the course is null, before any dialog or
                // preference is touched.
                Intrinsics.checkNotNullParameter(courseInstallmentActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Dialog upSellDialog = courseInstallmentActivity.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    // The field is read a second time rather than reusing the local above, so it
                    // gets its own uninitialized check.
                    AppCompatDialog shownDialog = courseInstallmentActivity.upSellDialog;
                    if (shownDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                courseInstallmentActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(courseInstallmentActivity.upSellSelectedItems)).apply();
                // Payment uses the activity's own courseModel field. The payload course is only
                // null-checked above.
                courseInstallmentActivity.proceedToPayment(courseInstallmentActivity.courseModel);
                break;
            }
            // Same sequence as kind 0, on ExampurStyleCourseActivity.
            case 2: {
                ExampurStyleCourseActivity exampurStyleCourseActivity = (ExampurStyleCourseActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                if (exampurStyleCourseActivity.upSellDialog.isShowing()) {
                    exampurStyleCourseActivity.upSellDialog.dismiss();
                }
                exampurStyleCourseActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(exampurStyleCourseActivity.upSellSelectedItems)).apply();
                exampurStyleCourseActivity.proceedToPayment(courseModel, 0, 0, null);
                break;
            }
            // Full screen is left first, and then the image view's own click listener fires, so
            // that listener runs with the player already out of full screen.
            case 3: {
                ExoActivity exoActivity = (ExoActivity) target;
                ImageView imageView = (ImageView) payload;
                exoActivity.exitFullScreen();
                imageView.callOnClick();
                break;
            }
            // Builds the charge directly instead of calling a proceedToPayment helper: the course
            // price plus every selected upsell price, multiplied by 100.
            case 4: {
                FitAppSliderCourseActivity fitAppSliderCourseActivity = (FitAppSliderCourseActivity) target;
                CourseModel selectedCourse = (CourseModel) payload;
                if (fitAppSliderCourseActivity.upSellDialog.isShowing()) {
                    fitAppSliderCourseActivity.upSellDialog.dismiss();
                }
                fitAppSliderCourseActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fitAppSliderCourseActivity.upSellSelectedItems)).apply();
                // Integer.parseInt throws NumberFormatException if the id, the price or any upsell
                // value is not a plain integer string. That happens after the dialog has been
                // dismissed and the preference saved.
                int courseId = Integer.parseInt(fitAppSliderCourseActivity.courseModel.getId());
                int purchaseTypeKey = PurchaseType.Course.getKey();
                String courseName = fitAppSliderCourseActivity.courseModel.getCourseName();
                CourseModel currentCourse = fitAppSliderCourseActivity.courseModel;
                // Running sum of the upsell values. With nothing selected it stays 0 and only the
                // course price counts. For example, values "99" and "50" give 149.
                int upsellTotal = 0;
                for (String price : fitAppSliderCourseActivity.upSellSelectedItems.values()) {
                    upsellTotal += Integer.parseInt(price);
                }
                // The amount passed is (price + upsellTotal) * 100, so a price of "499" plus the
                // 149 above gives 64800. The id and name come from the activity's courseModel,
                // while the PaymentDetailsModel breakdown comes from the payload course.
                fitAppSliderCourseActivity.startPayment(courseId, purchaseTypeKey, courseName, (Integer.parseInt(currentCourse.getPrice()) + upsellTotal) * 100, 0, 0, new PaymentDetailsModel(selectedCourse.getPriceKicker(), selectedCourse.getPriceWithoutGst(), selectedCourse.getUhsPrice(), selectedCourse.getCourseThumbnail()));
                break;
            }
            // Same null-checked checkout as kind 1, except that payment uses the payload course.
            case 5: {
                FolderLevelCoursesActivity folderLevelCoursesActivity = (FolderLevelCoursesActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(folderLevelCoursesActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Dialog upSellDialog = folderLevelCoursesActivity.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    AppCompatDialog shownDialog = folderLevelCoursesActivity.upSellDialog;
                    if (shownDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                folderLevelCoursesActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(folderLevelCoursesActivity.upSellSelectedItems)).apply();
                folderLevelCoursesActivity.proceedToPayment(courseModel);
                break;
            }
            case 6: {
                FolderNewCourseDetailActivity folderNewCourseDetailActivity = (FolderNewCourseDetailActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(folderNewCourseDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$courseModel");
                Dialog upSellDialog = folderNewCourseDetailActivity.upSellDialog;
                if (upSellDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (upSellDialog.isShowing()) {
                    AppCompatDialog shownDialog = folderNewCourseDetailActivity.upSellDialog;
                    if (shownDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    shownDialog.dismiss();
                }
                // Unlike kinds 1 and 5, the selected-items map is also checked before serializing.
                // An unset map throws after the dialog was dismissed but before anything is
                // written.
                SharedPreferences.Editor editor = folderNewCourseDetailActivity.sharedpreferences.edit();
                Gson gson = new Gson();
                ArrayMap selectedItems = folderNewCourseDetailActivity.upSellSelectedItems;
                if (selectedItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
                editor.putString("COURSE_UPSELL_ITEMS", gson.toJson(selectedItems)).apply();
                // Pays for the payload course, with null as the second argument.
                folderNewCourseDetailActivity.proceedToPayment(courseModel, null);
                break;
            }
            // Phone request dialog: checks the number typed into the dialog's EditText before
            // closing the dialog.
            case 7: {
                GoogleDriveCourseActivity googleDriveCourseActivity = (GoogleDriveCourseActivity) target;
                EditText editText = (EditText) payload;
                Objects.requireNonNull(googleDriveCourseActivity);
                // There are three outcomes. Empty text shows a prompt and leaves the dialog open.
                // Exactly 10 characters shows success and dismisses the dialog. Anything else,
                // such as 9 or 11 characters, asks for 10 digits and keeps the dialog open.
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    googleDriveCourseActivity.requestDialog.dismiss();
                } else {
                    Toast.makeText(googleDriveCourseActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                break;
            }
            // Same upsell checkout as kind 0, on MainActivity.
            case 8: {
                MainActivity mainActivity = (MainActivity) target;
                CourseModel courseModel = (CourseModel) payload;
                if (mainActivity.upSellDialog.isShowing()) {
                    mainActivity.upSellDialog.dismiss();
                }
                mainActivity.sharedpreferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(mainActivity.upSellSelectedItems)).apply();
                mainActivity.proceedToPayment(courseModel, 0, 0, null);
                break;
            }
            // Cart checkout: closes the cart sheet, then either opens the book order screen or
            // creates the order directly.
            case 9: {
                NewCartActivity newCartActivity = (NewCartActivity) target;
                CartSheetBinding cartSheetBinding = (CartSheetBinding) payload;
                Intrinsics.checkNotNullParameter(newCartActivity, "this$0");
                Intrinsics.checkNotNullParameter(cartSheetBinding, "$this_apply");
                AppCompatDialog bottomDialog = newCartActivity.bottomDialog;
                if (bottomDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bottomDialog");
                    throw null;
                }
                // The sheet is dismissed before the cart is scanned, so it closes whichever path
                // follows.
                bottomDialog.dismiss();
                List<DialogPaymentModel> cartItems = newCartActivity.cartItems;
                if (cartItems == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cartItems");
                    throw null;
                }
                // Set when any item is a selected book (isBookSelected() == 1) or has the Store
                // type; the scan stops at the first match. An empty cart leaves it false, so the
                // order is created directly.
                boolean hasPhysicalItem = false;
                if (!cartItems.isEmpty()) {
                    Iterator<DialogPaymentModel> it = cartItems.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            DialogPaymentModel cartItem = it.next();
                            if ((cartItem.isBookSelected() == 1) || cartItem.getItemType() == PurchaseType.Store) {
                                hasPhysicalItem = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Carts with a physical item open BookOrderDetailActivity with fromCart set to
                // true, and the cart screen finishes so it is gone from the stack. Other carts
                // create the order straight away, with an empty string as the second argument.
                if (hasPhysicalItem) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromCart", true);
                    // The Intent takes its context from the sheet's root view, but the start and
                    // finish calls go through the activity.
                    Intent intent = new Intent(cartSheetBinding.root.getContext(), BookOrderDetailActivity.class);
                    intent.putExtras(bundle);
                    newCartActivity.startActivity(intent);
                    newCartActivity.finish();
                } else {
                    newCartActivity.paymentViewModel.createOrderForCart(newCartActivity, "");
                }
                break;
            }
            // The sheet closes before payment starts with arguments 1, 0 and null.
            case 10: {
                SliderCourseActivity sliderCourseActivity = (SliderCourseActivity) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) payload;
                Objects.requireNonNull(sliderCourseActivity);
                bottomSheetDialog.dismiss();
                sliderCourseActivity.proceedToPayment(1, 0, null);
                break;
            }
            // Sends a like update with value "1" for the payload course's id. The activity makes
            // the call on its view model and is also passed as the first argument.
            case 11: {
                ((SliderCourseActivity) target).courseViewModel.getUpdateLikeCount((SliderCourseActivity) target, ((CourseModel) payload).getId(), "1");
                break;
            }
            // Returns the player from full screen to portrait, then clicks the given image view.
            case 12: {
                StreamingActivity streamingActivity = (StreamingActivity) target;
                ImageView imageView = (ImageView) payload;
                // The flag is set before the orientation request below is made, marking this
                // change as one the user asked for.
                streamingActivity.orientationChangedByUser = true;
                // The zoom scale is reset to 1.0 only when zoom is enabled. Otherwise the
                // zoom_layout view is never looked up.
                if (AppConfig.isZoomEnabled()) {
                    streamingActivity.binding.playerView.findViewById(R.id.zoom_layout).setScaleX(1.0f);
                    streamingActivity.binding.playerView.findViewById(R.id.zoom_layout).setScaleY(1.0f);
                }
                // In order: the controls become visible, the orientation locks to portrait, the
                // button switches to the enter-full-screen icon, and the system bars return.
                streamingActivity.controlsLayout.setVisibility(View.VISIBLE);
                streamingActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                streamingActivity.fullScreenButton.setImageDrawable(ContextCompat.getDrawable(streamingActivity, R.drawable.ic_fullscreen));
                streamingActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                if (streamingActivity.getSupportActionBar() != null) {
                    streamingActivity.getSupportActionBar().show();
                }
                // The player fills its container, and the container is set to match its parent in
                // both width and height. The header is then hidden.
                streamingActivity.binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
                ViewGroup.LayoutParams layoutParams = streamingActivity.binding.playerContainer.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                streamingActivity.binding.playerContainer.setLayoutParams(layoutParams);
                streamingActivity.binding.headerLayout.setVisibility(View.GONE);
                // Set before the image view's click runs, so that listener sees the portrait flag
                // already true.
                streamingActivity.isPortraitMode = true;
                imageView.callOnClick();
                break;
            }
            // Same phone number check as kind 7, on TeacherDetailsActivity.
            case 13: {
                TeacherDetailsActivity teacherDetailsActivity = (TeacherDetailsActivity) target;
                EditText editText = (EditText) payload;
                Objects.requireNonNull(teacherDetailsActivity);
                if (editText.getText().toString().isEmpty()) {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter your phone number to continue", Toast.LENGTH_LONG).show();
                } else if (editText.getText().toString().length() == 10) {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Your Request is successfully Submitted", Toast.LENGTH_LONG).show();
                    teacherDetailsActivity.requestDialog.dismiss();
                } else {
                    Toast.makeText(teacherDetailsActivity.getApplicationContext(), "Please Enter 10 digit number", Toast.LENGTH_LONG).show();
                }
                break;
            }
            // The sheet closes before submitTest is called.
            case 14: {
                TestActivity testActivity = (TestActivity) target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) payload;
                Objects.requireNonNull(testActivity);
                bottomSheetDialog.dismiss();
                testActivity.submitTest();
                break;
            }
            // Target and payload are swapped here compared with the other kinds: target is the
            // bottom sheet and payload is the OMR activity.
            case 15: {
                BottomSheetDialog bottomDialog = (BottomSheetDialog) target;
                TestOmrMainActivity testOmrMainActivity = (TestOmrMainActivity) payload;
                Intrinsics.checkNotNullParameter(bottomDialog, "$bottomDialog");
                Intrinsics.checkNotNullParameter(testOmrMainActivity, "this$0");
                bottomDialog.dismiss();
                // An unset view model throws UninitializedPropertyAccessException, but only after
                // the sheet has already been dismissed.
                TestOmrViewModel testOmrViewModel = testOmrMainActivity.testOmrViewModel;
                if (testOmrViewModel != null) {
                    testOmrViewModel.submitTestByApi(testOmrMainActivity);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("testOmrViewModel");
                    throw null;
                }
            }
            // Toggles full screen. When already full screen it calls exitFullScreen. Otherwise
            // isFullScreen is false, so the ternary resolves to SENSOR_LANDSCAPE and the flag then
            // flips to true. The image view is clicked in both cases.
            case 16: {
                WebViewPlayerActivityNew playerActivity = (WebViewPlayerActivityNew) target;
                ImageView imageView = (ImageView) payload;
                Intrinsics.checkNotNullParameter(playerActivity, "this$0");
                if (playerActivity.isFullScreen) {
                    playerActivity.exitFullScreen();
                } else {
                    playerActivity.setRequestedOrientation(playerActivity.isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    playerActivity.isFullScreen = !playerActivity.isFullScreen;
                }
                imageView.callOnClick();
                break;
            }
            // Opens the course list for the clicked category. The adapter's listener must be a
            // CourseCategoryFragment, or the cast throws ClassCastException. A null listener
            // passes the cast but fails requireNonNull.
            case 17: {
                CourseCategoryAdapter courseCategoryAdapter = (CourseCategoryAdapter) target;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) payload;
                CourseCategoryAdapter.CourseCategoryListener courseCategoryListener = courseCategoryAdapter.listener;
                String examCategory = courseCategoryItem.getExamCategory();
                CourseCategoryFragment courseCategoryFragment = (CourseCategoryFragment) courseCategoryListener;
                Objects.requireNonNull(courseCategoryFragment);
                CourseListFragment courseListFragment = new CourseListFragment(examCategory);
                FragmentManager fragmentManager = courseCategoryFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The transaction goes on the back stack so that back restores the category list.
                // replace swaps whatever the parent fragment manager holds in R.id.layout, using
                // the tag COURSE_CATEGORY2.
                transaction.addToBackStack("COURSE_CATEGORY2");
                transaction.replace(R.id.layout, courseListFragment, "COURSE_CATEGORY2");
                // commit() schedules the transaction rather than applying it synchronously.
                transaction.commit();
                break;
            }
            // Passes the chapter to the adapter's onChapterClick function after both values pass
            // their null checks.
            case 18: {
                ChapterAdapter chapterAdapter = (ChapterAdapter) target;
                ChapterData chapterData = (ChapterData) payload;
                Intrinsics.checkNotNullParameter(chapterAdapter, "this$0");
                Intrinsics.checkNotNullParameter(chapterData, "$chapterData");
                chapterAdapter.onChapterClick.invoke(chapterData);
                break;
            }
            // Opens CounsellingWebViewActivity with the model's link under the "url" extra,
            // started from the binding root's context.
            case 19: {
                PricingPlanBinding binding = (PricingPlanBinding) target;
                CounsellingDataModel model = (CounsellingDataModel) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "$model");
                Intent intent = new Intent(binding.getRoot().getContext(), CounsellingWebViewActivity.class);
                intent.putExtra("url", model.getCLink());
                binding.getRoot().getContext().startActivity(intent);
                break;
            }
            // Same as kind 17 for GoogleDriveCategoryAdapter. The listener must be a
            // GoogleDriveCategoryFragment, and the new list goes on the back stack under
            // GOOGLE_DRIVE_COURSE_CATEGORY.
            case 20: {
                GoogleDriveCategoryAdapter googleDriveCategoryAdapter = (GoogleDriveCategoryAdapter) target;
                CourseCategoryItem courseCategoryItem = (CourseCategoryItem) payload;
                GoogleDriveCategoryAdapter.GoogleDriveCategoryListener googleDriveCategoryListener = googleDriveCategoryAdapter.listener;
                String examCategory = courseCategoryItem.getExamCategory();
                GoogleDriveCategoryFragment googleDriveCategoryFragment = (GoogleDriveCategoryFragment) googleDriveCategoryListener;
                Objects.requireNonNull(googleDriveCategoryFragment);
                GoogleDriveCourseListFragment googleDriveCourseListFragment = new GoogleDriveCourseListFragment(examCategory);
                FragmentManager fragmentManager = googleDriveCategoryFragment.getParentFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.addToBackStack("GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.replace(R.id.layout, googleDriveCourseListFragment, "GOOGLE_DRIVE_COURSE_CATEGORY");
                transaction.commit();
                break;
            }
            // isShareMode picks the action: either share a dynamic link built from the id, title,
            // TestSeries type and logo, or open the series by its title.
            case 21: {
                TestSeriesAdapter testSeriesAdapter = (TestSeriesAdapter) target;
                CourseTestSeriesDataModel singleItem = (CourseTestSeriesDataModel) payload;
                Intrinsics.checkNotNullParameter(testSeriesAdapter, "this$0");
                Intrinsics.checkNotNullParameter(singleItem, "$singleItem");
                if (testSeriesAdapter.isShareMode) {
                    testSeriesAdapter.listener.shareDynamicLink(new DynamicLinkModel(singleItem.getId(), singleItem.getTitle(), AppLinkType.TestSeries, singleItem.getLogo()));
                } else {
                    testSeriesAdapter.listener.openTestSeries(singleItem.getTitle());
                }
                break;
            }
            // Forwards the doubt item to the adapter's listener.
            case 22: {
                DoubtAdapter doubtAdapter = (DoubtAdapter) target;
                DoubtListDataModel item = (DoubtListDataModel) payload;
                Intrinsics.checkNotNullParameter(doubtAdapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                doubtAdapter.listener.onDoubtClick(item);
                break;
            }
            // Opens FacultyActivity, passing the model itself under the "faculty" extra and
            // starting from the binding root's context.
            case 23: {
                ItemViewBinding binding = (ItemViewBinding) target;
                FacultyDataModel model = (FacultyDataModel) payload;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(model, "$model");
                Intent intent = new Intent(binding.rootView.getContext(), FacultyActivity.class);
                intent.putExtra("faculty", model);
                binding.rootView.getContext().startActivity(intent);

                break;
            }
            // Forwards the course to onCourseClicked on the adapter's listener.
            case 24: {
                CourseAdapter courseAdapter = (CourseAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(courseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$item");
                courseAdapter.listener.onCourseClicked(courseModel);
                break;
            }
            // Delegates straight to the fragment, with no null checks.
            case 25: {
                FeedFragment feedFragment = (FeedFragment) target;
                FeedDataModel feedDataModel = (FeedDataModel) payload;
                feedFragment.onFeedItemClick(feedDataModel);
                break;
            }
            // Shares a feed post, including its image, from the context of the row's root view.
            case 26: {
                FeedAdapter.FeedViewHolder feedViewHolder = (FeedAdapter.FeedViewHolder) target;
                FeedDataModel model = (FeedDataModel) payload;
                Context context = feedViewHolder.binding.getRoot().getContext();
                // A blank description becomes empty; otherwise its surrounding whitespace is
                // trimmed before HTML rendering.
                String description = !AppUtils.isBlank(model.getDescription()) ? model.getDescription().trim() : "";
                // Message layout: the feed_from header formatted with the app's name, a newline, the
                // title, " \n\n", the rendered description (its images left out: plain text can't hold them) and a
                // trailing newline.
                AppUtils.shareWithImage(context.getString(R.string.feed_from, context.getString(R.string.app_name)) + "\n" + model.getTitle() + " \n\n" + Html.fromHtml(description).toString().replace("\uFFFC", "") + "\n", context, model.getImageUrl());
                break;
            }
            // Forwards the course to onCourseClick on the adapter's listener.
            case 27: {
                CoursePurchaseAdapter coursePurchaseAdapter = (CoursePurchaseAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(coursePurchaseAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$course");
                coursePurchaseAdapter.listener.onCourseClick(courseModel);
                break;
            }
            // Folder rows pass the folder, which is itself a CourseModel, to onFolderClick.
            case 28: {
                FolderAdapter folderAdapter = (FolderAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(folderAdapter, "this$0");
                Intrinsics.checkNotNullParameter(courseModel, "$folder");
                folderAdapter.listener.onFolderClick(courseModel);
                break;
            }
            // Handles kind 29 and every other value outside 0 to 28, so the target must be a
            // FolderItemAdapter. A null course throws at checkNotNull before the listener is
            // reached.
            default: {
                FolderItemAdapter folderItemAdapter = (FolderItemAdapter) target;
                CourseModel courseModel = (CourseModel) payload;
                Intrinsics.checkNotNullParameter(folderItemAdapter, "this$0");
                FolderItemAdapter.FolderItemListener folderItemListener = folderItemAdapter.listener;
                Intrinsics.checkNotNull(courseModel);
                folderItemListener.onFolderItemClick(courseModel);
                break;
            }
        }
    }
}
