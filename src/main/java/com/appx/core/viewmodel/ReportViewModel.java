/*
 * Sends a report about one question of a quiz, with the user's text, to the server. It is a plain
 * class rather than a lifecycle view model, and it passes no result back: the caller learns
 * nothing of success or failure.
 */
package com.appx.core.viewmodel;

import app.network.ApiService;
import com.appx.core.model.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Reports of wrong or badly formatted questions, sent to the server. */
public class ReportViewModel {

    public void reportQuiz(int testId, String quizId, String questionId, String text) {
        ApiService.get().reportQuestion(testId, quizId, questionId, text).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
            }
        });
    }
}
