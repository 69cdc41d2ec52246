/*
 * Holds the id of the quiz being taken and sends its submission to the server.
 */
package com.appx.core.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import app.network.ApiService;
import com.appx.core.model.ApiResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** A running quiz. */
public class QuizViewModel extends AndroidViewModel {
    /**
     * Must be set before submitQuiz is called; it is sent as it stands, null included.
     */
    public String quizId;

    public QuizViewModel(@NonNull Application application) {
        super(application);
    }

    /** Sends the quiz as submitted to the server. */
    public void submitQuiz() {
        // Neither the server's answer nor a failure is passed back to the caller, so the screen
        // cannot learn whether the submission was stored.
        ApiService.get().submitQuiz(quizId).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
            }
        });
    }
}
