// Stand-in for the PDF viewer library (not served here): told when a document fails to load.
package pdf;

public interface ViewerListener {
    void onError(Throwable error);
}
