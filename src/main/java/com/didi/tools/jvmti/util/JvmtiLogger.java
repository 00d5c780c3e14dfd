/*
 * Abstract five-level logging front end for the JVMTI coverage code, with one replaceable
 * process-wide instance. getInstance falls back to a LogcatLogger at DEBUG level when no logger
 * has been set, and setInstance swaps it out. LogcatLogger writes a message to logcat only when
 * the message priority is at or above its threshold. It always forwards a formatted copy to the
 * SDK logger named "jvmti"/"coverage", whatever the threshold.
 */
package com.didi.tools.jvmti.util;

import android.util.Log;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerFactory;

public abstract class JvmtiLogger {

    /**
     * Minimum android.util.Log priority that reaches logcat; messages below it are filtered out.
     */
    protected final int level;

    public JvmtiLogger(int level) {
        this.level = level;
    }

    public abstract void verbose(String tag, String msg, Throwable... throwables);

    public abstract void debug(String tag, String msg, Throwable... throwables);

    public abstract void info(String tag, String msg, Throwable... throwables);

    public abstract void warn(String tag, String msg, Throwable... throwables);

    public abstract void error(String tag, String msg, Throwable... throwables);


    private static volatile JvmtiLogger instance;

    /**
     * Passing null makes the next getInstance call install a fresh default logcat logger.
     */
    public synchronized static void setInstance(JvmtiLogger logger) {
        instance = logger;
    }

    /**
     * synchronized, so concurrent first calls create only one default logger.
     */
    public synchronized static JvmtiLogger getInstance() {
        if (instance == null) {
            instance = new LogcatLogger(Log.DEBUG);
        }
        return instance;
    }


    public static class LogcatLogger extends JvmtiLogger {

        private final Logger logger = LoggerFactory.getLogger("jvmti", "coverage");

        public LogcatLogger(int level) {
            super(level);
        }

        @Override
        public void verbose(String tag, String msg, Throwable... throwables) {
            // The SDK logger receives this combined text, with the stack trace appended, while
            // logcat gets the raw message and throwable separately.
            String log = formatMessage(msg, throwables);
            // Example: at the default DEBUG threshold, VERBOSE is lower than DEBUG, so verbose
            // messages skip logcat but still reach the SDK logger.
            if (level <= Log.VERBOSE) {
                // Only the first throwable is used, and any further ones are ignored.
                if (throwables.length >= 1) {
                    Log.v(tag, msg, throwables[0]);
                } else {
                    Log.v(tag, msg);
                }
            }
            // The SDK logger receives verbose messages through its debug method.
            logger.debug(log);
        }

        @Override
        public void debug(String tag, String msg, Throwable... throwables) {
            String log = formatMessage(msg, throwables);
            if (level <= Log.DEBUG) {
                if (throwables.length >= 1) {
                    Log.d(tag, msg, throwables[0]);
                } else {
                    Log.d(tag, msg);
                }
            }
            logger.debug(log);
        }

        @Override
        public void info(String tag, String msg, Throwable... throwables) {
            String log = formatMessage(msg, throwables);
            if (level <= Log.INFO) {
                if (throwables.length >= 1) {
                    Log.i(tag, msg, throwables[0]);
                } else {
                    Log.i(tag, msg);
                }
            }
            logger.info(log);
        }

        @Override
        public void warn(String tag, String msg, Throwable... throwables) {
            String log = formatMessage(msg, throwables);
            if (level <= Log.WARN) {
                if (throwables.length >= 1) {
                    Log.w(tag, msg, throwables[0]);
                } else {
                    Log.w(tag, msg);
                }
            }
            logger.warn(log);
        }

        @Override
        public void error(String tag, String msg, Throwable... throwables) {
            String log = formatMessage(msg, throwables);
            if (level <= Log.ERROR) {
                if (throwables.length >= 1) {
                    Log.e(tag, msg, throwables[0]);
                } else {
                    Log.e(tag, msg);
                }
            }
            logger.error(log);
        }

        /**
         * With no throwables the message is returned unchanged. Otherwise " error:" and the full
         * stack trace of the first throwable are appended.
         */
        private String formatMessage(String msg, Throwable... throwables) {
            if (throwables.length == 0) {
                return msg;
            }

            return msg + " error:" + Log.getStackTraceString(throwables[0]);
        }
    }

}
