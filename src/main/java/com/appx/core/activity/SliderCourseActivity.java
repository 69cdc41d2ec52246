package com.appx.core.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.CourseContentModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.vkgupta.R;

import java.util.List;

import app.click.SliderCourseClickListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A slider's course (extra "id"): its contents, of the kind picked in the filter sheet. */
public class SliderCourseActivity extends AppCompatActivity {
    public int selectedPosition;
    public BottomSheetDialog filterDialog;
    public TextView contentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course_content);
        contentList = findViewById(R.id.content_list);
        findViewById(R.id.filter_button).setOnClickListener(v -> openFilter());
        loadContent(0, selectedPosition, null);
    }

    /** The filter sheet: a kind of content to pick, Done reloads, Clear resets the pick. */
    public void openFilter() {
        filterDialog = new BottomSheetDialog(this);
        filterDialog.setContentView(R.layout.sheet_content_filter);
        RadioGroup kinds = filterDialog.findViewById(R.id.kinds);
        kinds.setOnCheckedChangeListener((group, id) -> selectedPosition = group.indexOfChild(group.findViewById(id)));
        filterDialog.findViewById(R.id.done).setOnClickListener(new SliderCourseClickListener(this, filterDialog, 0));
        filterDialog.findViewById(R.id.clear).setOnClickListener(new SliderCourseClickListener(this, filterDialog, 1));
        filterDialog.show();
    }

    /** The course's contents in the folder, of the kind at position (0: all). */
    public void loadContent(int folderId, int position, Object filter) {
        ApiService.get().getCourseContent(getIntent().getStringExtra("id"), folderId, position == 0 ? null : String.valueOf(position))
                .enqueue(new Callback<ApiResponse<List<CourseContentModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<CourseContentModel>>> call, Response<ApiResponse<List<CourseContentModel>>> response) {
                        StringBuilder titles = new StringBuilder();
                        if (response.isSuccessful() && response.body() != null && response.body().data != null) {
                            for (CourseContentModel item : response.body().data) {
                                titles.append(item.title).append('\n');
                            }
                        }
                        contentList.setText(titles.toString().trim());
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<CourseContentModel>>> call, Throwable t) {
                        contentList.setText(R.string.server_error);
                    }
                });
    }
}
