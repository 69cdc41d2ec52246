/*
 * Holds only the Listener for a tapped trending item, set from outside.
 */
package app.ui;

/** Trending market news. */
public final class TrendingAdapter {
    public Listener listener;

    public interface Listener {
        void onTrendingClick(com.appx.core.model.TrendingNew item);
    }
}
