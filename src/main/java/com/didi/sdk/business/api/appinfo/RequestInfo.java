package com.didi.sdk.business.api.appinfo;

/**
 * What the app adds to each request it sends.
 */
public interface RequestInfo {
}
