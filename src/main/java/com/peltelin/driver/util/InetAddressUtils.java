package com.peltelin.driver.util;

import java.net.InetAddress;

public final class InetAddressUtils {
    private InetAddressUtils() {
    }

    /**
     * The raw address: 4 bytes for IPv4, 16 for IPv6.
     */
    public static byte[] getAddressBytes(InetAddress address) {
        return address.getAddress();
    }
}
