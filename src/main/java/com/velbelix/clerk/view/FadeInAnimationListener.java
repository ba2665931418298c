/*
 * When the animation it listens to ends, moves the MoneyAnimationDialog's picLayout to a fixed
 * height on screen. It then fades the dialog's background in over 1200 ms and asks the dialog to
 * show its texts.
 */
package com.velbelix.clerk.view;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.RelativeLayout;

class FadeInAnimationListener implements Animation.AnimationListener {
    final MoneyAnimationDialog dialog;

    FadeInAnimationListener(MoneyAnimationDialog moneyAnimationDialog) {
        dialog = moneyAnimationDialog;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        int x1 = dialog.picLayout.getLeft();//获取控件的x坐标
        int y1 = (int) ((double) dialog.getWindow().getWindowManager().getDefaultDisplay().getHeight() * 0.53);//屏幕高度的0.53作为y坐标
        int x2 = dialog.picLayout.getMeasuredWidth();//获取控件的宽度
        int y2 = dialog.picLayout.getMeasuredHeight();//获取控件的高度

        // Removes the finished animation first, so the view is drawn at the layout position that
        // the new margins set.
        dialog.picLayout.clearAnimation();//清除动画
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dialog.picLayout.getLayoutParams();
        // The left margin keeps the current left edge, and the top margin is 53% of the display
        // height. For example, a 1000 px display gives a top of 530.
        params.setMargins(x1, y1, 0, 0);
        dialog.picLayout.setLayoutParams(params);
        // The set shares one interpolator, and the duration set on it applies to its single alpha
        // child, which goes from 0 to 1.
        AnimationSet set = new AnimationSet(true);
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        set.addAnimation(alphaAnimation);
        set.setDuration(1200);
        dialog.background.startAnimation(set);
        dialog.background.setVisibility(View.VISIBLE);
        dialog.showTexts();

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
