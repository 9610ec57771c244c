/*
 * Creates a reminder once an authorization arrives: the reminder is posted with the access token,
 * and ReminderCreateListener takes over, holding this step to reach its reminder and listener. The
 * listener field is the callback passed in as authCallback. When the authorization step fails,
 * retryable errors fall back to the same local insert the listener uses.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.param.RobbinsReminderAuthParam;
import com.cynovia.common.service.robbins.reminder.PostRobbinsReminderWebService;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import callback.SimpleCallback;
import error.ServiceError;

/**
 * If an authorization with an access token was provided, then send the new reminder to the
 * server.
 */
final class ReminderCreateStep extends SimpleCallback
{
    final RobbinsReminder reminder;
    final RefreshListener listener;

    ReminderCreateStep(RobbinsReminder reminder, RefreshCallback authCallback)
    {
        this.reminder = reminder;
        this.listener = authCallback;
    }

    @Override
    public void onResult(Object result)
    {
        RobbinsAuthorization auth = (RobbinsAuthorization) result;

        // A null authorization sends nothing and calls no listener.
        if (auth != null)
        {
            PostRobbinsReminderWebService reminderWebService = new PostRobbinsReminderWebService();
            reminderWebService.execute(new RobbinsReminderAuthParam(auth.getAccessToken(),
                    reminder), new ReminderCreateListener(this, listener));
        }
    }

    @Override
    public void onFailure(ServiceError error)
    {
        // Retryable failures fall back to a local insert; non-retryable failures go to the
        // listener.
        if (error.isRetryable())
            AsyncTaskInstrumentation.execute(new ReminderInsertTask(reminder, listener),
                    new RobbinsReminder[]{reminder});
        else
            ListenerTracker.deliverFailure(listener, error);
    }
}
