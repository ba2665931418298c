/*
 * Clears the warehousing page's name search box when the clear button is tapped, by setting its
 * text to an empty string.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

/**
 * 清空搜索输入框
 */
class ClearSearchClickListener implements View.OnClickListener {
    final CommoditywarehousingActivity activity;

    ClearSearchClickListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchInput.setText("");
    }
}
