/*
 * Touch filter for the refresh button: it consumes touches that land on a transparent pixel of the
 * button's bitmap and lets all others through.
 */
package com.velbelix.clerk.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

class TransparentPixelTouchListener implements View.OnTouchListener {

    final YiJiFuWebActivity webActivity;

    TransparentPixelTouchListener(YiJiFuWebActivity activity) {
        this.webActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The cast needs the button's drawable to be a BitmapDrawable.
        BitmapDrawable btmap=(BitmapDrawable)webActivity.refreshButton.getDrawable();
        int x = (int)event.getX();
        int y = (int)event.getY();
        // Touch coordinates are used directly as bitmap pixel indices, and points outside the
        // bitmap are passed on, not read.
        if (x < 0 || y < 0 || x >= btmap.getBitmap().getWidth() || y >= btmap.getBitmap().getHeight()) {
            return false;
        }
        int pix = btmap.getBitmap().getPixel(x,y);
        if(pix == Color.TRANSPARENT){
            return true;
        }
        return false;
    }

}
