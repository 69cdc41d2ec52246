/*
 * Shows a summary of an OMR test result. onCreateView inflates the layout and builds the binding,
 * then onViewCreated fills it from testOmrModel, resultOverviewModel and rank, which must already
 * be assigned because they are read without null checks. Time taken is derived from the test
 * duration and time remaining. The rank and time rows hide when their text is empty, and the
 * solution button appears only when the view model has a selected PDF with a solution link.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import app.ui.ClickHandler;
import app.binding.OmrResultOverviewBinding;
import app.helpers.AppUtils;
import app.view.ViewBinder;

import com.appx.core.model.TestOmrModel;
import com.appx.core.model.TestOmrResultOverviewModel;
import com.appx.core.model.TestPdfModel;
import com.appx.core.viewmodel.TestOmrViewModel;
import com.vkgupta.R;

import java.util.Locale;

public final class OmrResultOverviewFragment extends BaseFragment {

    /**
     * Assigned in onCreateView and read throughout onViewCreated, so it is usable only once the
     * view exists.
     */
    public OmrResultOverviewBinding binding;

    public static final int DEFAULT_VALUE = 0;

    /**
     * Shown as given; null or empty hides the rank row.
     */
    public String rank;
    public TestOmrModel testOmrModel;
    public TestOmrViewModel testOmrViewModel;
    public TestOmrResultOverviewModel resultOverviewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent and returned as the fragment's view rather than attached here.
        View view = inflater.inflate(R.layout.fragment_omr_result_overview_layout, null, false);
        // id follows each lookup, so when a lookup fails the exception below names that view's
        // resource.
        int id = R.id.accuracy;
        TextView accuracy = (TextView) ViewBinder.findChildViewById(view, R.id.accuracy);
        if (accuracy != null) {
            id = R.id.accuracy_percentage;
            ProgressBar accuracyPercentage = (ProgressBar) ViewBinder.findChildViewById(view, R.id.accuracy_percentage);
            if (accuracyPercentage != null) {
                id = R.id.correct_answers;
                TextView correctAnswers = (TextView) ViewBinder.findChildViewById(view, R.id.correct_answers);
                if (correctAnswers != null) {
                    id = R.id.incorrect_answers;
                    TextView incorrectAnswers = (TextView) ViewBinder.findChildViewById(view, R.id.incorrect_answers);
                    if (incorrectAnswers != null) {
                        id = R.id.out_of;
                        TextView outOf = (TextView) ViewBinder.findChildViewById(view, R.id.out_of);
                        if (outOf != null) {
                            id = R.id.rank_number;
                            TextView rankNumber = (TextView) ViewBinder.findChildViewById(view, R.id.rank_number);
                            if (rankNumber != null) {
                                id = R.id.rank_parent;
                                LinearLayout rankParent = (LinearLayout) ViewBinder.findChildViewById(view, R.id.rank_parent);
                                if (rankParent != null) {
                                    id = R.id.score;
                                    TextView score = (TextView) ViewBinder.findChildViewById(view, R.id.score);
                                    if (score != null) {
                                        id = R.id.share;
                                        LinearLayout share = (LinearLayout) ViewBinder.findChildViewById(view, R.id.share);
                                        if (share != null) {
                                            id = R.id.solution_pdf;
                                            Button solutionPdf = (Button) ViewBinder.findChildViewById(view, R.id.solution_pdf);
                                            if (solutionPdf != null) {
                                                id = R.id.time_taken;
                                                TextView timeTaken = (TextView) ViewBinder.findChildViewById(view, R.id.time_taken);
                                                if (timeTaken != null) {
                                                    id = R.id.total_questions;
                                                    TextView totalQuestions = (TextView) ViewBinder.findChildViewById(view, R.id.total_questions);
                                                    if (totalQuestions != null) {
                                                        id = R.id.unattempted_answers;
                                                        TextView unattemptedAnswers = (TextView) ViewBinder.findChildViewById(view,
                                                                R.id.unattempted_answers);
                                                        if (unattemptedAnswers != null) {
                                                            // Reached only when every required view exists; the
                                                            // binding keeps direct references to all of them.
                                                            return (this.binding = new OmrResultOverviewBinding((LinearLayout) view,
                                                                    accuracy, accuracyPercentage, correctAnswers, incorrectAnswers, outOf,
                                                                    rankNumber, rankParent, score, share, solutionPdf, timeTaken,
                                                                    totalQuestions, unattemptedAnswers)).getRoot();
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any missing view ends here with a NullPointerException naming the last id tried.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to this fragment through ViewModelProvider(this).
        this.testOmrViewModel = new ViewModelProvider(this).get(TestOmrViewModel.class);
        // Stays empty unless both time values are present and the elapsed time is non-zero; an
        // empty value hides the time row below.
        String timeTakenText = "";
        if (!AppUtils.isNullOrEmpty(this.testOmrModel.getTime())) {
            if (!AppUtils.isNullOrEmpty(this.testOmrModel.getTimeRemaining())) {
                // Treats getTime() as minutes and getTimeRemaining() as seconds: a time of 30 with
                // 600 remaining gives 1800 - 600 = 1200 seconds. Non-numeric text throws
                // NumberFormatException.
                long totalSecs = Long.parseLong(this.testOmrModel.getTime()) * 60 - Long.parseLong(this.testOmrModel.getTimeRemaining());
                long hours = totalSecs / 3600;
                // This is the total minute count, not the remainder; it is reduced modulo 60 only
                // in the hours format.
                long minutes = totalSecs / 60;
                long seconds = totalSecs % 60;
                if (!(hours == 0 && minutes == 0 && seconds == 0)) {
                    if (hours == 0) {
                        // Under an hour, minutes is already below 60: 1200 seconds gives "20
                        // Minutes : 00 Seconds".
                        timeTakenText = String.format(Locale.getDefault(), "%02d Minutes : %02d Seconds", new Object[]{minutes, seconds});
                    } else if (minutes == 0) {
                        timeTakenText = String.format(Locale.getDefault(), "%02d Seconds", new Object[]{seconds});
                    } else {
                        // 3725 seconds gives hours 1, minutes 62 % 60 = 2 and seconds 5, shown as
                        // "01 Hours : 02 Minutes : 05 Seconds".
                        timeTakenText = String.format(Locale.getDefault(), "%02d Hours : %02d Minutes : %02d Seconds", new Object[]{hours, minutes % 60, seconds});
                    }
                }
            }
        }
        this.binding.score.setText(String.valueOf(this.resultOverviewModel.getScore()));
        if (!AppUtils.isNullOrEmpty(this.rank)) {
            this.binding.rankNumber.setText(this.rank);
            this.binding.rankParent.setVisibility(View.VISIBLE);
        } else {
            this.binding.rankParent.setVisibility(View.GONE);
        }
        this.binding.accuracy.setText(this.resultOverviewModel.getAccuracy() + "% Accuracy");
        // The bar runs from 0 to 100, so the accuracy percentage maps straight onto progress.
        this.binding.accuracyPercentage.setMax(100);
        this.binding.outOf.setText("Out of " + this.resultOverviewModel.getMaxScore());
        if (AppUtils.isNullOrEmpty(timeTakenText)) {
            this.binding.timeTaken.setVisibility(View.GONE);
        } else {
            this.binding.timeTaken.setVisibility(View.VISIBLE);
            this.binding.timeTaken.setText("Time Taken - " + timeTakenText);
        }
        // The accuracy is cast to int before it becomes the bar's progress.
        this.binding.accuracyPercentage.setProgress((int) this.resultOverviewModel.getAccuracy());
        this.binding.totalQuestions.setText(this.testOmrModel.getQuestions());
        this.binding.correctAnswers.setText(String.valueOf(this.resultOverviewModel.getCorrect()));
        this.binding.incorrectAnswers.setText(String.valueOf(this.resultOverviewModel.getIncorrect()));
        this.binding.unattemptedAnswers.setText(String.valueOf(this.resultOverviewModel.getUnattempted()));
        TestPdfModel selectedTestPdfModel = this.testOmrViewModel.getSelectedTestPdfModel();
        // Both a selected model and a non-empty solution link are needed; otherwise the button is
        // hidden and gets no listener.
        if (selectedTestPdfModel != null && !AppUtils.isNullOrEmpty(selectedTestPdfModel.getSolutionPdf())) {
            this.binding.solutionPdf.setVisibility(View.VISIBLE);
            // Click handling goes to ClickHandler with this fragment, the selected PDF model and
            // kind 13.
            this.binding.solutionPdf.setOnClickListener(new ClickHandler(this, selectedTestPdfModel, 13));
        } else {
            this.binding.solutionPdf.setVisibility(View.GONE);
        }
    }
}
