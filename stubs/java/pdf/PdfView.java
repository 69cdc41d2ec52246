// Stand-in for the PDF viewer library (not served here): reads the document at a URL off the main
// thread and reports, on the main thread, that it loaded (it starts with "%PDF") or why it did not.
package pdf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PdfView extends FrameLayout {
    public PdfView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void load(String url, ViewerCallback onLoad, ViewerListener onError) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                byte[] head = in.readNBytes(4);
                if (!new String(head, "ISO-8859-1").equals("%PDF")) {
                    throw new IOException("not a PDF: " + url);
                }
                main.post(onLoad::applyVisibility);
            } catch (Exception e) {
                main.post(() -> onError.onError(e));
            }
        }).start();
    }
}
