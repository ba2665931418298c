package com.velbelix.clerk.base;

import android.text.TextUtils;
import android.widget.Toast;

import com.velbelix.clerk.image.LoadingDialogManager;
import com.velbelix.clerk.presenter.TitleBar;

/**
 * Base of the app's screens: the shared title bar, messages, intent extras and the hooks the
 * screens override (each screen calls its hooks itself; onCreate here calls none of them).
 */
public class BusinessBaseActivity extends BaseFragmentActivity implements UiCallback {

    private TitleBar titleBar;

    /**
     * Binds the title bar included in the layout. It is bound once, so listeners set on it stay.
     */
    public void initTitleBar() {
        if (titleBar == null) {
            titleBar = new TitleBar(this);
        }
    }

    public TitleBar getTitleBar() {
        initTitleBar();
        return titleBar;
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a server or error message; an empty message shows nothing.
     */
    public void showError(String message) {
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    public String getIntentString(String key) {
        return getIntent().getStringExtra(key);
    }

    public boolean hasFlag(String key) {
        return getIntent().getBooleanExtra(key, false);
    }

    public void initView() {
    }

    public void initViews() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void refreshData() {
    }

    public void initTabs() {
    }

    public void bindGoodsData() {
    }

    @Override
    public void showProgress() {
        LoadingDialogManager.getInstance().show();
    }

    @Override
    public void hideProgress() {
        LoadingDialogManager.getInstance().dismissDialog();
    }
}
