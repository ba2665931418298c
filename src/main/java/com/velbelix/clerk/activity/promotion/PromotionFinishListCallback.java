/*
 * Applies one reply of finished promotions to PromotionFinishActivity. With refresh false it
 * starts over; with refresh true it appends. An empty keyword marks the first page, which adds the
 * footer and can show the empty layout. A reply with fewer than 8 items sets the footer to report
 * the end. Afterwards activityId holds the create time of the last adapter item, or an empty
 * string when the list is empty.
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;

import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.view.DialogHelper;

import java.util.List;

class PromotionFinishListCallback extends ApiCallback<List<PromotionFinishBean>> {

    final PromotionFinishActivity activity;
    final boolean refresh;
    final String keyword;

    PromotionFinishListCallback(PromotionFinishActivity activity_, boolean refresh_, String keyword_) {
        this.activity = activity_;
        this.refresh = refresh_;
        this.keyword = keyword_;
    }

    @Override
    public void onSuccess(List<PromotionFinishBean> data, String requestId) {
        // A fresh load clears the beans and removes any footer so the one added below is not
        // stacked. It also restores the scroll listener, which an earlier last page may have set
        // to null.
        if (!this.refresh) {
            this.activity.finishBeans.clear();
            if (this.activity.finishList.getFooterViewsCount() != 0) {
                this.activity.finishList.removeFooterView(this.activity.footView);
            }
            this.activity.finishList.setScrollStateEvent(this.activity.scrollListener);
        }
        this.activity.refreshLayout.setRefreshing(false);
        // No items with an empty keyword means the list itself is empty, so the empty layout is
        // shown; with a keyword it means the end was reached and scrolling no longer triggers
        // loading.
        if (data == null || data.size() == 0) {
            if (this.keyword.equals("")) {
                this.activity.emptyLayout.setVisibility(View.VISIBLE);
            } else {
                this.activity.footText.setText("没有更多数据了...");
                this.activity.finishList.setScrollStateEvent(null);
            }
        } else {
            if (this.keyword.equals("")) {
                // Fewer than 8 items marks the last page: 5 items show the no-more text and drop
                // the scroll listener, while exactly 8 keep the load-more text.
                if (data.size() < 8) {
                    this.activity.footText.setText("没有更多数据了...");
                    this.activity.finishList.setScrollStateEvent(null);
                } else {
                    this.activity.footText.setText("滑动加载更多...");
                }
                // The footer is added only on the first page, with isSelectable false so it takes
                // no item clicks; later pages reuse it.
                this.activity.finishList.addFooterView(this.activity.footView,
                        null, false);
            } else {
                if (data.size() < 8) {
                    this.activity.footText.setText("没有更多数据了...");
                } else {
                    this.activity.footText.setText("滑动加载更多...");
                }
            }
            this.activity.finishBeans.addAll(data);
            this.activity.adapter.notifyDataSetChanged();
        }
        // For example, after two replies of 8 items, activityId is the create time of the item at
        // index 15; an empty adapter resets it to "".
        if (this.activity.adapter.getCount() != 0) {
            this.activity.activityId = this.activity.adapter.getPromotions()
                    .get(this.activity.adapter.getCount() - 1)
                    .getCreateTime();
        } else {
            this.activity.activityId = "";
        }
    }

    @Override
    public boolean onError(int code, String requestId) {
        DialogHelper.showMessage("", requestId, "确定", false);
        this.activity.refreshLayout.setRefreshing(false);
        return super.onError(code, requestId);
    }
}
