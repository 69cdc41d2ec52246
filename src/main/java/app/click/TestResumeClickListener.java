/*
 * Resumes a paused test or quiz. It saves the time spent on the current question, logs the
 * remaining millis and asks the view model for the next question. Then, unless the test is
 * finished, it shows a toast, resumes the test and switches the button icon back to pause.
 */
package app.click;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import app.logging.AppLogger;
import com.appx.core.activity.TestActivity;
import com.vkgupta.R;

public final class TestResumeClickListener implements View.OnClickListener {
    public final TestActivity activity;

    public TestResumeClickListener(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any exception here is printed and swallowed, so resuming still goes ahead even if saving
        // the time or loading the next question fails.
        try {
            activity.testViewModel.updateQuestionTimeConsumed(activity.currentQuestion.getQuestionNumber(), activity.timeConsumed);
            AppLogger.log("Millis Left : " + activity.millisLeft);
            activity.testViewModel.getNextQuestion(activity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!activity.isFinished) {
            if (activity.isQuiz) {
                Toast.makeText(activity.context, "Quiz Resumed", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(activity.context, "Test Resumed", Toast.LENGTH_LONG).show();
            }
            activity.resumeTest();
            activity.pauseButton.setImageResource(R.drawable.ic_pause);
        }
        // Runs whether or not the test is finished, and cancels whatever timer the activity holds
        // after resumeTest has run.
        CountDownTimer countDownTimer = activity.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
