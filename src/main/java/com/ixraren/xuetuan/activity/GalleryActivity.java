/*
 * Builds its screen in code as a single ViewPager fed from the launching intent.
 */
package com.ixraren.xuetuan.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ixraren.course.adapter.CoursePagerAdapter;

/**
 * Shows the pictures of the extra image_url full screen, a page each, from the page cur_Index on,
 * in the orientation that screen_orientation asks for.
 */
public class GalleryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra, the orientation is left unspecified; 0, which the whiteboard sends,
        // asks for landscape.
        setRequestedOrientation(intent.getIntExtra("screen_orientation", ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED));
        CoursePagerAdapter adapter = new CoursePagerAdapter(this);
        adapter.setImageUrls(intent.getStringArrayListExtra("image_url"));
        ViewPager pager = new ViewPager(this);
        pager.setAdapter(adapter);
        // Comes after setAdapter because ViewPager ignores setCurrentItem while it has no adapter;
        // an index past the end goes to the last page.
        pager.setCurrentItem(intent.getIntExtra("cur_Index", 0));
        // The pager becomes the only child of android.R.id.content, which is where the gallery
        // test looks for it.
        setContentView(pager);
    }
}
