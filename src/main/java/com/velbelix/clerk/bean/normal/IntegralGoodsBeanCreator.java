/*
 * Restores IntegralGoodsBean instances from a Parcel; the Parcelable.Creator entry points delegate
 * to typed helpers that read each field and allocate arrays.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class IntegralGoodsBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readIntegralGoodsBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newIntegralGoodsBeanArray(size);
    }

    /**
     * Fields are assigned directly in the exact sequence they must have been written, and reading
     * out of order would shift every later string into the wrong field.
     */
    public IntegralGoodsBean readIntegralGoodsBean(Parcel source) {
        IntegralGoodsBean integralGoodsBean = new IntegralGoodsBean();

        integralGoodsBean.id = source.readString();
        integralGoodsBean.goodsId = source.readString();
        integralGoodsBean.goodsTitle = source.readString();
        integralGoodsBean.specificationDesc = source.readString();
        integralGoodsBean.barCode = source.readString();
        integralGoodsBean.logoImg = source.readString();
        integralGoodsBean.goodsLogoId = source.readString();
        // The photo list is read as a list of strings via createStringArrayList, while the photo
        // id list read right after it is a single string.
        integralGoodsBean.photoListImg = source.createStringArrayList();
        integralGoodsBean.goodsPhotoIdList = source.readString();
        integralGoodsBean.isAllowedModifyPrice = source.readString();
        integralGoodsBean.retailPrice = source.readString();
        integralGoodsBean.vipPrice = source.readString();

        return integralGoodsBean;
    }

    public IntegralGoodsBean[] newIntegralGoodsBeanArray(int size) {
        return new IntegralGoodsBean[size];
    }
}
