/*
 * Serves the slide show's pages straight from the list that SlideShowView fills and refills, using
 * each view as its own page object.
 */
package com.velbelix.clerk.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The pages of a SlideShowView, one view each.
 */
class SlideShowPagerAdapter extends PagerAdapter {
    /**
     * The list is kept, not copied, so getCount follows what setPages puts in it.
     */
    private final List<View> pages;

    SlideShowPagerAdapter(List<View> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // A view that still has a parent cannot be added again, so it is first taken out of the
        // old parent.
        if (page.getParent() instanceof ViewGroup) {
            ((ViewGroup) page.getParent()).removeView(page);
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager drop and re-create every page on notifyDataSetChanged,
        // so a new set of pages replaces the old one.
        return POSITION_NONE;
    }
}
