/*
 * Shows a course's board images in a swipeable pager, with an "n/total" counter and buttons to
 * open the images full screen or to leave. setContent feeds bulletin and whiteboard items to
 * CoursePagerAdapter, refreshes the counter and records the bulletin indexes as a comma-separated
 * string. Page changes update the counter and a selection tally. Callers read these values through
 * getBoardIndexes and getPageSelectCount. The view must sit in an Activity, since its click
 * handling casts the context to one.
 */
package com.ixraren.course.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.base.util.ScreenUtils;
import com.ixraren.course.R;
import com.ixraren.course.adapter.CoursePagerAdapter;
import com.ixraren.xuetuan.activity.GalleryActivity;
import com.ixraren.xuetuan.bean.Bulletin;
import com.ixraren.xuetuan.bean.WhiteBoard;
import com.ixraren.xuetuan.util.StatUtils;

import java.util.ArrayList;

public class CourseWhiteboardView extends FrameLayout implements ViewPager.OnPageChangeListener, View.OnClickListener {
    private boolean expanded;
    private String boardIndexes = "";
    private int courseId;
    private ViewPager coursePager;
    private int currentPage;
    private TextView dotsText;
    private CoursePagerAdapter imageAdapter;
    /**
     * Nothing in this class reassigns lessonType or role. With lessonType at 1 and role at 0,
     * setContent takes the non-special background in both of its branches.
     */
    private int lessonType = 1;

    /**
     * Starts at 1 and gains one on each onPageSelected, so after two swipes getPageSelectCount
     * returns 3.
     */
    private int pageSelectCount = 1;
    private View mainLayout;
    private int role;
    private Context context;
    private TextView toastText;

    public CourseWhiteboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.layout_lesson_whiteboard, this);
        mainLayout = findViewById(R.id.main_layout);
        coursePager = findViewById(R.id.course_pager);
        coursePager.setOnPageChangeListener(this);
        imageAdapter = new CoursePagerAdapter(getContext());
        coursePager.setAdapter(imageAdapter);
        dotsText = findViewById(R.id.course_dots_text);
        toastText = findViewById(R.id.course_toast_text);
        toastText.setVisibility(View.INVISIBLE);
        findViewById(R.id.full_size).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainLayout.getLayoutParams();
        // Full width, with the height fixed by the ratio below.
        layoutParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = getCourseWhiteBoardHeight();
        mainLayout.setLayoutParams(layoutParams);
    }

    // Board height keeps a 405:720 ratio to the screen width
    public static int getCourseWhiteBoardHeight() {
        // For a 1080-pixel-wide screen: 405 / 720 × 1080 = 607.5, truncated to 607 pixels.
        return (int) ((405.0f / 720.0f) * ScreenUtils.screenWidth);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks from the main layout or a photo return here without triggering either action.
        if (id == R.id.main_layout || id == R.id.photo) {
            return;
        }
        if (id == R.id.full_size) {
            // Opens the gallery only when the adapter has pages. It passes the current pager
            // position as the starting index, along with the adapter's image URL list.
            if (imageAdapter.getCount() > 0) {
                Intent intent = new Intent(getContext(), GalleryActivity.class);
                intent.putExtra("cur_Index", coursePager.getCurrentItem());
                intent.putExtra("screen_orientation", 0);
                intent.putStringArrayListExtra("image_url", imageAdapter.getImageUrls());
                intent.putExtra("show_type", 3);
                ((Activity) getContext()).startActivity(intent);
            }
        } else if (id == R.id.back) {
            // Records a stat event before finishing the host activity.
            StatUtils.onEvent(getContext(), "dian_liveroom_back");
            ((Activity) getContext()).finish();
        }
    }

    @Override
    public void onPageSelected(int position) {
        this.pageSelectCount++;
        this.currentPage = position;
        // The counter is sized from the adapter's page count. For example, position 2 of 5 pages
        // shows "3/5".
        updateDotsText(this.imageAdapter.getCount());
    }
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixel) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    private void updateDotsText(int size) {
        // A size of zero clears the counter text and hides it.
        if (size > 0) {
            this.dotsText.setVisibility(VISIBLE);
            this.dotsText.setText((this.currentPage + 1) + "/" + size);
            return;
        }
        this.dotsText.setText("");
        this.dotsText.setVisibility(INVISIBLE);
    }

    public void setContent(ArrayList<Bulletin.Item> bulletinList, ArrayList<WhiteBoard.Item> whiteBoardList, boolean newBoard) {
        // When bulletins are present, the background colour depends on lessonType. When there are
        // none, a drawable is chosen by role, with role 3 getting its own image.
        if (bulletinList.size() != 0) {
            switch (this.lessonType) {
                case 3:
                    setBackgroundColor(getResources().getColor(R.color.back_live_course_picture));
                    break;
                default:
                    setBackgroundColor(getResources().getColor(R.color.back_course_picture));
                    break;
            }
        } else {
            setBackgroundResource(this.role == 3 ? R.drawable.lesson_defback_tuanzhang : R.drawable.lesson_defback_other);
        }
        this.imageAdapter.setBoards(bulletinList, whiteBoardList, this.lessonType);
        updateDotsText(bulletinList.size());
        // For a new board, the pager jumps with animation to the adapter's last page.
        if (newBoard) {
            this.coursePager.setCurrentItem(this.imageAdapter.getCount() - 1, true);
        }
        // Joins the bulletin indexes with commas and no trailing separator: indexes 4, 7 and 9
        // give "4,7,9", and an empty list gives "".
        StringBuilder indexesBuffer = new StringBuilder();
        for (int i = 0; i < bulletinList.size(); i++) {
            indexesBuffer.append(bulletinList.get(i).index);
            if (i != bulletinList.size() - 1) {
                indexesBuffer.append(",");
            }
        }
        this.boardIndexes = indexesBuffer.toString();
    }

    public int getCourseId() {
        return this.courseId;
    }

    public String getBoardIndexes() {
        return this.boardIndexes;
    }

    public int getPageSelectCount() {
        return this.pageSelectCount;
    }
}
