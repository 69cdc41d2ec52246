/*
 * Turns one view click into a screen-specific response, chosen by an integer action code fixed
 * when the listener is built. Each branch casts the two stored objects to the adapter, fragment,
 * binding, dialog or model it expects, then either starts an activity with intent extras, calls a
 * listener or view model on the owning object, shows a toast, or dismisses a dialog first. The
 * objects are shared only as references captured at construction; the listener keeps no other
 * state. Pairing an action code with objects of the wrong types fails with a ClassCastException at
 * click time, not at construction.
 */
package app.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import app.binding.CardBinding;
import app.binding.VideoDoubtBinding;
import app.course.ui.BaseFragment;
import app.course.ui.CourseFragment;
import app.course.ui.CourseUpSellFragment;
import app.course.ui.CourseUpSellSecondFragment;
import app.course.ui.QuizResultFragment;
import app.course.ui.QuizSubjectiveFragment;
import app.course.ui.QuizSubmitFragment;
import app.course.ui.QuizTestTitleFragment;
import app.course.ui.SearchFragment;
import app.course.ui.SearchListFragment;
import app.course.ui.SliderFragment;
import app.course.ui.TestSeriesResultFragment;
import app.course.ui.UploadFragment;
import app.dialog.PaymentDialog;
import app.helpers.AppUtils;
import app.logging.AppLogger;
import app.payment.AppConfig;
import com.appx.core.activity.ApprovedTestimonialsActivity;
import com.appx.core.activity.CourseActivity;
import com.appx.core.activity.ExampurStyleCourseActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.MainActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.activity.SliderTestSeriesActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.AppLinkType;
import com.appx.core.model.CourseModel;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.EncryptedRecordModel;
import com.appx.core.model.FreeClassModel;
import com.appx.core.model.GridModel;
import com.appx.core.model.PopUpModel;
import com.appx.core.model.StudyMaterialUniqueCategoryData;
import com.appx.core.model.StudyModel;
import com.appx.core.model.TeacherPaidCourseModel;
import com.appx.core.model.TestOmrAttemptModel;
import com.appx.core.model.TestOmrTestStatus;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSectionServerModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSeriesSubjectDataModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.model.TestimonialsDataModel;
import com.appx.core.model.TopGainerX;
import com.appx.core.model.TopLooser;
import com.appx.core.model.TrendingNew;
import com.appx.core.model.VideoDoubtUserDataModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.google.gson.Gson;
import com.vkgupta.R;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click listener shared by several adapters and fragments; {@code action} selects the handler,
 * {@code owner} and {@code data} are the objects that handler works on.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 28 each have their own branch, and every other
     * value, negative ones included, runs the default branch for subjective quiz solutions.
     */
    public final int action;
    /**
     * Usually the adapter, fragment or view binding that owns the clicked view, but for codes 19,
     * 26 and 27 the roles are swapped: here it holds the dialog or test title model and data holds
     * the fragment.
     */
    public final Object owner;
    /**
     * Usually the row model or dialog the click refers to; its runtime type must match what the
     * branch for the current action code casts it to.
     */
    public final Object data;

    /**
     * Stores the three references as given with no checks, so a null or wrongly typed argument
     * surfaces only when the view is clicked.
     */
    public ActionClickListener(Object owner, Object data, int action) {
        this.action = action;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        // Every branch casts owner and data before use, and most then check them for null, so the
        // pair must match the code: for example code 2 needs a GridAdapter and a GridModel.
        switch (action) {
            case 0: {
                StudyListAdapter adapter = (StudyListAdapter) owner;
                StudyModel item = (StudyModel) data;
                // Both checks throw if the adapter or study item is null, so a click on a row with
                // no bound item fails here rather than inside the intent code.
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$uploadCurrent");
                // Opens the PDF viewer for a study item with its title, link and save flag; the
                // viewer is started from the adapter's context, so that context must be able to
                // start activities.
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("url", item.getPdfLink());
                intent.putExtra("save_flag", item.getSaveFlag());
                adapter.context.startActivity(intent);
                break;
            }
            case 1: {
                StudyCategoryAdapter adapter = (StudyCategoryAdapter) owner;
                StudyMaterialUniqueCategoryData item = (StudyMaterialUniqueCategoryData) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$single");
                // Category selection is handed to the adapter itself rather than to an outside
                // listener.
                adapter.selectCategory(item);
                break;
            }
            case 2: {
                GridAdapter adapter = (GridAdapter) owner;
                GridModel item = (GridModel) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                // Only the item's id crosses to the listener, not the whole grid model.
                adapter.listener.onGridItemClick(item.getItemID());
                break;
            }
            case 3: {
                OmrAttemptAdapter adapter = (OmrAttemptAdapter) owner;
                TestOmrAttemptModel item = (TestOmrAttemptModel) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$attemptModel");
                // The whole attempt model is passed on, leaving the choice of screen to the
                // listener.
                adapter.listener.onAttemptClick(item);
                break;
            }
            case 4: {
                TestPdfAdapter adapter = (TestPdfAdapter) owner;
                TestPdfModel item = (TestPdfModel) data;
                // Reads the device's automatic date and time setting as a string; a null value,
                // when the setting is absent, is treated like automatic time and lets the click
                // proceed.
                String autoTime = Settings.System.getString(adapter.activity.getContentResolver(), "auto_time");
                boolean pdfLocked = false;
                // When automatic time is switched off ("0") the user is only sent to the date
                // settings screen and the PDF or OMR test is not opened on this click.
                if (autoTime != null && autoTime.equals("0")) {
                    Toast.makeText(adapter.activity, "Please switch date to auto mode", Toast.LENGTH_SHORT).show();
                    adapter.activity.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                } else {
                    // A PDF is locked only when its free flag is "0" and the adapter's purchase
                    // status is null or "0". For example free flag "0" with status "1" opens it,
                    // while free flag "1" opens it whatever the status is.
                    if ("0".equals(item.getFreeFlag())) {
                        String status = adapter.purchaseStatus;
                        pdfLocked = (status == null) || "0".equals(status);
                    }
                    if (pdfLocked) {
                        Toast.makeText(adapter.activity, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    } else {
                        // Items whose type is "omr", compared case-insensitively, go to the OMR
                        // test flow instead of the PDF viewer; a null or empty type falls through
                        // to the viewer.
                        if (!AppUtils.isNullOrEmpty(item.getType()) && item.getType().equalsIgnoreCase("omr")) {
                            // The && short-circuits, so getOmrAttempt is called only after
                            // isOmrAttempted reports an attempt; a completed attempt sets the
                            // status to ENDED before the result is shown.
                            if (adapter.listener.isOmrAttempted(item) && adapter.listener.getOmrAttempt(item).getCompleted()) {
                                adapter.listener.setOmrTestStatus(TestOmrTestStatus.ENDED);
                                adapter.listener.showOmrResult(item);
                            } else if (adapter.listener.isOmrAttempted(item)) {
                                adapter.listener.setOmrTestStatus(TestOmrTestStatus.RESUME);
                                adapter.listener.resumeOmrTest(item);
                            } else {
                                // No attempt yet, so a new OMR test starts; the false argument is
                                // passed through unchanged to the listener.
                                adapter.listener.startOmrTest(item, false);
                            }
                        } else {
                            // Non-OMR, unlocked items open in the PDF viewer with the item's own
                            // PDF URL and save flag.
                            Intent intent = new Intent(adapter.activity, PdfViewerActivity.class);
                            intent.putExtra("title", item.getTitle());
                            intent.putExtra("save_flag", item.getSaveFlag());
                            intent.putExtra("url", item.getPdfUrl());
                            adapter.activity.startActivity(intent);
                        }
                    }
                }
                break;
            }
            case 5: {
                TestSectionAdapter adapter = (TestSectionAdapter) owner;
                TestSectionServerModel item = (TestSectionServerModel) data;
                Objects.requireNonNull(adapter);
                // Only sections whose optional flag is exactly "1" can be toggled; null or any
                // other value counts as mandatory and shows the toast below.
                if ("1".equals(item.getIsOptional())) {
                    adapter.listener.toggleSection(item);
                } else {
                    // The adapter's activity serves as the context for both the string lookup and
                    // the toast.
                    Context context = adapter.activity;
                    Toast.makeText(context, context.getResources().getString(R.string.mandatory_section_cannot_be_deselected), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 6: {
                TestSeriesAdapter adapter = (TestSeriesAdapter) owner;
                TestSeriesModel item = (TestSeriesModel) data;
                // With dynamic links enabled the share carries the series id, title, logo and the
                // TestSeries link type; otherwise only the title is shared.
                if (adapter.dynamicLinkEnabled) {
                    adapter.listener.shareDynamicLink(new DynamicLinkModel(item.getId(), item.getTitle(), AppLinkType.TestSeries, item.getLogo()));
                } else {
                    adapter.listener.shareTestSeries(item.getTitle());
                }
                break;
            }
            case 7: {
                SubjectAdapter adapter = (SubjectAdapter) owner;
                TestSeriesSubjectDataModel item = (TestSeriesSubjectDataModel) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                SubjectAdapter.Listener listener = adapter.listener;
                // The subject item is checked for null before it reaches the listener, so a null
                // row throws here.
                Intrinsics.checkNotNull(item);
                listener.onSubjectClick(item);
                break;
            }
            case 8: {
                ResultListAdapter adapter = (ResultListAdapter) owner;
                TestTitleModel item = (TestTitleModel) data;
                Objects.requireNonNull(adapter);
                boolean pdfLocked = false;
                // Same lock rule as the PDF branch: free flag "0" together with a purchase status
                // that is null or "0" shows the purchase toast and returns without opening
                // anything.
                if ("0".equals(item.getFreeFlag())) {
                    String status = adapter.purchaseStatus;
                    pdfLocked = (status == null) || "0".equals(status);
                }
                if (pdfLocked) {
                    Toast.makeText(adapter.context, "You have to purchase the course to view this PDF", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The whole title model is logged before the viewer opens.
                AppLogger.log(item.toString());
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                intent.putExtra("title", item.getTitle());
                intent.putExtra("save_flag", item.getSaveFlag());
                intent.putExtra("url", item.getPdfUrl());
                adapter.context.startActivity(intent);
                break;
            }
            case 9: {
                CardBinding binding = (CardBinding) owner;
                TestimonialsDataModel item = (TestimonialsDataModel) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intrinsics.checkNotNullParameter(item, "$testimonialData");
                // The testimonial model goes into the intent as an extra, so its class must be one
                // Intent.putExtra accepts, such as Serializable or Parcelable.
                Intent intent = new Intent(binding.card.getContext(), ApprovedTestimonialsActivity.class);
                intent.putExtra("testimonial", item);
                binding.card.getContext().startActivity(intent);
                break;
            }
            case 10: {
                TopGainerAdapter adapter = (TopGainerAdapter) owner;
                TopGainerX item = (TopGainerX) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$indexes");
                // The three market list branches, for gainers, losers and trending items, differ
                // only in adapter, model and listener method.
                adapter.listener.onTopGainerClick(item);
                break;
            }
            case 11: {
                TopLoserAdapter adapter = (TopLoserAdapter) owner;
                TopLooser item = (TopLooser) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$indexes");
                adapter.listener.onTopLoserClick(item);
                break;
            }
            case 12: {
                TrendingAdapter adapter = (TrendingAdapter) owner;
                TrendingNew item = (TrendingNew) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(item, "$indexes");
                adapter.listener.onTrendingClick(item);
                break;
            }
            case 13: {
                TeacherCoursesFragment fragment = (TeacherCoursesFragment) owner;
                TeacherPaidCourseModel item = (TeacherPaidCourseModel) data;
                Objects.requireNonNull(fragment);
                // String.valueOf makes the comparison work whether the paid flag is a number or a
                // string: 1 and "1" both take the paid path, while anything else, null included,
                // counts as free.
                if ("1".equals(String.valueOf(item.getIsPaid()))) {
                    // Paid courses pass the course id, test series id and paid flag to the
                    // listener as strings and ids, not the model.
                    fragment.listener.openPaidCourse(item.getId(), item.getTestSeriesId(), String.valueOf(item.getIsPaid()));
                } else {
                    // For free courses the model is stored in the shared course store before
                    // openFreeCourse is called, so the store already holds the selection when the
                    // listener runs.
                    fragment.courseStore.setSelectedCourse(item);
                    fragment.listener.openFreeCourse();
                }
                break;
            }
            case 14: {
                VideoDoubtBinding binding = (VideoDoubtBinding) owner;
                VideoDoubtUserDataModel item = (VideoDoubtUserDataModel) data;
                Intrinsics.checkNotNullParameter(binding, "$this_apply");
                Intent intent = new Intent(binding.card.getContext(), FullImageViewActivity.class);
                // Only the photo value is forwarded; the doubt item itself is not null-checked
                // before this call.
                intent.putExtra("image", item.getPhoto());
                binding.card.getContext().startActivity(intent);
                break;
            }
            case 15: {
                EncryptedRecordAdapter adapter = (EncryptedRecordAdapter) owner;
                EncryptedRecordModel item = (EncryptedRecordModel) data;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                EncryptedRecordAdapter.Listener listener = adapter.listener;
                Intrinsics.checkNotNull(item);
                // Same pattern as the subject branch: the record is null-checked and then handed
                // to the adapter's listener.
                listener.onRecordClick(item);
                break;
            }
            case 16: {
                FreeClassAdapter adapter = (FreeClassAdapter) owner;
                FreeClassModel item = (FreeClassModel) data;
                Objects.requireNonNull(adapter);
                Intent intent = new Intent(adapter.context, PdfViewerActivity.class);
                // The free class model uses its own getter names, but the extras sent to the
                // viewer have the same keys as the other PDF branches.
                intent.putExtra("url", item.getPdf_link());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("save_flag", item.getSave_flag());
                adapter.context.startActivity(intent);
                break;
            }
            case 17: {
                Fragment fragment = (CourseFragment) owner;
                CourseModel item = (CourseModel) data;
                // Whichever of the three known activity types hosts the fragment receives the
                // chosen course; any other host only skips the selection.
                Activity activity = fragment.getActivity();
                if (activity instanceof CourseActivity) {
                    ((CourseActivity) activity).selectCourse(item);
                } else if (activity instanceof MainActivity) {
                    ((MainActivity) activity).selectCourse(item);
                } else if (activity instanceof ExampurStyleCourseActivity) {
                    ((ExampurStyleCourseActivity) activity).selectCourse(item);
                }
                // The hosting activity is finished in every case, including when it matched none
                // of the three types, so the course picker closes after one choice.
                activity.finish();
                break;
            }
            case 18: {
                BaseFragment fragment = (BaseFragment) owner;
                Dialog dialog = (Dialog) data;
                Objects.requireNonNull(fragment);
                // The dialog is dismissed before the app URL is checked, so it closes even when
                // the URL turns out to be empty.
                dialog.dismiss();
                // A non-empty configured URL opens in whatever app handles ACTION_VIEW; null or
                // empty shows an "Url is empty" toast instead.
                String url = AppConfig.getAppUrl();
                if (!AppUtils.isNullOrEmpty(url)) {
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } else {
                    Toast.makeText(fragment.context, "Url is empty", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 19: {
                Dialog dialog = (Dialog) owner;
                UploadFragment fragment = (UploadFragment) data;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                dialog.dismiss();
                // Without storage permission the click only starts the permission request, so
                // after granting it the user has to choose the option again to open the gallery.
                if (!AppUtils.hasStoragePermission(fragment.requireActivity())) {
                    ActivityResultLauncher launcher = fragment.storagePermission;
                    // Both launchers must be assigned before this click can run; an unassigned
                    // launcher throws the uninitialized-property exception named after that field.
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storagePermission");
                        throw null;
                    }
                    AppUtils.requestStoragePermission(launcher);
                } else {
                    // Builds an image-only pick intent wrapped in a chooser titled from a string
                    // resource, launched through the fragment's gallery launcher so the result
                    // returns to that fragment.
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction("android.intent.action.PICK");
                    ActivityResultLauncher launcher = fragment.galleryLauncher;
                    if (launcher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("galleryLauncher");
                        throw null;
                    }
                    launcher.launch(Intent.createChooser(intent, AppUtils.getStringResource(R.string.select_image)));
                }
                break;
            }
            case 20: {
                CourseUpSellFragment fragment = (CourseUpSellFragment) owner;
                CourseModel item = (CourseModel) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$courseModel");
                // The upsell dialog must already exist: an unassigned field throws, while a dialog
                // that is not showing is simply left alone.
                Dialog dialog = fragment.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    PaymentDialog paymentDialog = fragment.upSellDialog;
                    if (paymentDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    paymentDialog.dismiss();
                }
                // The fragment's current upsell items are written as JSON under
                // COURSE_UPSELL_ITEMS with apply(), an asynchronous write, before moving on to the
                // chosen course.
                fragment.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.upSellItems)).apply();
                // Called only after the dialog is dismissed and the items are saved, so the next
                // step starts with the upsell dialog gone.
                fragment.proceedWithCourse(item);
                break;
            }
            case 21: {
                CourseUpSellSecondFragment fragment = (CourseUpSellSecondFragment) owner;
                CourseModel item = (CourseModel) data;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(item, "$courseModel");
                // Same sequence as the first upsell branch: dismiss the upsell dialog if it is
                // showing, save the items as JSON, then continue with the course.
                Dialog dialog = fragment.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                }
                if (dialog.isShowing()) {
                    PaymentDialog paymentDialog = fragment.upSellDialog;
                    if (paymentDialog == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                    paymentDialog.dismiss();
                }
                fragment.preferences.edit().putString("COURSE_UPSELL_ITEMS", new Gson().toJson(fragment.upSellItems)).apply();
                fragment.proceedWithCourse(item);
                break;
            }
            case 22: {
                SearchFragment fragment = (SearchFragment) owner;
                View view = (View) data;
                // Clearing does nothing when the search text is already empty; otherwise the
                // search is rerun with an empty query and the keyboard is hidden using the clicked
                // view's window token.
                if (!fragment.searchText.isEmpty()) {
                    fragment.search("");
                    ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            }
            case 23: {
                SearchListFragment fragment = (SearchListFragment) owner;
                View view = (View) data;
                // Same clear-and-hide-keyboard logic as the previous branch, for the list variant
                // of the search screen.
                if (!fragment.searchText.isEmpty()) {
                    fragment.search("");
                    ((InputMethodManager) fragment.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
                break;
            }
            case 24: {
                QuizSubmitFragment fragment = (QuizSubmitFragment) owner;
                Dialog dialog = (Dialog) data;
                Objects.requireNonNull(fragment);
                // The confirmation dialog closes before the view model submits the quiz.
                dialog.dismiss();
                fragment.quizViewModel.submitQuiz();
                break;
            }
            case 25: {
                SliderFragment fragment = (SliderFragment) owner;
                PopUpModel item = (PopUpModel) data;
                // The popup is dismissed for every type flag, even one that matches no branch
                // below.
                fragment.popUpDialog.dismiss();
                // The flag must be a decimal integer string; anything else, null included, makes
                // parseInt throw before any screen opens.
                int typeFlag = Integer.parseInt(item.getTypeFlag());
                // Flag 1 opens a course slider screen with the id and URL, 2 a test series screen
                // with the id only, 3 the video player with title and URL, and 4 the course list;
                // other numbers only dismiss the popup.
                if (typeFlag == 1) {
                    Intent intent = new Intent(fragment.activity, SliderCourseActivity.class);
                    intent.putExtra("type", item.getTypeFlag());
                    intent.putExtra("id", item.getId());
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("is_notification", false);
                    fragment.startActivity(intent);
                } else if (typeFlag == 2) {
                    Intent intent = new Intent(fragment.activity, SliderTestSeriesActivity.class);
                    intent.putExtra("type", item.getTypeFlag());
                    intent.putExtra("id", item.getId());
                    intent.putExtra("is_notification", false);
                    fragment.startActivity(intent);
                } else if (typeFlag == 3) {
                    Intent intent = new Intent(fragment.activity, YoutubePlayer2Activity.class);
                    intent.putExtra("title", item.getTitle());
                    intent.putExtra("url", item.getUrl());
                    intent.putExtra("is_notification", false);
                    intent.putExtra("is_slider", true);
                    fragment.startActivity(intent);
                } else if (typeFlag == 4) {
                    // Flag 4 sends no extras, only the course activity.
                    fragment.startActivity(new Intent(fragment.activity, CourseActivity.class));
                }
                break;
            }
            case 26: {
                TestTitleModel testTitleModel = (TestTitleModel) owner;
                TestSeriesResultFragment fragment = (TestSeriesResultFragment) data;
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Results are fetched only when the test's show-result flag equals "1"; any other
                // value, null included, shows the result error toast.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    // The view model must be assigned before the click; getTestAttempt receives
                    // the fragment together with the test title model.
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    model.getTestAttempt(fragment, testTitleModel);
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 27: {
                TestTitleModel testTitleModel = (TestTitleModel) owner;
                QuizTestTitleFragment fragment = (QuizTestTitleFragment) data;
                Intrinsics.checkNotNullParameter(testTitleModel, "$testTitleModel");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Same result gate as the previous branch, used from the quiz title screen.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel model = fragment.testSeriesViewModel;
                    if (model == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                    model.getTestAttempt(fragment, testTitleModel);
                } else {
                    Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                }
                break;
            }
            case 28: {
                QuizResultFragment fragment = (QuizResultFragment) owner;
                TestTitleModel item = (TestTitleModel) data;
                Objects.requireNonNull(fragment);
                String title = item.getTitle();
                // Builds the share text from localized strings around the score and total, for
                // example "7/10" for a score of 7 out of 10, then the quoted quiz title, the app
                // name, and a store link ending in this app's package name.
                String message = fragment.getActivity().getResources().getString(R.string.hi)
                        + "\n\n"
                        + fragment.getActivity().getResources().getString(R.string.quiz_share_l)
                        + " "
                        + fragment.quizResult.score
                        + "/"
                        + fragment.quizResult.total
                        + " "
                        + fragment.getActivity().getResources().getString(R.string.quiz_share_score)
                        + " \""
                        + title
                        + "\" "
                        + fragment.getActivity().getResources().getString(R.string.test_share_end, "BRIGHTPATH")
                        + "\n\n"
                        + fragment.getActivity().getResources().getString(R.string.download_the)
                        + " "
                        + fragment.getActivity().getResources().getString(R.string.app_name)
                        + " "
                        + fragment.getActivity().getResources().getString(R.string.app)
                        + "\n\nhttps://play.google.com/store/apps/details?id="
                        + fragment.getActivity().getPackageName();
                // Hands the finished message to the platform share flow through the helper.
                AppUtils.shareText(fragment.getActivity(), message);
                break;
            }
            // Reached by code 29 and by any other unhandled value, so the owner must then be a
            // subjective quiz fragment.
            default: {
                QuizSubjectiveFragment fragment = (QuizSubjectiveFragment) owner;
                TestSubjectiveModel item = (TestSubjectiveModel) data;
                Objects.requireNonNull(fragment);
                Intent intent = new Intent(fragment.activity, PdfViewerActivity.class);
                // The solution PDF comes from the clicked item, but the title is read from the
                // view model's selected subjective test, not from the item.
                intent.putExtra("url", item.getSolutionsPdf2());
                intent.putExtra("title", fragment.viewModel.getSelectedTestSubjective().getTitle());
                // The save flag is always "1" here, whatever the item's own data says.
                intent.putExtra("save_flag", "1");
                fragment.activity.startActivity(intent);
                break;
            }
        }
    }
}
