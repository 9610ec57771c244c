/*
 * Relays foreground and background events, with their timestamps, to registered listeners. Each
 * event copies the list under its lock and calls the listeners on that copy outside the lock, so
 * listeners can register or unregister during delivery without affecting the current event.
 */
package app.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;

public final class ForegroundDispatcher implements ForegroundListener {
    private final ArrayList listeners = new ArrayList();

    @Override // app.lifecycle.ForegroundListener
    public final void onBackgrounded(long timestamp) {
        Iterator it;
        synchronized (this.listeners) {
            it = new ArrayList(this.listeners).iterator();
        }
        while (it.hasNext()) {
            ((ForegroundListener) it.next()).onBackgrounded(timestamp);
        }
    }

    @Override // app.lifecycle.ForegroundListener
    public final void onForegrounded(long timestamp) {
        Iterator it;
        synchronized (this.listeners) {
            it = new ArrayList(this.listeners).iterator();
        }
        while (it.hasNext()) {
            ((ForegroundListener) it.next()).onForegrounded(timestamp);
        }
    }

    public final void addListener(ForegroundListener listener) {
        synchronized (this.listeners) {
            // Duplicates are not checked: a listener added twice receives each event twice, and
            // one remove drops only one entry.
            this.listeners.add(listener);
        }
    }

    public final void removeListener(ForegroundListener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }
}
