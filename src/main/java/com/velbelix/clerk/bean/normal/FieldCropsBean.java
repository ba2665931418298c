package com.velbelix.clerk.bean.normal;

/**
 * Field and crop record of a member. field ("1".."4") and land ("1".."3") are single codes, crops
 * the comma-joined codes "1".."4" of the crops grown, register "1" or "0".
 */
public class FieldCropsBean {
    private String field;
    private String crops;
    private String other;
    private String land;
    private String amount;
    private String register;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getCrops() {
        return crops;
    }

    public void setCrops(String crops) {
        this.crops = crops;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getLand() {
        return land;
    }

    public void setLand(String land) {
        this.land = land;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }
}
