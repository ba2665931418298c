package com.velbelix.clerk.view;

import android.support.v4.view.ViewPager;

/**
 * Keeps the slide show's currentItem on the page the user turned to, so the timer goes on from
 * there.
 */
class SlideShowPageListener extends ViewPager.SimpleOnPageChangeListener {
    final SlideShowView slideShow;

    SlideShowPageListener(SlideShowView slideShow) {
        this.slideShow = slideShow;
    }

    @Override
    public void onPageSelected(int position) {
        slideShow.currentItem = position;
    }
}
