/*
 * Runs a route search as a retryable request under request type 11 and sends the start event and
 * each wrapped result to a SearchRouteCallback. It also reports route type 0 to the base class.
 * BaseRouteRequest calls the overrides in turn: start, then result or error, with shouldRetry and
 * getRetryDelay deciding whether and when another attempt follows.
 */
package com.didi.hawiinav.v2.request;

import com.didi.hawiinav.v2.request.params.RequestContext;
import com.didi.hawiinav.v2.request.params.RequestParams;
import com.didi.navi.outer.navigation.SearchRouteResultWrapper;

public class SearchRouteRequestAlt extends BaseRouteRequest {
    /**
     * Used directly by onRequestStart and onResult, so a null callback would throw there.
     */
    private com.didi.navi.outer.navigation.NaviCallbacks.SearchRouteCallback callback;

    public SearchRouteRequestAlt(RequestParams params, RequestContext requestContext, com.didi.navi.outer.navigation.NaviCallbacks.SearchRouteCallback
            callback) {
        super(params, requestContext);
        this.callback = callback;

        // Runs after super(...) has set up requestParams, which these calls then change.
        requestParams.setRetryable(true);
        requestParams.setRequestType(11);
    }

    @Override
    void onError(int errorCode) {
    }

    @Override
    protected long getRetryDelay(int retryCount){
        // For example, retryCount 15 passes neither the <2, <7 nor <12 test and so waits 30000 ms.
        // Counts of 27 and up all stay at 300000 ms.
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
        } else  {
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
        // The result's data and extra are copied field by field into a new
        // SearchRouteResultWrapper for each result.
        callback.onSearchResult(new
                SearchRouteResultWrapper.Builder()
                .setData(data.data)
                .setExtra(data.extra)
                .build());
    }

    @Override
    public int getRouteType() {
        // Gives the base class route type 0 for this request.
        return 0;
    }

    @Override
    boolean shouldRetry(int code) {
        // The default is true, so only the codes singled out below turn retries off.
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

        // The 20000–29999 range is checked first. Codes at or above 30000, such as 30007 or 31005,
        // reach the list in the else branch.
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
