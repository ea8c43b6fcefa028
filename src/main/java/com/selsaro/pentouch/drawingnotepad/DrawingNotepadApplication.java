package com.selsaro.pentouch.drawingnotepad;

import android.app.Application;

import io.realm.Realm;

/**
 * Realm.getDefaultInstance needs Realm.init, so it runs once here when the app starts.
 */
public class DrawingNotepadApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Realm.init(this);
    }
}
