package app.ui;

/** The top-losing shares. */
public final class TopLooserAdapter {
    public Listener listener;

    public interface Listener {
        void onTopLooserClick(com.appx.core.model.TopLooser item);
    }
}
