/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the ConvenientBanner
 * paging banner library, not served by any reachable registry): a Scroller whose every scroll takes
 * the duration set with ConvenientBanner.setScrollDuration.
 */
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.widget.Scroller;

class FixedDurationScroller extends Scroller {
    private final int duration;

    FixedDurationScroller(Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
        super.startScroll(startX, startY, dx, dy, duration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, duration);
    }
}
