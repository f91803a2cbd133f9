/*
 * Launcher activity that inflates the lesson layout and puts its whiteboard in the empty state.
 */
package com.ixraren.course.activity;

import android.os.Bundle;

import com.ixraren.course.R;
import com.ixraren.course.widget.CourseWhiteboardView;
import com.ixraren.xuetuan.activity.BaseActivity;
import com.ixraren.xuetuan.bean.Bulletin;
import com.ixraren.xuetuan.bean.WhiteBoard;

import java.util.ArrayList;

/**
 * The launcher: shows the lesson whiteboard, empty until a lesson's bulletins are set on it.
 */
public class LessonActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lesson);
        CourseWhiteboardView whiteboard = findViewById(R.id.whiteboard);
        // Empty lists leave the page counter hidden and the default background showing, as
        // CourseWhiteboardViewTest checks; false asks for the first page rather than the last.
        whiteboard.setContent(new ArrayList<Bulletin.Item>(), new ArrayList<WhiteBoard.Item>(), false);
    }
}
