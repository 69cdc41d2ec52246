/*
 * Dispatches View clicks for many screens through one listener type: the constructor stores a
 * target object and a kind number, and onClick switches on kind, casts target to the type that
 * kind expects and runs that screen's action. A listener is correct only when it is created with a
 * matching pair, such as kind 7 with a TestimonialActivity; a mismatched pair throws
 * ClassCastException on the first click. The actions cover going back or closing an activity,
 * checking and posting a testimonial, building share text, starting a course purchase and passing
 * the click on to another view inside a row or binding.
 */
package app.click;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ContentBinding;
import app.binding.ItemCardBinding;
import app.binding.ItemLayoutBinding;
import app.binding.ItemRowBinding;
import app.binding.ItemTileBinding;
import app.binding.TestimonialBinding;
import app.ui.ActionItemAdapter;
import app.ui.ArticleAdapter;
import app.ui.ButtonItemAdapter;
import app.ui.CurrentAffairsAdapter;
import app.ui.DialogListAdapter;
import app.ui.ExamSpecialAdapter;
import app.ui.ExamSpecialListener;
import app.ui.LayoutItemAdapter;
import app.ui.SelectableItemAdapter;
import app.course.ui.CurrentAffairsFragment;
import app.course.ui.DialogClickListener;
import app.helpers.AppUtils;
import app.helpers.CompatUtils;
import app.layouts.RatingDialogBinding;
import app.navigation.FragmentHelper;
import com.appx.core.activity.PreferenceCategoryActivity;
import com.appx.core.activity.SearchActivity;
import com.appx.core.activity.SettingActivity;
import com.appx.core.activity.SliderCoursePurchaseHandler;
import com.appx.core.activity.StockTrackerActivity;
import com.appx.core.activity.StoreSearchActivity;
import com.appx.core.activity.TeacherDetailsActivity;
import com.appx.core.activity.TestimonialActivity;
import com.appx.core.activity.UpTeacherDetailsActivity;
import com.appx.core.activity.VideoDoubtPlayerActivity;
import com.appx.core.activity.ViewInvoiceActivity;
import com.appx.core.activity.WebViewActivity;
import com.appx.core.activity.YoutubePlayer2Activity;
import com.appx.core.activity.YoutubePlayerActivity;
import com.appx.core.model.CaModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseNotificationModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.viewmodel.TestimonialViewModel;
import com.vkgupta.R;

import fragments.WebViewFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import timber.log.Timber;

import java.util.Objects;

