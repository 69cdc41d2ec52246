package com.appx.core;

import android.app.Application;
import android.content.Context;

/** The Application: keeps the context that the app's helpers read. */
public class Appx extends Application {
    public static Context appContext;
    public static Appx instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
    }
}
