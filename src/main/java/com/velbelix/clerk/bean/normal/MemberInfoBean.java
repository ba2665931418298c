/*
 * Describes a member card together with its holder and travels between Android components as a
 * Parcelable. Thirteen fields are strings and two, balance and bonus, are BigDecimal; the
 * accessors store and return them unchanged. writeToParcel flattens them in a fixed order and the
 * static CREATOR from MemberInfoBeanCreator rebuilds a bean from that order. Any added, removed or
 * moved field must be changed in both places, or every later field is read from the wrong slot.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

import java.math.BigDecimal;

/**
 * A member card and its holder. state "3" means the card is frozen; balance is money, bonus the
 * points on the card.
 */
public class MemberInfoBean implements Parcelable {
    private String name;
    private String gender;
    private String birthday;
    private String activeDate;
    private String recommender;
    private String barCode;
    /**
     * Text, so a check for the frozen state must compare strings; nothing here restricts it to
     * known codes.
     */
    private String state;
    private String id;
    private String phone;
    /**
     * Both amounts stay null until set, and the getters return the stored object, which
     * BigDecimal's immutability keeps from being changed through it.
     */
    private BigDecimal balance;
    private String workStatus;
    private String cropsStatus;
    private String brithType;
    private String distanceirthday;
    private BigDecimal bonus;

    /**
     * Android finds this public static field by name when unmarshalling, so it must keep its name
     * and stay public static final.
     */
    public static final Creator<MemberInfoBean> CREATOR = new MemberInfoBeanCreator();

    /**
     * Leaves every field null, so a bean can be built empty and filled afterwards.
     */
    public MemberInfoBean() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getActiveDate() {
        return activeDate;
    }

    public void setActiveDate(String activeDate) {
        this.activeDate = activeDate;
    }

    public String getRecommender() {
        return recommender;
    }

    public void setRecommender(String recommender) {
        this.recommender = recommender;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getCropsStatus() {
        return cropsStatus;
    }

    public void setCropsStatus(String cropsStatus) {
        this.cropsStatus = cropsStatus;
    }

    public String getBrithType() {
        return brithType;
    }

    public void setBrithType(String brithType) {
        this.brithType = brithType;
    }

    public String getDistanceirthday() {
        return distanceirthday;
    }

    public void setDistanceirthday(String distanceirthday) {
        this.distanceirthday = distanceirthday;
    }

    public BigDecimal getBonus() {
        return bonus;
    }

    public void setBonus(BigDecimal bonus) {
        this.bonus = bonus;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes in the order MemberInfoBeanCreator reads: nine strings, balance, four strings, bonus.
     * The two amounts go as values so that a null survives.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.gender);
        dest.writeString(this.birthday);
        dest.writeString(this.activeDate);
        dest.writeString(this.recommender);
        dest.writeString(this.barCode);
        dest.writeString(this.state);
        dest.writeString(this.id);
        dest.writeString(this.phone);
        // writeValue stores a BigDecimal as a Serializable, so the reader must use the matching
        // value read at this same position.
        dest.writeValue(this.balance);
        dest.writeString(this.workStatus);
        dest.writeString(this.cropsStatus);
        dest.writeString(this.brithType);
        dest.writeString(this.distanceirthday);
        dest.writeValue(this.bonus);
    }
}
