/*
 * Deserializes ProductDtlBean from a Parcel that mixes doubles, strings, a BigDecimal and ints;
 * the Creator entry points delegate to readProductDtlBean and newProductDtlBeanArray.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

final class ProductDtlBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readProductDtlBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newProductDtlBeanArray(size);
    }

    /**
     * Type and order must mirror the writer exactly: reading a double where a string was written
     * would misread the remaining data, not just one field.
     */
    public ProductDtlBean readProductDtlBean(Parcel source) {
        ProductDtlBean productDtlBean = new ProductDtlBean();
        productDtlBean.setNum(source.readDouble());
        productDtlBean.setId(source.readString());
        productDtlBean.setGoodsId(source.readString());
        productDtlBean.setGoodsTitle(source.readString());
        productDtlBean.setSpecificationDesc(source.readString());
        productDtlBean.setLogoImg(source.readString());
        productDtlBean.setRetailPrice(source.readDouble());
        productDtlBean.setVipPrice(source.readDouble());
        productDtlBean.setReturnPrice(source.readDouble());
        productDtlBean.setPrice(source.readDouble());
        productDtlBean.setUserPrice(source.readDouble());
        productDtlBean.setBarCode(source.readString());
        // Inventory uses readValue because BigDecimal has no dedicated Parcel reader, and a null
        // written this way comes back as null.
        productDtlBean.setClerkInventory((BigDecimal) source.readValue(BigDecimal.class.getClassLoader()));
        // The two flags arrive as ints rather than booleans; what each value means is left to
        // ProductDtlBean and its callers.
        productDtlBean.setIsAllowedModifyPrice(source.readInt());
        productDtlBean.setIsClerkOwnGoods(source.readInt());

        return productDtlBean;
    }

    public ProductDtlBean[] newProductDtlBeanArray(int size) {
        return new ProductDtlBean[size];
    }
}
