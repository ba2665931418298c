/*
 * Click handler that finishes the activity hosting SalesRankFragment, so the back control leaves
 * the sales ranking screen.
 */
package com.velbelix.clerk.activity.business;

import android.view.View;

class SalesRankBackListener implements View.OnClickListener {

    final SalesRankFragment fragment;

    SalesRankBackListener(SalesRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getHostActivity().finish();
    }
}
