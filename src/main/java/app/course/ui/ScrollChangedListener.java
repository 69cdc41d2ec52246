/*
 * On each scroll, checks whether a paged list has reached its end and, if so, starts the next
 * page. The kind picks the fragment type to cast to and the fields to read; a fragment of another
 * type throws ClassCastException. Each branch checks and sets that fragment's loading flag, and
 * most append a null item as a loader row. Nothing here clears the flag or removes the row.
 */
package app.course.ui;

import android.view.ViewTreeObserver;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ui.DispatchRunnable;
import app.ui.ResultListAdapter;

/**
 * kind 2: at the bottom of the quiz list a loader row shows and the next titles follow (DispatchRunnable
 * kind 13); kind 3: at the bottom of the study pass screen the next page of the stack loads, after a loading row;
 * kinds 7, 8, 9 and 11: at the end of the folder, test-title, test-date or notice list a loader row shows and
 * DispatchRunnable of the same kind adds the next page; kind 12: at the end of the course list DispatchRunnable kind 2
 * adds the next ten courses.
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
            // The child's bottom must lie within the visible area; for example, bottom 2000,
            // height 800 and scrollY 1200 give 2000 <= 2000, so the list is at the bottom.
            boolean atBottom = scroll.getChildAt(0).getBottom() <= scroll.getHeight() + scroll.getScrollY();
            ResultListAdapter adapter = quiz.recyclerAdapter;
            // More titles must be held than shown, for example 40 loaded against 30 shown; the
            // adapter count also includes any loader row.
            if (atBottom && !quiz.isLoading && quiz.recyclerList != null && quiz.recyclerList.size() > adapter.getItemCount()) {
                quiz.isLoading = true;
                // The null item is the loader row; since it is appended last, its index is the new
                // count minus one.
                adapter.items.add(null);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                quiz.binding.testTitleList.post(new DispatchRunnable(quiz, 13));
            }
        }
        if (kind == 3) {
            StudyPassFragment studyPass = (StudyPassFragment) fragment;
            NestedScrollView scroll = (NestedScrollView) studyPass.binding.badge;
            boolean atBottom = scroll.getChildAt(0).getBottom() <= scroll.getHeight() + scroll.getScrollY();
            // There is no size check here: paging goes on until the empty-state flag is set, one
            // request at a time.
            if (atBottom && !studyPass.getLoadingItemAdded() && !studyPass.getEmptyStateShown()) {
                studyPass.setLoadingItemAdded(true);
                studyPass.studyPassTeachersAdapter.items.add(null);
                studyPass.studyPassTeachersAdapter.notifyItemInserted(studyPass.studyPassTeachersAdapter.getItemCount() - 1);
                // The page is raised before the request, so page 1 becomes 2 and page 2 is asked
                // for.
                studyPass.setPage(studyPass.getPage() + 1);
                studyPass.studyPassDataManager.getStackList(studyPass, studyPass.getPage());
            }
        }
        // Kinds below 7, including 2 and 3, stop here; the others go on only when the root view
        // cannot scroll further down.
        if (kind < 7 || fragment.requireView().canScrollVertically(1)) {
            return;
        }
        if (kind == 12) {
            CourseListFragment courses = (CourseListFragment) fragment;
            // Courses get no loader row; DispatchRunnable kind 2 is posted directly.
            if (!courses.isLoading && courses.courseList.size() > courses.adapter.getItemCount()) {
                courses.isLoading = Boolean.TRUE;
                fragment.requireView().post(new DispatchRunnable(fragment, 2));
            }
        }
        // Kinds 7, 8, 9 and 11 follow one pattern: if the full list is larger than what the
        // adapter shows, set the flag and show a loader row.
        if (kind == 7) {
            FolderListFragment folders = (FolderListFragment) fragment;
            if (!folders.isLoading && folders.folderList.size() > folders.adapter.getItemCount()) {
                folders.isLoading = Boolean.TRUE;
                showLoaderRow(folders.adapter, folders.adapter.items);
            }
        }
        if (kind == 8) {
            TestTitleFragment titles = (TestTitleFragment) fragment;
            if (!titles.isLoading && titles.recyclerList.size() > titles.recyclerAdapter.getItemCount()) {
                titles.isLoading = true;
                showLoaderRow(titles.recyclerAdapter, titles.recyclerAdapter.items);
            }
        }
        if (kind == 9) {
            TestDateFragment dates = (TestDateFragment) fragment;
            if (!dates.isLoading && dates.recyclerList.size() > dates.recyclerAdapter.getItemCount()) {
                dates.isLoading = true;
                showLoaderRow(dates.recyclerAdapter, dates.recyclerAdapter.items);
            }
        }
        if (kind == 11) {
            NoticeFragment notices = (NoticeFragment) fragment;
            if (!notices.isLoading && notices.recyclerList.size() > notices.recyclerAdapter.getItemCount()) {
                notices.isLoading = true;
                showLoaderRow(notices.recyclerAdapter, notices.recyclerAdapter.items);
            }
        }
    }

    /**
     * Posts a DispatchRunnable of this listener's own kind to the root view, so it runs after the
     * current scroll callback returns.
     */
    private void showLoaderRow(RecyclerView.Adapter<?> adapter, List<?> items) {
        items.add(null);
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
        fragment.requireView().post(new DispatchRunnable(fragment, kind));
    }
}
