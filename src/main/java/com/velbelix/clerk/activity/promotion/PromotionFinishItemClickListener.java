/*
 * Opens the detail screen for a tapped row of the finished-promotions list, passing that row's
 * PromotionFinishBean and the type "stop".
 */
package com.velbelix.clerk.activity.promotion;

import android.view.View;
import android.widget.AdapterView;

import com.velbelix.clerk.bean.normal.PromotionFinishBean;
import com.velbelix.clerk.image.Navigator;

class PromotionFinishItemClickListener implements AdapterView.OnItemClickListener {
    final PromotionFinishActivity activity;

    PromotionFinishItemClickListener(PromotionFinishActivity activity_) {
        this.activity = activity_;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // PromotionFinishListCallback adds the footer as not selectable, so taps here come from
        // adapter rows and position indexes the adapter directly.
        PromotionFinishBean bean = (PromotionFinishBean) this.activity.adapter
                .getItem(position);
        Navigator.getInstance().openPromotionDetailWithBean(bean, "stop");
    }
}
