package com.appx.core.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appx.core.model.CourseModel;
import com.vkgupta.R;

import app.click.SliderCourseCallback;
import app.helpers.AppUtils;
import app.network.ApiService;
import app.ui.InstructorAdapter;

/** A slider's course: loads the course of the extra "id" and SliderCourseCallback fills the views. */
public class FitAppSliderCourseActivity extends AppCompatActivity {
    public Context context;
    public CourseModel courseModel;
    public InstructorAdapter instructorAdapter;
    public boolean showPurchaseOption;
    public VideoView playerView;
    public ImageView thumbnailImage;
    public TextView courseName, buyButton, priceText, mrpText, discountText;
    public TextView feature1Text, feature2Text, feature3Text, feature4Text, feature5Text;
    public View placeholderView, purchaseOptionView, instructorsHeader, separatorView;
    public RecyclerView instructorRecycler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_course);
        context = this;
        showPurchaseOption = getIntent().getBooleanExtra("showPurchaseOption", false);
        playerView = findViewById(R.id.player_view);
        thumbnailImage = findViewById(R.id.thumbnail);
        courseName = findViewById(R.id.course_name);
        placeholderView = findViewById(R.id.placeholder);
        purchaseOptionView = findViewById(R.id.purchase_option);
        buyButton = findViewById(R.id.buy_button);
        instructorRecycler = findViewById(R.id.instructor_recycler);
        instructorsHeader = findViewById(R.id.instructors_header);
        priceText = findViewById(R.id.price);
        mrpText = findViewById(R.id.mrp);
        separatorView = findViewById(R.id.separator);
        discountText = findViewById(R.id.discount);
        feature1Text = findViewById(R.id.feature1);
        feature2Text = findViewById(R.id.feature2);
        feature3Text = findViewById(R.id.feature3);
        feature4Text = findViewById(R.id.feature4);
        feature5Text = findViewById(R.id.feature5);
        ApiService.get().getSliderCourse(getIntent().getStringExtra("id")).enqueue(new SliderCourseCallback(this));
    }

    public void playDemoVideo(String url) {
        playerView.setVideoURI(Uri.parse(url));
        playerView.start();
    }

    /** Forgets the session and goes back to the app's start. */
    public void logout() {
        AppUtils.getPrefs(this).edit().clear().apply();
        startActivity(new Intent(this, SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }
}
