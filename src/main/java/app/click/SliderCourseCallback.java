/*
 * Fills the slider course screen from a Retrofit course response. On success it takes the first
 * course in the data list and stores it on the activity. It then sets the demo video or thumbnail,
 * the course name, a buy or view label, a one-entry instructor list, the price with an optional
 * struck MRP and discount, and up to five feature lines. A network failure logs the error and
 * shows a server-error toast. An HTTP 401 shows a session-timeout toast and logs the user out. The
 * callback keeps no state of its own; it writes straight into the activity's public fields.
 */
package app.click;

import android.text.Spannable;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.appx.core.activity.FitAppSliderCourseActivity;
import com.appx.core.model.InstructorDataItem;
import com.appx.core.model.SliderCourseResponse;
import com.bumptech.glide.Glide;
import com.vkgupta.R;

import java.util.ArrayList;

import app.helpers.AppUtils;
import app.logging.AppLogger;
import app.ui.InstructorAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit calls exactly one of the two methods for each request; the activity passed in must
 * already have its views bound, since both paths touch them directly.
 */
public final class SliderCourseCallback implements Callback<SliderCourseResponse> {

    public final FitAppSliderCourseActivity activity;

    public SliderCourseCallback(FitAppSliderCourseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call<SliderCourseResponse> call, Throwable throwable) {
        StringBuilder sb = new StringBuilder("Slider Failure : ");
        sb.append(throwable);
        AppLogger.log(sb.toString());
        Toast.makeText(this.activity, this.activity.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
        if (response.isSuccessful()) {
            if (response.code() < 300) {
                // Only the first item of data is used. When data is null or empty, no view is updated.
                if (response.body().getData() != null && !response.body().getData().isEmpty()) {
                    // The chosen course is kept in the activity's courseModel field, and every
                    // step below reads it back from there.
                    this.activity.courseModel = response.body().getData().get(0);
                    // A blank demo-video value hides the player and loads the thumbnail with
                    // Glide; otherwise the player is shown and playback of the demo URL starts.
                    if (AppUtils.isBlank(this.activity.courseModel.getCourseDemoVideo())) {
                        this.activity.playerView.setVisibility(View.GONE);
                        this.activity.thumbnailImage.setVisibility(View.VISIBLE);
                        Glide.with(this.activity).load(this.activity.courseModel.getCourseThumbnail()).into(this.activity.thumbnailImage);
                    } else {
                        this.activity.playerView.setVisibility(View.VISIBLE);
                        this.activity.thumbnailImage.setVisibility(View.GONE);
                        this.activity.playDemoVideo(this.activity.courseModel.getCourseDemoVideo());
                    }
                    this.activity.courseName.setText(this.activity.courseModel.getCourseName());
                    // The placeholder is hidden only once a course has been found.
                    this.activity.placeholderView.setVisibility(View.GONE);
                    // When purchase options are enabled, a paid course (isPaid exactly "1") hides
                    // the purchase area and labels the button "view course"; any other value, null
                    // included, shows the area with "buy now". With purchase options disabled,
                    // only the label is chosen, by the same isPaid test.
                    if (this.activity.showPurchaseOption) {
                        this.activity.purchaseOptionView.setVisibility(View.VISIBLE);
                        if (this.activity.courseModel.getIsPaid() == null || !"1".equals(this.activity.courseModel.getIsPaid())) {
                            this.activity.buyButton.setText(this.activity.getResources().getString(R.string.buy_now));
                        } else {
                            this.activity.purchaseOptionView.setVisibility(View.GONE);
                            this.activity.buyButton.setText(this.activity.getResources().getString(R.string.view_course));
                        }
                    } else if (this.activity.courseModel.getIsPaid() == null || !"1".equals(this.activity.courseModel.getIsPaid())) {
                        this.activity.buyButton.setText(this.activity.getResources().getString(R.string.buy_now));
                    } else {
                        this.activity.buyButton.setText(this.activity.getResources().getString(R.string.view_course));
                    }
                    // The instructor list always holds one entry, built from the course's teacher
                    // name, id and image.
                    ArrayList<InstructorDataItem> instructors = new ArrayList<>();
                    instructors.add(new InstructorDataItem(this.activity.courseModel.getTeacherName(), this.activity.courseModel.getTeacherId(), this.activity.courseModel.getTeacherImage()));
                    // A new adapter is built on every successful response and replaces the one
                    // held by the activity.
                    activity.instructorAdapter = new InstructorAdapter(activity.context, true);
                    this.activity.instructorAdapter.setData(instructors);
                    // The list uses a vertical LinearLayoutManager and is shown together with its
                    // header.
                    this.activity.instructorRecycler.setHasFixedSize(true);
                    this.activity.instructorRecycler.setLayoutManager(new LinearLayoutManager(this.activity.context));
                    this.activity.instructorRecycler.setAdapter(this.activity.instructorAdapter);
                    this.activity.instructorRecycler.setVisibility(View.VISIBLE);
                    this.activity.instructorsHeader.setVisibility(View.VISIBLE);
                    // The price is shown as received, EMI prefix included; only the copy used for
                    // the comparison below has the prefix removed.
                    this.activity.priceText.setText(this.activity.courseModel.getPrice());
                    // MRP and discount show only when both strings are non-empty, both parse as
                    // positive integers, and MRP exceeds price. For example, MRP "500" and price
                    // "400" (or "EMI - 400", taken after the prefix) show a struck 500. Another
                    // non-numeric value throws NumberFormatException.
                    String price = this.activity.courseModel.getPrice().replace("EMI - ", "");
                    if (!this.activity.courseModel.getMrp().isEmpty() && !price.isEmpty()
                            && Integer.parseInt(this.activity.courseModel.getMrp()) > Integer.parseInt(price)
                            && Integer.parseInt(this.activity.courseModel.getMrp()) > 0 && Integer.parseInt(price) > 0) {
                        this.activity.mrpText.setVisibility(View.VISIBLE);
                        this.activity.separatorView.setVisibility(View.VISIBLE);
                        this.activity.discountText.setVisibility(View.VISIBLE);
                        StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                        // The strike covers the whole MRP text.
                        this.activity.mrpText.setText(this.activity.courseModel.getMrp(), TextView.BufferType.SPANNABLE);
                        ((Spannable) this.activity.mrpText.getText()).setSpan(strikethroughSpan, 0, this.activity.courseModel.getMrp().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        // The discount is worked out from the MRP and the stripped price; for MRP
                        // "500" and price "EMI - 400", the values passed are "500" and "400".
                        this.activity.discountText.setText(AppUtils.getDiscount(this.activity.courseModel.getMrp(), price));
                    } else {
                        this.activity.mrpText.setVisibility(View.GONE);
                        this.activity.separatorView.setVisibility(View.GONE);
                        this.activity.discountText.setVisibility(View.GONE);
                    }
                    // Each of the five feature lines is shown and filled only when its text is
                    // non-null and non-empty. None is hidden here, so a line left visible from
                    // earlier stays visible when its feature is empty.
                    if (this.activity.courseModel.getCourseFeature1() != null && !this.activity.courseModel.getCourseFeature1().isEmpty()) {
                        this.activity.feature1Text.setVisibility(View.VISIBLE);
                        this.activity.feature1Text.setText(this.activity.courseModel.getCourseFeature1());
                    }
                    if (this.activity.courseModel.getCourseFeature2() != null && !this.activity.courseModel.getCourseFeature2().isEmpty()) {
                        this.activity.feature2Text.setVisibility(View.VISIBLE);
                        this.activity.feature2Text.setText(this.activity.courseModel.getCourseFeature2());
                    }
                    if (this.activity.courseModel.getCourseFeature3() != null && !this.activity.courseModel.getCourseFeature3().isEmpty()) {
                        this.activity.feature3Text.setVisibility(View.VISIBLE);
                        this.activity.feature3Text.setText(this.activity.courseModel.getCourseFeature3());
                    }
                    if (this.activity.courseModel.getCourseFeature4() != null && !this.activity.courseModel.getCourseFeature4().isEmpty()) {
                        this.activity.feature4Text.setVisibility(View.VISIBLE);
                        this.activity.feature4Text.setText(this.activity.courseModel.getCourseFeature4());
                    }
                    if (this.activity.courseModel.getCourseFeature5() != null && !this.activity.courseModel.getCourseFeature5().isEmpty()) {
                        this.activity.feature5Text.setVisibility(View.VISIBLE);
                        this.activity.feature5Text.setText(this.activity.courseModel.getCourseFeature5());
                        return;
                    }
                    return;
                }
                return;
            }
        }
        // Only error responses reach this check; a 401 is treated as an expired session. Any other
        // error code leaves the screen unchanged.
        if (401 == response.code()) {
            Toast.makeText(this.activity.context, this.activity.context.getResources().getString(R.string.session_timeout), Toast.LENGTH_SHORT).show();
            this.activity.logout();
        }
    }
}
