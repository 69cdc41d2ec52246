/*
 * Inflates the PDF viewer screen and looks up its PDF view, loading views and the three action
 * buttons once. Callers then reach these views through the fields. The progress bar and buttons
 * are held as Object, so a caller must cast them to use their own methods.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.vkgupta.R;

import pdf.PdfView;

/** Views of activity_pdf_viewer. */
public final class PdfViewerBinding {
    public final View root;
    public final PdfView pdfView;
    public final View loadingLayout;
    public final View loadingText;
    public final Object progressBar;
    public final Object primaryFab;
    public final Object extendedFab;
    public final Object secondaryFab;

    /**
     * A lookup gives null when the layout has no view with that id.
     */
    public PdfViewerBinding(View root) {
        this.root = root;
        this.pdfView = root.findViewById(R.id.pdfView);
        this.loadingLayout = root.findViewById(R.id.loadingLayout);
        this.loadingText = root.findViewById(R.id.loadingText);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.primaryFab = root.findViewById(R.id.primaryFab);
        this.extendedFab = root.findViewById(R.id.extendedFab);
        this.secondaryFab = root.findViewById(R.id.secondaryFab);
    }

    public static PdfViewerBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout root's own layout_ attributes are not applied at inflation.
        return new PdfViewerBinding(inflater.inflate(R.layout.activity_pdf_viewer, null, false));
    }
}
