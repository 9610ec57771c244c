/*
 * A process-wide, lazily created registry that looks up the touch, focus-change and
 * hierarchy-change listeners stored for a view. Each map holds its view keys weakly, so an entry
 * goes away once the view is no longer referenced elsewhere, and a lookup for a view with no entry
 * returns null.
 */
package viewutil;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class ListenerRegistry {
    private static ListenerRegistry instance;
    private WeakHashMap<View, View.OnTouchListener> touchListeners = new WeakHashMap<>();
    private WeakHashMap<View, View.OnFocusChangeListener> focusListeners = new WeakHashMap<>();
    private WeakHashMap<View, ViewGroup.OnHierarchyChangeListener> hierarchyListeners = new WeakHashMap<>();

    private ListenerRegistry() { /* prevents instantiation */ }

    /**
     * Synchronized so that two threads calling it first cannot create two instances.
     */
    public static synchronized ListenerRegistry getInstance() {
        if(instance == null)
            instance = new ListenerRegistry();
        return instance;
    }

    public final View.OnTouchListener getTouchListener(View view) {return touchListeners.get(view);}

    public final View.OnFocusChangeListener getFocusChangeListener(View view) {
        return focusListeners.get(view);
    }

    public final ViewGroup.OnHierarchyChangeListener getHierarchyChangeListener(View view) {
        return hierarchyListeners.get(view);
    }
}
