/*
 * Drives a shared title bar made of a centre title plus left and right slots, each showing either
 * an icon or a text. initViews, called from the host wrapper's constructor, looks up the bar's
 * views by id. It also gives the left slot a default click action that finishes the host activity
 * or steps back in the host fragment. Callers then set titles, icons, texts, colours and
 * listeners; each icon setter hides the text in its slot, and each text setter hides the icon.
 */
package com.velbelix.clerk.presenter;

import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.base.BusinessBaseActivity;
import com.velbelix.clerk.image.ImageLoader;
import com.velbelix.clerk.utils.DensityUtils;
import com.velbelix.clerk.util.StringUtils;

public class TitleBar extends HostWrapper {
    /**
     * Root of the bar: hideTitleBar and showTitleBar toggle it, and the colour setters paint its
     * background.
     */
    private View titleBar;
    private TextView titleText;
    private ImageView leftButton;
    private TextView leftText;
    private ImageView rightButton;
    private TextView rightText;
    private RelativeLayout rightLayout;
    private LinearLayout leftLayout;
    private EditText searchEdit;
    private LinearLayout extraLayout;
    private FocusListener focusListener;

    public TitleBar(BusinessBaseActivity activity) {
        super(activity);
    }

    public TitleBar(BaseHandlerFragment fragment) {
        super(fragment);
    }

    /**
     * Called from HostWrapper's constructor before this class's constructor runs, so the fields
     * set here must have no initializers of their own. One listener covers the left icon, text and
     * layout, so a tap anywhere in the left slot closes or steps back; setLeftClickListener
     * replaces it on all three.
     */
    @Override
    protected void initViews() {
        titleBar = findViewById2(R.id.comment_title_bar_layout);
        leftButton = findViewById2(R.id.left_btn);
        leftText = findViewById2(R.id.left_text);
        titleText = findViewById2(R.id.title_show);
        rightButton = findViewById2(R.id.right_btn);
        rightText = findViewById2(R.id.right_text);
        leftLayout = findViewById2(R.id.left_layout);
        rightLayout = findViewById2(R.id.right_layout);
        TitleBarClickListener listener = new TitleBarClickListener(this);
        leftButton.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
        leftLayout.setOnClickListener(listener);
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void disableEditing() {
        searchEdit.setFocusable(false);
        searchEdit.setFocusableInTouchMode(false);
    }

    public void setEditorActionListener(TextView.OnEditorActionListener listener) {
        searchEdit.setOnEditorActionListener(listener);
    }




    public void setSearchClickListener(View.OnClickListener listener) {
        searchEdit.setOnClickListener(listener);
    }

    /**
     * Turns a colour resource id into a colour through the host's resources; setTitleBarColor
     * takes a colour value directly.
     */
    public void setTitleBarColorRes(@ColorRes int resId) {
        titleBar.setBackgroundColor(getResources3().getColor(resId));
    }

    public void setTitleBarColor(int color) {
        titleBar.setBackgroundColor(color);
    }


    public void setTitleTextColor(int color) {
        titleText.setTextColor(color);
    }


    public void setTitleRes(int resId) {
        setTitle(getString2(resId));
    }

    /**
     * Strings rejected by StringUtils.isNotEmpty leave the current title in place, so this cannot
     * clear the title.
     */
    public void setTitle(String str) {
        if (StringUtils.isNotEmpty(str)) {
            titleText.setText(str);
        }
    }

    /**
     * Makes both the right icon and the right text visible, while each icon or text setter shows
     * only one of them.
     */
    public void showRightAction(){
        rightButton.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.VISIBLE);
    }

