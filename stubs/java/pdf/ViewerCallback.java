// Stand-in for the PDF viewer library (not served here): told when a document has loaded.
package pdf;

public interface ViewerCallback {
    void applyVisibility();
}
