/*
 * Touch filter for the back button image. A touch on a fully transparent pixel of its bitmap is
 * consumed, so the button does not react. Touches on opaque pixels or outside the bitmap return
 * false, so normal handling runs.
 */
package com.velbelix.clerk.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

class YiJiFuPixelTouchListener implements View.OnTouchListener {
    final YiJiFuWebActivity activity;

    YiJiFuPixelTouchListener(YiJiFuWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast requires a BitmapDrawable, and touch coordinates are used directly as bitmap
        // pixel positions.
        Bitmap bitmap = ((BitmapDrawable)activity.backButton.getDrawable()).getBitmap();
        int mX = (int)event.getX();//获取相对返回按钮的横坐标
        int mY = (int)event.getY();//获取相对返回按钮的纵坐标
        // touches outside the bitmap are left to the view itself
        if (mX < 0 || mY < 0 || mX >= bitmap.getWidth() || mY >= bitmap.getHeight()) {
            return false;
        }
        int pixel = bitmap.getPixel(mX, mY);//获取当前坐标的【像素点的颜色值】
        // Only pixel value 0 matches, so partly transparent pixels count as opaque.
        if(pixel== Color.TRANSPARENT){
            return true;
        }else{
            return false;
        }
    }
}
