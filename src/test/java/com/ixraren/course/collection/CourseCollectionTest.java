/*
 * Exercises CourseCollection and the TimeTableDetail parsers under Robolectric, which runs
 * CourseApplication.onCreate before each test. That puts the preference store, the broadcast
 * manager and a loaded, empty collection in place. Changes are watched through local broadcasts,
 * and load is called again to read the saved JSON back, as after a restart.
 */
package com.ixraren.course.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.base.storage.PreferenceStore;
import com.ixraren.course.bean.TimeTableDetail;
import com.ixraren.course.bean.TimeTableDetail.Course;
import com.ixraren.xuetuan.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The course collection after the app's start, and the timetable JSON it is kept as.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseCollectionTest {
    /**
     * Each course has status 1, the given course_id and one speaker with role 3 and id 42.
     */
    private static final String COURSE_JSON = "{\"status\":1,\"course_id\":%d,\"title\":\"Algebra\",\"is_free\":true,"
            + "\"speakers\":[{\"role\":3,\"id\":42}]}";

    /**
     * Builds a fresh object on every call; only equality by course_id lets two calls refer to the
     * same course.
     */
    private static Course course(int id) throws JSONException {
        return Course.parseCourse(new JSONObject(String.format(COURSE_JSON, id)));
    }

    @Test
    public void addAndRemoveAnnounceSaveAndSurviveRestart() throws Exception {
        List<Intent> changes = new ArrayList<>();
        BaseActivity.broadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                changes.add(intent);
            }
        }, new IntentFilter("collection.changed"));
        CourseCollection collection = CourseCollection.getInstance();
        assertTrue(collection.getDetail().courses.isEmpty());

        collection.addCourse(course(1));
        collection.addCourse(course(2));
        collection.addCourse(course(3));
        // Adding course 2 again and removing the absent course 9 must each send nothing, so the
        // four changes are the three adds and the one removal.
        collection.addCourse(course(2));
        collection.removeCourse(course(1));
        collection.removeCourse(course(9));
        // LocalBroadcastManager delivers through the main looper, so broadcasts arrive only once
        // that looper is idled.
        ShadowLooper.idleMainLooper();
        assertEquals(4, changes.size());
        assertTrue(collection.contains(course(3)));
        assertFalse(collection.contains(course(1)));

        // The expected order is newest first, and the repeated add does not move course 2: adding
        // 1, 2, 3 gives 3, 2, 1, and removing 1 leaves 3, 2, which load must read back in that
        // order.
        CourseCollection.load();
        // Read through the reference fetched before load, so load must show the reloaded data
        // through that same instance.
        List<Course> courses = collection.getDetail().courses;
        assertEquals(2, courses.size());
        assertEquals(3, courses.get(0).course_id);
        assertEquals(2, courses.get(1).course_id);
        assertEquals("Algebra", courses.get(0).title);
        assertTrue(courses.get(0).is_free);
        assertEquals(3, courses.get(0).speakers.get(0).role);
        assertEquals(42, courses.get(0).speakers.get(0).id);
    }

    @Test
    public void unparsableStoredValueLoadsEmpty() {
        // "collection" is the key the collection is saved under; load must turn text that isn't
        // JSON into an empty list, not an exception.
        PreferenceStore.getInstance().putString("collection", "not json");
        CourseCollection.load();
        assertTrue(CourseCollection.getInstance().getDetail().courses.isEmpty());
    }

    @Test
    public void coursesAreEqualByCourseIdAlone() throws Exception {
        Course other = course(5);
        // Title and status differ, yet equals and hashCode follow course_id alone.
        other.title = "Geometry";
        other.status = Course.STATUS_STOP;
        assertEquals(course(5), other);
        assertEquals(course(5).hashCode(), other.hashCode());
        assertNotEquals(course(5), course(6));
    }

    @Test
    public void parsesCoursesAndRejectsMissingRequiredFields() throws Exception {
        TimeTableDetail detail = TimeTableDetail.parseTimeTableDetail(
                new JSONObject("{\"courses\":[" + String.format(COURSE_JSON, 8) + "]}"));
        assertEquals(8, detail.courses.get(0).course_id);
        // Status 1 in the JSON parses to STATUS_ONGOING.
        assertEquals(Course.STATUS_ONGOING, detail.courses.get(0).status);
        assertEquals(42, detail.courses.get(0).speakers.get(0).id);
        // A body with no courses array gives an empty list, not null.
        assertTrue(TimeTableDetail.parseTimeTableDetail(new JSONObject("{}")).courses.isEmpty());

        // In order, these lack status, course_id, a speaker's role and a speaker's id; each must
        // make the parse throw JSONException.
        String[] broken = {
            "{\"course_id\":1}",
            "{\"status\":1}",
            "{\"status\":1,\"course_id\":1,\"speakers\":[{\"id\":2}]}",
            "{\"status\":1,\"course_id\":1,\"speakers\":[{\"role\":2}]}",
        };
        for (String json : broken) {
            try {
                TimeTableDetail.parseTimeTableDetail(new JSONObject("{\"courses\":[" + json + "]}"));
                // fail throws AssertionError, which the catch below doesn't take, so a parse that
                // succeeds fails the test with the JSON as its message.
                fail(json);
            } catch (JSONException expected) {
            }
        }
    }
}
