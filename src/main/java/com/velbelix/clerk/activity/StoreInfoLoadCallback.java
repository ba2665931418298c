/*
 * Prefills the information form from saved store data. Each non-null file id goes into its slot,
 * each non-empty image URL is loaded into its preview and stored as that slot's path, and the id
 * number field is filled. A null bean leaves the form unchanged.
 */
package com.velbelix.clerk.activity;

import com.velbelix.clerk.bean.normal.StoreInformationBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.image.ImageLoader;

class StoreInfoLoadCallback extends ApiCallback<StoreInformationBean> {
    final SubmitInformationActivity activity;

    StoreInfoLoadCallback(SubmitInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(StoreInformationBean bean, String msg) {
        if (bean == null) {
            return;
        }
        // A null id keeps whatever the activity already held, such as an id from an earlier
        // upload.
        if (bean.getIdcardPhoto() != null) {
            activity.idPhotoId = bean.getIdcardPhoto();
        }
        if (bean.getShopPhoto() != null) {
            activity.shopPhotoId = bean.getShopPhoto();
        }
        if (bean.getBusinessLicensePhoto() != null) {
            activity.businessLicenseId = bean.getBusinessLicensePhoto();
        }
        // An empty URL is skipped the same as null, so the slot's path keeps its earlier value.
        if (bean.getIdcardPhotoUrl() != null && !(bean.getIdcardPhotoUrl().equals(""))) {
            ImageLoader.getInstance().displayImage(activity.idPositiveImage, bean.getIdcardPhotoUrl());
            activity.idPhotoPath = bean.getIdcardPhotoUrl();
        }
        if (bean.getShopPhotoUrl() != null && !(bean.getShopPhotoUrl().equals(""))) {
            ImageLoader.getInstance().displayImage(activity.shopPositiveImage, bean.getShopPhotoUrl());
            activity.shopPhotoPath = bean.getShopPhotoUrl();
        }
        if (bean.getBusinessLicensePhotoUrl() != null && !(bean.getBusinessLicensePhotoUrl().equals(""))) {
            ImageLoader.getInstance().displayImage(activity.businessLicenseImage, bean.getBusinessLicensePhotoUrl());
            activity.businessLicensePath = bean.getBusinessLicensePhotoUrl();
        }
        // Set with no null check, unlike the photo fields.
        activity.idNumberEdit.setText(bean.getIdcardNo());
    }
}
