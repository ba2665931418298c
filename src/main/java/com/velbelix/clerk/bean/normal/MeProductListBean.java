package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * One page of the shop's goods and the number of goods in all.
 */
public class MeProductListBean {
    private int total;
    private List<ProductDtlBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ProductDtlBean> getList() {
        return list;
    }

    public void setList(List<ProductDtlBean> list) {
        this.list = list;
    }
}
