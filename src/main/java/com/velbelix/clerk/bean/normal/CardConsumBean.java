/*
 * Carries the four figures of a card's consumption summary as strings, exactly as they were set;
 * nothing here parses, totals or formats them, so callers must convert before doing arithmetic.
 */
package com.velbelix.clerk.bean.normal;

/**
 * Consumption summary of one member card: counts and amounts as text.
 */
public class CardConsumBean {
    /**
     * Counts and amounts alike are strings; any of the four stays null until its setter runs, and
     * nothing ties a count to its amount.
     */
    private String consumeCount;
    private String consumeAmount;
    private String useCouponCount;
    private String useCouponAmount;

    public String getConsumeCount() {
        return consumeCount;
    }

    public void setConsumeCount(String consumeCount) {
        this.consumeCount = consumeCount;
    }

    public String getConsumeAmount() {
        return consumeAmount;
    }

    public void setConsumeAmount(String consumeAmount) {
        this.consumeAmount = consumeAmount;
    }

    public String getUseCouponCount() {
        return useCouponCount;
    }

    public void setUseCouponCount(String useCouponCount) {
        this.useCouponCount = useCouponCount;
    }

    public String getUseCouponAmount() {
        return useCouponAmount;
    }

    public void setUseCouponAmount(String useCouponAmount) {
        this.useCouponAmount = useCouponAmount;
    }
}
