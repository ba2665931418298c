/*
 * Opens the tapped banner ad's link through Navigator's web URL screen, passing true and an empty
 * string.
 */
package com.velbelix.clerk.activity;

import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.image.Navigator;

import java.util.List;

class BannerItemClickListener implements OnItemClickListener {
    final BannerAdsCallback parent;
    final List ads;
    BannerItemClickListener(BannerAdsCallback parent, List ads) {
        this.parent = parent;
        this.ads = ads;
    }

    @Override
    public void onItemClick(int position) {
        // position indexes the same list the page URLs came from, so it picks the ad whose image
        // was shown.
        Navigator.getInstance().openYiJiFuWebUrl(true, ((AdsBean) ads.get(position)).getLink(), "");
    }

}
