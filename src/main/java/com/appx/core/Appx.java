/*
 * The Application subclass runs once per process before any activity: it publishes itself and its
 * application context in static fields, sets up Firebase and Pushy's endpoints, then starts two
 * start-up tasks on their own threads.
 */
package com.appx.core;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.vkgupta.R;

import app.task.StartupTask;
import me.pushy.sdk.Pushy;

/** The Application: keeps the context that the app's helpers read. */
public class Appx extends Application {
    public static Context appContext;
    public static Appx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // These static fields are written here before other components start, so code reading
        // Appx.instance or appContext relies on onCreate having run.
        instance = this;
        appContext = getApplicationContext();
        // Firebase from the project settings in resources (FirebaseInitProvider's work)
        FirebaseApp.initializeApp(this);
        // Pushy's endpoints are settings (strings), pointed at loopback here
        Pushy.setEnterpriseConfig(getString(R.string.pushy_api_endpoint), getString(R.string.pushy_mqtt_endpoint), this);
        // start-up tasks off the main thread: 0 writes the ART profile, 1 registers with Pushy
        new Thread(new StartupTask(this, 0)).start();
        // Pushy's config is set above before either thread starts, so the registering task already
        // sees the endpoints.
        new Thread(new StartupTask(this, 1)).start();
    }
}
