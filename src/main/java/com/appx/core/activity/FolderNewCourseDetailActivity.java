/*
 * Shows one folder course's chapters and name and starts its purchase; FolderCourseDetailActivity
 * and FolderCourseExploreActivity reuse it unchanged. The course id comes from the "id" extra, or
 * else from FolderCourseViewModel. Two independent requests then run: the chapters fill the list,
 * and the slider-course response supplies courseModel, the title and the Buy button's handler. Buy
 * opens the up-sell sheet with upSellSelectedItems, and proceedToPayment sends the same map with
 * the chosen price plan to payment.
 */
package com.appx.core.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.appx.core.model.PurchaseType;
import com.appx.core.model.SliderCourseResponse;
import com.appx.core.viewmodel.FolderCourseViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import app.click.ClickDispatcher;
import app.helpers.AppUtils;
import app.listeners.ListListener;
import app.network.ApiService;
import app.payment.PaymentController;
import app.ui.ChapterAdapter;
import kotlin.Unit;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A folder course (extra "id", else the one FolderCourseViewModel last selected): its name and chapters; Buy shows its up-sell sheet, then pays. */
public class FolderNewCourseDetailActivity extends AppCompatActivity {
    public CourseModel courseModel;
    public BottomSheetDialog upSellDialog;
    public SharedPreferences sharedpreferences;
    public ArrayMap<String, String> upSellSelectedItems = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        sharedpreferences = AppUtils.getPrefs(this);
        String id = getIntent().getStringExtra("id");
        // Without the extra, the view model must already hold a selected course.
        if (id == null) {
            id = new ViewModelProvider(this).get(FolderCourseViewModel.class).getSelectedCourse().getId();
        }
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ListListener.load(ApiService.get().getChapters(id), items -> list.setAdapter(new ChapterAdapter(items, chapter -> {
            // A chapter tap only shows its title. The lambda returns Unit.INSTANCE because
            // ChapterAdapter takes a Kotlin function that returns Unit.
            Toast.makeText(this, chapter.title, Toast.LENGTH_SHORT).show();
            return Unit.INSTANCE;
        })));
        ApiService.get().getSliderCourse(id).enqueue(new Callback<SliderCourseResponse>() {
            @Override
            public void onResponse(Call<SliderCourseResponse> call, Response<SliderCourseResponse> response) {
                // The first entry of the data list is taken as the course. A null body or an empty
                // list leaves the title unchanged and Buy without a handler, and shows no message.
                if (response.body() != null && !AppUtils.isListEmpty(response.body().getData())) {
                    courseModel = response.body().getData().get(0);
                    ((TextView) findViewById(R.id.title)).setText(courseModel.getCourseName());
                    // The handler is set only once the course has loaded, so a tap before then
                    // does nothing.
                    findViewById(R.id.buy_button).setOnClickListener(v -> upSellDialog = PaymentController.showUpSell(
                            FolderNewCourseDetailActivity.this, courseModel, upSellSelectedItems,
                            new ClickDispatcher(FolderNewCourseDetailActivity.this, courseModel, 6)));
                }
            }

            @Override
            public void onFailure(Call<SliderCourseResponse> call, Throwable t) {
                Toast.makeText(FolderNewCourseDetailActivity.this, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void proceedToPayment(CourseModel course, String pricePlanId) {
        // Unlike the payment on the folder list, this one passes a price plan id through.
        PaymentController.payForCourse(this, course, PurchaseType.FolderCourse, 0, 0, upSellSelectedItems, pricePlanId);
    }
}
