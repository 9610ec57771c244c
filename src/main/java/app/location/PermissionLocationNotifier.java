/*
 * Keeps a static list of listeners filled by addListener and emptied by clearListeners.
 * LocationProvider calls notifyListeners when its Play services client connects, and the walk over
 * the list is skipped without fine-location permission.
 */
package app.location;

import com.telnono.motoristphoenix.MotoristApplication;

import daldenia.CheckinListenerStub;

import java.util.ArrayList;
import java.util.Iterator;

public final class PermissionLocationNotifier {

    /**
     * The raw list is shared process-wide and unsynchronized, so adds and clears from several
     * threads are not coordinated.
     */
    private static ArrayList listeners = new ArrayList<>();

    public static void notifyListeners() {
        if (androidx.core.content.ContextCompat.checkSelfPermission(MotoristApplication.getInstance(), "android.permission.ACCESS_FINE_LOCATION") != 0) {
            return;
        }
        Iterator<TrackedListener> it = listeners.iterator();
        while (it.hasNext()) {
            TrackedListener next = it.next();
        }
    }

    public static void addListener(CheckinListenerStub listener) {
        listeners.add(listener);
    }

    public static void clearListeners() {
        // Drops every registered listener at once; there is no per-listener removal.
        listeners.clear();
    }


    public interface TrackedListener
    {
    }
}
