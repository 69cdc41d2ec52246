/*
 * AndroidViewModel that wraps the course endpoints. Most methods pass a Retrofit call to
 * ListListener.load with either the caller's listener or a LiveData setter. Subscription courses
 * and like updates use hand-written callbacks instead. fetchSubscriptionCourses also hands the
 * paid courses to SubscriptionManager, which needs the Application this ViewModel holds. Featured
 * courses are kept in a field, so later reads need no network call.
 */
package com.appx.core.viewmodel;

import androidx.lifecycle.MutableLiveData;
import com.appx.core.activity.SliderCourseActivity;
import com.appx.core.model.AllRecordModel;
import app.listeners.ListListener;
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
                // An error status or a missing body still goes to onCoursesLoaded, with an empty
                // list; only transport failures reach onFailure.
                if (!response.isSuccessful() || response.body() == null) {
                    listener.onCoursesLoaded(new ArrayList<>());
                    return;
                }
                List<CourseModel> courses = response.body().data;
                // Collects only courses whose is_paid is exactly "1"; of three courses flagged
                // "1", "0" and null, only the first is kept.
                List<CourseModel> purchased = new ArrayList<>();
                for (CourseModel course : courses) {
                    if ("1".equals(course.getIsPaid())) {
                        purchased.add(course);
                    }
                }
                // Runs before the listener is told, with the purchased courses only, under the key
                // "PURCHASED_COURSE_SLUGS"; an empty purchased list is still passed on, and the
                // listener then gets every course, paid or not.
                new SubscriptionManager(getApplication()).updateSubscriptions(purchased, "PURCHASED_COURSE_SLUGS");
                listener.onCoursesLoaded(courses);
            }

            @Override
            public void onFailure(Call<ApiResponse<List<CourseModel>>> call, Throwable t) {
                // Retrofit calls this for network or conversion errors only, never for an error
                // status.
                listener.onFailure();
            }
        });
    }

    /**
     * Starts as an empty list, so the no-argument getter never returns null before the first load.
     */
    private List<CourseModel> featuredNormalCourses = new ArrayList<>();

    /** The featured courses last received. */
    public List<CourseModel> getFeaturedNormalCourses() {
        return featuredNormalCourses;
    }

    /**
     * Stores the loaded list before calling setupFeaturedCourses, so the no-argument getter
     * already returns it while the listener runs.
     */
    public void getFeaturedNormalCourses(app.listeners.FeaturedCoursesListener listener) {
        ListListener.<CourseModel>load(ApiService.get().getFeaturedNormalCourses(), list -> {
            featuredNormalCourses = list;
            listener.setupFeaturedCourses(list);
        });
    }

    /**
     * Set by getAllGDCourses; holds no value before that.
     */
    public final MutableLiveData<List<CourseModel>> gdCourses = new MutableLiveData<>();

    /**
     * First level of the course, subject, topic and concept drill-down; getAllConcepts and
     * getAllRecorded add topicId and then conceptId to the same path, and they too deliver
     * AllRecordModel lists.
     */
    public void getAllTopics(String courseId, String subjectId, ListListener<AllRecordModel> listener) {
        ListListener.load(ApiService.get().getTopics(courseId, subjectId), listener);
    }

    /**
     * The getCourses variants differ only in which argument is set: teacher id first, param
     * second, or all null for every course.
     */
    public void fetchAllCoursesByTeacherId(ListListener<CourseModel> listener, String teacherId) {
        ListListener.load(ApiService.get().getCourses(teacherId, null, null), listener);
    }

    public void fetchAllCoursesByParam(ListListener<CourseModel> listener, String param) {
        ListListener.load(ApiService.get().getCourses(null, param, null), listener);
    }

    public void fetchAllCourses(ListListener<CourseModel> listener) {
        ListListener.load(ApiService.get().getCourses(null, null, null), listener);
    }

    /** Loads the Google-Drive courses into gdCourses. */
    public void getAllGDCourses(boolean refresh) {
        ListListener.load(ApiService.get().getGDCourses(), gdCourses::setValue);
    }

    public void fetchMyCoursesByClass(String classId, ListListener<CourseModel> listener) {
        ListListener.load(ApiService.get().getMyCourses(classId), listener);
    }

    /** Sends the user's like of the course; once the server has it, the like button is spent. */
    public void getUpdateLikeCount(SliderCourseActivity activity, String courseId, String like) {
        // The callback uses the activity's likeButton and context, so the activity must still be
        // usable when the reply arrives.
        ApiService.get().updateLikeCount(courseId, like).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // Only a 2xx reply disables the button; an error status leaves it enabled and
                // shows nothing.
                if (response.isSuccessful()) {
                    activity.likeButton.setEnabled(false);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                // Transport failures show the server_error string as a short toast, with the
                // activity as context.
                android.widget.Toast.makeText(activity, com.vkgupta.R.string.server_error, android.widget.Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Set by fetchFreeCourseList; a new call replaces the earlier value.
     */
    public final MutableLiveData<List<CourseModel>> freeCourses = new MutableLiveData<>();

    /** Loads the free courses of the type into freeCourses. */
    public void fetchFreeCourseList(String courseType) {
        ListListener.load(ApiService.get().getFreeCourses(courseType), freeCourses::setValue);
    }

    public void getAllConcepts(String courseId, String subjectId, String topicId, ListListener<AllRecordModel> listener) {
        ListListener.load(ApiService.get().getConcepts(courseId, subjectId, topicId), listener);
    }

    public void getAllRecorded(String courseId, String subjectId, String topicId, String conceptId, ListListener<AllRecordModel> listener) {
        ListListener.load(ApiService.get().getRecorded(courseId, subjectId, topicId, conceptId), listener);
    }

    /**
     * Set by fetchTestSectionList; holds the sections of the series loaded last.
     */
    public final MutableLiveData<List<com.appx.core.model.TestSectionServerModel>> testSections = new MutableLiveData<>();

    /** Loads the sections of the test series into testSections. */
    public void fetchTestSectionList(String testSeriesId) {
        ListListener.load(ApiService.get().getTestSections(testSeriesId), testSections::setValue);
    }
}
