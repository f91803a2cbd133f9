/*
 * Prepares the shared state that later code relies on when the process starts, before any activity
 * runs.
 */
package com.ixraren.course;

import android.app.Application;
import android.support.v4.content.LocalBroadcastManager;

import com.base.storage.PreferenceStore;
import com.ixraren.course.collection.CourseCollection;
import com.ixraren.xuetuan.activity.BaseActivity;

/**
 * Sets up what the app's jobs rest on before any of them runs.
 */
public class CourseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before CourseCollection.load, which reads the saved collection back from
        // PreferenceStore.
        PreferenceStore.init(this);
        BaseActivity.broadcastManager = LocalBroadcastManager.getInstance(this);
        CourseCollection.load();
    }
}
