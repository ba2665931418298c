package com.velbelix.clerk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.GridView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.DateSelectAdapter;
import com.velbelix.clerk.util.StringUtils;

import java.util.Calendar;

/**
 * The month calendar of DialogHelper.showDateSelectDialog: a year and a month header, buttons for
 * the previous and next year and month, and a seven-column grid of days starting on Sunday.
 * The header texts hold plain numbers, which the listeners and DateSelectAdapter read back.
 */
public class DateSelectHelper {
    private final Context context;
    private final AlertDialog dialog;
    TextView yearText;
    TextView monthText;
    private GridView dateGrid;
    private String selectedDate;

    public DateSelectHelper(Context context, AlertDialog dialog) {
        this.context = context;
        this.dialog = dialog;
        yearText = (TextView) dialog.findViewById(R.id.tv_year);
        monthText = (TextView) dialog.findViewById(R.id.tv_month);
        dateGrid = (GridView) dialog.findViewById(R.id.gv_date);
    }

    /**
     * Opens the calendar on the month of selectedDate ("yyyy-MM-dd"), or on this month when it is
     * empty or not a date; a tapped day goes to the callback.
     */
    public void select(AlertDialog dialog, String selectedDate, DialogHelper.DateSelectCallback callback) {
        this.selectedDate = selectedDate;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        if (StringUtils.isNotEmpty(selectedDate)) {
            String[] parts = selectedDate.split("-");
            try {
                int selectedYear = Integer.parseInt(parts[0].trim());
                int selectedMonth = Integer.parseInt(parts[1].trim());
                if (selectedMonth >= 1 && selectedMonth <= 12) {
                    year = selectedYear;
                    month = selectedMonth;
                }
            } catch (RuntimeException e) {
                // Not a date: the calendar stays on this month.
            }
        }
        yearText.setText(String.valueOf(year));
        monthText.setText(String.valueOf(month));
        dialog.findViewById(R.id.iv_prev_year).setOnClickListener(new PrevYearClickListener(this));
        dialog.findViewById(R.id.iv_next_year).setOnClickListener(new NextYearClickListener(this));
        dialog.findViewById(R.id.iv_prev_month).setOnClickListener(new PrevMonthClickListener(this));
        dialog.findViewById(R.id.iv_next_month).setOnClickListener(new NextMonthClickListener(this));
        dateGrid.setOnItemClickListener(new DateItemClickListener(this, callback, dialog));
        refreshDate();
    }

    /**
     * Rebuilds the grid for the year and month in the header: one empty cell for each weekday
     * before the first, then the days 1 to the month's last.
     */
    void refreshDate() {
        int year = Integer.parseInt(yearText.getText().toString());
        int month = Integer.parseInt(monthText.getText().toString());
        int firstDay = getFirstDayOffset(year, month, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int dayCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        String[] days = new String[firstDay - 1 + dayCount];
        for (int i = 0; i < days.length; i++) {
            days[i] = i < firstDay - 1 ? "" : String.valueOf(i - firstDay + 2);
        }
        dateGrid.setAdapter(new DateSelectAdapter(days, context, dialog, selectedDate));
    }

    /**
     * The weekday of the date (month counted from 1) as Calendar.DAY_OF_WEEK: Sunday is 1.
     */
    int getFirstDayOffset(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
