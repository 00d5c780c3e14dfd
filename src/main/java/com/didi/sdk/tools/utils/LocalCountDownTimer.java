/*
 * Subclasses implement onTick and onFinish, and may override onZeroTimeTick. start fixes an end
 * time on the elapsed-realtime clock and runs the tick Runnable. Each run works out the time left,
 * then either ticks and posts itself again or reports zero and finishes. cancel sets a flag and
 * removes the pending run, so a run that is already queued returns without acting.
 */
package com.didi.sdk.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Counts down on the main thread: onTick at the start and each interval, then one onZeroTimeTick
 * with 0 left, then onFinish.
 */
public abstract class LocalCountDownTimer {
    private final long millisInFuture;
    private final long intervalMillis;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Absolute end time in elapsed realtime, set by start, so time spent in deep sleep still
     * counts down.
     */
    private long stopAt;
    /**
     * Checked at the top of each run, so a run that slipped past removeCallbacks does nothing.
     */
    private boolean cancelled;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            // The time left is measured again on every run, so a late run reports the real time
            // left rather than an accumulated count.
            long left = stopAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onZeroTimeTick(0);
                onFinish();
                return;
            }
            onTick(left);
            // The delay is cut to the time left, which makes the last wait end at zero. For
            // example, with 1000 ms and an interval of 300, onTick sees about 1000, 700, 400 and
            // 100, then after 100 ms more, onZeroTimeTick(0) and onFinish.
            handler.postDelayed(this, Math.min(intervalMillis, left));
        }
    };

    /**
     * Nothing is scheduled until start is called.
     */
    public LocalCountDownTimer(long millisInFuture, long intervalMillis) {
        this.millisInFuture = millisInFuture;
        this.intervalMillis = intervalMillis;
    }

    public abstract void onTick(long millisUntilFinished);

    public void onZeroTimeTick(long millisUntilFinished) {
    }

    public abstract void onFinish();

    /**
     * Calling start again restarts the count from the full duration.
     */
    public final synchronized LocalCountDownTimer start() {
        cancelled = false;
        stopAt = SystemClock.elapsedRealtime() + millisInFuture;
        // Clears a run left from an earlier start, so only one chain of ticks is active.
        handler.removeCallbacks(tick);
        // The first tick runs synchronously on the caller's thread; later ticks run on the main
        // looper.
        tick.run();
        return this;
    }

    /**
     * onFinish is not called after a cancel.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }
}
