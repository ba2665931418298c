/*
 * Fills a seven-column month grid from an array of day strings, where empty strings are blank
 * cells. Each cell is square, one seventh of the grid's width. The first and last column of each
 * week show red text. With no selected date, today's cell is highlighted when the dialog's year
 * and month labels show the current month; otherwise, the cell matching the selected yyyy-MM-dd
 * date is highlighted.
 */
package com.velbelix.clerk.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateSelectAdapter extends BaseAdapter {
    String[] days;
    AlertDialog dialog;
    Context context;
    String selectedDate;

    /**
     * Captured once, when the adapter is built. Calendar.MONTH is 0-based, so it is compared as
     * month + 1 with the month label.
     */
    private int today = Calendar.getInstance().get(Calendar.DATE);
    private int year = Calendar.getInstance().get(Calendar.YEAR);
    private int month = Calendar.getInstance().get(Calendar.MONTH);

    public DateSelectAdapter(String[] list, Context context, AlertDialog dialog, String selectedDate) {
        this.days = list;
        this.context = context;
        this.dialog = dialog;
        this.selectedDate = selectedDate;
    }

    @Override
    public int getCount() {
        return days.length;
    }

    @Override
    public Object getItem(int position) {
        return days[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.date_select_item, null);
        }
        // 为自适应,所以每个条目设置成一周七天
        TextView tv = (TextView) convertView.findViewById(R.id.tv);
        // Remember the layout's own colour and background once, and restore them on every bind.
        if (tv.getTag() == null) {
            // Cells are recycled, so the layout's own text colours and background are stored in
            // the tag on first use and restored on every later bind before any highlight is
            // applied.
            tv.setTag(new Object[]{tv.getTextColors(), tv.getBackground()});
        }
        Object[] defaults = (Object[]) tv.getTag();
        tv.setTextColor((ColorStateList) defaults[0]);
        tv.setBackgroundDrawable((Drawable) defaults[1]);
        // Position 0 gives 1 % 7 == 1 and position 6 gives 7 % 7 == 0, so columns one and seven of
        // every row turn red.
        if ((position + 1) % 7 == 1 || (position + 1) % 7 == 0) {
            tv.setTextColor(Color.RED);
        }
        TextView tv_year = (TextView) dialog.findViewById(R.id.tv_year);
        TextView tv_month = (TextView) dialog.findViewById(R.id.tv_month);
        // The negation means this branch runs when selectedDate is empty; a date that is set goes
        // to the else branch.
        if (!StringUtils.isNotEmpty(selectedDate)) {
            if (!days[position].equals("")) {
                // Text that is not an empty string must parse as an integer here, or parseInt
                // throws.
                if (today == Integer.parseInt(days[position]) && tv_year.getText().toString().equals(String.valueOf(year)) && tv_month.getText().toString().equals(String.valueOf(month + 1))) {
                    tv.setBackgroundResource(R.drawable.red_garden);
                    tv.setTextColor(Color.WHITE);
                }
            }
        }else{
            if (!days[position].equals("")) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // This Date constructor takes the year minus 1900 and a 0-based month, so the year
                // and month labels are shifted to match; the result is then formatted for
                // comparison with selectedDate.
                Date date = new Date(
                        Integer.parseInt(tv_year.getText().toString())-1900, Integer.parseInt(tv_month.getText().toString())-1, Integer.parseInt(days[position]));
                if(selectedDate.equals(sdf.format(date))){
                    tv.setBackgroundResource(R.drawable.red_garden);
                    tv.setTextColor(Color.WHITE);
                }
            }
        }

        // 设置条目格式
        convertView.setLayoutParams(new AbsListView.LayoutParams(
                parent.getWidth() / 7, parent.getWidth() / 7
        ));
        // 为条目设置文本
        tv.setText(days[position]); // 为条目设置文本
        return convertView;
    }
}
