/*
 * Generic pool contract: acquire may return null, release reports success as a Boolean, and
 * destroy takes a size.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun size(): Int

    fun destroy(size: Int)
}
