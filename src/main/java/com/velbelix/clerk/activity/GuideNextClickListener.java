/*
 * Moves the guide pager one page past this listener's position; for example, position 0 goes to
 * page 1.
 */
package com.velbelix.clerk.activity;

import android.view.View;

class GuideNextClickListener implements View.OnClickListener {
    final int position;
    final GuideActivity activity;
    GuideNextClickListener(GuideActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        activity.viewPager.setCurrentItem(position + 1);
    }
}
