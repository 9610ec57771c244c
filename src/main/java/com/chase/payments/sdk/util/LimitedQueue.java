package com.chase.payments.sdk.util;

import java.util.LinkedList;

/**
 * Queue holding at most limit items: adding to a full queue drops the oldest item.
 */
public class LimitedQueue<E> extends LinkedList<E> {
    private final int limit;

    public LimitedQueue(int limit) {
        this.limit = limit;
    }

    @Override
    public boolean add(E item) {
        boolean added = super.add(item);
        while (size() > limit) {
            super.remove();
        }
        return added;
    }
}
