/*
 * Binds the rate button to an ActionClickListener of kind 9 and the full-screen button to a
 * SwitchClickListener of kind 5. It sends a rating for the "doubtId" extra through ApiService and
 * shows a toast with the outcome.
 */
package com.appx.core.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.appx.core.model.ApiResponse;
import com.vkgupta.R;

import app.click.ActionClickListener;
import app.click.SwitchClickListener;
import app.network.ApiService;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A doubt's answer video (extra "doubtId"); "Rate" asks for a rating and sends it; its button toggles full screen. */
public class VideoDoubtPlayerActivity extends AppCompatActivity {
    public boolean isFullScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_doubt_player);
        findViewById(R.id.rate).setOnClickListener(new ActionClickListener(this, 9));
        findViewById(R.id.full_screen).setOnClickListener(new SwitchClickListener(this, 5));
    }

    public void submitRating(float rating) {
        // The float is cut to an int, so 4.9 is sent as 4; the doubt id is read from the intent on
        // every call.
        ApiService.get().rateDoubt(getIntent().getStringExtra("doubtId"), (int) rating).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // Any HTTP answer reaches onResponse, so a non-2xx status is reported as a failure
                // here, just as a network error is in onFailure.
                Toast.makeText(VideoDoubtPlayerActivity.this, response.isSuccessful() ? "Thank you for rating" : "Rating could not be sent", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                Toast.makeText(VideoDoubtPlayerActivity.this, "Rating could not be sent", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
