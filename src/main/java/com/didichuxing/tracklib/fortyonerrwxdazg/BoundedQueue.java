package com.didichuxing.tracklib.fortyonerrwxdazg;

import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

/**
 * FIFO with a fixed capacity that drops from the head to make room. It has no synchronization.
 */
public class BoundedQueue<T> {

    private int capacity;
    private Listener<T> listener;

    private Deque<T> items;

    public BoundedQueue(int capacity) {
        items = new LinkedList<>();
        // Only a positive capacity is stored.
        if (capacity > 0) {
            this.capacity = capacity;
        }
    }

    public BoundedQueue(int capacity, Listener<T> listener) {
        this(capacity);
        if (listener != null) {
            this.listener = listener;
        }
    }

    /**
     * Adds an item to the end of the queue
     * (the "tail").
     */
    public void add(T item) {
        if (item != null) {
            // Evicts the oldest items one at a time until there is room, notifying the listener
            // for each. Null items are never stored. With no positive capacity, an add evicts
            // everything before it.
            while (!items.isEmpty() && items.size() >= capacity) {// head overflow
                T evicted = items.poll();
                if (listener != null) {
                    listener.onEvicted(evicted);
                }
            }
            items.add(item);
        }
    }

    public List<T> drainAll() {
        List<T> data = new ArrayList<>(items.size());
        // add never stores null, so the first null head means the queue is empty.
        while (items.peek() != null) {
            data.add(items.poll());
        }
        return data;
    }

    /**
     * Does not poll the item.
     *
     * @return the item at the head of the queue,
     * or null if the queue is empty.
     */
    public T peek() {
        return items.peek();
    }

    /**
     * Does not poll the item.
     *
     * @return the item at the tail of the queue,
     * or null if the queue is empty.
     */
    public T peekLast() {
        return items.peekLast();
    }

    /**
     * Removes an item from the head of the queue.
     *
     * @return the removed item, or null if the queue is empty.
     */
    public T poll() {
        return items.pollFirst();
    }

    public void clear() {
        items.clear();
    }

    /**
     * Returns a copy; later changes to the queue do not affect it.
     */
    public List<T> snapshot() {
        return new ArrayList<>(items);
    }

    public int size() {
        return items.size();
    }

    public interface Listener<T> {
        void onEvicted(T item);
    }

}
