/*
 * Application subclass whose only startup step is the framework's default onCreate.
 */
package com.wellelor.calendar.activitys;

import android.app.Application;

public class Apption extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }

}
