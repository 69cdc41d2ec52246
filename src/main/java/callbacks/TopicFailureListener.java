/*
 * Logs a failed topic request as one line made of the fixed tag, the topic and the exception's
 * message; a null message prints as "null".
 */
package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import app.logging.AppLogger;

/** Logs that a topic request failed. */
public final class TopicFailureListener implements OnFailureListener {
    public final String topic;
    public final int kind;

    public TopicFailureListener(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        AppLogger.log("addOnFailureListener " + topic + " " + e.getMessage());
    }
}
