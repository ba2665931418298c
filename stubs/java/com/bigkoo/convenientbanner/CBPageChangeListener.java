/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the ConvenientBanner
 * paging banner library, not served by any reachable registry): moves the indicator dot with the
 * page shown.
 */
package com.bigkoo.convenientbanner;

import android.support.v4.view.ViewPager;

class CBPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ConvenientBanner<?> banner;

    CBPageChangeListener(ConvenientBanner<?> banner) {
        this.banner = banner;
    }

    @Override
    public void onPageSelected(int position) {
        banner.updateIndicator(position);
    }
}
