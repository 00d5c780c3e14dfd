package com.didi.safety.god;

/**
 * Stand-in for the risk SDK's interface: what the app tells it about the device.
 */
public interface GodInfoProvider {
    double getLatitude();

    double getLongitude();

    String getExtra();
}
