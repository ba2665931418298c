/*
 * Adds one to DateSelectHelper's shown year, with no upper limit, and redraws the date grid; the
 * month is left unchanged.
 */
package com.velbelix.clerk.view;

import android.view.View;

class NextYearClickListener implements View.OnClickListener {
    final DateSelectHelper owner;

    NextYearClickListener(DateSelectHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.yearText.setText(String.valueOf(Integer.parseInt(owner.yearText.getText().toString()) + 1));
        owner.refreshDate();
    }
}
