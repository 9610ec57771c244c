/*
 * A LinkedList with a size cap that drops from the head: when either overridden add pushes the
 * size past the cap, the oldest element is polled off.
 */
package com.telnono.motoristphoenix.ui.soldania.util;

import java.util.LinkedList;

public class FixedSizeQueue<T> extends LinkedList<T> {

    private static final long serialVersionUID = 7998825852764478907L;
    private int queueSize;

    public FixedSizeQueue(int queueSize) {
        this.queueSize = queueSize;
    }

    @Override
    public boolean add(T o) {
        boolean added = super.add(o);
        // One poll is enough because each call adds one element, so a cap of 3 holding a, b, c
        // plus d leaves b, c, d.
        if (size() > queueSize) {
            poll();
        }
        return added;
    }

    @Override
    public void add(int index, T item) {
        super.add(index, item);
        if (size() > queueSize) {
            poll();
        }
    }
}
