/*
 * Merges one page of unstocked goods into the activity's shared goods list, footer and paging key.
 * With reset false the list is cleared before adding, and with true the rows are appended; in
 * either case the refresh spinner is stopped. When the adapter is not empty afterwards,
 * lastCreatedDate takes the created date of its last item for the next page request.
 */
package com.velbelix.clerk.activity.business;

import com.velbelix.clerk.bean.normal.UnStockGoodsBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class UnStockGoodsCallback extends ApiCallback<List<UnStockGoodsBean>> {
    final UnStockGoodsActivity owner;
    private final boolean reset;
    private final String date;

    UnStockGoodsCallback(UnStockGoodsActivity owner, boolean reset, String date) {
        this.owner = owner;
        this.reset = reset;
        this.date = date;
    }

    @Override
    public void onSuccess(List<UnStockGoodsBean> data, String errorDesc) {
        if (!reset) {
            owner.goods.clear();
        }
        owner.refreshLayout.setRefreshing(false);
        if (data != null) {
            if (owner.goodsList.getFooterViewsCount() == 0) {
                owner.goodsList.addFooterView(owner.footerView);
            }
            // A short page marks the end. With pageSize 10, 7 rows show the no-more text and 10
            // rows show the load-more hint.
            if (data.size() < owner.pageSize) {
                owner.footerText.setText("没有更多数据了...");
            } else {
                owner.footerText.setText("滑动加载更多...");
            }
            owner.goods.addAll(data);
            owner.goodsAdapter.notifyDataSetChanged();
        } else {
            // A null response detaches the load-more listener. On the first page (empty date) the
            // footer is added and the adapter is bound again; on later pages only the footer text
            // changes.
            if (date.equals("")) {
                if (owner.goodsList.getFooterViewsCount() == 0) {
                    owner.goodsList.addFooterView(owner.footerView);
                }
                owner.goodsAdapter.setGoods(owner.goods);
                owner.goodsList.setAdapter(owner.goodsAdapter);
            } else {
                owner.footerText.setText("没有更多数据了...");
            }
            owner.goodsList.setScrollStateEvent(null);
        }
        if (owner.goodsAdapter.getCount() != 0) {
            owner.lastCreatedDate = owner.goodsAdapter.getGoods().get(owner.goodsAdapter.getCount() - 1).getCreatedDate();
        }
    }

    @Override
    public boolean onFailure(int status, String errorDesc) {
        DialogHelper.showMessage("", errorDesc, "确定", false);
        owner.refreshLayout.setRefreshing(false);
        return super.onFailure(status, errorDesc);
    }
}
