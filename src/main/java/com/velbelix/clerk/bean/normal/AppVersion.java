/*
 * Plain holder of four text values for the version check, read and written only through its
 * getters and setters.
 */
package com.velbelix.clerk.bean.normal;

/**
 * The newest app version: versionCode is a whole number as text, compared with the installed one.
 */
public class AppVersion {
    /**
     * Integer.parseInt on this throws NumberFormatException for null, empty or non-digit text, so
     * a comparison needs a guard.
     */
    private String versionCode;
    private String versionName;
    private String versionDesc;
    /**
     * Gson leaves this null when the key is absent.
     */
    private String versionDownloadUrl;

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionDownloadUrl() {
        return versionDownloadUrl;
    }

    public void setVersionDownloadUrl(String versionDownloadUrl) {
        this.versionDownloadUrl = versionDownloadUrl;
    }
}
