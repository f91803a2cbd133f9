/*
 * Holds the screen width in pixels, read once when the class is first used.
 */
package com.base.util;

import android.content.res.Resources;

public class ScreenUtils {
    /**
     * The screen's width in pixels, from the display metrics.
     */
    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
}
