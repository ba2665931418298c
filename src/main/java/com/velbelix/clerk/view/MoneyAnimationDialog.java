/*
 * Plays a full-screen animation for a money amount. onCreate fills in the amount, makes any touch
 * on the root layout cancel the dialog, and drops the picture block in with a
 * FadeInAnimationListener attached. showTexts reveals the texts and slides the two side pictures
 * apart; the right picture's animation carries a DismissAnimationListener.
 */
package com.velbelix.clerk.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;

import java.math.BigDecimal;

public class MoneyAnimationDialog extends Dialog{
    private RelativeLayout parentLayout;
    private TextView firstOrderText,newMemberText,moneyText;
    private ImageView rightPic,leftPic;
    RelativeLayout picLayout;
    private BigDecimal amount;
    LinearLayout background;

    /**
     * Call this before the first show, because onCreate reads amount with no null check.
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public MoneyAnimationDialog(Context context) {
        super(context, R.style.FullDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_animation);
        TextView tv_money = (TextView) findViewById(R.id.tv_money);
        // The amount is shown as a double plus the currency character, so 12.50 becomes 12.5元.
        tv_money.setText(amount.doubleValue()+"元");

        parentLayout = (RelativeLayout)findViewById(R.id.rl_parent);
        firstOrderText = (TextView)findViewById(R.id.tv_first_order);
        newMemberText = (TextView)findViewById(R.id.tv_new_member);
        moneyText = (TextView)findViewById(R.id.tv_money);
        rightPic = (ImageView)findViewById(R.id.im_right_pic);
        leftPic = (ImageView)findViewById(R.id.im_left_pic);
        //设置点击事件
        parentLayout.setOnTouchListener(new CancelOnTouchListener(this));
        picLayout = (RelativeLayout)findViewById(R.id.rl_pic);
        background = (LinearLayout) findViewById(R.id.background);
        // Moves the picture block down by 55% of the parent's height, with no horizontal change.
        TranslateAnimation picAnim = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT,
                0.0f,Animation.RELATIVE_TO_PARENT,0.0f,Animation.RELATIVE_TO_PARENT, 0.55f);
        // No fill-after is set, so the block is drawn back at its layout position when the 1000 ms
        // run ends.
        picAnim.setDuration(1000);
        picLayout.startAnimation(picAnim);

        picAnim.setInterpolator(new OvershootInterpolator());
        picAnim.setAnimationListener(new FadeInAnimationListener(this));
    }
    /**
     * This method is package-visible and is not called inside this class.
     */
    final void showTexts(){
        firstOrderText.setVisibility(View.VISIBLE);
        newMemberText.setVisibility(View.VISIBLE);
        moneyText.setVisibility(View.VISIBLE);
        startPicAnimation();
    }
    /**
     * 左右两个图片的散开动画
     */
    private void startPicAnimation(){

        // Looks the side pictures up again inside picLayout, replacing the views found in
        // onCreate.
        rightPic = (ImageView)picLayout.findViewById(R.id.im_right_pic);
        leftPic = (ImageView)picLayout.findViewById(R.id.im_left_pic);
        // Each picture slides one of its own widths outward over 3500 ms: the right one to the
        // right and the left one to the left.
        TranslateAnimation rightAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,
                1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF, 0.0f);
        TranslateAnimation leftAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,
                -1.0f,Animation.RELATIVE_TO_SELF,0.0f,Animation.RELATIVE_TO_SELF,0.0f);
        AnimationSet leftSet = new AnimationSet(true);
        AnimationSet rightSet = new AnimationSet(true);
        leftSet.addAnimation(leftAnim);
        rightSet.addAnimation(rightAnim);
        rightAnim.setDuration(3500);
        leftAnim.setDuration(3500);
        leftPic.startAnimation(leftSet);
        rightPic.startAnimation(rightSet);

        // Only the right set has the listener; both sets run 3500 ms, so they finish together.
        rightSet.setAnimationListener(new DismissAnimationListener(this));
    }
}
