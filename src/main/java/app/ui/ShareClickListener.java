/*
 * Shares the shown quiz series' title followed by the Play Store listing address of this app,
 * built from the activity's package name, through AppUtils.shareText.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.Fragment;

import app.course.ui.QuizTestTitleFragment;
import app.helpers.AppUtils;

/** Share taps; kind 29 shares the quiz series shown by QuizTestTitleFragment. */
public final class ShareClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public ShareClickListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The cast is unchecked, so only a QuizTestTitleFragment may be passed in; onClick never
        // reads kind.
        QuizTestTitleFragment quiz = (QuizTestTitleFragment) fragment;
        AppUtils.shareText(quiz.requireActivity(), quiz.testSeriesModel.getTitle() + "\n\nhttps://play.google.com/store/apps/details?id="
                + quiz.requireActivity().getPackageName());
    }
}
