/*
 * Runs a route search as a retryable request through BaseRouteRequest and reports its start and
 * each result to a SearchRouteCallback. The constructor marks the inherited request parameters
 * retryable with request type 10. The base class then drives onRequestStart, onResult, shouldRetry
 * and getRetryDelay.
 */
package com.didi.hawiinav.v2.request;

import com.didi.hawiinav.v2.request.params.RequestContext;
import com.didi.hawiinav.v2.request.params.RequestParams;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

public class SearchRouteRequest extends BaseRouteRequest {
    /**
     * Must be non-null, because onRequestStart and onResult call it without a check.
     */
    private com.didi.navi.outer.navigation.NaviCallbacks.SearchRouteCallback callback;

    public SearchRouteRequest(RequestParams params, RequestContext requestContext, com.didi.navi.outer.navigation.NaviCallbacks.SearchRouteCallback
            callback) {
        super(params, requestContext);
        this.callback = callback;

        // These calls come after super(...), so they act on the requestParams the base class
        // holds.
        requestParams.setRetryable(true);
        requestParams.setRequestType(10);
    }

    @Override
    void onError(int errorCode) {
    }

    @Override
    protected long getRetryDelay(int retryCount) {
        // The delay is in milliseconds and steps up with the retry count: 0–1 give 5 s, 2–6 give
        // 10 s, and 27 or more stay at 5 min. For example, retryCount 9 fails the first two tests
        // and gets 15000.
        long delay;
        if (retryCount < 2) {
            delay = 5 * 1000;  // 5s
        } else if (retryCount < 7) {
            delay = 10 * 1000; // 10s
        } else if (retryCount < 12) {
            delay = 15 * 1000; // 15s
        } else if (retryCount < 17) {
            delay = 30 * 1000; // 30s
        } else if (retryCount < 22) {
            delay = 60 * 1000; // 1min
        } else if (retryCount < 27) {
            delay = 60 * 2 * 1000; // 2min
        } else {
            delay = 60 * 5 * 1000; // 5min
        }

        return delay;
    }

    @Override
    void onRequestStart() {
        callback.onSearchStart();
    }

    @Override
    void onResult(BaseRouteRequest.Result data) {
        callback.onSearchResult(new
                SearchRouteResultWrapper.Builder()
                .setData(data.data)
                .setExtra(data.extra)
                .build());
    }

    @Override
    boolean shouldRetry(int code) {
        // Any code not matched below stays retryable, including unknown or negative codes.
        boolean isRetry = true;
        switch (code) {
            case 40000:
                isRetry = false;
                break;
            case 40001:
                isRetry = true;
                break;
        }
        int serverErrorCodeRangeLow = 20000;
        int serverErrorCodeRangeHigh = 30000;

        // Codes 20000 through 29999 stop retries. 40000 keeps the false set above because it lies
        // outside this range and the list.
        if (code >= serverErrorCodeRangeLow && code < serverErrorCodeRangeHigh) {
            isRetry = false;
        } else {
            // Error codes for which a retry is not attempted
            switch (code) {
                case 30007:
                case 30009:
                case 30014:
                case 30030:
                case 30040:
                case 31005:
                case 30011:
                case 30012:
                    isRetry = false;
                    break;
            }
        }
        return isRetry;
    }
}
