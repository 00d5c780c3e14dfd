/*
 * Sends tasks to a shared cached thread pool and returns at once.
 */
package com.didi.sdk.tools.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the main thread.
 */
public final class ThreadHelper {
    /**
     * The cached pool creates threads as needed and reuses idle ones, so there is no upper limit
     * on how many tasks run at the same time.
     */
    private static final ExecutorService WORKER = Executors.newCachedThreadPool();

    private ThreadHelper() {
    }

    public static void execute(Runnable task) {
        WORKER.execute(task);
    }
}
