/*
 * Fans each activity lifecycle event out to a list of registered listeners. Every callback first
 * copies the list under its lock, then calls each listener on that copy outside the lock, in the
 * order the listeners were added. Because of this, a listener may add or remove listeners, itself
 * included, while an event is being delivered, and the change takes effect from the next event.
 * The paused, resumed, started and stopped methods are left open, so a subclass can update its own
 * state and then call super to forward the event.
 */
package app.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;

public class ActivityCallbackDispatcher implements ActivityLifecycleListener {
    /**
     * Raw list guarded by its own monitor. add does not check for duplicates, so a listener added
     * twice is called twice for each event.
     */
    private final ArrayList listeners = new ArrayList();

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityCreated(activity, savedInstanceState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityDestroyed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityPaused(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityResumed(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivitySaveInstanceState(activity, savedInstanceState);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityStarted(activity);
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        Iterator it = snapshot().iterator();
        while (it.hasNext()) {
            ((ActivityLifecycleListener) it.next()).onActivityStopped(activity);
        }
    }

    public final void addListener(ActivityLifecycleListener listener) {
        synchronized (this.listeners) {
            this.listeners.add(listener);
        }
    }

    public final void removeListener(ActivityLifecycleListener listener) {
        synchronized (this.listeners) {
            // ArrayList.remove drops only the first equal entry, and removing a listener that is
            // not present does nothing.
            this.listeners.remove(listener);
        }
    }

    /**
     * The copy is taken under the lock, so dispatch never iterates the live list.
     */
    private ArrayList snapshot() {
        synchronized (this.listeners) {
            return new ArrayList(this.listeners);
        }
    }
}
