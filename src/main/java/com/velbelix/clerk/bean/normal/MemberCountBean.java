/*
 * Carries a single int count that reads 0 when never set.
 */
package com.velbelix.clerk.bean.normal;

/**
 * 类描述：会员管理列表下面的会员统计
 */
public class MemberCountBean {
    private int todayCount;

    public int getTodayCount() {
        return todayCount;
    }

    public void setTodayCount(int todayCount) {
        this.todayCount = todayCount;
    }
}
