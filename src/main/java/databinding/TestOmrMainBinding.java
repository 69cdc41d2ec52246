/*
 * Inflates the OMR test screen and keeps its root, its PDF view and its progress bar. The progress
 * bar is held as Object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.vkgupta.R;

import pdf.PdfView;

/** Views of activity_test_omr_main. */
public final class TestOmrMainBinding {
    public final View root;
    public final PdfView pdfView;
    public final Object progressBar;

    public TestOmrMainBinding(View root) {
        this.root = root;
        this.pdfView = root.findViewById(R.id.pdfView);
        this.progressBar = root.findViewById(R.id.progressBar);
    }

    public View getRoot() {
        return root;
    }

    public static TestOmrMainBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is returned unattached, for the activity to set as
        // content.
        return new TestOmrMainBinding(inflater.inflate(R.layout.activity_test_omr_main, null, false));
    }
}
