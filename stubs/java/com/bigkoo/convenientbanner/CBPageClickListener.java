/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the ConvenientBanner
 * paging banner library, not served by any reachable registry): passes a tap on a page to the
 * banner's OnItemClickListener.
 */
package com.bigkoo.convenientbanner;

import android.view.View;

class CBPageClickListener implements View.OnClickListener {
    final ConvenientBanner<?> banner;
    final int position;

    CBPageClickListener(ConvenientBanner<?> banner, int position) {
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (banner.onItemClickListener != null) {
            banner.onItemClickListener.onItemClick(position);
        }
    }
}
