/*
 * Receives an authorization and sends the held reminder to the reminder update web service with
 * its access token, handing the reply to a ReminderUpdateListener. Failures to get an
 * authorization are split by error type.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.common.service.robbins.reminder.PutRobbinsReminderWebService;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

final class ReminderPutCallback extends SimpleCallback<RobbinsAuthorization> {

    final RefreshListener listener;
    final RobbinsReminder reminder;

    ReminderPutCallback(RobbinsReminder robbinsReminder, RefreshCallback refreshCallback) {
        this.reminder = robbinsReminder;
        this.listener = refreshCallback;
    }

    @Override
    public final void onResult(RobbinsAuthorization robbinsAuthorization) {
        RobbinsAuthorization robbinsAuthorization2 = robbinsAuthorization;
        // With a null authorization the method returns without calling the listener, so the caller
        // hears nothing.
        if (robbinsAuthorization2 != null) {
            PutRobbinsReminderWebService putRobbinsReminderWebService = new PutRobbinsReminderWebService();
            RobbinsReminder robbinsReminder = this.reminder;
            RefreshListener refreshListener = this.listener;
            // The same listener is passed to ReminderUpdateListener, which reports the success or
            // failure of the request itself.
            putRobbinsReminderWebService.execute(new RobbinsReminderAuthParam(robbinsAuthorization2.getAccessToken(), robbinsReminder), new ReminderUpdateListener(this, refreshListener));
        }
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        // On a connection error the update is deferred through ReminderManager; other errors go
        // to the listener.
        if (serviceError.isNetworkError()) {
            ReminderManager.updateReminder(this.reminder, this.listener);
        } else {
            ListenerTracker.deliverFailure(this.listener, serviceError);
        }
    }
}
