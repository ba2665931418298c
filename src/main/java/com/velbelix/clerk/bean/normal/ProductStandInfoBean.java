/*
 * Holds a library product's id, title, retail and VIP prices, logo id and logo image URL, all as
 * strings returned as set.
 */
package com.velbelix.clerk.bean.normal;

/**
 * A product of the standard goods library, found by its barcode.
 */
public class ProductStandInfoBean {
    private String id;
    private String title;
    /**
     * Prices are strings here, while ProductDtlBean keeps its prices as doubles, so moving a price
     * between the two needs a parse; Double.parseDouble throws on null or non-numeric text.
     */
    private String retailPrice;
    private String vipPrice;
    /**
     * logoId and logoImageUrl are separate, and setting one does not update the other.
     */
    private String logoId;
    private String logoImageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(String vipPrice) {
        this.vipPrice = vipPrice;
    }

    public String getLogoId() {
        return logoId;
    }

    public void setLogoId(String logoId) {
        this.logoId = logoId;
    }

    public String getLogoImageUrl() {
        return logoImageUrl;
    }

    public void setLogoImageUrl(String logoImageUrl) {
        this.logoImageUrl = logoImageUrl;
    }
}
