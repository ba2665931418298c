package com.velbelix.clerk.bean.normal;

/**
 * Session of a clerk who logged in or registered.
 */
public class LoginResultBean {
    private String token;
    private String userid;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
