/*
 * Holds one promotion activity's details and running totals: ids, name, date range, state, rule
 * text, an over-type code with its description, consumer counts and amounts. Money values are
 * BigDecimal, while dates, counts and codes stay strings with no parsing. No method here computes
 * anything, so the sums and per-item values are only as consistent as the code that sets them.
 */
package com.velbelix.clerk.bean.normal;

import java.math.BigDecimal;

public class PromotionBean {

    private String clerkActivityId;
    private String clerkActivityName;
    private String startDate;
    private String closeDate;
    private String state;
    private String rules;
    private String overTypeDesc;
    /**
     * overType and overTypeDesc are set separately; nothing ties the description to the code.
     */
    private String overType;
    private String consumers;
    /**
     * Kept apart from consumers; nothing here keeps this total in step with the per-item count.
     */
    private String sumConsumers;
    /**
     * BigDecimal keeps decimal amounts exact, unlike double; compare with compareTo, since equals
     * also checks scale and treats 1.0 and 1.00 as unequal.
     */
    private BigDecimal amount;
    /**
     * Set independently of amount, so it is not recalculated when amount changes.
     */
    private BigDecimal sumAmount;
    private String activityShopId;

    public String getActivityShopId() {
        return activityShopId;
    }

    public void setActivityShopId(String activityShopId) {
        this.activityShopId = activityShopId;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getConsumers() {
        return consumers;
    }

    public void setConsumers(String consumers) {
        this.consumers = consumers;
    }

    public BigDecimal getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(BigDecimal sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getSumConsumers() {
        return sumConsumers;
    }

    public void setSumConsumers(String sumConsumers) {
        this.sumConsumers = sumConsumers;
    }




    public String getClerkActivityId() {
        return clerkActivityId;
    }

    public void setClerkActivityId(String clerkActivityId) {
        this.clerkActivityId = clerkActivityId;
    }

    public String getClerkActivityName() {
        return clerkActivityName;
    }

    public void setClerkActivityName(String clerkActivityName) {
        this.clerkActivityName = clerkActivityName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getCloseDate() {
        return closeDate;
    }

    public void setCloseDate(String closeDate) {
        this.closeDate = closeDate;
    }

    public String getOverTypeDesc() {
        return overTypeDesc;
    }

    public void setOverTypeDesc(String overTypeDesc) {
        this.overTypeDesc = overTypeDesc;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

}
