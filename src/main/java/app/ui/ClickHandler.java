/*
 * Turns one shared View.OnClickListener into many click actions. Each instance holds a kind number
 * and two objects, and onClick casts those objects to the types that kind expects and then acts on
 * them. Most kinds either pass an item to a listener held by an adapter or open a screen with an
 * Intent built from the item. Others dismiss a dialog and notify a fragment, build a report
 * dialog, or save state before starting payment. Nothing is checked at construction, so a kind
 * paired with the wrong objects fails with ClassCastException only when the view is clicked.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import app.binding.VideoDoubtBinding;
import app.course.ui.BookSelectionFragment;
import app.course.ui.DialogClickListener;
import app.course.ui.ImageUploadFragment;
import app.course.ui.MultiOptionClickListener;
import app.course.ui.OmrResultOverviewFragment;
import app.course.ui.OptionSheetFragment;
import app.course.ui.ReportOptionClickListener;
import app.course.ui.SubjectiveResponseFragment;
import app.course.ui.SubjectiveSolutionFragment;
import app.course.ui.SubscriptionFolderCoursesFragment;
import app.course.ui.TestQuestionFragment;
import app.course.ui.TestTitleFragment;
import app.helpers.AppUtils;
import com.appx.core.activity.CustomExoPlayerActivity;
import com.appx.core.activity.FullImageViewActivity;
import com.appx.core.activity.PdfViewerActivity;
import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.model.AUUIChatModel;
import com.appx.core.model.AdapterFolderCourseChatModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomExoPlayerBundle;
import com.appx.core.model.FreeClassModel;
import com.appx.core.model.MarketingNotification;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestSubjectiveResultModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.model.TopGainerX;
import com.appx.core.model.TopLooser;
import com.appx.core.model.TrendingNew;
import com.appx.core.model.VideoDoubtUserDataModel;
import com.appx.core.model.ZoomRecordModel;
import com.appx.core.utils.AdminChatIncomingMessageViewHolder;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.messages.MessagesListAdapter;
import com.stfalcon.chatkit.utils.RoundedImageView;
import com.vkgupta.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Generic click-trampoline shared by adapters and fragments: the kind chosen at
// construction selects which action runs with the given target and data.
public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Kinds 0 to 18 have their own branch, and any other value
     * reaches the casts after the switch.
     */
    public final int kind;
    /**
     * Their runtime types must match what the chosen kind casts them to. The role of each varies
     * by kind: kinds 9 and 16 take a dialog as target and a fragment as data, while kind 11 takes
     * the model as target and the fragment as data.
     */
    public final Object target, data;

    /**
     * Stores the values without checks. The fields are final, so an instance performs the same
     * action on the same objects for its whole life.
     */
    public ClickHandler(Object target, Object data, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in a return or a throw, so only kinds outside 0 to 18 reach the code
        // after the switch.
        switch (kind) {
            case 0: {
                TestListAdapter adapter = (TestListAdapter) target;
                TestSubjectiveModel item = (TestSubjectiveModel) data;
                // The attempt is blocked only when the item's free flag is "0" and the adapter's
                // purchase status is also "0". A null purchase status or a free flag of "1" lets
                // it through; for example, flag "0" with status "1" reaches attemptTest.
                if ("0".equals(item.getFreeFlag()) && adapter.purchaseStatus != null && adapter.purchaseStatus.equals("0")) {
                    Toast.makeText(adapter.context, "You have to purchase the course to attempt this test", Toast.LENGTH_SHORT).show();
                    return;
                }
                adapter.listener.attemptTest(item);
                return;
            }
            case 1: {
                // Kinds 1 to 4 do no work of their own and pass the bound item straight to the
                // adapter's listener.
                TopGainerAdapter adapter = (TopGainerAdapter) this.target;
                TopGainerX indexes = (TopGainerX) this.data;
                adapter.listener.onTopGainerClick(indexes);
                return;
            }
            case 2: {
                TopLoserAdapter adapter = (TopLoserAdapter) this.target;
                TopLooser indexes = (TopLooser) this.data;
                adapter.listener.onTopLoserClick(indexes);
                return;
            }
            case 3: {
                TrendingAdapter adapter = (TrendingAdapter) this.target;
                TrendingNew indexes = (TrendingNew) this.data;
                adapter.listener.onTrendingClick(indexes);
                return;
            }
            case 4: {
                UnpurchasedCourseSliderAdapter unpurchasedCourseSliderAdapter = (UnpurchasedCourseSliderAdapter) this.target;
                MarketingNotification marketingNotification = (MarketingNotification) this.data;
                unpurchasedCourseSliderAdapter.listener.onNotificationClick(marketingNotification);
                return;
            }
            case 5: {
                VideoDoubtBinding binding = (VideoDoubtBinding) this.target;
                VideoDoubtUserDataModel userDataModel = (VideoDoubtUserDataModel) this.data;
                // The context comes from the binding's root view, so the player activity is
                // started from whatever context inflated that view.
                Intent intent = new Intent(binding.rootView.getContext(), VideoDoubtPlayerActivity.class);
                intent.putExtra("userDoubt", userDataModel);
                binding.rootView.getContext().startActivity(intent);
                return;
            }
            case 6: {
                FreeClassAdapter adapter = (FreeClassAdapter) this.target;
                FreeClassModel item = (FreeClassModel) this.data;
                // The class's file link is sent as the player URL, with is_notification set to
                // false.
                Intent intent = new Intent(adapter.context, YoutubePlayer2Activity.class);
                intent.putExtra("url", item.getFile_link());
                intent.putExtra("title", item.getTitle());
                intent.putExtra("is_notification", false);
                adapter.context.startActivity(intent);
                return;
            }
            case 7: {
                ZoomRecordAdapter adapter = (ZoomRecordAdapter) this.target;
                ZoomRecordModel record = (ZoomRecordModel) this.data;
                // The link goes to the system as an ACTION_VIEW intent, so any installed app that
                // handles that URI opens it. If no app handles it, startActivity throws
                // ActivityNotFoundException.
                Uri uri = Uri.parse(record.getZoomlink());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                adapter.context.startActivity(intent);
                return;
            }
            case 8: {
                OptionSheetFragment fragment = (OptionSheetFragment) this.target;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.data;
                // The sheet is dismissed before the fragment is told. selectedOption is written
                // before onOptionSelected, so that call runs with option 1 already stored.
                bottomSheetDialog.dismiss();
                fragment.selectedOption = 1;
                fragment.onOptionSelected();
                return;
            }
            case 9: {
                Dialog dialog = (Dialog) this.target;
                ImageUploadFragment fragment = (ImageUploadFragment) this.data;
                dialog.dismiss();
                // Without media permission, only the permission request is launched and no picker
                // opens on this click. With permission, the picker is launched for any image MIME
                // type.
                if (!AppUtils.hasMediaPermission(fragment.requireActivity())) {
                    AppUtils.requestMediaPermission(fragment.permissionLauncher);
                } else {
                    fragment.imagePickerLauncher.launch("image/*");
                }
                return;
            }
            case 10: {
                TestQuestionFragment fragment = (TestQuestionFragment) this.target;
                Drawable drawable = (Drawable) this.data;
                // A new dialog is built on every click, so nothing from an earlier report dialog
                // is reused.
                Dialog dialog = new Dialog(fragment.getContext());
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.report_dialog);
                Button submitButton = (Button) dialog.findViewById(R.id.test_report_submit_btn);
                TextView wrongQuestionOption = (TextView) dialog.findViewById(R.id.test_report_wrong_ques);
                TextView formatOption = (TextView) dialog.findViewById(R.id.test_report_format);
                TextView otherOption = (TextView) dialog.findViewById(R.id.test_report_other);
                EditText reportInfo = (EditText) dialog.findViewById(R.id.report_info);
                // All three options get the same drawable at their end edge, so they start out
                // looking alike.
                wrongQuestionOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                formatOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                otherOption.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
                // This one-element array is the same object handed to the three option listeners
                // and the submit listener, so a value stored by one is seen by the others. It
                // starts as false.
                Boolean[] optionSelected = {Boolean.FALSE};
                wrongQuestionOption.setOnClickListener(new ReportOptionClickListener(fragment, wrongQuestionOption, formatOption, otherOption, reportInfo, optionSelected, 0));
                formatOption.setOnClickListener(new MultiOptionClickListener(fragment, wrongQuestionOption, formatOption, otherOption, reportInfo, optionSelected, 2));
                otherOption.setOnClickListener(new ReportOptionClickListener(fragment, wrongQuestionOption, formatOption, otherOption, reportInfo, optionSelected, 1));
                submitButton.setOnClickListener(new DialogClickListener(fragment, optionSelected, reportInfo, dialog));
                dialog.show();
                return;
            }
            case 11: {
                TestTitleModel testTitleModel = (TestTitleModel) this.target;
                TestTitleFragment fragment = (TestTitleFragment) this.data;
                // Only a show-result value of exactly "1" loads the attempt. Any other value,
                // including null, shows the show_result_error toast.
                if (Intrinsics.areEqual("1", testTitleModel.getShowResult())) {
                    TestSeriesViewModel testSeriesViewModel = fragment.testSeriesViewModel;
                    if (testSeriesViewModel != null) {
                        testSeriesViewModel.getTestAttempt(fragment, testTitleModel);
                        return;
                    } else {
                        // throwUninitializedPropertyAccessException always throws, so the throw
                        // null after it is never reached. The same pattern is used below for other
                        // unset fragment fields.
                        Intrinsics.throwUninitializedPropertyAccessException("testSeriesViewModel");
                        throw null;
                    }
                }
                Toast.makeText(fragment.context, fragment.requireActivity().getResources().getString(R.string.show_result_error), Toast.LENGTH_SHORT).show();
                return;
            }
            case 12: {
                SubscriptionFolderCoursesFragment fragment = (SubscriptionFolderCoursesFragment) this.target;
                CourseModel courseModel = (CourseModel) this.data;
                // An unset upSellDialog throws before anything else happens. A showing dialog is
                // dismissed first, and a hidden one is left alone.
                Dialog dialog = fragment.upSellDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                    throw null;
                } else if (dialog.isShowing()) {
                    AppCompatDialog shownDialog = fragment.upSellDialog;
                    if (shownDialog != null) {
                        shownDialog.dismiss();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("upSellDialog");
                        throw null;
                    }
                }
                // The selected upsell items are stored as Gson JSON under COURSE_UPSELL_ITEMS
                // before startPaymentFlow runs. apply updates the in-memory preferences at once
                // and writes to disk in the background, so later reads from the same preferences
                // see the new value.
                SharedPreferences.Editor editor = fragment.sharedPreferences.edit();
                Gson gson = new Gson();
                ArrayMap selectedItems = fragment.upSellSelectedItems;
                if (selectedItems != null) {
                    editor.putString("COURSE_UPSELL_ITEMS", gson.toJson(selectedItems)).apply();
                    fragment.startPaymentFlow(courseModel);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("upSellSelectedItems");
                    throw null;
                }
            }
            case 13: {
                OmrResultOverviewFragment omrResultOverviewFragment = (OmrResultOverviewFragment) this.target;
                TestPdfModel testPdfModel = (TestPdfModel) this.data;
                // The solution PDF opens with save_flag "0", while kinds 14 and 15 pass "1".
                Intent pdfIntent = new Intent(omrResultOverviewFragment.context, PdfViewerActivity.class).putExtra("url", testPdfModel.getSolutionPdf()).putExtra("title", testPdfModel.getTitle()).putExtra("save_flag", "0");
                omrResultOverviewFragment.context.startActivity(pdfIntent);
                return;
            }
            case 14: {
                SubjectiveSolutionFragment solutionFragment = (SubjectiveSolutionFragment) this.target;
                TestSubjectiveResultModel resultModel = (TestSubjectiveResultModel) this.data;
                // The PDF link comes from the result model, but the title comes from the view
                // model's currently selected subjective test.
                Intent intent = new Intent(solutionFragment.activity, PdfViewerActivity.class).putExtra("url", resultModel.getSolutionPdfLink()).putExtra("title", solutionFragment.viewModel.getSelectedTestSubjective().getTitle()).putExtra("save_flag", "1");
                solutionFragment.activity.startActivity(intent);
                return;
            }
            case 15: {
                SubjectiveResponseFragment responseFragment = (SubjectiveResponseFragment) this.target;
                TestSubjectiveResultModel resultModel = (TestSubjectiveResultModel) this.data;
                // Works like kind 14, but uses the response PDF link and the response fragment's
                // activity and view model.
                Intent intent = new Intent(responseFragment.activity, PdfViewerActivity.class).putExtra("url", resultModel.getResponsePdfLink()).putExtra("title", responseFragment.viewModel.getSelectedTestSubjective().getTitle()).putExtra("save_flag", "1");
                responseFragment.activity.startActivity(intent);
                return;
            }
            case 16: {
                BottomSheetDialog dialog = (BottomSheetDialog) this.target;
                BookSelectionFragment bookSelectionFragment = (BookSelectionFragment) this.data;
                // Works like kind 8 with the roles swapped: the dialog arrives as target and the
                // fragment as data.
                dialog.dismiss();
                bookSelectionFragment.selectedOption = 1;
                bookSelectionFragment.onOptionSelected();
                return;
            }
            case 17: {
                AUUIChatModel chatModel = (AUUIChatModel) this.target;
                AdminChatIncomingMessageViewHolder incomingMessageViewHolder = (AdminChatIncomingMessageViewHolder) this.data;
                // Nothing happens unless the message has both a type and a URL. The type is
                // matched ignoring case, so "Video" or "PDF" also match, and any other type is
                // ignored.
                if (!AppUtils.isNullOrEmpty(chatModel.getType()) && !AppUtils.isNullOrEmpty(chatModel.getUrl())) {
                    if (StringsKt.equals(chatModel.getType(), "video", true)) {
                        Intent intent = new Intent(incomingMessageViewHolder.itemView.getContext(), CustomExoPlayerActivity.class);
                        String url = chatModel.getUrl();
                        // checkNotNull throws if the URL is null before it is placed in the
                        // bundle.
                        Intrinsics.checkNotNull(url);
                        String userComment = chatModel.getUserComment();
                        // The player receives the URL and the user comment together, as one
                        // CustomExoPlayerBundle extra under "model".
                        intent.putExtra("model", new CustomExoPlayerBundle(url, userComment));
                        incomingMessageViewHolder.itemView.getContext().startActivity(intent);
                        return;
                    } else if (StringsKt.equals(chatModel.getType(), "pdf", true)) {
                        Intent intent = new Intent(incomingMessageViewHolder.itemView.getContext(), PdfViewerActivity.class);
                        String url = chatModel.getUrl();
                        Intrinsics.checkNotNull(url);
                        intent.putExtra("url", url);
                        // The user comment also serves as the PDF viewer's title.
                        intent.putExtra("title", chatModel.getUserComment());
                        incomingMessageViewHolder.itemView.getContext().startActivity(intent);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
            case 18: {
                RoundedImageView imageView = (RoundedImageView) this.target;
                AdapterFolderCourseChatModel adapterFolderCourseChatModel = (AdapterFolderCourseChatModel) this.data;
                Intent intent = new Intent(imageView.getContext(), FullImageViewActivity.class);
                // Opens the chat image full screen with downloading offered.
                intent.putExtra("image", adapterFolderCourseChatModel.getImage());
                intent.putExtra("showDownload", true);
                imageView.getContext().startActivity(intent);
                return;
            }
        }

        // Kinds outside 0 to 18 end up here. For them, target must be a MessagesListAdapter and
        // data one of its Wrapper objects whose item is an IMessage; otherwise these casts throw
        // ClassCastException.
        MessagesListAdapter messagesListAdapter = (MessagesListAdapter) this.target;
        MessagesListAdapter.Wrapper wrapper = (MessagesListAdapter.Wrapper) this.data;
        IMessage message = (IMessage) wrapper.item;
    }
}
