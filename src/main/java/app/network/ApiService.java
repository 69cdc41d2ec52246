/*
 * Describes the server's HTTP endpoints to Retrofit: each method names a path relative to the base
 * URL, its query or form fields, and the Gson model its JSON answer becomes. get builds a client
 * from the base_url resource with a main-thread callback executor and returns a fresh
 * implementation. Nothing is sent until a returned Call is executed or enqueued, for instance by
 * ListListener.load, which reads the data field of the ApiResponse wrapper most list answers come
 * in. Each Call object runs only once, so retrying needs clone().
 */
package app.network;

import android.os.Handler;
import android.os.Looper;

import com.appx.core.Appx;
import com.appx.core.model.AllRecordModel;
import com.appx.core.model.CaModel;
import com.appx.core.model.CommoditiesResponse;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.DynamicLinkModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.ConfigurationResponse;
import com.appx.core.model.DoubtListResponse;
import com.appx.core.model.FeedResponse;
import com.appx.core.model.ChapterData;
import com.appx.core.model.CourseCategoryItem;
import com.appx.core.model.CourseModel;
import com.appx.core.model.CustomOrderModel;
import com.appx.core.model.DialogPaymentModel;
import com.appx.core.model.DiscountModel;
import com.appx.core.model.FeaturedDiscountDataModel;

import com.appx.core.model.LiveVideoResponse;
import java.util.List;
import com.appx.core.model.ProductResponse;
import com.appx.core.model.LiveChatResponse;
import com.google.gson.JsonObject;
import com.appx.core.model.NotificationModel;
import com.appx.core.model.ReferralModel;
import com.appx.core.model.SignInModel;
import com.appx.core.model.signup.CountryDataItem;
import com.appx.core.model.signup.District;
import com.appx.core.model.signup.ExtraFieldOption;
import com.appx.core.model.signup.State;
import com.appx.core.model.SliderCourseResponse;
import com.appx.core.model.SliderModel;
import com.appx.core.model.CourseContentModel;
import com.appx.core.model.StudyPassDataModel;
import com.appx.core.model.FreeClassModel;
import com.appx.core.model.TestOmrResultModel;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestQuestionModel;
import com.appx.core.model.TestTitleModel;

import com.vkgupta.R;


import com.appx.core.model.BroadcastModel;
import com.appx.core.model.QuickLinkModel;
import retrofit2.http.Body;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** The institute's server. Its address is the string resource base_url. */
public interface ApiService {

    /**
     * Paths have no leading slash, so Retrofit resolves them under the base URL's own path: a base
     * of ".../api/" with "get/config" becomes ".../api/get/config".
     */
    @GET("get/config")
    Call<ConfigurationResponse> getConfiguration();

    /**
     * Both page values are ints, so they are always sent; start 0 with limit 10 adds
     * "?start=0&limit=10" to the path.
     */
    @GET("get/feed")
    Call<FeedResponse> getGeneralFeed(@Query("start") int start, @Query("limit") int limit);

    /**
     * folder_wise_course goes as the decimal text of the int, next to the same start and limit
     * paging as the general feed.
     */
    @GET("get/course_feed")
    Call<FeedResponse> getCourseFeed(@Query("courseid") String courseId, @Query("folder_wise_course") int folderCourse,
            @Query("start") int start, @Query("limit") int limit);

    @GET("get/subscription_courses")
    Call<ApiResponse<List<CourseModel>>> getSubscriptionCourses();

    /**
     * All three are query parameters, and Retrofit leaves a null argument out of the URL entirely
     * instead of sending an empty value.
     */
    @GET("get/check_discount")
    Call<ApiResponse<List<DiscountModel>>> checkDiscount(@Query("coupon_code") String couponCode,
            @Query("item_type") String itemType, @Query("item_id") String itemId);

    /**
     * Same item_type and item_id pair as checkDiscount, without a coupon code.
     */
    @GET("get/featured_discounts")
    Call<ApiResponse<List<FeaturedDiscountDataModel>>> getFeaturedDiscounts(@Query("item_type") String itemType,
            @Query("item_id") String itemId);

