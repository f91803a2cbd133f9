package com.ixraren.course.config;

import com.ixraren.xuetuan.config.ServerUrls;

public class CourseUrls extends ServerUrls {
    public static String courseUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=course").toString();
    public static String homeUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=home").toString();
    public static String xuetuanUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=xuetuan").toString();

    /**
     * Must call setServerUrl first, because all three URLs are rebuilt from serverUrl. The static
     * initialisers above ran only once, so without this they would keep the previous base.
     */
    public static final void setBaseUrl(String baseUrl) {
        ServerUrls.setServerUrl(baseUrl);
        homeUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=home").toString();
        xuetuanUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=xuetuan").toString();
        courseUrl = new StringBuilder(String.valueOf(serverUrl)).append("/qualitycourse?action=course").toString();
    }
}
