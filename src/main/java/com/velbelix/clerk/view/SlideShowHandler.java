/*
 * On any message, moves the slide show's ViewPager to its currentItem. The message content is
 * ignored, so the sender must update currentItem before sending.
 */
package com.velbelix.clerk.view;

import android.os.Handler;
import android.os.Message;

class SlideShowHandler extends Handler {
    final SlideShowView slideShow;

    SlideShowHandler(SlideShowView slideShowView) {
        slideShow = slideShowView;
    }

    @Override
    public void handleMessage(Message msg) {

        super.handleMessage(msg);
        slideShow.viewPager.setCurrentItem(slideShow.currentItem);
    }
}
