/*
 * Holds one staff member's record: a user id, a record id, name and phone strings, and an int
 * state. Two fields are declared after their accessors, which Java allows and which does not
 * change behavior.
 */
package com.velbelix.clerk.bean.normal;

public class StaffBean {
    private String staffUserId;
    /**
     * Separate from staffUserId; setting one never changes the other.
     */
    private String id;
    /**
     * An int that reads 0 when never set; this class gives its values no meaning and accepts any
     * int.
     */
    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStaffUserId() {
        return staffUserId;
    }

    public void setStaffUserId(String staffUserId) {
        this.staffUserId = staffUserId;
    }

    public String getStaffUserName() {
        return staffUserName;
    }

    public void setStaffUserName(String staffUserName) {
        this.staffUserName = staffUserName;
    }

    public String getStaffUserPhone() {
        return staffUserPhone;
    }

    public void setStaffUserPhone(String staffUserPhone) {
        this.staffUserPhone = staffUserPhone;
    }

    private String staffUserName;
    private String staffUserPhone;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
