package com.applause.android.logic;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Keeps track of image operations. Notifies callbacks when the image operation is finished
 *
 */
public class ImageOperationManager {

    /** Notified when an image operation is finished */
    public static interface Callback {
        public void onImageOperationFinished();
    }

    /**
     * Weak keys: callbacks are not kept alive by registration and vanish once collected, so no
     * unregister is needed.
     */
    Set<Callback> callbacks = Collections.newSetFromMap(new WeakHashMap<Callback, Boolean>());

    public void finished() {
        // Callbacks must not register during the loop; changing the set while iterating throws
        // ConcurrentModificationException.
        for (Callback callback : this.callbacks)
            callback.onImageOperationFinished();
    }

    /** Registers callback to be called when the image operation is finished */
    public void register(Callback callback) {
        this.callbacks.add(callback);
    }
}
