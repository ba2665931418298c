package com.velbelix.clerk.bean.normal;

/**
 * A permission a staff member holds.
 */
public class MenuViewRole {
    private String roleId;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }
}
