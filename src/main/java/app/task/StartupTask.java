/*
 * Performs one startup action on a Context, chosen by kind: kind 0 writes the app's runtime
 * profile through ProfileInstaller, and any other kind registers the device with Pushy.
 */
package app.task;

import android.content.Context;

import app.logging.AppLogger;

import me.pushy.sdk.Pushy;
import me.pushy.sdk.util.exceptions.PushyException;

public final class StartupTask implements Runnable {

    public final int kind;
    public final Context context;

    public StartupTask(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        if (this.kind != 0) {
            try {
                Pushy.register(this.context);
                AppLogger.log("Pushy device registered");
            } catch (PushyException e) {
                AppLogger.logError(e);
            }
        } else {
            androidx.profileinstaller.ProfileInstaller.writeProfile(this.context);
        }
    }
}
