/*
 * Fills MainActivity's banner from the ad list an API call returns. It hides the static ad image,
 * collects each ad's image URL, and binds pages with BannerHolderCreator and taps with
 * BannerItemClickListener. It then starts auto-turning.
 */
package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.http.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class BannerAdsCallback extends ApiCallback<List<AdsBean>> {
    final MainActivity activity;
    BannerAdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AdsBean> result, String errorMsg) {
        activity.adImage.setVisibility(View.GONE);

        // URLs keep the order of result, so page i matches result.get(i) in the click listener.
        List<String> networkImages = new ArrayList<>();
        for (AdsBean ads : result) {
            networkImages.add(ads.getImgUrl());
        }
        activity.banner.setPages(new BannerHolderCreator(this), networkImages)
                .setPageIndicator(new int[]{R.drawable.dot_false, R.drawable.dot_true})
                .setOnItemClickListener(new BannerItemClickListener(this, result));
        // Pages turn every 3000 ms.
        activity.banner.startTurning(3000L);
    }
}
