package com.velbelix.clerk.activity;

import com.bigkoo.convenientbanner.c.b_2;
import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.image.Navigator;

import java.util.List;

class BannerItemClickListener implements b_2 {
    final BannerAdsCallback parent;
    final List ads;
    BannerItemClickListener(BannerAdsCallback parent, List ads) {
        this.parent = parent;
        this.ads = ads;
    }

    @Override
    public void a(int position) {
        // position indexes the ads list given at creation. The third argument is always an empty
        // string.
        Navigator.getInstance().openYiJiFuWebUrl(true, ((AdsBean) ads.get(position)).getLink(), "");
    }

}
