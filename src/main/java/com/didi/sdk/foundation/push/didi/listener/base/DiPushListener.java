package com.didi.sdk.foundation.push.didi.listener.base;

/**
 * Receives what the push channel delivers; implementations are found through SPI.
 */
public interface DiPushListener {
    /**
     * @return whether this listener took the message
     */
    boolean onPush(int msgType, int payloadType, byte[] payload) throws Exception;
}
