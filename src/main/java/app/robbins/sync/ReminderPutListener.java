/*
 * Second step of saving a reminder: it takes an authorization and uses its access token to send
 * the reminder with PutRobbinsReminderWebService. The response goes to ReminderRemoveCallback
 * together with this listener and the refresh callback.
 */
package app.robbins.sync;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import callback.SimpleCallback;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.common.service.robbins.reminder.PutRobbinsReminderWebService;
import error.ServiceError;

final class ReminderPutListener extends SimpleCallback<RobbinsAuthorization> {

    /**
     * Reminder to send; the failure path also passes it to ReminderManager.
     */
    final RobbinsReminder r;
    final RefreshListener callback;

    ReminderPutListener(RobbinsReminder r, RefreshListener callback) {
        this.r = r;
        this.callback = callback;
    }

    @Override
    public void onResult(RobbinsAuthorization data) {
        // A null authorization sends nothing, and the callback is not told.
        if (data != null) {
            PutRobbinsReminderWebService putReminderService = new PutRobbinsReminderWebService();
            putReminderService.execute(new RobbinsReminderAuthParam(data.getAccessToken(), r), new ReminderRemoveCallback(this, callback));
        }

    }

    @Override
    public void onFailure(ServiceError serviceError) {
        // Only network errors mark the reminder done locally; any other error leaves it unchanged
        // and goes to the callback.
        if (serviceError.isNetworkError()) {
            ReminderManager.markReminderDone(r, callback);
        } else {
            ListenerTracker.deliverFailure(callback, serviceError);
        }
    }

}
