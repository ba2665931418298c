/*
 * Handles the search button on the search results page. Empty text in the search box shows a
 * prompt toast; any other text opens a new search results screen in name mode with that text as
 * the keyword.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.View;

import com.velbelix.clerk.R;
import com.velbelix.clerk.image.Navigator;
import com.velbelix.clerk.util.StringUtils;

/**
 * 点击搜索按钮事件
 * 如果没有输入内容，提示填写信息
 * 如果输入了内容，按名称搜索
 */
class SearchButtonClickListener implements View.OnClickListener {
    final CommoditywarehousingSearchActivity activity;

    SearchButtonClickListener(CommoditywarehousingSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The text is read here and read again below for the keyword, and it is passed on
        // untrimmed.
        if (!StringUtils.isNotEmpty(activity.searchInput.getText().toString())) {
            activity.showToast(activity.getString(R.string.searchelements));
        } else {
            Navigator.getInstance().openCommodityWarehousingSearch(activity.nameSearchType, activity.searchInput.getText().toString());
        }
    }
}
