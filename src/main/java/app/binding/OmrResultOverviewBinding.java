/*
 * Holds views from one of two layouts, depending on the constructor. The long constructor sets the
 * OMR result views and chains to the six-argument one with the root and nulls, leaving the player
 * fields null. The six-argument constructor sets only the root and the player views, and it is the
 * one inflateYoutubePlayer uses, so its result fields stay null. getRoot returns rootView on both
 * paths.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.view.ViewBinder;

import com.vkgupta.R;

/** Views of R.layout.activity_youtube_player2 (the YouTube player screen). */
public final class OmrResultOverviewBinding {
    /** The views of fragment_omr_result_overview_layout (the OMR result overview). */
    public TextView accuracy, correctAnswers, incorrectAnswers, outOf, rankNumber, score, timeTaken, totalQuestions,
            unattemptedAnswers;
    public ProgressBar accuracyPercentage;
    public LinearLayout rankParent, share;
    public Button solutionPdf;

    public OmrResultOverviewBinding(LinearLayout root, TextView accuracy, ProgressBar accuracyPercentage,
            TextView correctAnswers, TextView incorrectAnswers, TextView outOf, TextView rankNumber,
            LinearLayout rankParent, TextView score, LinearLayout share, Button solutionPdf, TextView timeTaken,
            TextView totalQuestions, TextView unattemptedAnswers) {
        // The result fields are assigned after this chained call, which is why they cannot be
        // final.
        this(root, null, null, null, null, null);
        this.accuracy = accuracy;
        this.accuracyPercentage = accuracyPercentage;
        this.correctAnswers = correctAnswers;
        this.incorrectAnswers = incorrectAnswers;
        this.outOf = outOf;
        this.rankNumber = rankNumber;
        this.rankParent = rankParent;
        this.score = score;
        this.share = share;
        this.solutionPdf = solutionPdf;
        this.timeTaken = timeTaken;
        this.totalQuestions = totalQuestions;
        this.unattemptedAnswers = unattemptedAnswers;
    }

    /**
     * Final and set only by the six-argument constructor; all but detailsLayout are typed Object,
     * so callers must cast them.
     */
    public final LinearLayout rootView;
    public final Object youtubePlayerView;
    public final Object titleText;
    public final View detailsLayout;
    public final Object recyclerView;
    public final Object fullscreenContainer;

    public OmrResultOverviewBinding(LinearLayout rootView, View youtubePlayerView, View titleText, View detailsLayout,
            View recyclerView, View fullscreenContainer) {
        this.rootView = rootView;
        this.youtubePlayerView = youtubePlayerView;
        this.titleText = titleText;
        this.detailsLayout = detailsLayout;
        this.recyclerView = recyclerView;
        this.fullscreenContainer = fullscreenContainer;
    }

    public static OmrResultOverviewBinding inflateYoutubePlayer(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_youtube_player2, null, false);
        // Lookup results go in unchecked, so a missing id becomes a null field rather than an
        // exception.
        return new OmrResultOverviewBinding((LinearLayout) root, ViewBinder.findChildViewById(root, R.id.youtube_player_view),
                ViewBinder.findChildViewById(root, R.id.title), ViewBinder.findChildViewById(root, R.id.details_layout),
                ViewBinder.findChildViewById(root, R.id.recycler_view), ViewBinder.findChildViewById(root, R.id.fullscreen_container));
    }

    /**
     * Returns the layout root on both construction paths.
     */
    public LinearLayout getRoot() {
        return rootView;
    }
}
