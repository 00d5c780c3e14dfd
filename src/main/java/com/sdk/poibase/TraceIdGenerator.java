/*
 * Builds 16-byte trace ids from an address, the current second, the process id and a shared
 * counter, and returns each id as 32 lowercase hex characters.
 */
package com.sdk.poibase;

import android.os.Process;

import java.net.InetAddress;
import java.nio.ByteBuffer;
import java.security.SecureRandom;
import java.util.concurrent.atomic.AtomicInteger;

public class TraceIdGenerator {

    /**
     * Starts at a random value so that counter values from separate runs are less likely to match.
     * AtomicInteger gives concurrent callers distinct values until the counter wraps after 2^32
     * calls.
     */
    private static final AtomicInteger counter = new AtomicInteger(new SecureRandom().nextInt());

    private TraceIdGenerator() {
    }


    // 16字节：地址、秒级时间戳、进程号、计数器，输出为十六进制字符串
    public static String generate(InetAddress anAddress) {
        ByteBuffer buffer = ByteBuffer.allocate(16);

        byte[] address;
        if (anAddress != null) {
            address = com.peltelin.driver.util.InetAddressUtils.getAddressBytes(anAddress);
        } else {
            // Without an address, four random bytes fill the address slot.
            address = new byte[4];
            new SecureRandom().nextBytes(address);
        }
        // Address bytes land at the start of the buffer. Any bytes beyond index 3 are overwritten
        // by the fields written below.
        System.arraycopy(address, 0, buffer.array(), 0, address.length);
        // Seconds since the epoch, cast to int and stored big-endian at positions 4 to 7. For
        // example, 0x5F3E2A10 becomes bytes 5f 3e 2a 10.
        int timestamp = (int) (System.currentTimeMillis() / 1000);
        buffer.put(4, (byte) ((timestamp >> 24) & 0xFF));
        buffer.put(5, (byte) ((timestamp >> 16) & 0xFF));
        buffer.put(6, (byte) ((timestamp >> 8) & 0xFF));
        buffer.put(7, (byte) ((timestamp & 0xFF)));
        int processIdentifier = Process.myPid();
        buffer.put(8, (byte) ((processIdentifier >> 24) & 0xFF));
        buffer.put(9, (byte) ((processIdentifier >> 16) & 0xFF));
        buffer.put(10, (byte) ((processIdentifier >> 8) & 0xFF));
        buffer.put(11, (byte) ((processIdentifier & 0xFF)));
        int counterValue = counter.getAndIncrement();
        buffer.put(12, (byte) ((counterValue >> 24) & 0xFF));
        buffer.put(13, (byte) ((counterValue >> 16) & 0xFF));
        buffer.put(14, (byte) ((counterValue >> 8) & 0xFF));
        buffer.put(15, (byte) ((counterValue & 0xFF)));

        byte[] id = buffer.array();

        return toHex(id);
    }

    private static String toHex(final byte[] bytes) {
        int length = bytes.length;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            // Masking with 0xff stops negative bytes from sign-extending, so byte -1 prints as ff
            // and each byte gives exactly two characters.
            sb.append(String.format("%02x", bytes[i] & 0xff));
        }
        return sb.toString();
    }

}
