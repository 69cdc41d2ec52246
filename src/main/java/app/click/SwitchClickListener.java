/*
 * Routes clicks from many unrelated screens and list items through one View.OnClickListener. The
 * integer action type picks a case, and the stored target is cast to the type that case expects. A
 * case may start a screen, toggle views, forward the click to another view with callOnClick or
 * performClick, hand the item at a holder's current adapter position to a listener, or open a
 * payment sheet. The action type and target must be paired when the listener is built. A
 * mismatched target throws ClassCastException on the first click, and any action type outside 0 to
 * 28 falls to the pincode case.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CardItemBinding;
import app.binding.ClickableItemBinding;
import app.binding.ContentBinding;
import app.binding.OptionItemBinding;
import app.binding.PaymentSheet;
import app.binding.PdfPageHolder;
import app.binding.StoreFragmentBinding;
import app.course.ui.FullSolutionFragment;
import app.course.ui.PincodeFragment;
import app.helpers.AppUtils;
import app.logging.AppLogger;
import app.navigation.FragmentHelper;
import app.payment.PaymentDialogHelper;
import app.payment.PaymentController;
import app.preference.PreferenceItemBinding;
import app.ui.ArticleAdapter;
import app.ui.CollapsibleAdapter;
import app.ui.DialogListAdapter;
import app.ui.ExamSpecialAdapter;
import app.ui.FeedAdapter;
import app.ui.FolderAdapter;
import app.ui.ExamSpecialListener;
import app.ui.LiveClassAdapter;
import app.ui.OrderHistoryAdapter;
import app.ui.QuestionSolutionAdapter;
import app.ui.ResultListAdapter;
import app.ui.StoreProductAdapter;
import kotlin.jvm.internal.Intrinsics;

import com.appx.core.activity.PreferenceCategoryActivity;
import com.appx.core.activity.SearchActivity;
import com.appx.core.activity.StudyMaterialActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TestActivity;
import com.appx.core.activity.TestPassActivity;
import com.appx.core.activity.TestSectionActivity;
import com.appx.core.activity.UpTeacherDetailsActivity;
import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.appx.core.activity.VideoJsPlayer;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.CustomPaymentViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.vkgupta.R;

import java.util.Objects;

public final class SwitchClickListener implements View.OnClickListener{

    /**
     * Fixed at construction; each click runs the same case.
     */
    public final int actionType;
    /**
     * The object the selected case casts and acts on: an activity, adapter, view holder, fragment
     * or binding.
     */
    public final Object target;

    public SwitchClickListener(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    // actionType selects which screen or view the click is handled for; target is cast accordingly.
    @Override
    public final void onClick(View view) {
        // Each case does its own cast, so the target is only type-checked when a click arrives,
        // not when the listener is created.
        switch (actionType) {
            case 0:
                StudyMaterialActivity studyMaterialActivity = (StudyMaterialActivity) target;
                Objects.requireNonNull(studyMaterialActivity);
                // Search opens only when AppUtils.isSearchEnabled returns true; otherwise the
                // click does nothing.
                if (AppUtils.isSearchEnabled()) {
                    Intent intent = new Intent(studyMaterialActivity, SearchActivity.class);
                    intent.putExtra("ScreenName", "Dashboard");
                    studyMaterialActivity.startActivity(intent);
                }
                break;
            case 1:
                ((TeacherDetailsActivity) target).requestDialog.dismiss();
                break;
            // Opens the payment sheet for a test pass. The model carries the pass id, the course
            // name and thumbnail, the selected price, and the price plan id saved under
            // COURSE_SELECTED_PRICE_PLAN_ID (empty if absent); the other arguments are fixed
            // defaults.
            case 2:
                TestPassActivity activity = (TestPassActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                DialogPaymentModel model = new DialogPaymentModel(String.valueOf(activity.testPassId), PurchaseType.TestPass, activity.subscriptionData.getCourse_name(), activity.subscriptionData.getCourse_thumbnail(), String.valueOf(activity.selectedPrice), "", "", "", 0, 0, "", null, "", null, false, null, null, activity.sharedPreferences.getString("COURSE_SELECTED_PRICE_PLAN_ID", ""), "", 1, "0", "0");
                // A fresh sheet binding is inflated on each click and stored on the activity,
                // replacing any earlier one.
                activity.paymentsBinding = PaymentSheet.inflate(activity.getLayoutInflater());

                PaymentDialogHelper paymentDialogHelper = activity.playBillingHelper;
                // The billing helper must be set before the first click; if it is not, a Kotlin
                // UninitializedPropertyAccessException naming playBillingHelper is thrown. That
                // call throws, so the throw null after it is not reached.
                if (paymentDialogHelper != null) {
                    PaymentController paymentController = new PaymentController(activity,paymentDialogHelper);
                    PaymentSheet paymentSheetBinding = activity.paymentsBinding;
                    if (paymentSheetBinding != null) {
                        CustomPaymentViewModel customPaymentViewModel = activity.customPaymentViewModel;
                        Intrinsics.checkNotNullExpressionValue(customPaymentViewModel, "customPaymentViewModel");
                        // The activity is passed twice, once in each of two parameter roles; the
                        // customPaymentViewModel check throws if the view model is null.
                        paymentController.show(paymentSheetBinding, model, customPaymentViewModel, activity, activity, null);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("paymentsBinding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("playBillingHelper");
                    throw null;
                }
                break;
            case 3:
                TestSectionActivity sectionActivity = (TestSectionActivity) target;
                // While canStartTest is false the click is ignored. Otherwise the test screen
                // starts, with isQuizTestSeries=true added only for quiz series, and the section
                // screen finishes so Back does not return to it.
                if (sectionActivity.canStartTest) {
                    Intent intent = new Intent(sectionActivity.activity, TestActivity.class);
                    if (sectionActivity.isQuizTestSeries)
                        intent.putExtra("isQuizTestSeries", true);
                    sectionActivity.startActivity(intent);
                    sectionActivity.finish();
                }
                break;
            case 4:
                ((UpTeacherDetailsActivity) target).detailsView.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Toggles full screen. With isFullScreen false, the first click requests sensor
                // landscape and sets the flag true; the next click requests unspecified
                // orientation and sets it false again.
                VideoDoubtPlayerActivity doubtPlayer = (VideoDoubtPlayerActivity) target;
                Intrinsics.checkNotNullParameter(doubtPlayer, "this$0");
                doubtPlayer.setRequestedOrientation(!doubtPlayer.isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                doubtPlayer.isFullScreen = !doubtPlayer.isFullScreen;
                break;
            case 6:
                // Same full-screen toggle as case 5, applied to the web video player.
                VideoJsPlayer videoJsPlayer = (VideoJsPlayer) target;
                Intrinsics.checkNotNullParameter(videoJsPlayer, "this$0");
                videoJsPlayer.setRequestedOrientation(!videoJsPlayer.isFullScreen ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                videoJsPlayer.isFullScreen = !videoJsPlayer.isFullScreen;
                break;
            case 7:
                QuestionSolutionAdapter.ViewHolder solutionHolder = (QuestionSolutionAdapter.ViewHolder) target;
                // The question shown is the one at this holder's adapter position at click time;
                // a holder with no position (-1) opens nothing.
                if (solutionHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    break;
                }
                // The fragment is shown in the adapter's container under the tag
                // FullSolutionFragment.
                FragmentHelper.showFragment(solutionHolder.outer.context, solutionHolder.outer.containerId, new FullSolutionFragment(solutionHolder.outer.questions.get(solutionHolder.getAdapterPosition())), "FullSolutionFragment");
                break;
            case 8:
                ArticleAdapter.ViewHolder articleHolder = (ArticleAdapter.ViewHolder) target;
                // A holder with no adapter position shares nothing.
                if (articleHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    break;
                }

                // Before Android 11, without the write
                // permission, this click only requests it with request code 9 and does not share;
                // from Android 11 on that permission can't be granted and the share needs none.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R || ContextCompat.checkSelfPermission(articleHolder.outer.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // An articleType of "Daily", in any letter case, uses the daily label
                    // formatted with STUDYHUB; every other type uses the monthly label.
                    String label = articleHolder.outer.articleType.equalsIgnoreCase("Daily") ? articleHolder.outer.context.getResources().getString(R.string.daily_article_l, "STUDYHUB") : articleHolder.outer.context.getResources().getString(R.string.monthly_article_l);
                    // The shared text is the label, the quoted title, then the PDF link and the
                    // download line on their own lines. For a daily article titled Budget, it
                    // starts with the daily label followed by "Budget".
                    String shareText =  label + " \"" + articleHolder.outer.articles.get(articleHolder.getAdapterPosition()).getTitle() + "\" \n" + articleHolder.outer.articles.get(articleHolder.getAdapterPosition()).getPdfLink() + "\n" + articleHolder.outer.context.getResources().getString(R.string.download_the);
                    AppLogger.debug("Link - %s", articleHolder.outer.articles.get(articleHolder.getAdapterPosition()).getPdfLink());
                    AppLogger.debug("text - %s", shareText);
                    AppUtils.shareText(articleHolder.outer.context, shareText);
                } else {
                    // Only the permission is requested here; the answer is delivered to the
                    // adapter's activity with request code 9, and the user must click again to
                    // share.
                    ActivityCompat.requestPermissions(articleHolder.outer.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 9);
                }
                break;
            case 9:
                OrderHistoryAdapter.ViewHolder orderHolder = (OrderHistoryAdapter.ViewHolder) target;
                // The button is disabled on every click, even when the action below is skipped. It
                // is then re-enabled after 2500 ms on the Handler of the calling thread, which
                // blocks repeat taps in that window.
                orderHolder.actionButton.setEnabled(false);
                // Re-enable the button after the delay.
                new Handler().postDelayed(() -> orderHolder.actionButton.setEnabled(true), 2500);

                // RecyclerView.NO_POSITION means the holder no longer maps to an item.
                // The action is skipped then, and also when no order action is set.
                if (orderHolder.outer.orderAction != null && orderHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    orderHolder.outer.orderAction.onOrderAction(orderHolder.outer.orders.get(orderHolder.getAdapterPosition()));
                    break;
                }
                break;
            case 10:
                ExamSpecialAdapter.ViewHolder examHolder = (ExamSpecialAdapter.ViewHolder) target;
                // The listener is read from the adapter at click time, so one attached after the
                // holder was bound is still used.
                ExamSpecialListener listener = examHolder.outer.listener;
                // With no listener attached, or no position (-1), the click is ignored.
                if (listener != null && examHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener.onExamSpecialClick(examHolder.outer.items.get(examHolder.getAdapterPosition()));
                }
                break;
            case 11:
                // Forwards the click to the feed card, so the card's own click listener does the
                // work.
                FeedAdapter.FeedViewHolder feedHolder = (FeedAdapter.FeedViewHolder) target;
                feedHolder.binding.card.callOnClick();
                break;
            case 12:
                // Cases 12 and 13 do the same thing: the click is passed on to the option view of
                // the binding.
                OptionItemBinding optionBinding = (OptionItemBinding) target;
                Intrinsics.checkNotNullParameter(optionBinding, "$this_apply");
                optionBinding.optionView.callOnClick();
                break;
            case 13:
                OptionItemBinding optionBinding2 = (OptionItemBinding) target;
                Intrinsics.checkNotNullParameter(optionBinding2, "$this_apply");
                optionBinding2.optionView.callOnClick();
                break;
            case 14:
                // Passes the click on to the content footer view.
                ContentBinding contentBinding = (ContentBinding) target;
                Intrinsics.checkNotNullParameter(contentBinding, "$this_apply");
                contentBinding.footer.callOnClick();
                break;
            case 15:
                PreferenceItemBinding preferenceBinding = (PreferenceItemBinding) target;
                Intrinsics.checkNotNullParameter(preferenceBinding, "$this_apply");
                // The preference category screen is started from the container view's context.
                preferenceBinding.getContainer().getContext().startActivity(new Intent(preferenceBinding.getContainer().getContext(), PreferenceCategoryActivity.class));
                break;
            case 16:
                // Only shows a "not live now" toast through the adapter's activity; nothing is
                // opened.
                Context context = ((LiveClassAdapter) target).activity;
                Toast.makeText(context, context.getResources().getString(R.string.video_not_live_now), Toast.LENGTH_SHORT).show();
                break;
            case 17:
                StoreFragmentBinding storeFragmentBinding = (StoreFragmentBinding) target;
                Intrinsics.checkNotNullParameter(storeFragmentBinding, "$this_apply");
                // Cases 17 and 21 forward to the primary and the secondary view of the store
                // binding.
                storeFragmentBinding.getPrimaryView().performClick();
                break;
            case 18:
                // Cases 18 and 19 behave the same, clicking the item container; case 20 does this
                // for a card binding.
                ClickableItemBinding itemBinding = (ClickableItemBinding) target;
                Intrinsics.checkNotNullParameter(itemBinding, "$this_apply");
                itemBinding.getContainer().performClick();
                break;
            case 19:
                ClickableItemBinding itemBinding2 = (ClickableItemBinding) target;
                Intrinsics.checkNotNullParameter(itemBinding2, "$this_apply");
                itemBinding2.getContainer().performClick();
                break;
            case 20:
                CardItemBinding cardBinding = (CardItemBinding) target;
                Intrinsics.checkNotNullParameter(cardBinding, "$this_apply");
                cardBinding.getContainer().performClick();
                break;
            case 21:
                StoreFragmentBinding storeFragmentBinding2 = (StoreFragmentBinding) target;
                Intrinsics.checkNotNullParameter(storeFragmentBinding2, "$this_apply");
                storeFragmentBinding2.getSecondaryView().performClick();
                break;
            case 22:
                PdfPageHolder pdfPageHolder = (PdfPageHolder) target;
                Intrinsics.checkNotNullParameter(pdfPageHolder, "$this_apply");
                ((LinearLayout) pdfPageHolder.viewPortHandler).callOnClick();
                break;
            case 23:
                // Same as case 10: with a listener set and a valid position, the item at that
                // position is passed to it.
                ExamSpecialAdapter.ViewHolder examHolder2 = (ExamSpecialAdapter.ViewHolder) target;
                ExamSpecialListener listener2 = examHolder2.outer.listener;
                if (listener2 != null && examHolder2.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    listener2.onExamSpecialClick(examHolder2.outer.items.get(examHolder2.getAdapterPosition()));
                }
                break;
            case 24:
                FolderAdapter.ViewHolder folderHolder = (FolderAdapter.ViewHolder) target;
                // Forwards to the folder card, which does the real handling.
                folderHolder.binding.card.performClick();
                break;
            case 25:
                DialogListAdapter dialogAdapter = (DialogListAdapter) target;
                // Dismisses the dialog held by the list adapter; no item is chosen here.
                dialogAdapter.dialog.dismiss();
                break;
            case 26:
                StoreProductAdapter.ViewHolder productHolder = (StoreProductAdapter.ViewHolder) target;
                productHolder.productCard.callOnClick();
                break;
            case 27:
                CollapsibleAdapter.ViewHolder collapsibleHolder = (CollapsibleAdapter.ViewHolder) target;
                // Expands or collapses the details. The title's right-hand arrow points up when
                // expanded and down when collapsed; the zeros leave the other three sides without
                // a drawable.
                if (collapsibleHolder.detailsLayout.getVisibility() == View.GONE) {
                    collapsibleHolder.detailsLayout.setVisibility(View.VISIBLE);
                    collapsibleHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_up, 0);
                } else {
                    collapsibleHolder.detailsLayout.setVisibility(View.GONE);
                    collapsibleHolder.titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down, 0);
                }
                break;
            case 28:
                ResultListAdapter.ItemViewHolder resultHolder = (ResultListAdapter.ItemViewHolder) target;
                // Forwards the click to the result item's container.
                resultHolder.binding.container.performClick();
                break;
            default:
                // Any action type not matched above lands here, so the target must then be a
                // PincodeFragment.
                PincodeFragment pincodeFragment = (PincodeFragment) target;
                // The pincode must be exactly 6 characters after trimming; this counts characters,
                // not digits.
                if (pincodeFragment.binding.pincode.getText().toString().trim().length() == 6) {
                    // For example, " 560001 " trims to six characters and is sent for
                    // verification, with the fragment passed along as well; "56001" shows the long
                    // snackbar instead.
                    pincodeFragment.viewModel.verifyPincode(pincodeFragment.binding.pincode.getText().toString().trim(), pincodeFragment);
                } else {
                    Snackbar.make(pincodeFragment.binding.getLayout(), "Enter Valid Pincode", Snackbar.LENGTH_LONG).show();
                }
                break;
        }

    }
}
