/*
 * Runs tasks repeatedly on the single thread of one shared scheduler, with times given in
 * milliseconds.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Repeating background work, on one thread of its own.
 */
public final class ScheduledTaskExecutor {
    public static final ScheduledTaskExecutor INSTANCE = new ScheduledTaskExecutor();

    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Tasks share one thread, so a long run delays the others, and a run that overruns its period
     * makes the next start late rather than overlap. If a run throws, later runs are suppressed.
     * The returned future is used to cancel.
     */
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelayMillis, long periodMillis) {
        return scheduler.scheduleAtFixedRate(task, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }
}
