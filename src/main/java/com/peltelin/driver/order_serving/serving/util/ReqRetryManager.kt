/*
 * Counts retry attempts against a cap set by a remote toggle listener; callers bump the count with
 * retry(), check needRetry(), and reset it with retryFinish(). The cap starts at 0, so nothing
 * retries until an allowed config raises it.
 */
package com.peltelin.driver.order_serving.serving.util

import com.didi.sdk.business.api.ApolloApi

class ReqRetryManager(apolloName: String, retryTimesApolloKey: String) {

    companion object {
        private const val NO_RETRY_MAX_COUNT = 0
        private const val DEFAULT_RETRY_MAX_COUNT = 5
    }

    @Volatile
    private  var currentRetryCount = NO_RETRY_MAX_COUNT
    @Volatile
    private  var retryMaxCount = NO_RETRY_MAX_COUNT

    init {
        ApolloApi.getInstance().addToggleListener(apolloName) { config ->
            //如果未命中实验,默认值为0,不重试
            retryMaxCount =
                if (config.allow()) {
                    config.getExperiment().getParam(retryTimesApolloKey, DEFAULT_RETRY_MAX_COUNT)
                } else {
                    NO_RETRY_MAX_COUNT
                }
        }
    }

    fun retry() {
        ++currentRetryCount
    }

    fun needRetry(): Boolean {
        // With a cap of 5, five retry() calls pass before this returns false.
        return currentRetryCount < retryMaxCount
    }

    fun retryFinish() {
        currentRetryCount = 0
    }
}
