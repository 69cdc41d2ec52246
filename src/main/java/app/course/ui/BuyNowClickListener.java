package app.course.ui;

import android.view.View;

/** "Buy now" on the quiz title list (kind 15): opens the payment sheet for the series. */
public final class BuyNowClickListener implements View.OnClickListener {
    public final QuizTestTitleFragment fragment;
    public final int kind;

    public BuyNowClickListener(QuizTestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}