/**
 * Holds no state besides its two final fields, so one instance can stay attached to a view and
 * handle every click; it keeps a reference to target for as long as the view keeps the listener.
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; a value that matches no case takes the default branch.
     */
    public final int kind;
    /**
     * The activity, view holder, adapter or binding that the chosen branch casts to and acts on.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // kind selects which screen's click handler runs
        switch (kind) {
            case 0: {
                PreferenceCategoryActivity act = (PreferenceCategoryActivity) target;
                // Only checks that the activity is non-null; this kind takes no further action.
                Objects.requireNonNull(act);
                break;
            }
            case 1: {
                SearchActivity act = (SearchActivity) target;
                act.finish();
                break;
            }
            case 2: {
                SettingActivity act = (SettingActivity) target;
                act.onBackPressed();
                break;
            }
            case 3: {
                SliderCoursePurchaseHandler holder = (SliderCoursePurchaseHandler) target;
                // Builds a notification from the activity's current course, tagged as a course
                // purchase, and posts it before the purchase starts.
                PurchaseNotificationModel notification = new PurchaseNotificationModel(
                        holder.activity.courseModel.getCourseName(),
                        holder.activity.courseModel.getId(),
                        holder.activity.courseModel.getCourseThumbnail(),
                        holder.activity.courseModel.getPrice(),
                        holder.activity.courseModel.getPriceWithoutGst(),
                        holder.activity.courseModel.getMrp(),
                        holder.activity.courseModel.getTest_series_id(),
                        PurchaseType.Course
                );
                AppUtils.postPurchaseNotification(holder.activity, notification);
                CourseModel item = holder.activity.courseModel;
                // The item type is passed as the string form of PurchaseType.Course's key.
                holder.activity.startPurchase(item, item.getId(),
                        String.valueOf(PurchaseType.Course.getKey()));
                break;
            }
            case 4: {
                StockTrackerActivity act = (StockTrackerActivity) target;
                // checkNotNullParameter throws at once when target is null, instead of failing
                // later inside the activity call.
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.onActionClick();
                break;
            }
            case 5: {
                StoreSearchActivity act = (StoreSearchActivity) target;
                Intrinsics.checkNotNullParameter(act, "this$0");
                act.onBackPressed();
                break;
            }
            case 6: {
                TeacherDetailsActivity act = (TeacherDetailsActivity) target;
                act.moreDetailsLayout.setVisibility(View.VISIBLE);
                break;
            }
            case 7: {
                TestimonialActivity act = (TestimonialActivity) target;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // userId is read before the checks, but it is only null-checked when a testimonial
                // is actually posted.
                String userId = act.loginManager.getUserId();
                TestimonialBinding binding = act.binding;
                // Each read of binding is checked on its own; an unset binding throws
                // UninitializedPropertyAccessException naming the property.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The float rating is truncated to int, so 3.5 stars becomes 3 and 0.5 becomes 0,
                // which counts as no rating below.
                int rating = (int) ((RatingBar) binding.ratingBar).getRating();
                binding = act.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String review = ((EditText) binding.reviewInput).getText().toString();
                // Review is checked before rating, so when both are empty only the review toast
                // shows; a review of only spaces has nonzero length and passes.
                if (review.length() == 0) {
                    Toast.makeText(act, "Please enter a review", Toast.LENGTH_SHORT).show();
                } else if (rating == 0) {
                    Toast.makeText(act, "Please enter a rating", Toast.LENGTH_SHORT).show();
                } else {
                    Timber.d("Rating - %s | Review - %s", rating, review);
                    TestimonialViewModel vm = act.testimonialViewModel;
                    if (vm == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("testimonialViewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNull(userId);
                    // Reached only when the review is non-empty and the truncated rating is at
                    // least 1.
                    vm.postTestimonial(userId, rating, review, act);
                }
                break;
            }
            case 8: {
                UpTeacherDetailsActivity act = (UpTeacherDetailsActivity) target;
                act.dialog.dismiss();
                break;
            }
            case 9: {
                VideoDoubtPlayerActivity act = (VideoDoubtPlayerActivity) target;
                Intrinsics.checkNotNullParameter(act, "this$0");
                // The same rating instance is handed to both the rating bar listener and the
                // submit listener.
                Ref.FloatRef rating = new Ref.FloatRef();
                RatingDialogBinding binding = RatingDialogBinding.inflate(act.getLayoutInflater());
                Dialog dialog = new Dialog(act);
                dialog.setContentView(binding.getRoot());
                // A touch outside does not close the dialog; the back key can still cancel it,
                // since setCancelable keeps its default.
                dialog.setCanceledOnTouchOutside(false);

                ((RatingBar) binding.ratingBar).setOnRatingBarChangeListener(
                        new RatingChangeListener(rating, 2)
                );

                binding.submitButton.setOnClickListener(new DialogClickListener(act, rating, dialog, 11));
                // Each click builds a new dialog and a fresh rating holder, so no rating carries
                // over from an earlier dialog.
                dialog.show();
                break;
            }
            case 10: {
                ViewInvoiceActivity act = (ViewInvoiceActivity) target;
                act.onBackPressed();
                break;
            }
            case 11: {
                WebViewActivity act = (WebViewActivity) target;
                act.onBackPressed();
                break;
            }
            case 12: {
                YoutubePlayer2Activity act = (YoutubePlayer2Activity) target;
                Intrinsics.checkNotNullParameter(act, "this$0");
                String url = "https://www.youtube.com/watch?v=";
                String videoId = act.videoId;
                // videoId and title must be set before the share button is clicked, or the click
                // throws.
                if (videoId == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("videoId");
                    throw null;
                }
                // finalUrl is the watch URL prefix combined with the video id.
                String finalUrl = CompatUtils.concatTwoStrings(url, videoId);
                String title = act.title;
                if (title == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("title");
                    throw null;
                }
                String label = act.getApplication().getResources().getString(R.string.share_video_l, act.getString(R.string.app_name));
                // The message is share_video_l formatted with the app name, the title in quotes,
                // share_video_r, a newline, share_video_watch, a space, the link, a newline, and
                // then download_the.
                String content = label + " \"" + title + "\" " +
                         act.getApplication().getResources().getString(R.string.share_video_r)
                        + '\n' +  act.getApplication().getResources().getString(R.string.share_video_watch)
                        + ' ' + finalUrl + '\n'
                        + act.getApplication().getResources().getString(R.string.download_the);
                AppUtils.shareText(act, content);
                break;
            }
            case 13: {
                YoutubePlayerActivity act = (YoutubePlayerActivity) target;
                String url;
                // YouTube videos are shared as a watch link built from videoId; other videos share
                // videoUrl as stored.
                if (act.isYoutubeVideo) {
                    url = CompatUtils.concatTwoStrings("https://www.youtube.com/watch?v=",
                            act.videoId);
                } else {
                    url = act.videoUrl;
                }
                // Uses the same message layout as kind 12, but title is read without a check, so a
                // null title shows up as the text null.
                String content = act.getApplication().getResources().getString(R.string.share_video_l, act.getString(R.string.app_name)) +
                        " \"" + act.title + "\" " +
                         act.getApplication().getResources().getString(R.string.share_video_r) + '\n' + act.getApplication().getResources().getString(R.string.share_video_watch) + ' ' +
                        url + '\n' + act.getApplication().getResources().getString(R.string.download_the);
                AppUtils.shareText(act, content);
                break;
            }
            case 14: {
                CurrentAffairsAdapter.ViewHolder holder = (CurrentAffairsAdapter.ViewHolder) target;
                // The button stays disabled for 2500 ms, so taps in that window do nothing; a
                // Handler on the current thread's looper enables it again even when no navigation
                // happens.
                holder.viewButton.setEnabled(false);
                new Handler().postDelayed(() -> holder.viewButton.setEnabled(true), 2500L);
                // A position of RecyclerView.NO_POSITION is skipped, so items is never indexed with it.
                if (holder.outer.listener != null &&
                        holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    CurrentAffairsAdapter.Listener listener = holder.outer.listener;
                    // Looks up the model at the holder's current position in the outer adapter's
                    // list.
                    CaModel model = holder.outer.items.get(holder.getAdapterPosition());
                    // The listener must be a CurrentAffairsFragment; any other Listener
                    // implementation fails this cast.
                    Objects.requireNonNull((CurrentAffairsFragment) listener);
                    Timber.d("onViewClick");
                    CurrentAffairsFragment frag = (CurrentAffairsFragment) listener;
                    // Replaces the content of R.id.fragment_container with a web view of the
                    // item's PDF link, tagged WebViewFragment.
                    FragmentHelper.replaceFragment(
                            frag.requireActivity(),
                            R.id.fragment_container,
                            WebViewFragment.newInstance(
                                    model.getPdfLink()
                            ),
                            "WebViewFragment"
                    );
                }
                break;
            }
            case 15: {
                ActionItemAdapter.ViewHolder holder = (ActionItemAdapter.ViewHolder) target;
                // callOnClick runs the target view's click listener directly, without the click
                // sound and accessibility event that performClick adds.
                holder.actionView.callOnClick();
                break;
            }
            case 16: {
                ArticleAdapter.ViewHolder holder = (ArticleAdapter.ViewHolder) target;
                // Sharing needs the write storage permission; without it the permission is
                // requested with request code 9 and nothing is shared, so the user must tap again
                // after granting it.
                if (ContextCompat.checkSelfPermission(holder.outer.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    // An articleType of Daily, in any case, uses daily_article_l with the app
                    // name; any other type uses monthly_article_l. The article at the current
                    // position supplies the quoted title and the PDF link.
                    String shareText = (holder.outer.articleType.equalsIgnoreCase("Daily") ?holder.outer.context.getResources().getString(R.string.daily_article_l, holder.outer.context.getString(R.string.app_name)) : holder.outer.context.getResources().getString(R.string.monthly_article_l)) + " \""
                            + holder.outer.articles.get(holder.getAdapterPosition()).getTitle() + "\" \n"
                            + holder.outer.articles.get(holder.getAdapterPosition()).getPdfLink() + '\n'
                            +  holder.outer.context.getResources().getString(R.string.download_the);

                    Timber.d("Link - %s", holder.outer.articles.get(holder.getAdapterPosition()).getPdfLink());
                    Timber.d("text - %s", shareText);
                    AppUtils.shareText( holder.outer.context, shareText);
                } else {
                    ActivityCompat.requestPermissions( holder.outer.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 9);
                }
                break;
            }
            case 17: {
                ExamSpecialAdapter.ViewHolder holder = (ExamSpecialAdapter.ViewHolder) target;
                // Without a listener the click is ignored; otherwise the item at the holder's
                // current position is passed on.
                ExamSpecialListener listener = holder.outer.listener;
                if (listener != null) {
                    listener.onExamSpecialClick(holder.outer.items.get(holder.getAdapterPosition()));
                }
                break;
            }
            case 18: {
                ButtonItemAdapter.ViewHolder holder = (ButtonItemAdapter.ViewHolder) target;
                // performClick also plays the click sound and sends an accessibility click event
                // before it calls the listener.
                holder.binding.actionButton.performClick();
                break;
            }
            case 19: {
                ContentBinding binder = (ContentBinding) target;
                // Binding kinds check target and then pass the click on to a view inside the same
                // binding.
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.footer.callOnClick();
                break;
            }
            case 20: {
                ItemCardBinding binder = (ItemCardBinding) target;
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.actionView.callOnClick();
                break;
            }
            case 22: {
                LayoutItemAdapter.ViewHolder holder = (LayoutItemAdapter.ViewHolder) target;
                holder.binding.itemLayout.performClick();
                break;
            }
            case 23: {
                DialogListAdapter adapter = (DialogListAdapter) target;
                // Here target is the adapter itself, not a view holder, and the click closes the
                // dialog it holds.
                adapter.dialog.dismiss();
                break;
            }
            case 24: {
                DialogListAdapter.ViewHolder holder = (DialogListAdapter.ViewHolder) target;
                holder.rowView.performClick();
                break;
            }
            case 25: {
                ItemRowBinding binder = (ItemRowBinding) target;
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.actionView.callOnClick();
                break;
            }
            case 26: {
                ItemTileBinding binder = (ItemTileBinding) target;
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.actionView.performClick();
                break;
            }
            case 27: {
                SelectableItemAdapter.ViewHolder holder = (SelectableItemAdapter.ViewHolder) target;
                holder.rowView.performClick();
                break;
            }
            case 28: {
                ItemLayoutBinding binder = (ItemLayoutBinding) target;
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.getRoot().performClick();
                break;
            }
            default: {
                // Any kind not matched above runs the same code as 28, so target must then be an
                // ItemLayoutBinding.
                ItemLayoutBinding binder = (ItemLayoutBinding) target;
                Intrinsics.checkNotNullParameter(binder, "$this_apply");
                binder.getRoot().performClick();
                break;
            }
        }
    }

    /**
     * Arguments come as target then kind, the reverse of the field order.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