    /**
     * FormUrlEncoded sends the fields as a form body; a null field is left out of it, and
     * item_type goes as the decimal text of the int.
     */
    @FormUrlEncoded
    @POST("post/purchase")
    Call<ApiResponse<Object>> savePurchase(@Field("item_id") String itemId, @Field("item_type") int itemType,
            @Field("price") String price, @Field("coupon_code") String couponCode, @Field("test_pass") String testPass,
            @Field("upsell") String upSell, @Field("price_plan_id") String pricePlanId,
            @Field("referral_credits") String referralCredits);

    @GET("get/commodities")
    Call<CommoditiesResponse> getCommodities();

    @GET("get/sensex_nifty")
    Call<ApiResponse<List<com.appx.core.model.IndexesModel>>> getSenNiftyData();

    @GET("get/top_gainers")
    Call<ApiResponse<List<com.appx.core.model.TopGainerX>>> getTopGainers();

    @GET("get/top_loosers")
    Call<ApiResponse<List<com.appx.core.model.TopLooser>>> getTopLoosers();

    @GET("get/trending_news")
    Call<ApiResponse<List<com.appx.core.model.TrendingNew>>> getTrendingNews();

    @GET("get/featured_folder_courses")
    Call<ApiResponse<List<CourseModel>>> getFeaturedFolderCourses();

    @GET("get/featured_courses")
    Call<ApiResponse<List<CourseModel>>> getFeaturedNormalCourses();

    /**
     * start is a String here, unlike the int start of most paged calls, so a null start is simply
     * dropped from the query.
     */
    @GET("get/previous_live_videos")
    Call<ApiResponse<List<AllRecordModel>>> getPreviousLiveVideos(@Query("courseid") String courseId,
            @Query("subjectid") String subjectId, @Query("start") String start);

    /**
     * The folder id is sent under the query name parentid.
     */
    @GET("get/folder_contents")
    Call<ApiResponse<List<AllRecordModel>>> getFolderContents(@Query("courseid") String courseId,
            @Query("parentid") String folderId);

    /**
     * Answers with LiveVideoResponse instead of the usual ApiResponse wrapper.
     */
    @GET("get/live_upcoming_course_class")
    Call<LiveVideoResponse> getLiveAndUpcoming(@Query("courseid") String courseId);

    @GET("get/live_chat")
    Call<LiveChatResponse> getLiveChat(@Query("live_id") String liveId);

    /**
     * The same path serves two methods: this GET reads a course's doubts, and the POST below adds
     * one.
     */
    @GET("course/doubts")
    Call<DoubtListResponse> getCourseDoubts(@Query("course_id") String courseId);

    /**
     * The image travels as a form text field, so a picture has to be text already, for example
     * Base64 from AppUtils.fileToBase64, and a large picture makes a large request body.
     */
    @FormUrlEncoded
    @POST("course/doubts")
    Call<JsonObject> postCourseDoubt(@Field("course_id") String courseId, @Field("image") String image);

    /**
     * The answer is an untyped JsonObject, so the caller reads its members by name.
     */
    @FormUrlEncoded
    @POST("course/doubt_audio")
    Call<JsonObject> postCourseDoubtAudio(@Field("course_id") String courseId, @Field("title") String title, @Field("audio") String audio);

    /** Asks the server to send an OTP to the phone, by "sms" or "voice". */
    @FormUrlEncoded
    @POST("otp/send")
    Call<Void> sendOtp(@Field("phone") String phone, @Field("type") String type);

    /** The user whose phone the OTP was issued for; an empty list for a wrong OTP. */
    @GET("otp/verify")
    Call<ApiResponse<List<SignInModel>>> verifyOtp(@Query("phone") String phone, @Query("otp") String otp);

    @GET("signup/countries")
    Call<ApiResponse<List<CountryDataItem>>> getCountries();

    @GET("signup/states")
    Call<ApiResponse<List<State>>> getStates();

    /**
     * state is the only filter, and a null state is dropped from the query.
     */
    @GET("signup/districts")
    Call<ApiResponse<List<District>>> getDistricts(@Query("state") String state);

