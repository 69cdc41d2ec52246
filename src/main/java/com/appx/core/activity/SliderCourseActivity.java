/*
 * Shows the contents of the course in the "id" extra as newline-separated titles in one TextView,
 * and loads the course itself in a separate request. Contents load at once with no kind, and again
 * from the filter sheet with the picked radio position as the kind. Like and Buy get listeners
 * only after getSliderCourse returns a non-empty list, since both use courseModel.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.CourseContentModel;
import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.SliderCourseResponse;
import com.appx.core.viewmodel.CourseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.List;

import app.click.ClickDispatcher;
import app.click.SliderCourseClickListener;
import app.helpers.AppUtils;
import app.payment.PaymentController;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A slider's course (extra "id"): its contents, of the kind picked in the filter sheet; Like and Buy once the course is loaded. */
public class SliderCourseActivity extends AppCompatActivity {
    /**
     * Index of the checked radio button in the filter sheet's group; it starts at 0, which
     * loadContent treats as all kinds.
     */
    public int selectedPosition;
    public BottomSheetDialog filterDialog;
    public TextView contentList;
    /**
     * Null until getSliderCourse answers with data; the Like and Buy listeners are attached only
     * at that point.
     */
    public CourseModel courseModel;
    public CourseViewModel courseViewModel;
    public View likeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course_content);
        contentList = findViewById(R.id.content_list);
        findViewById(R.id.filter_button).setOnClickListener(v -> openFilter());
        // Runs before the course request is made, so the contents can arrive independently of the
        // course.
        loadContent(0, selectedPosition, null);
        courseViewModel = new ViewModelProvider(this).get(CourseViewModel.class);
        likeButton = findViewById(R.id.like_button);
        ApiService.get().getSliderCourse(getIntent().getStringExtra("id")).enqueue(new Callback<SliderCourseResponse>() {
            @Override
            public void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
                // A null body or empty data leaves both buttons without listeners; only the first
                // course in the list is used.
                if (response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    courseModel = response.body().getData().get(0);
                    likeButton.setOnClickListener(new ClickDispatcher(SliderCourseActivity.this, courseModel, 11));
                    findViewById(R.id.buy_button).setOnClickListener(v -> {
                        BottomSheetDialog sheet = new BottomSheetDialog(SliderCourseActivity.this);
                        sheet.setContentView(R.layout.confirm_sheet);
                        // Each tap on Buy builds a new sheet, and its confirm button is given this
                        // activity and that sheet with kind 10.
                        sheet.findViewById(R.id.confirm_button).setOnClickListener(new ClickDispatcher(SliderCourseActivity.this, sheet, 10));
                        sheet.show();
                    });
                }
            }

            @Override
            public void onFailure(Call<SliderCourseResponse> call, Throwable t) {
                // A failed course request puts the server error in the contents view, replacing
                // any titles already shown there.
                contentList.setText(R.string.server_error);
            }
        });
    }

    /** The payment sheet for the course. */
    public void proceedToPayment(int paymentMode, int isBookSelected, String pricePlanId) {
        // Passes the loaded courseModel as PurchaseType.Course with null for the sixth argument;
        // if this runs before the course has loaded, courseModel is still null.
        PaymentController.payForCourse(this, courseModel, PurchaseType.Course, paymentMode, isBookSelected, null, pricePlanId);
    }

    /** The filter sheet: a kind of content to pick, Done reloads, Clear resets the pick. */
    public void openFilter() {
        filterDialog = new BottomSheetDialog(this);
        filterDialog.setContentView(R.layout.sheet_content_filter);
        RadioGroup kinds = filterDialog.findViewById(R.id.kinds);
        // Stores the position of the checked button within the group, not its view id: for the
        // third radio button, indexOfChild gives 2.
        kinds.setOnCheckedChangeListener((group, id) -> selectedPosition = group.indexOfChild(group.findViewById(id)));
        // Done (kind 0) and Clear (kind 1) both pass this activity and the sheet to
        // SliderCourseClickListener.
        filterDialog.findViewById(R.id.done).setOnClickListener(new SliderCourseClickListener(this, filterDialog, 0));
        filterDialog.findViewById(R.id.clear).setOnClickListener(new SliderCourseClickListener(this, filterDialog, 1));
        filterDialog.show();
    }

    /** The course's contents in the folder, of the kind at position (0: all). */
    public void loadContent(int folderId, int position, Object filter) {
        // Position 0 sends a null kind; any other position is sent as its decimal string, e.g. 3
        // becomes "3". The filter argument is not used here.
        ApiService.get().getCourseContent(getIntent().getStringExtra("id"), folderId, position == 0 ? null : String.valueOf(position))
                .enqueue(new Callback<ApiResponse<List<CourseContentModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<CourseContentModel>>> call, Response<ApiResponse<List<CourseContentModel>>> response) {
                        StringBuilder titles = new StringBuilder();
                        // An unsuccessful response, a null body or null data all give an empty
                        // string, which clears the view.
                        if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                            for (CourseContentModel item : response.body().data) {
                                titles.append(item.title).append('\n');
                            }
                        }
                        // trim drops the newline after the last title, e.g. "A\nB\n" is shown as
                        // "A\nB".
                        contentList.setText(titles.toString().trim());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<CourseContentModel>>> call, Throwable t) {
                        contentList.setText(R.string.server_error);
                    }
                });
    }
}
