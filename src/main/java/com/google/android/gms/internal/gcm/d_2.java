/*
 * Keeps one shared, synchronized list of suppressed throwables per exception, and removes entries
 * when their references come back through the queue.
 */
package com.google.android.gms.internal.gcm;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

final class d_2 {
    private final ConcurrentHashMap<e_2, List<Throwable>> a = new ConcurrentHashMap<>(16, 0.75f, 10);
    private final ReferenceQueue<Throwable> b = new ReferenceQueue<>();

    public final List a(Throwable exception) {
        ReferenceQueue<Throwable> referenceQueue = this.b;
        // Drop entries whose exceptions have been garbage collected
        for (Reference<? extends Throwable> poll = referenceQueue.poll(); poll != null; poll = referenceQueue.poll()) {
            // Purging stale entries before every lookup keeps the map from growing with collected
            // exceptions.
            this.a.remove(poll);
        }
        ConcurrentHashMap<e_2, List<Throwable>> concurrentHashMap = this.a;
        // The lookup key is built with a null queue; only a key that is actually stored gets the
        // queue.
        List<Throwable> list = concurrentHashMap.get(new e_2(exception, null));
        if (list != null) {
            return list;
        }
        // Vector is synchronized, so several threads can add to the same list safely.
        Vector vector = new Vector(2);
        List<Throwable> putIfAbsent = concurrentHashMap.putIfAbsent(new e_2(exception, referenceQueue), vector);
        // If another thread stored a list between get and putIfAbsent, that list is returned and
        // this vector is dropped, so every caller shares one list per exception.
        return putIfAbsent == null ? vector : putIfAbsent;
    }
}
