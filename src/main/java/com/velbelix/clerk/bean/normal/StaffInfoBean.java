/*
 * Holds a staff member's name, phone, comment and status as strings, with a list of MenuViewRole
 * permissions that each give one role id.
 */
package com.velbelix.clerk.bean.normal;

import java.util.List;

/**
 * A staff member and the permissions he holds.
 */
public class StaffInfoBean {
    private String name;
    private String phoneNumber;
    private String comment;
    /**
     * status is a string code compared as text, and the bean does not limit its values.
     */
    private String status;
    /**
     * Stored as given, not copied; null until set, which is different from an empty list of
     * permissions.
     */
    private List<MenuViewRole> menuViewList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<MenuViewRole> getMenuViewList() {
        return menuViewList;
    }

    public void setMenuViewList(List<MenuViewRole> menuViewList) {
        this.menuViewList = menuViewList;
    }
}
