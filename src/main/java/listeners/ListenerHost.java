package listeners;

/**
 * Something that keeps listeners to tell of its events.
 */
public interface ListenerHost {

    /**
     * A listener kept by a host; it asks for nothing beyond being registered.
     */
    interface Listener {
    }
}
