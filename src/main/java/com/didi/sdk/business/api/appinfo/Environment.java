package com.didi.sdk.business.api.appinfo;

/**
 * The server environment that the app talks to.
 */
public interface Environment {
}