    @GET("signup/extra_fields")
    Call<ApiResponse<List<ExtraFieldOption>>> getExtraFieldOptions();

    /** Signs a new user up with the form's fields; the answer is the signed-up user. */
    @FormUrlEncoded
    @POST("signup/register")
    Call<ApiResponse<SignInModel>> signUp(@Field("name") String name, @Field("email") String email, @Field("phone") String phone,
            @Field("country") String country, @Field("state") String state, @Field("district") String district,
            @Field("extra_field") String extraField);

    /**
     * The referral data comes as a list even for one user id.
     */
    @GET("referral/code")
    Call<ApiResponse<List<ReferralModel>>> getReferralCode(@Query("userid") String userId);

    @GET("get/notifications")
    Call<ApiResponse<List<NotificationModel>>> getNotifications();

    /**
     * Paged with int start and limit, which are therefore always present in the query.
     */
    @GET("get/products")
    Call<ProductResponse> getProducts(@Query("start") int start, @Query("limit") int limit);

    /**
     * The query names keep the camel-case spelling subCategory in the URL.
     */
    @GET("get/new_books")
    Call<ProductResponse> getNewBooks(@Query("category") String category, @Query("subCategory") String subCategory);
    /**
     * test_id goes as the text of an int, while quiz_id and question_id are sent as given strings.
     */
    @FormUrlEncoded
    @POST("post/report_question")
    Call<ApiResponse<Object>> reportQuestion(@Field("test_id") int testId, @Field("quiz_id") String quizId,
            @Field("question_id") String questionId, @Field("report") String report);

    @GET("get/study_pass_slider")
    Call<ApiResponse<List<SliderModel>>> getStudyPassSlider();

    /**
     * Same int start and limit paging as the products list.
     */
    @GET("get/study_pass_stack")
    Call<ApiResponse<List<StudyPassDataModel>>> getStudyPassStack(@Query("start") int start, @Query("limit") int limit);

    /**
     * folder is an int and so always sent; courseId or kind is left out when null.
     */
    @GET("get/course_content")
    Call<ApiResponse<List<CourseContentModel>>> getCourseContent(@Query("courseid") String courseId, @Query("folder") int folderId,
            @Query("kind") String kind);

    /**
     * Answers with SliderCourseResponse instead of the usual ApiResponse wrapper.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourse(@Query("id") String id);
    /**
     * A null subjectId is dropped, so only the test series id is sent in that case.
     */
    @GET("get/quiz_test_titles")
    Call<ApiResponse<List<TestTitleModel>>> getQuizTestTitles(@Query("test_series_id") String testSeriesId,
            @Query("subject_id") String subjectId);

    @GET("get/test_pdfs")
    Call<ApiResponse<List<com.appx.core.model.TestPdfModel>>> getTestPdfs(@Query("test_series_id") String testSeriesId);

    @GET("get/test_subjective")
    Call<ApiResponse<List<com.appx.core.model.TestSubjectiveModel>>> getSubjectiveTests(@Query("test_series_id") String testSeriesId);

    /**
     * The attempt comes back inside a list, even for a single test.
     */
    @GET("get/test_attempt")
    Call<ApiResponse<List<TestPaperModel>>> getTestAttempt(@Query("test_id") String testId);

    @GET("get/test_questions")
    Call<ApiResponse<List<TestQuestionModel>>> getTestQuestions(@Query("test_id") String testId);

    @FormUrlEncoded
    @POST("post/quiz_submit")
    Call<ApiResponse<Object>> submitQuiz(@Field("quiz_id") String quizId);

    /**
     * This and getVideoLinks both answer with FreeClassModel lists, from different paths.
     */
    @GET("get/free_classes")
    Call<ApiResponse<List<FreeClassModel>>> getFreeClasses();

    @GET("get/video_links")
    Call<ApiResponse<List<FreeClassModel>>> getVideoLinks(@Query("id") String id);

    /**
     * A single result object, not a list, inside ApiResponse.
     */
    @GET("get/omr_result")
    Call<ApiResponse<TestOmrResultModel>> getOmrResult(@Query("test_id") String testId);

