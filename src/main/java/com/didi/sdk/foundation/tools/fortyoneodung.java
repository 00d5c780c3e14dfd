package com.didi.sdk.foundation.tools;

import android.content.BroadcastReceiver;
import android.content.Intent;

/**
 * In-app broadcasts, under the names their callers use; the work is BroadcastUtils'.
 */
public final class fortyoneodung {
    public interface IntentDecorator {
        void decorate(Intent intent);
    }

    private fortyoneodung() {
    }

    public static void fortyonerrwxdazg(BroadcastReceiver receiver, String... actions) {
        BroadcastUtils.register(receiver, actions);
    }

    public static void fortyonerrwxdazg(BroadcastReceiver receiver) {
        BroadcastUtils.unregister(receiver);
    }

    public static void fortyonerrwxdazg(String action, IntentDecorator decorator) {
        Intent intent = new Intent(action);
        decorator.decorate(intent);
        BroadcastUtils.sendBroadcast(intent);
    }
}
