/*
 * Reads each account field afresh from the login SDK's store on every call and caches nothing.
 * getPhone is the same as getDriverPhone, and getDriverId returns the store's uid.
 */
package com.didi.sdk.business.api;

import com.didi.unifylogin.api.LoginFacade;

/**
 * The signed-in driver's account, read from the login SDK's store at each call.
 */
public final class UserInfo {
    private static final UserInfo INSTANCE = new UserInfo();

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return LoginFacade.getStore().getToken();
    }

    public String getTicket() {
        return LoginFacade.getStore().getTicket();
    }

    public String getDriverId() {
        return LoginFacade.getStore().getUid();
    }

    public String getDriverPhone() {
        return LoginFacade.getStore().getPhone();
    }

    public String getPhone() {
        return getDriverPhone();
    }

    public String getDriverName() {
        return LoginFacade.getStore().getName();
    }
}
