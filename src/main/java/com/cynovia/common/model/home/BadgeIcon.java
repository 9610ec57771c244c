/*
 * Keeps a count on each constant and notifies registered listeners whenever a count changes. The
 * listener list and the counts are static state, so they are shared across the whole process.
 * addListener and removeListener change the list under both the class monitor and lock.
 * fireListeners iterates the same list under the class monitor.
 */
package com.cynovia.common.model.home;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public enum BadgeIcon {
    LoyaltyOffers,
    ObveNex,
    NewsAndPromotions,
    MelveToReminders;

    // --- Lock
    private static final Object lock = new Object();

    // --- Data Structures
    private static List<BadgeUpdateListener> listeners = new ArrayList<>();

    // --- Properties
    private int count;

    public static synchronized void addListener(BadgeUpdateListener listener) {
        synchronized (lock) {
            listeners.add(listener);
        }
    }

    /**
     * Resets every count to 0 only when called on the main looper's thread, and from any other
     * thread it does nothing. Listeners fire only for badges whose count was not already 0.
     */
    public static void clearAll() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            for (BadgeIcon badge : values()) {
                badge.updateCount(0);
            }
        }
    }

    /**
     * Iterates the live list, so a listener must not add or remove listeners from inside
     * badgeUpdated.
     */
    private static synchronized void fireListeners(BadgeIcon changed) {
        for (BadgeUpdateListener listener : listeners) {
            listener.badgeUpdated(changed);
        }
    }

    public static synchronized void removeListener(BadgeUpdateListener listener) {
        synchronized (lock) {
            listeners.remove(listener);
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Setting the same value again fires no listeners, e.g. updateCount(3) on a badge already at 3
     * does nothing.
     */
    public void updateCount(int newCount) {

        if (this.count != newCount) {
            this.count = newCount;
            fireListeners(this);
        }
    }

    public interface BadgeUpdateListener {
        void badgeUpdated(BadgeIcon changed);
    }
}
