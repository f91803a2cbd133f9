/*
 * Starts LessonActivity for each test and drives its whiteboard with bulletins whose picture URLs
 * point at a local HTTP server. That server answers every path with the same PNG from the app's
 * resources, so Picasso's real loading runs. The tests then check the pages, the "n/total"
 * counter, the background, the full-size gallery and the back button through views from the
 * whiteboard layout.
 */
package com.ixraren.course.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixraren.course.R;
import com.ixraren.course.activity.LessonActivity;
import com.ixraren.xuetuan.activity.GalleryActivity;
import com.ixraren.xuetuan.bean.Bulletin;
import com.ixraren.xuetuan.bean.WhiteBoard;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The whiteboard's jobs in the started launcher activity; pictures come from a loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseWhiteboardViewTest {
    private HttpServer server;
    private LessonActivity activity;
    private CourseWhiteboardView whiteboard;
    private ViewPager pager;
    private TextView dots;

    @Before
    public void setUp() throws Exception {
        // The path is relative to the working directory, which must be the module root.
        byte[] picture = Files.readAllBytes(Paths.get("src/main/res/drawable/lesson_defback_other.png"));
        // Port 0 lets the system pick a free port, read later through getAddress; backlog 0 means
        // the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The length is sent up front, so each response carries exactly the picture's bytes.
            exchange.sendResponseHeaders(200, picture.length);
            exchange.getResponseBody().write(picture);
            exchange.close();
        });
        server.start();
        // onCreate has already set empty content, so each test starts from the empty whiteboard.
        activity = Robolectric.buildActivity(LessonActivity.class).setup().get();
        whiteboard = activity.findViewById(R.id.whiteboard);
        pager = activity.findViewById(R.id.course_pager);
        dots = activity.findViewById(R.id.course_dots_text);
    }

    @After
    public void tearDown() {
        // Zero means stop at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    private ArrayList<Bulletin.Item> bulletins(int... indexes) {
        ArrayList<Bulletin.Item> list = new ArrayList<>();
        for (int index : indexes) {
            Bulletin.Item item = new Bulletin.Item();
            item.index = index;
            // Every path gets the same picture, so the index in the name only makes the URLs
            // differ between bulletins.
            item.image_url = "http://127.0.0.1:" + server.getAddress().getPort() + "/board" + index + ".png";
            list.add(item);
        }
        return list;
    }

    private static void assertShowsPicture(ViewGroup pages) throws InterruptedException {
        ShadowLooper.idleMainLooper();
        ImageView photo = pages.findViewById(R.id.photo);
        // Picasso loads off the main thread and posts the result back to it. The loop therefore
        // sleeps 50 ms and then advances the main looper by 100 ms, at most 100 times (about 5
        // seconds), before the assertion fails.
        for (int i = 0; i < 100 && photo.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertNotNull(photo.getDrawable());
    }

    @Test
    public void contentFillsPagesCounterAndBackground() throws Exception {
        whiteboard.setContent(bulletins(4, 7, 9), new ArrayList<WhiteBoard.Item>(), false);
        assertEquals(3, pager.getAdapter().getCount());
        // The counter shows the 1-based current page over the page count.
        assertEquals("1/3", dots.getText().toString());
        assertEquals(activity.getResources().getColor(R.color.back_course_picture),
                ((ColorDrawable) whiteboard.getBackground()).getColor());
        // The indexes are joined by commas in list order.
        assertEquals("4,7,9", whiteboard.getBoardIndexes());
        assertShowsPicture(pager);

        // true selects the last page, index 2 of 3, which the counter shows as "3/3".
        whiteboard.setContent(bulletins(4, 7, 9), new ArrayList<WhiteBoard.Item>(), true);
        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", dots.getText().toString());

        // An empty list hides the counter, clears its text and switches to the default background
        // resource.
        whiteboard.setContent(bulletins(), new ArrayList<WhiteBoard.Item>(), false);
        assertEquals(View.INVISIBLE, dots.getVisibility());
        assertEquals("", dots.getText().toString());
        assertEquals("", whiteboard.getBoardIndexes());
        assertEquals(R.drawable.lesson_defback_other, shadowOf(whiteboard.getBackground()).getCreatedFromResId());
    }

    @Test
    public void selectingPageUpdatesCounterAndCount() {
        whiteboard.setContent(bulletins(4, 7, 9), new ArrayList<WhiteBoard.Item>(), false);
        pager.setCurrentItem(1);
        assertEquals("2/3", dots.getText().toString());
        // 2 is expected after setContent and one manual page change.
        assertEquals(2, whiteboard.getPageSelectCount());
    }

    @Test
    public void fullSizeOpensGalleryAtShownPage() throws Exception {
        ArrayList<Bulletin.Item> items = bulletins(4, 7);
        whiteboard.setContent(items, new ArrayList<WhiteBoard.Item>(), false);
        // Shows page 1 so that cur_Index proves to be the shown page rather than 0.
        pager.setCurrentItem(1);
        activity.findViewById(R.id.full_size).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("cur_Index", -1));
        assertEquals(Arrays.asList(items.get(0).image_url, items.get(1).image_url), intent.getStringArrayListExtra("image_url"));
        // 0 is SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(0, intent.getIntExtra("screen_orientation", -1));
        assertEquals(3, intent.getIntExtra("show_type", -1));

        // The same intent starts the gallery, so both sides must agree on the extras.
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        // GalleryActivity's content view is the pager itself, so it is the first child of
        // android.R.id.content.
        ViewPager galleryPager = (ViewPager) ((ViewGroup) gallery.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, galleryPager.getCurrentItem());
        assertEquals(2, galleryPager.getAdapter().getCount());
        assertEquals(0, gallery.getRequestedOrientation());
        assertShowsPicture(galleryPager);
    }

    @Test
    public void fullSizeWithoutPagesOpensNothing() {
        activity.findViewById(R.id.full_size).performClick();
        // With no pages, the full-size button starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backSendsEventAndFinishes() {
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
        // StatUtils writes the event id to the log under its own tag, where ShadowLog picks it up.
        assertEquals("dian_liveroom_back", ShadowLog.getLogsForTag("StatUtils").get(0).msg);
    }
}
