/*
 * Backs a ViewPager with one picture page per URL. setBoards and setImageUrls both replace the
 * list and notify the pager. Because getItemPosition returns POSITION_NONE, the pager then
 * rebuilds every page through instantiateItem, and each rebuilt page starts a Picasso load into a
 * fresh ImageView.
 */
package com.ixraren.course.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixraren.course.R;
import com.ixraren.xuetuan.bean.Bulletin;
import com.ixraren.xuetuan.bean.WhiteBoard;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * One page per picture URL, each an ImageView (id photo) that loads its picture.
 */
public class CoursePagerAdapter extends PagerAdapter {
    private final Context context;
    /**
     * Both the page count and each page's URL come from this list.
     */
    private final ArrayList<String> imageUrls = new ArrayList<>();

    public CoursePagerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Refills the pages with the bulletins' pictures, in their order.
     */
    public void setBoards(ArrayList<Bulletin.Item> bulletins, ArrayList<WhiteBoard.Item> whiteBoards, int lessonType) {
        // Takes each bulletin's image_url in list order, not in order of index.
        ArrayList<String> urls = new ArrayList<>();
        for (Bulletin.Item bulletin : bulletins) {
            urls.add(bulletin.image_url);
        }
        setImageUrls(urls);
    }

    public void setImageUrls(ArrayList<String> urls) {
        // The URLs are copied, so later changes to the caller's list don't reach the pages until
        // that list is passed in again.
        imageUrls.clear();
        imageUrls.addAll(urls);
        notifyDataSetChanged();
    }

    public ArrayList<String> getImageUrls() {
        // The adapter's own list, not a copy.
        return imageUrls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    /**
     * Every page is made again after a refill, so none keeps an old picture.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView photo = new ImageView(context);
        // Every page gets the same id, so findViewById on the pager returns the first such child.
        photo.setId(R.id.photo);
        // Picasso loads off the main thread and sets the picture later, so the view is still empty
        // when it is returned.
        Picasso.with(context).load(imageUrls.get(position)).into(photo);
        container.addView(photo);
        // Returning the view itself as the page key is what lets isViewFromObject compare by
        // identity and lets destroyItem cast it back.
        return photo;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
