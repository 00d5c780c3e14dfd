package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingInfo;
import com.didi.sdk.business.api.serving.fortyonerrwxdazg.ServingKeys;
import com.didi.sdk.foundation.tools.BroadcastUtils;

import android.content.Intent;

/**
 * The order the driver is serving: its info, whether serving it has finished, and how it is
 * cancelled; its listener hears each change.
 */
public final class ServingManager {
    public interface Listener {
        void onServingChanged();
    }

    public static final class State {
        private volatile ServingInfo servingInfo;

        public ServingInfo getServingInfo() {
            return servingInfo;
        }
    }

    /**
     * Cancels an order on the driver's side: the app hears it as the driver's cancel broadcast.
     */
    public static final class Canceller {
        public void cancel(String orderId) {
            BroadcastUtils.sendBroadcast(new Intent(ServingKeys.Order.Action.ACTION_CANCELED_BY_DRIVER)
                    .putExtra(ServingKeys.Order.Param.PARAM_OID, orderId));
        }
    }

    private static final ServingManager INSTANCE = new ServingManager();

    private final State state = new State();
    private final Canceller canceller = new Canceller();
    private volatile boolean finished;
    private volatile Listener listener;

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public State getState() {
        return state;
    }

    public Canceller getCanceller() {
        return canceller;
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * A new order to serve, or null when none.
     */
    public void serve(ServingInfo info) {
        state.servingInfo = info;
        finished = false;
        changed();
    }

    public void finish() {
        finished = true;
        changed();
    }

    /**
     * Tells the listener that the order served, or its state, changed.
     */
    public void changed() {
        Listener current = listener;
        if (current != null) {
            current.onServingChanged();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
