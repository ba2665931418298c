/*
 * Supplies banner page holders: each call makes a new MainActivity.BannerImageHolder.
 */
package com.velbelix.clerk.activity;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;

class BannerHolderCreator implements CBViewHolderCreator<MainActivity.BannerImageHolder> {
    final BannerAdsCallback parent;
    BannerHolderCreator(BannerAdsCallback parent) {
        this.parent = parent;
    }

    @Override
    public MainActivity.BannerImageHolder createHolder() {
        // An inner-class instance needs its enclosing activity, reached through the parent
        // callback.
        return parent.activity.new BannerImageHolder();
    }
}
