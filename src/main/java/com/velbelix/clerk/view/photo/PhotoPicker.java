package com.velbelix.clerk.view.photo;

import android.app.Dialog;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.AppContext;

/**
 * The bottom sheet for getting a photo: "拍照", "从相册选择" and "取消". It opens over the current
 * activity, like DialogHelper; the chosen option goes to the listener, which closes the sheet with
 * dismiss() once it has the photo.
 */
public class PhotoPicker {
    static Dialog dialog;
    static PhotoPickerListener listener;

    public static void setListener(PhotoPickerListener photoPickerListener) {
        listener = photoPickerListener;
    }

    public static void show() {
        FragmentActivity activity = AppContext.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        dismiss();
        dialog = new Dialog(activity, R.style.Translucent_NoTitle);
        dialog.setContentView(R.layout.dialog_photo_picker);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.findViewById(R.id.tv_photo_camera).setOnClickListener(new CameraOptionListener());
        dialog.findViewById(R.id.tv_photo_gallery).setOnClickListener(new GalleryOptionListener());
        dialog.findViewById(R.id.tv_photo_cancel).setOnClickListener(new CancelOptionListener());
        dialog.show();
    }

    /**
     * The same as show().
     */
    public static void open() {
        show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    public interface PhotoPickerListener {
        void onCameraSelected();

        void onGallerySelected();
    }
}
