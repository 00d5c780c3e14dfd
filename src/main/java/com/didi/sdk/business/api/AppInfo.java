/*
 * Holds the app's identity strings in one shared instance, with a getter and a setter for each;
 * nothing is computed or checked, and each value stays null until it is set.
 */
package com.didi.sdk.business.api;

/**
 * The app's identity towards the SDKs it starts (log, map); the app sets the values before start.
 */
public final class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    /**
     * No lock or volatile guards these fields, so another thread is sure to see a value only if
     * the setter ran before that thread started or otherwise synchronized with it.
     */
    private String appKey;
    private String bizType;
    private String accessKeyId;
    private String companyId;
    private String appMarketChannel;
    private String textCursorColor;

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getBizType() {
        return bizType;
    }

    public void setBizType(String bizType) {
        this.bizType = bizType;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getAppMarketChannel() {
        return appMarketChannel;
    }

    public void setAppMarketChannel(String appMarketChannel) {
        this.appMarketChannel = appMarketChannel;
    }

    public String getTextCursorColor() {
        return textCursorColor;
    }

    public void setTextCursorColor(String textCursorColor) {
        this.textCursorColor = textCursorColor;
    }
}
