package com.didi.sdk.business.core.broadorder.view.util

/**
 * Lets one of several buttons act for an order: once a key is locked, the others are excluded
 * until reset.
 */
class MutualExclusionLogic {
    private var locked: Int? = null

    fun reset() {
        locked = null
    }

    fun isExcluded(key: Int) = locked != null && locked != key

    fun lock(key: Int) {
        locked = key
    }
}
