package com.didi.sdk.business.api;

/**
 * Hands out the business log service.
 */
public final class LogServiceProvider {
    public static LogService getLogService() {
        return LogService.getInstance();
    }

    public static LogService getInstance() {
        return LogService.getInstance();
    }
}
