/*
 * Launches whatever activity the manifest marks as launcher, checks the board's size against the
 * screen width, then renders the window into a PNG file.
 */
package com.ixraren.course.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixraren.course.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start: launched as a launcher does, it writes what the screen shows to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LessonActivityTest {
    @Test
    public void startShowsBoardAtRatioOfScreenWidth() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Asking the package manager instead of naming LessonActivity keeps the test on whatever
        // the manifest launches.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, resume and becoming visible, so the
        // views are laid out before their sizes are read.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        View board = activity.findViewById(R.id.main_layout);
        assertEquals(screenWidth, board.getWidth());
        // The ratio is computed as a float and then truncated: a 720-pixel width gives 405, and a
        // 1080-pixel width gives 607, with 607.5 cut down.
        assertEquals((int) (405f / 720f * screenWidth), board.getHeight());

        // NATIVE graphics mode makes drawing produce real pixels; the output path is relative to
        // the working directory, and opening it fails if target does not exist.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
