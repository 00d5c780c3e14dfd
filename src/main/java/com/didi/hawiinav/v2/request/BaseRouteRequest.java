/*
 * Sends a route search to RouteEngine and passes the outcome to subclass hooks: onRequestStart
 * before each send, onResult with the reply's bytes and extra string, and onError on each failure.
 * If the params allow retries and shouldRetry accepts the code, send runs again on the main thread
 * after getRetryDelay's wait. The retry count grows with each failure in a row and goes back to
 * zero on a reply.
 */
package com.didi.hawiinav.v2.request;

import android.os.Handler;
import android.os.Looper;

import com.didi.hawiinav.v2.request.params.RequestContext;
import com.didi.hawiinav.v2.request.params.RequestParams;
import com.didi.navi.core.RouteEngine;

/**
 * A route request sent to the route engine. A retryable request that fails with a code its
 * subclass retries is sent again after the subclass's delay for that retry count.
 */
public abstract class BaseRouteRequest {
    protected final RequestParams requestParams;
    protected final RequestContext requestContext;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Counts failures since the last reply: the first retry asks getRetryDelay for 1, the second
     * for 2.
     */
    private int retryCount;

    public static class Result {
        public byte[] data;
        public String extra;
    }

    public BaseRouteRequest(RequestParams params, RequestContext requestContext) {
        this.requestParams = params;
        this.requestContext = requestContext;
    }

    public void send() {
        onRequestStart();
        RouteEngine.search(requestParams, new RouteEngine.Reply() {
            @Override
            public void onRoute(byte[] data, String extra) {
                retryCount = 0;
                Result result = new Result();
                result.data = data;
                result.extra = extra;
                onResult(result);
            }

            @Override
            public void onError(int code) {
                // The subclass hears every failure, including those that are then retried.
                BaseRouteRequest.this.onError(code);
                if (requestParams.isRetryable() && shouldRetry(code)) {
                    handler.postDelayed(BaseRouteRequest.this::send, getRetryDelay(++retryCount));
                }
            }
        });
    }

    public int getRouteType() {
        return 1;
    }

    abstract void onError(int errorCode);

    abstract void onRequestStart();

    abstract void onResult(Result result);

    abstract boolean shouldRetry(int code);

    protected abstract long getRetryDelay(int retryCount);
}
