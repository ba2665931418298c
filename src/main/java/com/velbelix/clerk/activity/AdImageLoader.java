/*
 * Runs on its own thread to fetch the first ad's image, decode it into a Bitmap and cache it in
 * preferences as a String under "image". The file id is cached under "imageid", which AdsCallback
 * compares before it starts another download.
 */
package com.velbelix.clerk.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velbelix.clerk.bean.normal.AdsBean;
import com.velbelix.clerk.image.PreferenceHelper;
import com.velbelix.clerk.utils.ImageUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

class AdImageLoader implements Runnable {

    final AdsCallback parent;

    final List<AdsBean> list;

    AdImageLoader(AdsCallback parent, List<AdsBean> list) {
        this.parent = parent;
        this.list = list;
    }

    @Override
    public void run() {
        try {
            // Only index 0 is read; AdsCallback starts this loader only for a non-empty list.
            URL url = new URL(list.get(0).getImgUrl());
            URLConnection connection = url.openConnection();
            connection.connect();
            InputStream inputStream = connection.getInputStream();
            Bitmap bmpIcon;
            try {
                bmpIcon = BitmapFactory.decodeStream(inputStream);
            } finally {
                inputStream.close();
            }
            PreferenceHelper.putString2("imageid", list.get(0).getMainImageFileId());
            String shopImage = ImageUtils.bitmapToString(bmpIcon);
            PreferenceHelper.putString2("image", shopImage);

        } catch (IOException e) {
            // Any IOException is only printed; one raised while connecting or reading leaves both
            // keys unchanged.
            e.printStackTrace();
        }
    }
}