    @GET("get/free_test_series")
    Call<ApiResponse<List<TestSeriesModel>>> getFreeTestSeries();

    /**
     * The answer is one DynamicLinkModel inside ApiResponse, not a list.
     */
    @FormUrlEncoded
    @POST("post/dynamic_link")
    Call<ApiResponse<DynamicLinkModel>> generateDynamicLink(@Field("id") String id, @Field("type") String type,
            @Field("title") String title);

    @GET("get/broadcasts")
    Call<ApiResponse<List<BroadcastModel>>> getBroadcasts();

    @POST("post/broadcast")
    Call<Object> sendBroadcast(@Body BroadcastModel model);

    @GET("get/audio")
    Call<ApiResponse<List<AllRecordModel>>> getAudioList(@Query("audio_list_id") String audioListId);

    @GET("get/topics")
    Call<ApiResponse<List<AllRecordModel>>> getTopics(@Query("courseid") String courseId, @Query("subjectid") String subjectId);

    /**
     * start is an int here, so it is always sent, even as 0.
     */
    @GET("get/live_classes")
    Call<ApiResponse<List<AllRecordModel>>> getLiveClasses(@Query("courseid") String courseId, @Query("start") int start);

    /**
     * Only a start is sent, with no limit parameter.
     */
    @GET("get/quick_links")
    Call<ApiResponse<List<QuickLinkModel>>> getQuickLinks(@Query("start") int start);

    @GET("get/top_movers")
    Call<ApiResponse<List<AllRecordModel>>> getTopMovers(@Query("type") String type);

    @GET("get/content")
    Call<ApiResponse<List<AllRecordModel>>> getContent(@Query("courseid") String courseId, @Query("type") String type);

    /**
     * Same path as getCategoryCourses below, which sends exam_category instead of these three
     * parameters; any null one of these is dropped.
     */
    @GET("get/courses")
    Call<ApiResponse<List<CourseModel>>> getCourses(@Query("teacher_id") String teacherId, @Query("param") String param, @Query("class_id") String classId);

    /**
     * Same path as getGDCategoryCourses, which adds an exam_category filter.
     */
    @GET("get/gd_courses")
    Call<ApiResponse<List<CourseModel>>> getGDCourses();

    @GET("get/my_courses")
    Call<ApiResponse<List<CourseModel>>> getMyCourses(@Query("class_id") String classId);

    /**
     * search goes in the query only when it is not null, so the same method serves plain paging
     * and searching.
     */
    @GET("get/test_series")
    Call<ApiResponse<List<TestSeriesModel>>> getTestSeries(@Query("start") int start, @Query("search") String search);

    @GET("get/test_pass")
    Call<ApiResponse<List<com.appx.core.model.TestPassModel>>> getTestPassSubscription();

    /**
     * The pincode check answers with a list of matches.
     */
    @GET("get/pincode")
    Call<ApiResponse<List<com.appx.core.model.PincodeModel>>> verifyPincode(@Query("pincode") String pincode);

    @GET("get/live_test_series")
    Call<ApiResponse<List<TestSeriesModel>>> getLiveTestSeries();

    @GET("get/testimonials")
    Call<ApiResponse<List<com.appx.core.model.TestimonialsDataModel>>> getTestimonials();

    /**
     * rating goes as the decimal text of the int, next to the user id and the review text.
     */
    @FormUrlEncoded
    @POST("post/testimonial")
    Call<ApiResponse<Object>> postTestimonial(@Field("userid") String userId, @Field("rating") int rating,
            @Field("review") String review);

    /**
     * Same int rating encoding as postTestimonial, here for one doubt.
     */
    @FormUrlEncoded
    @POST("post/doubt_rating")
    Call<ApiResponse<Object>> rateDoubt(@Field("doubt_id") String doubtId, @Field("rating") int rating);

    @GET("get/current_affairs")
    Call<ApiResponse<List<CaModel>>> getCurrentAffairs();

    @GET("get/course_categories")
    Call<ApiResponse<List<CourseCategoryItem>>> getCourseCategories();

