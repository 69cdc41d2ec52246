/*
 * Backs the OMR test screens. The chosen test and a map of attempts by test id are stored as JSON
 * in the shared preferences, so any instance reads the same values, while the server's result is
 * published through a LiveData. submitTestByApi ties these together: it submits the chosen test
 * and marks its attempt completed only after a successful answer.
 */
package com.appx.core.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.helpers.AppUtils;
import com.appx.core.Appx;
import com.appx.core.activity.TestOmrMainActivity;
import com.vkgupta.R;
import app.network.ApiService;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.TestOmrAttemptModel;
import com.appx.core.model.TestOmrResultModel;
import com.appx.core.model.TestPdfModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** OMR tests: the selected one and the student's attempts (kept in the preferences), and a result from the server. */
public class TestOmrViewModel extends AndroidViewModel {
    private final SharedPreferences prefs;
    /**
     * Set from network callbacks, which run on the main thread, so setValue is used. A value of
     * null means there is no result or the request failed.
     */
    public final MutableLiveData<TestOmrResultModel> result = new MutableLiveData<>();

    public TestOmrViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getPrefs(Appx.appContext); // the current app (the view-model factory keeps the first one)
    }

    public TestPdfModel getSelectedTestPdfModel() {
        // Returns null when nothing is stored. Each call builds a fresh object, so changes made to
        // it are lost unless it is set again.
        return new Gson().fromJson(prefs.getString("SELECTED_TEST_PDF", null), TestPdfModel.class);
    }

    public void setSelectedTestPdfModel(TestPdfModel model) {
        prefs.edit().putString("SELECTED_TEST_PDF", new Gson().toJson(model)).apply();
    }

    /** The student's OMR attempts by test: one is kept when a test starts and completed once submitted. */
    public TestOmrAttemptModel getOmrAttempt(String testId) {
        return attempts().get(testId);
    }

    /**
     * The whole map is read, changed and written back. A new attempt object replaces any earlier
     * one for the test, so only the completed flag is carried.
     */
    public void saveOmrAttempt(String testId, boolean completed) {
        Map<String, TestOmrAttemptModel> map = attempts();
        TestOmrAttemptModel attempt = new TestOmrAttemptModel();
        attempt.completed = completed;
        map.put(testId, attempt);
        // apply writes to disk later but updates the in-memory preferences at once, so the next
        // attempts() call already sees the change.
        prefs.edit().putString("OMR_ATTEMPTS", new Gson().toJson(map)).apply();
    }

    private Map<String, TestOmrAttemptModel> attempts() {
        // The "{}" default gives an empty map before the first save, so get returns null instead
        // of failing.
        return new Gson().fromJson(prefs.getString("OMR_ATTEMPTS", "{}"),
                new TypeToken<HashMap<String, TestOmrAttemptModel>>() { }.getType());
    }

    public void fetchOmrResult(String testId) {
        ApiService.get().getOmrResult(testId).enqueue(new Callback<ApiResponse<TestOmrResultModel>>() {
            @Override
            public void onResponse(Call<ApiResponse<TestOmrResultModel>> call, Response<ApiResponse<TestOmrResultModel>> response) {
                // A non-successful answer carries no body, so it also posts null.
                result.setValue(response.body() == null ? null : response.body().data);
            }

            @Override
            public void onFailure(Call<ApiResponse<TestOmrResultModel>> call, Throwable t) {
                result.setValue(null);
            }
        });
    }

    /** Submits the selected OMR test; once the server has it, the sheet closes. */
    public void submitTestByApi(TestOmrMainActivity activity) {
        ApiService.get().submitOmrTest(getSelectedTestPdfModel().getId()).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // A toast appears on every answer, but only a successful one records completion
                // and closes the screen.
                Toast.makeText(activity, response.isSuccessful() ? R.string.test_submitted : R.string.server_error, Toast.LENGTH_SHORT).show();
                if (response.isSuccessful()) {
                    saveOmrAttempt(getSelectedTestPdfModel().getId(), true);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                Toast.makeText(activity, R.string.server_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