    public void hideLeftLayout(){
        leftLayout.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, unlike GONE in hideLeftLayout. Disabling the
     * layout stops its own clicks, but the icon and text keep their listeners.
     */
    public void hideLeftButton() {
        leftButton.setVisibility(View.INVISIBLE);
        leftLayout.setEnabled(false);
    }

    public void hideRightButton() {
        rightButton.setVisibility(View.INVISIBLE);
    }

    public void hideRightLayout(){
        rightLayout.setVisibility(View.GONE);
    }


    public void setLeftIcon(int resId) {
        leftButton.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftButton.setImageResource(resId);
    }

    public void setLeftIcon(Drawable drawable) {
        leftButton.setVisibility(View.VISIBLE);
        leftText.setVisibility(View.GONE);
        leftButton.setImageDrawable(drawable);
    }

    /**
     * Shows a remote image as a fixed 40 dp square stretched with FIT_XY, with DensityUtils
     * turning dp into pixels. The params are LinearLayout ones, so the button is expected to sit
     * in a LinearLayout. Unlike setLeftIcon, this changes neither the icon's nor the left text's
     * visibility.
     */
    public void setLeftImageUrl(String url){
        leftButton.setScaleType(ImageView.ScaleType.FIT_XY);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(40.0),DensityUtils.dp2px(40.0));
        leftButton.setLayoutParams(params);
        ImageLoader.getInstance().displayImage(leftButton, url);
    }


    /**
     * Replaces the default finish-or-back action on all three left views.
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
        leftButton.setOnClickListener(listener);
        leftText.setOnClickListener(listener);
    }

    public void setLeftTextRes(int resId) {
        setLeftText(getString2(resId));
    }

    /**
     * Switches the left slot to text and hides the icon; strings rejected by
     * StringUtils.isNotEmpty change nothing.
     */
    public void setLeftText(String str) {
        if (StringUtils.isNotEmpty(str)) {
            leftButton.setVisibility(View.GONE);
            leftText.setVisibility(View.VISIBLE);
            leftText.setText(str);
        }
    }

    public void setLeftTextColor(int color) {
        leftText.setTextColor(color);
    }

    /**
     * Sets the background behind the left icon, not the icon image itself.
     */
    public void setLeftBackgroundRes(@DrawableRes int resId) {
        leftButton.setBackgroundResource(resId);
    }

    public void setRightBackgroundRes(@DrawableRes int resId) {
        rightButton.setBackgroundResource(resId);
    }

    /**
     * Unlike the left side, the right layout gets no listener; only the right icon and text
     * respond to taps.
     */
    public void setRightClickListener(View.OnClickListener listener) {
        rightButton.setOnClickListener(listener);
        rightText.setOnClickListener(listener);
    }




    public void setRightTextRes(int resId) {
        setRightText(getString2(resId));
    }

    /**
     * Also makes the right layout visible, which setRightIcon does not, so this undoes
     * hideRightLayout.
     */
    public void setRightText(String str) {
        if (StringUtils.isNotEmpty(str)) {
            rightLayout.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(str);
        }
    }

    /**
     * TextView.setTextSize(float) reads the value as scaled pixels (sp).
     */
    public void setRightTextSize(int size) {
        rightText.setTextSize(size);
    }

    public void setRightTextColor(int color) {
        rightText.setTextColor(color);
    }

    /**
     * Switches the right slot to the icon and hides the right text, but leaves the right layout's
     * visibility alone.
     */
    public void setRightIcon(int resId) {
        rightButton.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightButton.setImageResource(resId);
    }

    public void setRightIcon(Drawable drawable) {
        rightButton.setVisibility(View.VISIBLE);
        rightText.setVisibility(View.GONE);
        rightButton.setImageDrawable(drawable);
    }

    public interface FocusListener {
        void onFocusChange(View v, boolean hasFocus);
    }

    public void hideTitleBar(){
        titleBar.setVisibility(View.GONE);
    }

    public void showTitleBar(){
        titleBar.setVisibility(View.VISIBLE);
    }

    /**
     * Gives callers the right text view itself for changes the setters do not cover.
     */
    public TextView getRightText() {
        return rightText;
    }

    public String getSearchText() {
        return searchEdit.getText().toString();
    }

    public void setSearchText(String str) {
        searchEdit.setText(str);
    }
}
