/*
 * Date dialog callback that puts the picked date into CollectionListActivity's end date field; the
 * new range is queried only when the query button is pressed.
 */
package com.velbelix.clerk.activity.collectionList;

import com.velbelix.clerk.view.DialogHelper;

class EndDateSelectedListener implements DialogHelper.DateSelectCallback {

    final CollectionListActivity activity;

    EndDateSelectedListener(CollectionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSelected(String date) {
        activity.endTimeView.setText(date);
    }
}
