package com.velbelix.clerk.activity;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.net.ApiCallback;

import java.util.ArrayList;
import java.util.List;

class BannerAdsCallback extends ApiCallback<List<AdsBean>> {
    final MainActivity activity;
    BannerAdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AdsBean> result, String errorMsg) {
        // The static ad image is hidden once banner data arrives, even if the list is empty.
        activity.adImage.setVisibility(View.GONE);

        List<String> networkImages = new ArrayList<>();
        // URLs keep the order of result, so banner position N maps to result.get(N) in
        // BannerItemClickListener.
        for (AdsBean ads : result) {
            networkImages.add(ads.getImgUrl());
        }
        activity.banner.a(new BannerHolderCreator(this), networkImages)
                .a(new int[]{R.drawable.dot_false, R.drawable.dot_true})
                .a(new BannerItemClickListener(this, result));
        activity.banner.a(3000L);
    }
}
