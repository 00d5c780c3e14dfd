package com.didi.sdk.logging;

/**
 * Stand-in for the logging SDK's factory.
 */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String name, String module) {
        return new Logger(name + "/" + module);
    }
}
