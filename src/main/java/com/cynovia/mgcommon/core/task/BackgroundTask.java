package com.cynovia.mgcommon.core.task;

import com.cynovia.mgcommon.core.listener.Listener;

/**
 * A BaseTask whose work takes and gives plain objects.
 */
public abstract class BackgroundTask extends BaseTask<Object, Object, Object> {

    public BackgroundTask(Listener listener) {
        super(listener);
    }
}
