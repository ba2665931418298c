package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of the shop's own goods for the points goods screens; total is the count as text.
 */
public class IntegralListGoodsBean {
    private String total;
    private List<IntegralGoodsBean> list;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<IntegralGoodsBean> getList() {
        return list;
    }

    public void setList(List<IntegralGoodsBean> list) {
        this.list = list;
    }
}
