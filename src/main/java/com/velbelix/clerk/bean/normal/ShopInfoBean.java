/*
 * Holds the shop's name in nickName, a string that stays null until set.
 */
package com.velbelix.clerk.bean.normal;

/**
 * Name of the shop.
 */
public class ShopInfoBean {
    private String nickName;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
