/*
 * Its one method takes the whole list of classes from a single response.
 */
package app.callbacks;

import com.appx.core.model.LiveVideoModel;

import java.util.List;

/** Receives the live and upcoming classes the server sends. */
public interface LiveClassCallback {
    void onLiveClasses(List<LiveVideoModel> classes);
}
