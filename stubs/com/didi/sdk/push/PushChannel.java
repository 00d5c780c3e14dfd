package com.didi.sdk.push;

import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Stand-in for the push channel that the push server feeds: it takes a message type, a payload
 * type and the encoded payload, and hands them to each DiPushListener that the program lists
 * through SPI. The connection to the server is not rebuilt.
 */
public final class PushChannel {
    private PushChannel() {
    }

    /**
     * @return how many listeners took the message
     */
    public static int deliver(int msgType, int payloadType, byte[] payload) throws Exception {
        int taken = 0;
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            if (listener.onPush(msgType, payloadType, payload)) {
                taken++;
            }
        }
        return taken;
    }
}
