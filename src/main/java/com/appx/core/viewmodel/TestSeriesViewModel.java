/*
 * Drives the test-series screens. It fetches series, titles, questions and attempts from the
 * server, and stores selections, the test mode, picked sections and attempts as JSON through read
 * and write. The running test's questions live only in this instance, filtered by the stored
 * sections, and question publishes the current one as the index moves. Attempts form one map keyed
 * by test id, so every change reads the whole map, edits it and writes it back. A few values stay
 * in memory instead, such as the free-series list, which is static and shared.
 */
package com.appx.core.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.course.ui.TestSeriesResultFragment;
import app.helpers.AppUtils;
import com.appx.core.Appx;
import app.listener.TestSeriesDataListener;
import app.listener.TestTitleClickListener;
import app.listeners.ListListener;
import app.listeners.TestSeriesView;
import app.network.ApiService;
import com.appx.core.activity.TestActivity;
import com.appx.core.model.ApiResponse;
import com.appx.core.model.QuizTestSeriesDataModel;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.model.TestQuestionModel;
import com.appx.core.model.TestSeriesModel;
import com.appx.core.model.TestSubjectiveModel;
import com.appx.core.model.TestTitleModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Test series, their titles and the student's attempts. What is selected and the attempts are kept
 * in the preferences, so every screen (each with its own view model) sees the same.
 */
public class TestSeriesViewModel extends AndroidViewModel {
    private final SharedPreferences prefs;
    /**
     * A single Gson instance serves every read and write. Decoding a null string gives null, which
     * is how read reports a missing key.
     */
    private final Gson gson = new Gson();
    /** The questions of the running test; TestActivity shows them. */
    public final MutableLiveData<TestQuestionModel> question = new MutableLiveData<>();
    /**
     * Each loadQuestions answer replaces this list entirely. questionIndex points into it and may
     * run past its end after the last question.
     */
    private List<TestQuestionModel> questions = new ArrayList<>();
    private int questionIndex;

    public TestSeriesViewModel(@NonNull Application application) {
        super(application);
        prefs = AppUtils.getPrefs(Appx.appContext); // the current app (the view-model factory keeps the first one)
    }

    private <T> T read(String key, Class<T> cls) {
        return gson.fromJson(prefs.getString(key, null), cls);
    }

    private void write(String key, Object value) {
        prefs.edit().putString(key, gson.toJson(value)).apply();
    }

    public void setSelectedQuizTestSeries(QuizTestSeriesDataModel model) {
        write("SELECTED_QUIZ_TEST_SERIES", model);
    }

    public void getSelectedQuizTestSeries(TestSeriesDataListener listener) {
        // The listener receives null when no series has been stored.
        listener.showTestSeriesDetails(read("SELECTED_QUIZ_TEST_SERIES", QuizTestSeriesDataModel.class));
    }

    public List<TestTitleModel> getTestTitles() {
        // The "[]" default gives an empty list before any titles have been saved.
        return gson.fromJson(prefs.getString("QUIZ_TEST_TITLES", "[]"),
                new TypeToken<List<TestTitleModel>>() { }.getType());
    }

