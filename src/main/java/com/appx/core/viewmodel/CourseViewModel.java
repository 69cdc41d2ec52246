package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.appx.core.model.ApiResponse;
import com.appx.core.model.CourseModel;

import java.util.ArrayList;
import java.util.List;

import app.network.ApiService;
import app.payment.SubscriptionManager;
import callbacks.CourseActions;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Courses from the server. */
public class CourseViewModel extends AndroidViewModel {

    public CourseViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Loads the subscription courses and keeps the topic subscriptions in step with the purchased
     * ones among them.
     */
    public void fetchSubscriptionCourses(CourseActions listener, boolean showProgress) {
        ApiService.get().getSubscriptionCourses().enqueue(new Callback<ApiResponse<List<CourseModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<CourseModel>>> call, Response<ApiResponse<List<CourseModel>>> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onCoursesLoaded(new ArrayList<>());
                    return;
                }
                List<CourseModel> courses = response.body().data;
                List<CourseModel> purchased = new ArrayList<>();
                for (CourseModel course : courses) {
                    if ("1".equals(course.getIsPaid())) {
                        purchased.add(course);
                    }
                }
                new SubscriptionManager(getApplication()).updateSubscriptions(purchased, "PURCHASED_COURSE_SLUGS");
                listener.onCoursesLoaded(courses);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<CourseModel>>> call, Throwable t) {
                listener.onFailure();
            }
        });
    }
}
