/*
 * Builds the three course endpoint URLs from the inherited serverUrl. The field initializers read
 * serverUrl only once, when the class loads. After the server changes, setBaseUrl must be called
 * to rebuild them, or they keep the old address.
 */
package com.ixraren.course.config;

import com.ixraren.xuetuan.config.ServerUrls;

public class CourseUrls extends ServerUrls {
    public static String courseUrl = serverUrl + "/qualitycourse?action=course";
    public static String homeUrl = serverUrl + "/qualitycourse?action=home";
    public static String xuetuanUrl = serverUrl + "/qualitycourse?action=xuetuan";

    public static final void setBaseUrl(String baseUrl) {
        ServerUrls.setServerUrl(baseUrl);
        homeUrl = serverUrl + "/qualitycourse?action=home";
        xuetuanUrl = serverUrl + "/qualitycourse?action=xuetuan";
        courseUrl = serverUrl + "/qualitycourse?action=course";
    }
}
