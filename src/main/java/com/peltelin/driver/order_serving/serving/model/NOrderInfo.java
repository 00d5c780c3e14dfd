package com.peltelin.driver.order_serving.serving.model;

import java.io.Serializable;

/**
 * An order being served: its id, its destination, and whether the server watches how the charge
 * ends for it.
 */
public class NOrderInfo implements Serializable {
    public String mOrderId;
    public double mToLat;
    public double mToLng;
    public boolean mEndChargeMonitor;

    public String getOrderId() {
        return mOrderId;
    }

    public boolean supportsEndChargeMonitor() {
        return mEndChargeMonitor;
    }
}
