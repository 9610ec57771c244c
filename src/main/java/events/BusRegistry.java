package events;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the screens registered for app events. Entries are held weakly, so a registered activity
 * that is gone is dropped without needing to unregister.
 */
public final class BusRegistry {

    private static final List<WeakReference<Object>> SUBSCRIBERS = new ArrayList<>();

    private BusRegistry() {
    }

    /**
     * Registers the subscriber once; registering it again has no effect.
     */
    public static synchronized void register(Object subscriber) {
        Iterator<WeakReference<Object>> iterator = SUBSCRIBERS.iterator();
        while (iterator.hasNext()) {
            Object registered = iterator.next().get();
            if (registered == null) {
                iterator.remove();
            } else if (registered == subscriber) {
                return;
            }
        }
        SUBSCRIBERS.add(new WeakReference<>(subscriber));
    }
}
