/*
 * Adds fixed strings to those inherited from Constants: names ending in Key, a download address,
 * the package names held in studentPackage and teacherPackage, and tab, source and channel labels.
 * Each is a static final String literal, so code that uses one compiles the value in.
 */
package com.ixraren.course.config;

import com.ixraren.xuetuan.config.Constants;

public class AppConstants extends Constants {
    public static final String activitiesKey = "activities";
    public static final String channelGroupsKey = "channel_groups";
    public static final String downloadUrl = "http://www.app-download.example/m/app/download";
    public static final String homeTab = "home";
    public static final String internalSource = "internal";
    public static final String photoUrlCircleKey = "photo_url_circle";
    public static final String studentPackage = "com.ixraren.xuetuan.student";
    public static final String tagIdsKey = "tag_ids";
    public static final String teacherPackage = "com.ixraren.xuetuan.teacher";
    public static final String totalChatMessagesKey = "num_of_total_chat_messages";
    public static final String updatedAtKey = "updated_at";
    public static final String wapChannel = "wap";
}
