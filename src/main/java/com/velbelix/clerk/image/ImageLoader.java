package com.velbelix.clerk.image;

import android.widget.ImageView;

import com.velbelix.clerk.R;

import org.xutils.image.ImageOptions;
import org.xutils.x;

/**
 * Shows pictures from a URL or a local file path in an ImageView through x.image(), which caches
 * them. image_loading stands in while a picture loads, when it fails, and when there is none.
 */
public class ImageLoader {

    private static ImageLoader instance = null;
    private final ImageOptions options;

    private ImageLoader() {
        options = new ImageOptions.Builder()
                .setLoadingDrawableId(R.drawable.image_loading)
                .setFailureDrawableId(R.drawable.image_loading)
                .setImageScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
    }

    public static ImageLoader getInstance() {
        if (instance == null)
            instance = new ImageLoader();
        return instance;
    }

    public void displayImage(ImageView imageView, String url) {
        if (imageView == null) {
            return;
        }
        if (url == null || url.trim().length() == 0) {
            imageView.setImageResource(R.drawable.image_loading);
            return;
        }
        x.image().bind(imageView, url, options);
    }
}
