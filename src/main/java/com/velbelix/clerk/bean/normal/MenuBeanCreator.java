/*
 * Recreates MenuBean objects from a Parcel; the Creator methods delegate to readMenuBean and
 * newMenuBeanArray.
 */
package com.velbelix.clerk.bean.normal;

import android.os.Parcel;
import android.os.Parcelable;

final class MenuBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel source) {
        return readMenuBean(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newMenuBeanArray(size);
    }

    /**
     * Reads three strings into locals in writer order, menu id, name and role id, then builds the
     * bean through its setters.
     */
    public MenuBean readMenuBean(Parcel source) {
        String menuId = source.readString();
        String menyName = source.readString();
        String roleId = source.readString();

        MenuBean menuBean = new MenuBean();
        menuBean.setMenuId(menuId);
        menuBean.setMenyName(menyName);
        menuBean.setRoleId(roleId);
        return menuBean;
    }

    public MenuBean[] newMenuBeanArray(int size) {
        return new MenuBean[size];
    }
}
