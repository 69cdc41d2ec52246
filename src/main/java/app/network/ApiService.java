package app.network;

import android.os.Handler;
import android.os.Looper;

import com.appx.core.Appx;
import com.appx.core.model.CommoditiesResponse;
import com.appx.core.model.ConfigurationResponse;
import com.appx.core.model.FeedResponse;
import com.vkgupta.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The institute's server. Its address is the string resource base_url. */
public interface ApiService {

    @GET("get/config")
    Call<ConfigurationResponse> getConfiguration();

    @GET("get/feed")
    Call<FeedResponse> getGeneralFeed(@Query("start") int start, @Query("limit") int limit);

    @GET("get/course_feed")
    Call<FeedResponse> getCourseFeed(@Query("courseid") String courseId, @Query("folder_wise_course") int folderCourse,
            @Query("start") int start, @Query("limit") int limit);

    @GET("get/commodities")
    Call<CommoditiesResponse> getCommodities();

    static ApiService get() {
        return new Retrofit.Builder()
                .baseUrl(Appx.appContext.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                // answers reach the screens on the main thread, as on a device
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(ApiService.class);
    }
}
