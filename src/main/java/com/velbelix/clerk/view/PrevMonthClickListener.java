/*
 * Moves the shown month back by one, stopping at 1 without changing the year, then refreshes
 * DateSelectHelper's dates. From month 1 the click only refreshes.
 */
package com.velbelix.clerk.view;

import android.view.View;

class PrevMonthClickListener implements View.OnClickListener{
    final DateSelectHelper owner;

    PrevMonthClickListener(DateSelectHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Integer.parseInt(owner.monthText.getText().toString()) > 1) {
            owner.monthText.setText(String.valueOf(Integer.parseInt(owner.monthText.getText().toString()) - 1));

        }
        owner.refreshDate();
    }
}
