/*
 * Parses a JSON timetable into a list of courses, each carrying its own list of speakers, and
 * makes the whole tree Serializable so it can be stored or passed as one object.
 * parseTimeTableDetail walks the "courses" array and hands each element to Course.parseCourse,
 * which in turn hands each "speakers" element to Speaker.parseSpeaker. Course identity rests only
 * on course_id, so list lookups such as contains and remove match two courses with the same id
 * whatever their other fields hold.
 */
package com.ixraren.course.bean;

import com.ixraren.xuetuan.model.JsonBean;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimeTableDetail implements JsonBean, Serializable {
    private static final long serialVersionUID = 3492259175783081382L;
    public ArrayList<Course> courses;

    /**
     * The returned detail always has a non-null courses list; a missing "courses" key, or one
     * whose value is not an array, yields an empty list rather than null.
     */
    public static TimeTableDetail parseTimeTableDetail(JSONObject json) throws JSONException {
        TimeTableDetail detail = new TimeTableDetail();
        JSONArray courseArray = json.optJSONArray("courses");
        detail.courses = new ArrayList<>();
        if (courseArray != null) {
            for (int i = 0; i < courseArray.length(); i++) {
                detail.courses.add(Course.parseCourse(courseArray.optJSONObject(i)));
            }
        }
        return detail;
    }

    public static class Course implements JsonBean, Serializable {
        /**
         * parseCourse copies the raw integer into status without checking it against these
         * constants.
         */
        public static final int STATUS_ONGOING = 1;
        public static final int STATUS_STOP = 2;
        public static final int STATUS_UNSTART = 0;
        private static final long serialVersionUID = -5584219308510088428L;
        public String channel_id;
        public int course_id;
        public String created_at;
        public String desc;
        public String end_timestamp_actual;
        public String end_timestamp_plan;
        public boolean is_free;
        public boolean is_live;
        public String length;
        public ArrayList<Speaker> speakers;
        public String start_timestamp_actual;
        public String start_timestamp_plan;
        public int status;
        public String title;

        public static class Speaker implements JsonBean, Serializable {
            private static final long serialVersionUID = -5586766332987350471L;
            public int id;
            public int role;

            /**
             * Both keys are required: getInt throws JSONException when "role" or "id" is missing
             * or not numeric, and that exception aborts the enclosing course and timetable parse.
             */
            public static Speaker parseSpeaker(JSONObject json) throws JSONException {
                Speaker speaker = new Speaker();
                speaker.role = json.getInt("role");
                speaker.id = json.getInt("id");
                return speaker;
            }
        }

        /**
         * status and course_id are required, since getInt throws when either is absent. The string
         * fields use optString, so a missing key becomes an empty string, not null. The boolean
         * fields default to false. speakers is always a non-null list. A speaker element that is
         * not an object makes getJSONObject throw.
         */
        public static Course parseCourse(JSONObject json) throws JSONException {
            Course course = new Course();
            course.status = json.getInt("status");
            course.course_id = json.getInt("course_id");
            course.start_timestamp_plan = json.optString("start_timestamp_plan");
            course.end_timestamp_plan = json.optString("end_timestamp_plan");
            course.start_timestamp_actual = json.optString("start_timestamp_actual");
            course.end_timestamp_actual = json.optString("end_timestamp_actual");
            course.length = json.optString("length");
            course.speakers = new ArrayList<>();
            JSONArray speakerArray = json.optJSONArray("speakers");
            if (speakerArray != null) {
                int len = speakerArray.length();
                for (int i = 0; i < len; i++) {
                    JSONObject speakerJson = speakerArray.getJSONObject(i);
                    course.speakers.add(Speaker.parseSpeaker(speakerJson));
                }
            }
            course.title = json.optString("title");
            course.created_at = json.optString("created_at");
            course.is_live = json.optBoolean("is_live");
            course.desc = json.optString("desc");
            course.is_free = json.optBoolean("is_free", false);
            return course;
        }

        /**
         * Depends only on course_id, matching equals; for example, course_id 7 hashes to 38.
         */
        public int hashCode() {
            return 31 + this.course_id;
        }

        /**
         * The exact class check means an instance of a subclass never equals a Course, even when
         * course_id matches.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            return this.course_id == ((Course) obj).course_id;
        }
    }
}
