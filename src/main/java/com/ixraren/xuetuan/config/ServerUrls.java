/*
 * Holds the server base URL as mutable static state; CourseUrls.setBaseUrl changes it.
 */
package com.ixraren.xuetuan.config;

/**
 * The server's base URL, which the apps' page URLs are built on.
 */
public class ServerUrls {
    public static String serverUrl = "http://www.course-server.example";

    public static void setServerUrl(String url) {
        serverUrl = url;
    }
}
