package daldenia;

import listeners.ListenerHost;

/**
 * Has no state of its own; it only marks itself as a ListenerHost.Listener.
 */
public final class CheckinListenerStub implements ListenerHost.Listener {

    /** Having no state, any two are the same listener, so registering another adds none. */
    @Override
    public boolean equals(Object other) {
        return other instanceof CheckinListenerStub;
    }

    @Override
    public int hashCode() {
        return CheckinListenerStub.class.hashCode();
    }
}
