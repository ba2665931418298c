/*
 * One-shot layout listener that records the hot-sales panel's measured height in hotSalesHeight
 * and then collapses the panel to height 0.
 */
package com.velbelix.clerk.activity;

import android.util.Log;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

class HeaderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final ChooseGoodsActivity activity;
    HeaderLayoutListener(ChooseGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // It is removed first so it runs only once; without that, setting the height below would
        // trigger it again and record 0.
        activity.hotSalesLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        Log.e("数据", "高度"+ activity.hotSalesLayout.getMeasuredHeight());
        activity.hotSalesHeight = activity.hotSalesLayout.getMeasuredHeight();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) activity.hotSalesLayout.getLayoutParams();
        lp.height = 0;
        activity.hotSalesLayout.setLayoutParams(lp);
    }
}
