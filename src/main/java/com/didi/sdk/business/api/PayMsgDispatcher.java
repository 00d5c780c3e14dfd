/*
 * Keeps one shared list of listeners and calls each one in the order added with every message
 * passed to dispatch. The class offers no way to remove a listener, and adding the same listener
 * twice makes it hear each message twice.
 */
package com.didi.sdk.business.api;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each pay message on to the pay pages that listen for it.
 */
public final class PayMsgDispatcher {
    public interface Listener {
        void onPayMsg(DriverMsgPayReq msg);
    }

    private static final PayMsgDispatcher INSTANCE = new PayMsgDispatcher();

    /**
     * Copy-on-write, so dispatch iterates without a lock, and a listener added during a dispatch
     * is not called by that dispatch.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static PayMsgDispatcher getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void dispatch(DriverMsgPayReq msg) {
        for (Listener listener : listeners) {
            listener.onPayMsg(msg);
        }
    }
}
