/*
 * Lists stock-count reports, one row each with the creation date, the count recorded that day and
 * the difference, all set as text from the bean. Rows come from the list given at construction,
 * and addReports appends to that same list.
 */
package com.velbelix.clerk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.bean.normal.InventoryReportBean;
import com.velbelix.clerk.util.ViewFinder;

import java.util.List;

public class InventoryReportAdapter extends BaseAdapter {
    private Context context;
    private List<InventoryReportBean> reportList;

    @Override
    public Object getItem(int position) {
        return getReport(position);
    }

    public InventoryReportAdapter(Context context, List<InventoryReportBean> reportList) {
        this.context = context;
        this.reportList = reportList;
    }

    /**
     * Appends in place, so the list given at construction must be non-null; the widget shows the
     * new rows only after the caller notifies it.
     */
    public void addReports(List<InventoryReportBean> reports) {
        reportList.addAll(reports);
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return reportList == null ? 0 : reportList.size();
    }


    public InventoryReportBean getReport(int position) {
        return  reportList == null ? null : reportList.get(position);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so the id does not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            // Inflating against the parent with attachToRoot false applies the parent's layout
            // params without adding the row to it.
            view = LayoutInflater.from(context).inflate(R.layout.adapter_inventry_report, viewGroup, false);
        }
        InventoryReportBean report = reportList.get(position);
        TextView tvInventoryTime = ViewFinder.findView(view, R.id.tv_inv_time);
        TextView tvInventoryToday = ViewFinder.findView(view, R.id.tv_inventory_today);
        TextView tvInventoryDif = ViewFinder.findView(view, R.id.tv_inventory_dif);

        // replaceAll turns every '-' into '.', so a value shaped a-b-c is shown as a.b.c.
        tvInventoryTime.setText(report.getCreatedDate().replaceAll("-", "."));
        tvInventoryToday.setText(report.getInventoryCount());
        tvInventoryDif.setText(report.getDifferenceCount());

        return view;
    }
}
