/*
 * Stand-in for the analytics service, which can't be had here: onEvent only writes the event id
 * to the Android log.
 */
package com.ixraren.xuetuan.util;

import android.content.Context;
import android.util.Log;

public class StatUtils {
    public static void onEvent(Context context, String eventId) {
        Log.i("StatUtils", eventId);
    }
}
