/*
 * Traces a capacity-2 queue: 1 and 2 fill it, 3 evicts 1 through the callback, and drainAll
 * returns [2, 3] and leaves the queue empty.
 */
package com.didichuxing.tracklib

import com.didichuxing.tracklib.fortyonerrwxdazg.BoundedQueue
import org.junit.Assert.assertEquals
import org.junit.Test

class BoundedQueueTest {
    @Test
    fun keepsItsBoundByEvictingTheOldest() {
        val evicted = mutableListOf<Int>()
        val queue = BoundedQueue(2) { item: Int -> evicted += item }
        queue.add(1)
        // A null add is not kept; otherwise a second item would have been evicted.
        queue.add(null)
        queue.add(2)
        queue.add(3)

        assertEquals(listOf(1), evicted)
        assertEquals(listOf(2, 3), queue.drainAll())
        assertEquals(0, queue.size())
    }
}
