/*
 * Checks GradeUtils against the meta-data in the app's manifest, editing that meta-data in place
 * to reach the fallbacks. Also checks that CourseUrls.setBaseUrl reaches ServerUrls and the page
 * URLs.
 */
package com.ixraren.course.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.ixraren.course.R;
import com.ixraren.course.config.CourseUrls;
import com.ixraren.course.grade.Grade;
import com.ixraren.xuetuan.config.ServerUrls;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The meta-data utilities against the app's own manifest, and the server URLs.
 */
@RunWith(RobolectricTestRunner.class)
public class GradeUtilsTest {
    private Application app;
    private Bundle metaData;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // This is the bundle Robolectric serves for this package, so putInt and remove here change
        // what GradeUtils reads next.
        metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    @Test
    public void gradeLevelFollowsTupoIdAndFallsBackToSenior() {
        // The manifest's TUPO_ID gives SeniorOne; an unknown id such as 99, or no id at all, gives
        // Senior.
        assertEquals(Grade.SeniorOne, GradeUtils.getGradeLevel(app));
        metaData.putInt("TUPO_ID", 99);
        assertEquals(Grade.Senior, GradeUtils.getGradeLevel(app));
        metaData.remove("TUPO_ID");
        assertEquals(Grade.Senior, GradeUtils.getGradeLevel(app));
    }

    @Test
    public void gradeCodeFollowsGradeNameAndFallsBackToSenior() {
        assertEquals("SeniorOne", GradeUtils.getGradeMetaData(app));
        assertEquals(11, GradeUtils.getGradeCode(app));
        metaData.remove("GRADE");
        assertNull(GradeUtils.getGradeMetaData(app));
        // With GRADE removed, the name is null and the code falls back to Senior's, 14;
        // SeniorOne's code is 11.
        assertEquals(14, GradeUtils.getGradeCode(app));
    }

    @Test
    public void appLabelIsAppName() {
        assertEquals(R.string.app_name, GradeUtils.getAppLabelRes(app));
    }

    @Test
    public void setBaseUrlRebuildsPageUrls() {
        CourseUrls.setBaseUrl("http://127.0.0.1:8080");
        assertEquals("http://127.0.0.1:8080", ServerUrls.serverUrl);
        // Each page URL is the base followed by "/qualitycourse?action=" and its action name.
        assertEquals("http://127.0.0.1:8080/qualitycourse?action=home", CourseUrls.homeUrl);
        assertEquals("http://127.0.0.1:8080/qualitycourse?action=xuetuan", CourseUrls.xuetuanUrl);
        assertEquals("http://127.0.0.1:8080/qualitycourse?action=course", CourseUrls.courseUrl);
    }
}