    public void fetchQuizTestTitles(TestSeriesDataListener listener, String testSeriesId, String subjectId) {
        // A subject id of "-1" is sent as null, so the titles are requested without a subject
        // filter.
        ApiService.get().getQuizTestTitles(testSeriesId, "-1".equals(subjectId) ? null : subjectId)
                .enqueue(new Callback<ApiResponse<List<TestTitleModel>>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<List<TestTitleModel>>> call,
                            Response<ApiResponse<List<TestTitleModel>>> response) {
                        // A missing body gives an empty list. The PDF request and the subjective
                        // request below run one after the other, each started from the previous
                        // answer, so the listener is told exactly once, after all three answers.
                        List<TestTitleModel> titles = response.body() != null && response.body().data != null ? response.body().data : new ArrayList<>();
                        // An empty answer does not overwrite the saved titles, so getTestTitles
                        // keeps returning the last non-empty list.
                        if (!titles.isEmpty()) {
                            write("QUIZ_TEST_TITLES", titles);
                        }
                        // the series' PDF and OMR tests and its subjective tests, with or without titles; empty only when all are
                        ListListener.<TestPdfModel>load(ApiService.get().getTestPdfs(testSeriesId), pdfs ->
                                ListListener.<TestSubjectiveModel>load(ApiService.get().getSubjectiveTests(testSeriesId), subjective -> {
                                    if (titles.isEmpty() && pdfs.isEmpty() && subjective.isEmpty()) {
                                        listener.showEmptyState();
                                    } else {
                                        listener.showTestTitles(titles, pdfs, subjective);
                                    }
                                }));
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<List<TestTitleModel>>> call, Throwable t) {
                        // A failed title request shows the empty state at once, without asking for
                        // PDFs or subjective tests.
                        listener.showEmptyState();
                    }
                });
    }

    private Map<String, TestPaperModel> attempts() {
        // The "{}" default gives an empty map before the first attempt is saved.
        return gson.fromJson(prefs.getString("TEST_ATTEMPTS", "{}"),
                new TypeToken<HashMap<String, TestPaperModel>>() { }.getType());
    }

    public boolean isTestAttemptPresent(TestTitleModel model) {
        return attempts().containsKey(model.getId());
    }

    public TestPaperModel getTestAttemptPresent(TestTitleModel model) {
        return attempts().get(model.getId());
    }

    public void saveTestAttempt(TestPaperModel attempt) {
        Map<String, TestPaperModel> map = attempts();
        // The key is attempt.test_id, so it must be set before saving, and a second save for the
        // same test replaces the first.
        map.put(attempt.test_id, attempt);
        write("TEST_ATTEMPTS", map);
    }

    /** Drops the stored attempt and opens the test afresh. */
    public void reattemptTest(TestTitleModel model, TestTitleClickListener listener) {
        Map<String, TestPaperModel> map = attempts();
        map.remove(model.getId());
        write("TEST_ATTEMPTS", map);
        // With the attempt already removed, mode 1 opens the test with no saved progress.
        listener.setTestMode(1);
        listener.openTest(model);
    }

    public void getTestAttemptsCount(TestSeriesDataListener listener, TestTitleModel model, boolean isDeleted) {
        // Only the isDeleted case changes anything: it drops the stored attempt for this title.
        if (isDeleted) {
            Map<String, TestPaperModel> map = attempts();
            map.remove(model.getId());
            write("TEST_ATTEMPTS", map);
        }
    }

    /** Fetches the student's submitted attempt, then opens the test screen on its result. */
    public void getTestAttempt(Fragment fragment, TestTitleModel model) {
        Context context = fragment.requireContext();
        ApiService.get().getTestAttempt(model.getId()).enqueue(new Callback<ApiResponse<List<TestPaperModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<TestPaperModel>>> call, Response<ApiResponse<List<TestPaperModel>>> response) {
                // A missing body or an empty list ends with a toast, and nothing is opened.
                if (response.body() == null || AppUtils.isListEmpty(response.body().data)) {
                    Toast.makeText(context, "No result yet", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first attempt in the answer is used. Its test_id is set from the title
                // so that saveTestAttempt stores it under that title.
                TestPaperModel attempt = response.body().data.get(0);
                attempt.test_id = model.getId();
                saveTestAttempt(attempt);
                // The title and mode 3 are stored before the activity starts, so they are already
                // in the preferences when it opens.
                setSelectedTestTitle(model);
                setTestMode(3);
                // Any fragment other than TestSeriesResultFragment opens the test with
                // isQuizTestSeries set to true.
                fragment.startActivity(new Intent(context, TestActivity.class)
                        .putExtra("isQuizTestSeries", !(fragment instanceof TestSeriesResultFragment)));
            }

            @Override
            public void onFailure(Call<ApiResponse<List<TestPaperModel>>> call, Throwable t) {
                Toast.makeText(context, "No result yet", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public TestTitleModel getSelectedTestTitle() {
        return read("SELECTED_TEST_TITLE", TestTitleModel.class);
    }

    public void setSelectedTestTitle(TestTitleModel model) {
        write("SELECTED_TEST_TITLE", model);
    }

    public TestSubjectiveModel getSelectedTestSubjective() {
        return read("SELECTED_TEST_SUBJECTIVE", TestSubjectiveModel.class);
    }

    public void setSelectedTestSubjective(TestSubjectiveModel model) {
        write("SELECTED_TEST_SUBJECTIVE", model);
    }

    /** 1 a new attempt, 2 an unfinished one, 3 a submitted one. */
    public int getTestMode() {
        // Returns 1 when the mode has never been set.
        return prefs.getInt("TEST_MODE", 1);
    }

    public void setTestMode(int mode) {
        prefs.edit().putInt("TEST_MODE", mode).apply();
    }

    /** Loads the test's questions (of its picked sections, if any) and shows the one at the given index. */
    private void loadQuestions(String testId, int index) {
        ApiService.get().getTestQuestions(testId).enqueue(new Callback<ApiResponse<List<TestQuestionModel>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<TestQuestionModel>>> call, Response<ApiResponse<List<TestQuestionModel>>> response) {
                questions = response.body() != null && response.body().data != null ? response.body().data : new ArrayList<>();
                // The stored set comes back as a plain list. Null means no sections were picked,
                // and then every question is kept.
                List<?> sections = read("TEST_SECTIONS_" + testId, List.class);
                if (sections != null) {
                    questions.removeIf(q -> !sections.contains(q.section_id));
                }
                // The index is kept within the list: resuming at index 7 of a 5-question list
                // shows index 4, and an empty list uses 0 and posts null.
                questionIndex = Math.min(index, Math.max(questions.size() - 1, 0));
                question.setValue(questions.isEmpty() ? null : questions.get(questionIndex));
            }

            @Override
            public void onFailure(Call<ApiResponse<List<TestQuestionModel>>> call, Throwable t) {
                question.setValue(null);
            }
        });
    }

    /** The sections picked for a test (TestSectionActivity): it shows only their questions. */
    public void setTestSections(String testId, java.util.Set<String> sections) {
        write("TEST_SECTIONS_" + testId, sections);
    }

    public void fetchTestQuestions(String testId) {
        loadQuestions(testId, 0);
    }

    /** Picks the paused attempt up at the question it stopped on. */
    public void fetchTestSectionResume(String testId) {
        TestPaperModel attempt = attempts().get(testId);
        // current_question is used as an index into the filtered list. Without a stored attempt,
        // the test starts at 0.
        loadQuestions(testId, attempt == null ? 0 : attempt.current_question);
    }

    public void updateQuestionTimeConsumed(int questionNumber, long timeConsumed) {
        // The selected title decides which attempt is updated, so a title must be selected first.
        TestTitleModel title = getSelectedTestTitle();
        TestPaperModel attempt = attempts().get(title.getId());
        // A missing attempt is created as unfinished ("0"), so progress can be saved before the
        // first submit.
        if (attempt == null) {
            attempt = new TestPaperModel();
            attempt.test_id = title.getId();
            attempt.completed = "0";
        }
        // This is the value that fetchTestSectionResume later resumes from.
        attempt.current_question = questionNumber;
        saveTestAttempt(attempt);
    }

    /** Moves to the next question; none is left after the last one. */
    public void getNextQuestion(Context context) {
        // With 3 questions, moving from index 2 to 3 posts null, and every further call keeps
        // posting null as the index grows.
        questionIndex++;
        question.setValue(questionIndex < questions.size() ? questions.get(questionIndex) : null);
    }

    /**
     * Static, so the last fetched list outlives this view model and is shared by all instances.
     */
    private static List<TestSeriesModel> freeTestSeries = new ArrayList<>();
    public TestSeriesModel selectedTestSeries;
    public TestSeriesModel offlineTestSeries;
    public boolean hideSolution;
    public boolean myTestSeries;

    /** Asks for the free test series; the cached list outlives the screen for offline use. */
    public void fetchFreeTestSeries(TestSeriesView view) {
        // The list is cached before the view is told, so getFreeTestSeries already returns it
        // inside showFreeTestSeries.
        ListListener.<TestSeriesModel>load(ApiService.get().getFreeTestSeries(), list -> {
            freeTestSeries = list;
            view.showFreeTestSeries(list);
        });
    }

    public List<TestSeriesModel> getFreeTestSeries() {
        return freeTestSeries;
    }

    public void setOfflineTestSeries(TestSeriesModel model) {
        offlineTestSeries = model;
    }

    public void setHideSolution(boolean hide) {
        hideSolution = hide;
    }

    public void setSelectedTestSeries(TestSeriesModel model) {
        selectedTestSeries = model;
    }

    public void setMyTestSeries(boolean my) {
        myTestSeries = my;
    }

    /** A page of test series from start; an empty search asks for all. */
    public void fetchAllTestSeries(ListListener<TestSeriesModel> listener, int start, String search) {
        // Both null and "" are sent as null, so the server receives no search term.
        ListListener.load(ApiService.get().getTestSeries(start, search == null || search.isEmpty() ? null : search), listener);
    }

    public void fetchLiveTestSeries(ListListener<TestSeriesModel> listener) {
        ListListener.load(ApiService.get().getLiveTestSeries(), listener);
    }

    public void fetchTestSeriesByCourseID(ListListener<QuizTestSeriesDataModel> listener, String courseId, String examId) {
        ListListener.load(ApiService.get().getCourseTestSeries(courseId, examId), listener);
    }
}
