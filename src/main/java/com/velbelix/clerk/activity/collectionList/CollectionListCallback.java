/*
 * Writes the collection list reply into CollectionListActivity. The four summary views are filled
 * from the cash, member card, new member and recharge values of one entry. The rest of the list
 * becomes the rows of a new CollectionAdapter, with the activity as its action listener. A null
 * reply or an empty list sets all four figures to 0 and swaps the list for the no-data image.
 */
package com.velbelix.clerk.activity.collectionList;

import android.view.View;

import com.velbelix.clerk.adapter.CollectionAdapter;
import com.velbelix.clerk.http.ApiCallback;
import com.velbelix.clerk.bean.normal.CollectionListBean;

import java.util.ArrayList;

class CollectionListCallback extends ApiCallback<CollectionListBean> {

    final CollectionListActivity activity;

    CollectionListCallback(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CollectionListBean result, String message) {
        if (result == null || result.getList().size() == 0) {
            activity.cashView.setText("0");
            activity.vipCardView.setText("0");
            activity.addMemberView.setText("0");
            activity.openCardView.setText("0");
            activity.noDataView.setVisibility(View.VISIBLE);
            activity.collectionListView.setVisibility(View.GONE);
        } else {
            activity.noDataView.setVisibility(View.GONE);
            activity.collectionListView.setVisibility(View.VISIBLE);
            activity.cashView.setText(result.getList().get(0).getCash().toString());
            activity.vipCardView.setText(result.getList().get(0).getMemberCard().toString());
            activity.addMemberView.setText(result.getList().get(0).getAddmember().toString());
            activity.openCardView.setText(result.getList().get(0).getRecharge().toString());
            // the first entry holds the totals shown above, the rest are listed
            ArrayList<CollectionListBean.CollectionBean> listitem = (ArrayList<CollectionListBean.CollectionBean>) result.getList();
            // Removing index 0 edits the list that getList returned. With exactly one entry, the
            // figures are shown and the adapter gets an empty list.
            listitem.remove(0);
            activity.adapter = new CollectionAdapter(listitem, activity);
            activity.adapter.setListener(activity);
            activity.collectionListView.setAdapter(activity.adapter);
        }
    }

    @Override
    public boolean onFailure(int pReturnCode, String pErrorMsg) {
        return super.onFailure(pReturnCode, pErrorMsg);
    }
}
