/*
 * Runs one attempt at the test title that TestSeriesViewModel has selected, using the view model
 * for questions and stored attempts. startTest fetches the questions behind a loading dialog; each
 * question that arrives on the view model's question LiveData replaces the start view, and Next
 * records the time spent before asking for the next question. A null question after at least one
 * real one submits the attempt. Pausing stores the elapsed time and starts a five-minute countdown
 * that presses Resume on its own.
 */
package com.appx.core.activity;

import app.click.ClickDispatcher;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.lifecycle.ViewModelProvider;

import app.click.TestActivityClickListener;
import app.click.TestResumeClickListener;
import app.click.TestStartClickListener;
import com.appx.core.model.TestPaperModel;
import com.appx.core.model.TestQuestionModel;
import com.appx.core.model.TestTitleModel;
import com.appx.core.viewmodel.TestSeriesViewModel;
import com.vkgupta.R;

/**
 * A test or quiz (the selected test title): started, paused and resumed question by question, or
 * its result shown. The mode (new, unfinished, submitted) comes from the test-series view model.
 */
public class TestActivity extends AppCompatActivity {
    /** How long a test may stay paused before it goes on by itself. */
    private static final long PAUSE_LIMIT = 5 * 60 * 1000;
    public TestSeriesViewModel testViewModel;
    public Context context;
    public String testId;
    public boolean isQuiz;
    public boolean isFinished;
    public TestQuestionModel currentQuestion;
    /**
     * Milliseconds spent on the current question, captured when pauseTest runs.
     */
    public long timeConsumed;
    /**
     * Pause time still left in milliseconds, counted down each second by the pause timer from
     * PAUSE_LIMIT.
     */
    public long millisLeft;
    public CountDownTimer timer;
    public ProgressDialog loadingDialog;
    public Button actionButton;
    public View startView;
    public View resumeView;
    public View pausedView;
    public ImageView pauseButton;
    public TextView questionText;
    public TextView resultText;
    /**
     * elapsedRealtime when the current question appeared; that clock counts from boot, including
     * deep sleep, and does not move when the wall clock is changed.
     */
    private long questionShownAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        context = this;
        isQuiz = getIntent().getBooleanExtra("isQuizTestSeries", false);
        testViewModel = new ViewModelProvider(this).get(TestSeriesViewModel.class);
        TestTitleModel title = testViewModel.getSelectedTestTitle();
        testId = title.getId();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading...");
        actionButton = findViewById(R.id.action_button);
        startView = findViewById(R.id.start_view);
        resumeView = findViewById(R.id.resume_view);
        pausedView = findViewById(R.id.paused_view);
        pauseButton = findViewById(R.id.pause_button);
        questionText = findViewById(R.id.question_text);
        resultText = findViewById(R.id.result_text);
        ((TextView) findViewById(R.id.test_title)).setText(title.getTitle());
        // Mode 3 shows "View Result", mode 2 "Resume" and any other value "Start"; all three use
        // the same TestStartClickListener, which receives only this activity.
        int mode = testViewModel.getTestMode();
        actionButton.setText(mode == 3 ? "View Result" : mode == 2 ? "Resume" : "Start");
        actionButton.setOnClickListener(new TestStartClickListener(this));
        findViewById(R.id.test_title).setOnClickListener(new TestActivityClickListener(this));
        pauseButton.setOnClickListener(v -> pauseTest());
        findViewById(R.id.resume_button).setOnClickListener(new TestResumeClickListener(this));
        findViewById(R.id.next_button).setOnClickListener(v -> {
            // Stores the time on this question under its question number before asking for the
            // next one.
            testViewModel.updateQuestionTimeConsumed(currentQuestion.getQuestionNumber(), timeConsumed());
            testViewModel.getNextQuestion(context);
        });
        findViewById(R.id.submit_button).setOnClickListener(v -> {
            BottomSheetDialog sheet = new BottomSheetDialog(this);
            sheet.setContentView(R.layout.confirm_sheet);
            sheet.findViewById(R.id.confirm_button).setOnClickListener(new ClickDispatcher(this, sheet, 14));
            sheet.show();
        });
        // Registered last, after all views are bound; tied to this activity's lifecycle, so
        // updates stop once it is destroyed.
        testViewModel.question.observe(this, this::showQuestion);
    }

    private long timeConsumed() {
        // E.g. a question shown at 10,000 ms and this call at 42,500 ms give 32,500.
        return SystemClock.elapsedRealtime() - questionShownAt;
    }

    private void showQuestion(TestQuestionModel question) {
        // Any arrival, including a null one, dismisses the loading dialog that startTest showed.
        loadingDialog.dismiss();
        // A null that arrives before any question has been shown (currentQuestion still null) is
        // ignored, so it submits nothing.
        if (question == null) {
            if (currentQuestion != null) {
                submitTest();
            }
            return;
        }
        currentQuestion = question;
        // Restarts the clock for the new question; timeConsumed() measures from here.
        questionShownAt = SystemClock.elapsedRealtime();
        startView.setVisibility(View.GONE);
        resumeView.setVisibility(View.VISIBLE);
        questionText.setText(question.getQuestionNumber() + ". " + question.question);
    }

    public void startTest() {
        loadingDialog.show();
        // A new start clears the finished flag that submitTest sets.
        isFinished = false;
        testViewModel.fetchTestQuestions(testId);
    }

    /** Stops the clock; the resume button (or the pause limit) goes on. */
    public void pauseTest() {
        // Captures the time spent so far into the field; questionShownAt stays unchanged.
        timeConsumed = timeConsumed();
        millisLeft = PAUSE_LIMIT;
        resumeView.setVisibility(View.GONE);
        pausedView.setVisibility(View.VISIBLE);
        pauseButton.setImageResource(R.drawable.ic_play);
        // Ticks every 1,000 ms over PAUSE_LIMIT, which is 300,000 ms; each pause builds a new
        // timer and stores it in timer.
        timer = new CountDownTimer(PAUSE_LIMIT, 1000) {
            @Override
            public void onTick(long left) {
                millisLeft = left;
            }

            @Override
            public void onFinish() {
                // When the time runs out, the resume button's own listener runs as if it were
                // tapped, so timed and manual resumes take one path.
                findViewById(R.id.resume_button).performClick();
            }
        }.start();
    }

    public void resumeTest() {
        pausedView.setVisibility(View.GONE);
        resumeView.setVisibility(View.VISIBLE);
    }

    /** Marks the attempt as submitted. */
    public void submitTest() {
        isFinished = true;
        TestPaperModel attempt = new TestPaperModel();
        attempt.test_id = testId;
        attempt.completed = "1";
        // The attempt carries only the test id and completed set to "1".
        testViewModel.saveTestAttempt(attempt);
        resumeView.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        // The message depends only on isQuiz, read from the "isQuizTestSeries" extra.
        resultText.setText(isQuiz ? "Quiz submitted" : "Test submitted");
    }

    /** Shows the score of the submitted attempt. */
    public void showResult() {
        // Looks up the stored attempt for the selected title; a missing attempt or a null score
        // shows the not-available text, and otherwise, e.g., score "7" and total "10" give "Score:
        // 7/10".
        TestPaperModel attempt = testViewModel.getTestAttemptPresent(testViewModel.getSelectedTestTitle());
        startView.setVisibility(View.GONE);
        resultText.setVisibility(View.VISIBLE);
        resultText.setText(attempt == null || attempt.score == null ? "Result not available"
                : "Score: " + attempt.score + "/" + attempt.total);
    }
}
