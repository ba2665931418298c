/*
 * Applies an unsold-goods warning reply to InventoryUnsoldFragment by editing its items list and
 * notifying the adapter it already holds. A failure only stops the refresh indicator before the
 * base class handles it.
 */
package com.velbelix.clerk.fragment;

import android.view.View;

import com.velbelix.clerk.bean.normal.InventoryUnsoldWarningBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.util.StringUtils;

import java.util.List;

class UnsoldListCallback extends ApiCallback<List<InventoryUnsoldWarningBean>> {
    final InventoryUnsoldFragment fragment;

    UnsoldListCallback(InventoryUnsoldFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(List<InventoryUnsoldWarningBean> warningBeen, String msg) {
        fragment.refreshLayout.setRefreshing(false);
        //返回0，表示没有更多的内容
        if (warningBeen != null && warningBeen.size() == 0) {
            fragment.listView.setVisibility(View.GONE);
            fragment.emptyView.setVisibility(View.VISIBLE);
        }

        if (warningBeen != null) {
            //加载完成
            if (StringUtils.isEmpty(msg))
                fragment.items.clear();
            fragment.items.addAll(warningBeen);
            // No adapter is created here, so setupListeners must have set one first.
            fragment.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onFailure(int errorNo, String strMsg) {
        fragment.refreshLayout.setRefreshing(false);
        return super.onFailure(errorNo, strMsg);
    }
}
