/*
 * Stand-in for GalleryFinal's cn.finalteam.galleryfinal.model.PhotoInfo (the GalleryFinal photo
 * picker library, not served by any reachable registry): the path of one picked photo.
 */
package cn.finalteam.galleryfinal.model;

import java.io.Serializable;

public class PhotoInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    private String photoPath;

    public PhotoInfo() {
    }

    public String getPhotoPath() {
        return photoPath;
    }

    public void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }
}
