package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * Members whose birthday is today, tomorrow, or has passed: one line of text each.
 */
public class MemberBrithdayBean {
    private List<String> today;
    private List<String> tomorrow;
    private List<String> acquired;

    public List<String> getToday() {
        return today;
    }

    public void setToday(List<String> today) {
        this.today = today;
    }

    public List<String> getTomorrow() {
        return tomorrow;
    }

    public void setTomorrow(List<String> tomorrow) {
        this.tomorrow = tomorrow;
    }

    public List<String> getAcquired() {
        return acquired;
    }

    public void setAcquired(List<String> acquired) {
        this.acquired = acquired;
    }
}
