package com.velbelix.clerk.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page object is the view itself. instantiateItem returns the view as its key, so the
 * identity check in isViewFromObject matches.
 */
class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;
    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Adding and removing by position assumes pageViews keeps its order while the pager is shown.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        (container).removeView(activity.pageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        (container).addView(activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }
}
