package app.network;

import com.appx.core.Appx;
import com.appx.core.model.ConfigurationResponse;
import com.vkgupta.R;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;

/** The institute's server. Its address is the string resource base_url. */
public interface ApiService {

    @GET("get/config")
    Call<ConfigurationResponse> getConfiguration();

    static ApiService get() {
        return new Retrofit.Builder()
                .baseUrl(Appx.appContext.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
