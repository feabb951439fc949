/*
 * Keeps the application context in a static for code that has no context, and starts Fresco;
 * getContext returns null before onCreate runs.
 */
package com.dordelio.qmjm;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;

public class ClientQmjmApplication extends Application {
    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Fresco.initialize(this);
    }
}
