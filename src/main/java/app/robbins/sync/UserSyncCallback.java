/*
 * Completes ClearLocalDataTask after its device fetch. A refreshed user restarts the app's
 * services through MotoristApplication.initServices, and the first onFinish delivers a null result
 * and a finish notice to the task's listener.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.MotoristApplication;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;

import app.ui.util.ListenerTracker;
import callback.DataListener;
import callback.RefreshCallback;

final class UserSyncCallback extends RefreshCallback<RobbinsAnonymousUser> {
    /**
     * Set false after the first delivery, so a later onFinish sends nothing.
     */
    boolean firstRun;
    final ClearLocalDataTask owner;

    UserSyncCallback(ClearLocalDataTask clearLocalDataTask, DataListener dataListener) {
        super(dataListener);
        this.firstRun = true;
        this.owner = clearLocalDataTask;
    }

    @Override
    public final void onRefresh(RobbinsAnonymousUser robbinsAnonymousUser) {
        MotoristApplication.initServices();
    }

    // Notifies the owner's listener only once.
    @Override
    public final void onFinish() {
        if (this.firstRun) {
            ClearLocalDataTask clearLocalDataTask = this.owner;
            ListenerTracker.deliverResult(clearLocalDataTask.listener, null);
            ListenerTracker.notifyFinish(clearLocalDataTask.listener);
            this.firstRun = false;
        }
    }
}
