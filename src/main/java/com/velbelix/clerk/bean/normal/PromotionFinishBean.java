/*
 * Carries a finished promotion's details and lets Android pass it between components as a Parcel.
 * writeToParcel writes all ten fields in one fixed order, and the Parcel constructor reads them
 * back in that same order. Adding, removing or reordering a field must therefore be done in both
 * places at once, or values land in the wrong fields. The amount goes through Java serialization,
 * while every other field is a plain string.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

public class PromotionFinishBean implements Parcelable {

    private String activityId;
    private String activityName;
    private String startTime;
    private String overTime;
    private BigDecimal consumptionAmount;
    private String consumers;
    private String overType;
    private String createTime;
    private String rules;
    private String Id;

    /**
     * Android requires every Parcelable to have a public static field named CREATOR; reading a
     * PromotionFinishBean back from a Parcel goes through the object stored here.
     */
    public static final Creator<PromotionFinishBean> CREATOR = new PromotionFinishBeanCreator();

    public String getId() {
        return Id;
    }

    public void setId(String Id) {
        this.Id = Id;
    }

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOverTime() {
        return overTime;
    }

    public void setOverTime(String overTime) {
        this.overTime = overTime;
    }

    public BigDecimal getConsumptionAmount() {
        return consumptionAmount;
    }

    public void setConsumptionAmount(BigDecimal consumptionAmount) {
        this.consumptionAmount = consumptionAmount;
    }

    public String getConsumers() {
        return consumers;
    }

    public void setConsumers(String consumers) {
        this.consumers = consumers;
    }

    public String getOverType() {
        return overType;
    }

    public void setOverType(String overType) {
        this.overType = overType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Leaves every field null. Without it the Parcel constructor would be the only one, and code
     * calling new PromotionFinishBean() would not compile.
     */
    public PromotionFinishBean() {
    }


    /**
     * Returns 0 because no field is a file descriptor, which is the only content flag this method
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of these writes is the wire format: four strings, the serialized amount, then
        // five strings.
        dest.writeString(this.activityId);
        dest.writeString(this.activityName);
        dest.writeString(this.startTime);
        dest.writeString(this.overTime);
        // BigDecimal has no dedicated Parcel method, so it is written with Java serialization,
        // which keeps its exact digits and scale.
        dest.writeSerializable(this.consumptionAmount);
        dest.writeString(this.consumers);
        dest.writeString(this.overType);
        dest.writeString(this.createTime);
        dest.writeString(this.rules);
        dest.writeString(this.Id);
    }

    /**
     * Must read in exactly the order writeToParcel wrote. Reading one value out of step shifts
     * every later value into the wrong field.
     */
    protected PromotionFinishBean(Parcel in) {
        this.activityId = in.readString();
        this.activityName = in.readString();
        this.startTime = in.readString();
        this.overTime = in.readString();
        // The cast relies on the matching write having stored a BigDecimal; any other object type
        // would throw ClassCastException here.
        this.consumptionAmount = (BigDecimal) in.readSerializable();
        this.consumers = in.readString();
        this.overType = in.readString();
        this.createTime = in.readString();
        this.rules = in.readString();
        this.Id = in.readString();
    }
}
