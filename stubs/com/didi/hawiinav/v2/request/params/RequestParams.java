package com.didi.hawiinav.v2.request.params;

/**
 * Stand-in for the route engine's request params: what kind of route request, and whether it is
 * retried.
 */
public class RequestParams {
    private boolean retryable;
    private int requestType;

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    public boolean isRetryable() {
        return retryable;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public int getRequestType() {
        return requestType;
    }
}
