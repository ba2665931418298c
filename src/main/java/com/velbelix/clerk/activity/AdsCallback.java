/*
 * Receives the ad list for MainActivity and starts an AdImageLoader thread only when the first
 * ad's main image file id differs from the one cached under "imageid", so an image already stored
 * is not fetched again.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.http.ApiCallback;

import java.util.List;

class AdsCallback extends ApiCallback<List<AdsBean>> {

    final MainActivity activity;

    AdsCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(List<AdsBean> result, String resultCode) {
        System.out.println("result------------------"+(result == null ? 0 : result.size()));
        // A null or empty list does nothing.
        if (result != null && result.size() > 0) {
            String imageid = PreferenceHelper.getString("imageid", "");
            if (!imageid.equals(result.get(0).getMainImageFileId())) {
                new Thread(new AdImageLoader(this, result)).start();
            }
        }

    }

    @Override
    public boolean onFailure(int code, String content) {
        return super.onFailure(code, content);
    }
}
