/*
 * On pull to refresh, asks the test-series view model again for the quiz titles of the fragment's
 * test series, with the fragment as receiver.
 */
package app.course.ui;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull to refresh on the quiz title list (kind 8): fetches the titles again. */
public final class RefreshTestTitlesListener implements SwipeRefreshLayout.OnRefreshListener {
    public final QuizTestTitleFragment fragment;
    public final int kind;

    public RefreshTestTitlesListener(QuizTestTitleFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        String subjectId = fragment.requireArguments().getString("subjectId");
        // A missing subjectId is sent as "-1".
        fragment.testSeriesViewModel.fetchQuizTestTitles(fragment, fragment.testSeriesModel.getId(),
                subjectId == null ? "-1" : subjectId);
    }
}
