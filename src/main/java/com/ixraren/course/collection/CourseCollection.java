/*
 * Keeps the collected courses as one process-wide TimeTableDetail, persisted as JSON in
 * PreferenceStore under "collection". load must run before any instance method, because addCourse,
 * removeCourse and contains dereference the static cachedDetail without a null check. Each add or
 * remove writes the list back at once and sends a "collection.changed" broadcast.
 */
package com.ixraren.course.collection;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.base.storage.PreferenceStore;
import com.ixraren.course.bean.TimeTableDetail;
import com.ixraren.course.bean.TimeTableDetail.Course;
import com.ixraren.xuetuan.activity.BaseActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class CourseCollection {
    private static TimeTableDetail cachedDetail;
    private static CourseCollection instance;

    private CourseCollection() {
    }

    /**
     * Creates the single instance lazily; the second check inside the lock stops two threads that
     * both passed the first check from each creating one.
     */
    public static CourseCollection getInstance() {
        if (instance == null) {
            synchronized (CourseCollection.class) {
                if (instance == null) {
                    instance = new CourseCollection();
                }
            }
        }
        return instance;
    }

    /**
     * Any failure, including a missing or malformed stored string, falls back to an empty list, so
     * cachedDetail is non-null once load returns.
     */
    public static void load() {
        String json = PreferenceStore.getInstance().getString("collection");
        try {
            cachedDetail = TimeTableDetail.parseTimeTableDetail(new JSONObject(json));
            if (cachedDetail == null) {
                resetDetail();
            }
        } catch (Exception e) {
            resetDetail();
            if (BaseActivity.DEBUG) {
                e.printStackTrace();
            }
        }
    }

    public static void resetDetail() {
        cachedDetail = new TimeTableDetail();
        cachedDetail.courses = new ArrayList<>();
    }

    public void addCourse(Course course) {
        if (course != null && !cachedDetail.courses.contains(course)) {
            // Inserting at index 0 puts the newest collection first; a course whose course_id is
            // already present is skipped.
            cachedDetail.courses.add(0, course);
            BaseActivity.broadcastManager.sendBroadcast(new Intent("collection.changed"));
            save();
        }
    }

    public void removeCourse(Course course) {
        if (course != null && cachedDetail.courses.contains(course)) {
            cachedDetail.courses.remove(course);
            BaseActivity.broadcastManager.sendBroadcast(new Intent("collection.changed"));
            save();
        }
    }

    /**
     * load reads this string back through parseTimeTableDetail, which looks up keys such as
     * course_id, so the public field names of the beans double as the stored keys.
     */
    private void save() {
        if (cachedDetail != null) {
            PreferenceStore.getInstance().putString("collection", JSON.toJSONString(cachedDetail));
        }
    }

    public TimeTableDetail getDetail() {
        return cachedDetail;
    }

    public boolean contains(Course course) {
        return cachedDetail.courses.contains(course);
    }
}
