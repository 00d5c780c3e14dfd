package com.didi.sdk.business.api.push.model;

/**
 * A DMC push message: its type and its body.
 */
public final class DmcMsg<T> {
    public int msgType;
    public T body;
}
