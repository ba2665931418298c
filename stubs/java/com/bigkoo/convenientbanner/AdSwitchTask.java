/*
 * Part of the stand-in for ConvenientBanner (com.bigkoo.convenientbanner, the ConvenientBanner
 * paging banner library, not served by any reachable registry): one tick of the banner's turning.
 */
package com.bigkoo.convenientbanner;

class AdSwitchTask implements Runnable {
    final ConvenientBanner<?> banner;

    AdSwitchTask(ConvenientBanner<?> banner) {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (banner.turning) {
            banner.turnToNextPage();
        }
    }
}
