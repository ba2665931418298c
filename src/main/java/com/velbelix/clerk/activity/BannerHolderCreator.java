package com.velbelix.clerk.activity;

import com.bigkoo.convenientbanner.b.a_2;

class BannerHolderCreator implements a_2 {
    final BannerAdsCallback parent;
    BannerHolderCreator(BannerAdsCallback parent) {
        this.parent = parent;
    }

    @Override
    public Object a() {
        return createHolder();
    }

    public MainActivity.BannerImageHolder createHolder() {
        // Each call makes a new holder bound to the outer MainActivity instance.
        return parent.activity.new BannerImageHolder();
    }
}
