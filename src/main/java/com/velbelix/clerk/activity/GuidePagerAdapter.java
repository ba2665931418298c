package com.velbelix.clerk.activity;

import android.support.v4.view.ak;
import android.view.View;
import android.view.ViewGroup;

/**
 * Each page object is the view itself. a(ViewGroup, int) returns the view as its key, so the
 * identity check in a(View, Object) matches.
 */
class GuidePagerAdapter extends ak {
    final GuideActivity activity;
    GuidePagerAdapter(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public int b() {
        return activity.pageViews.size();
    }

    @Override
    public boolean a(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    /**
     * Adding and removing by position assumes pageViews keeps its order while the pager is shown.
     */
    @Override
    public void a(ViewGroup container, int position, Object object) {
        (container).removeView((View) activity.pageViews.get(position));
    }

    @Override
    public Object a(ViewGroup container, int position) {
        (container).addView((View) activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }
}
