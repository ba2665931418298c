package com.velbelix.clerk.bean.normal;

/**
 * One advertisement: the image to show, the page a tap opens and the id of the image file.
 */
public class AdsBean {
    private String imgUrl;
    private String link;
    private String mainImageFileId;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getMainImageFileId() {
        return mainImageFileId;
    }

    public void setMainImageFileId(String mainImageFileId) {
        this.mainImageFileId = mainImageFileId;
    }
}
