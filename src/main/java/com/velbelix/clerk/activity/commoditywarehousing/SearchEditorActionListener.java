/*
 * Opens the search results screen in barcode mode when the barcode field's editor action id is 0
 * or 6, which are EditorInfo's IME_ACTION_UNSPECIFIED and IME_ACTION_DONE. The typed text is
 * passed as the keyword without any emptiness check.
 */
package com.velbelix.clerk.activity.commoditywarehousing;

import android.view.KeyEvent;
import android.widget.TextView;

import com.velbelix.clerk.image.Navigator;

/**
 * 条形码输入框的完成事件
 * 按条形码搜索输入的值
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final CommoditywarehousingActivity activity;

    SearchEditorActionListener(CommoditywarehousingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == 0 || actionId == 6) {
            String s = v.getText().toString();
            Navigator.getInstance().openCommodityWarehousingSearch(activity.codeSearchType, s);

        }
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs.
        return false;
    }
}
