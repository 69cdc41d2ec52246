/*
 * When a task completes, logs the topic and whether the task succeeded, whether it succeeded or
 * not.
 */
package callbacks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.logging.AppLogger;

/** Logs that a topic request finished. */
public final class TopicCompleteListener implements OnCompleteListener<Void> {
    public final String topic;
    public final int kind;

    public TopicCompleteListener(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Void> task) {
        // isSuccessful is false for both failed and cancelled tasks; kind is never read.
        AppLogger.log("addOnCompleteListener " + topic + " " + task.isSuccessful());
    }
}
