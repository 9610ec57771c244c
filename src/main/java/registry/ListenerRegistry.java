package registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The screens and cards currently on screen that listen for app-wide changes; each adds itself
 * when resumed and removes itself when paused. Safe to walk while entries are added or removed.
 */
public final class ListenerRegistry {

    public static final List<Object> listeners = new CopyOnWriteArrayList<>();

    private ListenerRegistry() {
    }
}
