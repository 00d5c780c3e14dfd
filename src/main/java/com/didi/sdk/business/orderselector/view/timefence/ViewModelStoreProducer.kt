/*
 * Adapts a ViewModelStoreOwner supplier into a function returning that owner's ViewModelStore.
 */
package com.didi.sdk.business.orderselector.view.timefence

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // The supplier runs on every call and the owner is never cached.
        return ownerProducer().viewModelStore
    }
}
