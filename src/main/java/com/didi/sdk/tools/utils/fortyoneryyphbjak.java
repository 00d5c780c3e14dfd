package com.didi.sdk.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Repeating background work, under the names its callers use.
 */
public final class fortyoneryyphbjak {
    public static final fortyoneryyphbjak fortyonerrwxdazg_5 = new fortyoneryyphbjak();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    public ScheduledFuture<?> fortyonerrwxdazg(Runnable task, long initialDelayMillis, long periodMillis) {
        return scheduler.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
