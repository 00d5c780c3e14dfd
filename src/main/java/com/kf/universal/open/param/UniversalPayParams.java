package com.kf.universal.open.param;

/**
 * The order that a payment is for.
 */
public class UniversalPayParams {
    public String bid;
    public String oid;
    public int orderStatus;
    public int carLevel;
    public int source;
    public boolean isPrepay;
}
