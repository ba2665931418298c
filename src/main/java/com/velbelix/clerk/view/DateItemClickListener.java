/*
 * Turns a tap on a cell of the date grid into a yyyy-MM-dd string for the year and month shown in
 * DateSelectHelper's text fields. It passes that string to the callback and closes the picker.
 */
package com.velbelix.clerk.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

import java.text.SimpleDateFormat;
import java.util.Date;

class DateItemClickListener implements AdapterView.OnItemClickListener {
    final DateSelectHelper owner;
    final DialogHelper.DateSelectCallback callback;
    final AlertDialog dialog;

    DateItemClickListener(DateSelectHelper owner, DialogHelper.DateSelectCallback callback, AlertDialog dialog) {
        this.owner = owner;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        int firstDay = owner.getFirstDayOffset(Integer.parseInt(owner.yearText.getText().toString()),
                Integer.parseInt(owner.monthText.getText().toString()),1);
        // Cells up to firstDay - 2 are leading blanks and are ignored. With firstDay 3, positions
        // 0 and 1 do nothing and position 2 becomes day 1.
        if (i > firstDay -2) {

            //选择日期回调
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // The old Date constructor takes years since 1900 and a zero-based month, hence the
            // -1900 and -1; the day is i - firstDay + 2.
            String date = simpleDateFormat.format(new Date(
                    Integer.parseInt(owner.yearText.getText().toString())-1900, Integer.parseInt(owner.monthText.getText().toString())-1,
                    i-firstDay+2));
            callback.onDateSelected(date);
            dialog.dismiss();

        }
    }
}
