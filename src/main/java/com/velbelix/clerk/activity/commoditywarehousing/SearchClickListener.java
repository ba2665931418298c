/*
 * Handles the search button on the warehousing list page. Empty text in the search box shows a
 * prompt toast; any other text opens the search results screen in name mode with that text as the
 * keyword.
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
class SearchClickListener implements View.OnClickListener {
    final CommoditywarehousingActivity activity;

    SearchClickListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!StringUtils.isNotEmpty(activity.searchInput.getText().toString())) {
            activity.showToast(activity.getString(R.string.searchelements));
        } else {
            // The keyword is passed exactly as typed, with no trimming.
            Navigator.getInstance().openCommodityWarehousingSearch(activity.nameSearchType, activity.searchInput.getText().toString());
        }

    }
}
