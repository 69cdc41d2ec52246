package app.ui;

import com.appx.core.model.DynamicLinkModel;

/** The test series a student can open or share. */
public final class TestSeriesAdapter {
    public boolean dynamicLinkEnabled;
    public Listener listener;

    public interface Listener {
        void shareDynamicLink(DynamicLinkModel model);

        void shareTestSeries(String title);
    }
}
