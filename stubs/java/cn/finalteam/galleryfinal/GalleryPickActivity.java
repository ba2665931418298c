/*
 * Part of the stand-in for GalleryFinal (cn.finalteam.galleryfinal, the GalleryFinal photo picker
 * library, not served by any reachable registry): an activity without a screen of its own that asks
 * the system for one image, copies it to the app's cache (a content Uri has no file path) and hands
 * the file's path back through GalleryFinal.
 */
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Started by GalleryFinal.openGallerySingle after it has stored the callback, it opens the picker
 * only on a fresh start and not when the activity is recreated; a missing picker, a cancel, a
 * failed copy and a success each report once through GalleryFinal and then finish.
 */
public class GalleryPickActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            try {
                startActivityForResult(pick, REQUEST_PICK);
            } catch (RuntimeException e) {
                GalleryFinal.deliverFailure("没有可用的相册");
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        Uri uri = data == null ? null : data.getData();
        if (resultCode != RESULT_OK || uri == null) {
            GalleryFinal.deliverFailure("未选择照片");
        } else {
            try {
                PhotoInfo photo = new PhotoInfo();
                photo.setPhotoPath(toFile(uri).getAbsolutePath());
                ArrayList<PhotoInfo> photos = new ArrayList<>();
                photos.add(photo);
                GalleryFinal.deliverSuccess(photos);
            } catch (IOException e) {
                GalleryFinal.deliverFailure("读取照片失败");
            }
        }
        finish();
    }

    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) && uri.getPath() != null) {
            return new File(uri.getPath());
        }
        File dir = new File(getCacheDir(), "galleryfinal");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("no data for " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return file;
    }
}
