/*
 * Holds a ranking row's goods name, number and mark as three strings with plain accessors.
 */
package com.velbelix.clerk.bean.normal;

/**
 * One row of the points goods ranking.
 */
public class IntergralGoodsRankBean {
    private String goodName;
    /**
     * Text, so ordering rows by it as a string would put "10" before "9".
     */
    private String num;
    private String mark;

    public String getGoodName() {
        return goodName;
    }

    public void setGoodName(String goodName) {
        this.goodName = goodName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
