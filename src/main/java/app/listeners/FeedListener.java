/*
 * Receives a feed list or an error message, plus a tap on a single feed entry.
 */
package app.listeners;

import com.appx.core.model.FeedDataModel;

import java.util.List;

public interface FeedListener {
    void showError(String message);

    void showFeed(List<FeedDataModel> feed);

    void onFeedItemClick(FeedDataModel feedData);
}
