/*
 * Holds the subjective-test list, its adapter and loading flag for ScrollChangedListener kind 9.
 * That listener is added to the view tree once the view exists and pages the list at its end.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.appx.core.model.TestSubjectiveModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.TestListAdapter;

/** Subjective tests by date, fifteen at a time (DispatchRunnable kind 9 adds the next fifteen). */
public class TestDateFragment extends BaseFragment {
    public TestListAdapter recyclerAdapter;
    public List<TestSubjectiveModel> recyclerList;
    public boolean isLoading;

    /** The rows of a page, held apart from recyclerList. */
    public List<TestSubjectiveModel> prepareItems(List<TestSubjectiveModel> page) {
        // A copy, so adding to the result, such as a null loader row, leaves the given page
        // unchanged.
        return new ArrayList<>(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 9));
    }
}
