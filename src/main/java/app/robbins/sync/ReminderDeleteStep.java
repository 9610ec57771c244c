/*
 * Deletes a reminder once an authorization arrives. The access token and the reminder go to
 * DeleteRobbinsReminderWebService, and DeleteReminderCallback reads this step's reminder and
 * callback to finish the work.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.common.service.robbins.reminder.DeleteRobbinsReminderWebService;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;

/**
 * <p>Authorized delete of a reminder.</p>
 */
final class ReminderDeleteStep extends SimpleCallback
{

    final RobbinsReminder reminder;
    /**
     * Declared as RefreshListener but only ever set from a RefreshCallback; it is the target for
     * both results and errors.
     */
    final RefreshListener callback;

    ReminderDeleteStep(RobbinsReminder reminder, RefreshCallback callback)
    {
        this.reminder = reminder;
        this.callback = callback;
    }

    @Override
    public void onResult(Object data)
    {
        RobbinsAuthorization auth = (RobbinsAuthorization) data;
        // A null authorization sends no request and delivers nothing to the callback.
        if (auth != null)
        {
            new DeleteRobbinsReminderWebService().execute(new RobbinsReminderAuthParam(auth.getAccessToken(), reminder),
                    new DeleteReminderCallback(this, callback));
        }

    }

    @Override
    public void onFailure(ServiceError error)
    {
        // Only retryable errors restart the removal; other errors go to the callback.
        if (error.isRetryable())
        {
            ReminderManager.removeReminder(reminder, callback);
        }
        else
        {
            ListenerTracker.deliverFailure(callback, error);
        }
    }
}
