/*
 * Plain holder for a member's work registration. ApiClient.getWorkRegister returns it, and
 * ApiClient.saveWorkRegister sends the same five fields back together with the card. No field is
 * parsed here, so the comma-joined codes and the status stay strings until a caller splits or
 * compares them.
 */
package com.velbelix.clerk.bean.normal;

/**
 * Work registration of a member. area and work are comma-joined codes "1".."4"; status "0" means
 * the member wants no work.
 */
public class WorkRegisterBean {
    private String status;
    /**
     * A value such as "1,3" selects codes 1 and 3. Split on the comma before matching individual
     * codes.
     */
    private String area;
    private String work;
    private String workTime;
    private String other;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
