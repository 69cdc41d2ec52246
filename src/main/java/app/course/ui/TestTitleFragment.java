/*
 * Holds the PDF list, its adapter and loading flag that ScrollChangedListener kind 8 reads and
 * sets. The listener is added to the view tree once the view exists; at the list's end it adds a
 * loader row and posts the next page.
 */
package app.course.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.appx.core.model.TestPdfModel;
import com.appx.core.viewmodel.TestSeriesViewModel;

import java.util.ArrayList;
import java.util.List;

import app.ui.TestPdfAdapter;

/**
 * A series' test titles; a title's result opens through the test-series view model. Its PDFs and
 * OMR tests show fifteen at a time (DispatchRunnable kind 8 adds the next fifteen).
 */
public class TestTitleFragment extends BaseFragment {
    public TestSeriesViewModel testSeriesViewModel;
    public TestPdfAdapter recyclerAdapter;
    public List<TestPdfModel> recyclerList;
    public boolean isLoading;

    /** The rows of a page, held apart from recyclerList. */
    public List<TestPdfModel> prepareItems(List<TestPdfModel> page) {
        // A copy, so rows added later, such as a loader row, never reach the given page.
        return new ArrayList<>(page);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.getViewTreeObserver().addOnScrollChangedListener(new ScrollChangedListener(this, 8));
    }
}
