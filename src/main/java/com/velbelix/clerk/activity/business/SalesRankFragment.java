/*
 * Shows the goods sales ranking for a date range, with two sortable columns. Each request reads
 * the start and end texts at call time and sends the current sortField and sortOrder. Tapping an
 * arrow flips that column's own direction flag and reloads, while tapping a date opens a picker
 * whose callback is given this fragment. The query button reloads with the last sort chosen.
 */
package com.velbelix.clerk.activity.business;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velbelix.clerk.R;
import com.velbelix.clerk.adapter.GoodsSalesRankAdapter;
import com.velbelix.clerk.base.BaseHandlerFragment;
import com.velbelix.clerk.bean.normal.SalesRankBean;
import com.velbelix.clerk.http.ApiClient;
import com.velbelix.clerk.view.DialogHelper;
import com.velbelix.clerk.view.NormalListView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;

/**
 * 销售排行
 *
 */
public class SalesRankFragment extends BaseHandlerFragment {
    @ViewInject(R.id.tv_start_time)
    TextView startTimeText;
    @ViewInject(R.id.tv_end_time)
    TextView endTimeText;
    @ViewInject(R.id.iv_number)
    private ImageView numberArrow;
    @ViewInject(R.id.iv_money)
    private ImageView moneyArrow;
    @ViewInject(R.id.lv_sales_rank)
    NormalListView rankList;

    /**
     * Each arrow keeps its own direction flag, and tapping one does not reset the other's flag or
     * arrow image.
     */
    private boolean numberSortDesc = true;
    private boolean moneySortDesc = true;
    GoodsSalesRankAdapter rankAdapter;
    private List<SalesRankBean> rankItems = new ArrayList<>();
    /**
     * sortField becomes "1" after a tap on the number arrow and "2" after a tap on the money
     * arrow. The first request uses "1" with "desc".
     */
    private String sortField = "1";
    private String sortOrder = "desc";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.framlayout_sales_rank, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initHandler();
        getHandler().setRightText("积分商品排行");
        getHandler().getRightText().setSingleLine(false);
        getHandler().setTitle("销售排行");
        getHandler().setLeftClickListener(new SalesRankBackListener(this));
        getHandler().setRightClickListener(new SalesRankClickListener(this));
        rankAdapter = new GoodsSalesRankAdapter(getContext());
        // rankAdapter is created but not attached here; the initial load uses the defaults, number
        // field descending.
        loadRank(sortField, sortOrder);
    }

    private void loadRank(String sortField, String sortOrder) {
        // The parameters shadow the fields of the same name, so the values sent are whatever each
        // caller passes in.
        ApiClient.getSalesRank(startTimeText.getText().toString(), endTimeText.getText().toString(), sortField, sortOrder, new SalesRankCallback(this));
    }

    @Event(R.id.iv_money)
    private void toggleMoneySort(View view) {
        // Each tap flips the direction. From the starting state, the first tap sends "2" with
        // "asc" and shows arrow_top, and the next sends "2" with "desc" and shows arrow_bottom.
        if (moneySortDesc) {
            moneyArrow.setImageResource(R.drawable.arrow_top);
            moneySortDesc = false;
            sortField = "2";
            sortOrder = "asc";
            loadRank(sortField, sortOrder);
        } else {
            moneyArrow.setImageResource(R.drawable.arrow_bottom);
            moneySortDesc = true;
            sortField = "2";
            sortOrder = "desc";
            loadRank(sortField, sortOrder);
        }
    }

    @Event(R.id.iv_number)
    private void toggleNumberSort(View view) {
        // Because numberSortDesc starts true, the first tap asks for ascending on "1", even though
        // the initial load was already "1" descending.
        if (numberSortDesc) {
            numberArrow.setImageResource(R.drawable.arrow_top);
            numberSortDesc = false;
            sortField = "1";
            sortOrder = "asc";
            loadRank(sortField, sortOrder);
        } else {
            numberArrow.setImageResource(R.drawable.arrow_bottom);
            numberSortDesc = true;
            sortField = "1";
            sortOrder = "desc";
            loadRank(sortField, sortOrder);
        }
    }

    @Event({R.id.tv_start_time})
    private void pickStartTime(View view) {
        // The picker opens on the field's current text.
        DialogHelper.showDateSelectDialog(getContext(), startTimeText.getText().toString(), new SalesRankFirstTextCallback(this));
    }

    @Event({R.id.tv_end_time})
    private void pickEndTime(View view) {
        DialogHelper.showDateSelectDialog(getContext(), endTimeText.getText().toString(), new SalesRankSecondTextCallback(this));
    }

    @Event({R.id.btn_query})
    private void reloadRank(View view) {
        // Reuses the last chosen sort, so a changed date range keeps the same ordering.
        loadRank(sortField, sortOrder);
    }
}
