package app.course.ui;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.ui.DispatchRunnable;
import app.ui.ResultListAdapter;

/**
 * kind 2: at the bottom of the quiz list a loader row shows and the next titles follow (DispatchRunnable
 * kind 13); kind 3: at the bottom of the study pass screen the next page of the stack loads, after a loading row.
 */
public final class ScrollChangedListener implements ViewTreeObserver.OnScrollChangedListener {
    public final Fragment fragment;
    public final int kind;

    public ScrollChangedListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrollChanged() {
        if (kind == 2) {
            QuizTestTitleFragment quiz = (QuizTestTitleFragment) fragment;
            NestedScrollView scroll = quiz.binding.nestedScroll;
            boolean atBottom = scroll.getChildAt(0).getBottom() <= scroll.getHeight() + scroll.getScrollY();
            ResultListAdapter adapter = quiz.recyclerAdapter;
            if (atBottom && !quiz.isLoading && quiz.recyclerList != null && quiz.recyclerList.size() > adapter.getItemCount()) {
                quiz.isLoading = true;
                adapter.items.add(null);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                quiz.binding.testTitleList.post(new DispatchRunnable(quiz, 13));
            }
        }
        if (kind == 3) {
            StudyPassFragment studyPass = (StudyPassFragment) fragment;
            NestedScrollView scroll = (NestedScrollView) studyPass.binding.badge;
            boolean atBottom = scroll.getChildAt(0).getBottom() <= scroll.getHeight() + scroll.getScrollY();
            if (atBottom && !studyPass.getLoadingItemAdded() && !studyPass.getEmptyStateShown()) {
                studyPass.setLoadingItemAdded(true);
                studyPass.studyPassTeachersAdapter.items.add(null);
                studyPass.studyPassTeachersAdapter.notifyItemInserted(studyPass.studyPassTeachersAdapter.getItemCount() - 1);
                studyPass.setPage(studyPass.getPage() + 1);
                studyPass.studyPassDataManager.getStackList(studyPass, studyPass.getPage());
            }
        }
    }
}