    /**
     * Shares the "get/courses" path with getCourses but sends only exam_category.
     */
    @GET("get/courses")
    Call<ApiResponse<List<CourseModel>>> getCategoryCourses(@Query("exam_category") String examCategory);

    @GET("get/gd_categories")
    Call<ApiResponse<List<CourseCategoryItem>>> getGDCategories();

    /**
     * Shares the "get/gd_courses" path with getGDCourses, adding exam_category.
     */
    @GET("get/gd_courses")
    Call<ApiResponse<List<CourseModel>>> getGDCategoryCourses(@Query("exam_category") String examCategory);

    /**
     * The parent id goes under the query name parent_id; a null parent is dropped from the query.
     */
    @GET("get/course_folders")
    Call<ApiResponse<List<CourseModel>>> getCourseFolders(@Query("parent_id") String parentId);

    @GET("get/chapters")
    Call<ApiResponse<List<ChapterData>>> getChapters(@Query("course_id") String courseId);

    /**
     * like is sent as a string form field, not a number.
     */
    @FormUrlEncoded
    @POST("post/course_like")
    Call<ApiResponse<Object>> updateLikeCount(@Field("course_id") String courseId, @Field("like") String like);

    @GET("get/cart")
    Call<ApiResponse<List<DialogPaymentModel>>> getCart();

    /**
     * item_id and item_name each carry a single string, so several cart items travel together
     * inside each field.
     */
    @FormUrlEncoded
    @POST("post/cart_order")
    Call<ApiResponse<CustomOrderModel>> createCartOrder(@Field("item_id") String itemIds, @Field("item_name") String itemNames,
            @Field("price") String price, @Field("coupon_code") String couponCode);

    @FormUrlEncoded
    @POST("post/omr_submit")
    Call<ApiResponse<Object>> submitOmrTest(@Field("test_id") String testId);

    @GET("get/concepts")
    Call<ApiResponse<List<AllRecordModel>>> getConcepts(@Query("courseid") String courseId, @Query("subjectid") String subjectId, @Query("topicid") String topicId);

    /**
     * Four levels of ids narrow the recorded list, and any null one is dropped from the query.
     */
    @GET("get/recorded")
    Call<ApiResponse<List<AllRecordModel>>> getRecorded(@Query("courseid") String courseId, @Query("subjectid") String subjectId, @Query("topicid") String topicId, @Query("conceptid") String conceptId);

    /**
     * The profile comes back as a list, like the OTP check's answer.
     */
    @GET("get/profile")
    Call<ApiResponse<List<SignInModel>>> getProfile(@Query("id") String userId);

    @GET("get/free_course_list")
    Call<ApiResponse<List<CourseModel>>> getFreeCourses(@Query("course_type") String courseType);

    /**
     * A null exam_id is dropped, leaving only the course id in the query.
     */
    @GET("get/course_test_series")
    Call<ApiResponse<List<com.appx.core.model.QuizTestSeriesDataModel>>> getCourseTestSeries(@Query("courseid") String courseId, @Query("exam_id") String examId);

    /**
     * Pages with an int start like getLiveClasses, but on its own path.
     */
    @GET("get/dance_live_classes")
    Call<ApiResponse<List<AllRecordModel>>> getDanceLiveClasses(@Query("courseid") String courseId, @Query("start") int start);

    /**
     * The query name testseriesid has no underscore, unlike the test_series_id used by the test
     * title, PDF and subjective calls.
     */
    @GET("get/test_sections")
    Call<ApiResponse<List<com.appx.core.model.TestSectionServerModel>>> getTestSections(@Query("testseriesid") String testSeriesId);

    @GET("get/folder_courses")
    Call<ApiResponse<List<CourseModel>>> getFolderCourses(@Query("filter") String filter, @Query("start") int start);

    /**
     * Builds a new Retrofit instance and a new implementation on every call; nothing is cached
     * here.
     */
    static ApiService get() {
        // Retrofit rejects a base URL that does not end in "/" by throwing
        // IllegalArgumentException, so the base_url string must end with a slash.
        return new Retrofit.Builder()
                .baseUrl(Appx.appContext.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screens on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
