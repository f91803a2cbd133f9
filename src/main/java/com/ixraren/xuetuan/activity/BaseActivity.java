/*
 * Base activity class carrying two static fields that the app's activities share.
 */
package com.ixraren.xuetuan.activity;

import android.app.Activity;
import android.support.v4.content.LocalBroadcastManager;

/**
 * Base of the app's activities. broadcastManager is set when the app starts.
 */
public class BaseActivity extends Activity {
    public static boolean DEBUG = false;
    /**
     * Null until CourseApplication.onCreate sets it.
     */
    public static LocalBroadcastManager broadcastManager;
}
