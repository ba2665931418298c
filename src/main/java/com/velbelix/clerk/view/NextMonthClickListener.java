/*
 * Advances DateSelectHelper's shown month by one, stopping at 12 without rolling over the year,
 * and always redraws the dates. From month 12 the click only refreshes.
 */
package com.velbelix.clerk.view;

import android.view.View;

class NextMonthClickListener implements View.OnClickListener {
    final DateSelectHelper owner;

    NextMonthClickListener(DateSelectHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (Integer.parseInt(owner.monthText.getText().toString()) < 12) {
            owner.monthText.setText(String.valueOf(Integer.parseInt(owner.monthText.getText().toString()) + 1));
        }
        owner.refreshDate();
    }
}
