package daldenia;

import listeners.ListenerHost;

/**
 * Has no members of its own; it only marks itself as a ListenerHost.Listener.
 */
public final class CheckinListenerStub implements ListenerHost.Listener {
}
