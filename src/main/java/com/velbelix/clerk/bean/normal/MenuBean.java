package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One menu of the home grid or one permission of a staff member. check is only the selection on
 * the staff screens; it is not sent and not parcelled.
 */
public class MenuBean implements Parcelable {
    private String menuId;
    private String menyName;
    private String roleId;
    private boolean check;

    public static final Creator<MenuBean> CREATOR = new MenuBeanCreator();

    public MenuBean() {
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getMenyName() {
        return menyName;
    }

    public void setMenyName(String menyName) {
        this.menyName = menyName;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the order MenuBeanCreator reads: menu id, name, role id.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.menuId);
        dest.writeString(this.menyName);
        dest.writeString(this.roleId);
    }
}
