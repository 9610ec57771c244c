/*
 * Runs after the delete-reminder web service. On success it deletes the reminder row and removes
 * the reminder from its vehicle's list, then runs a MelveToRemindersTask and notifies the step's
 * callback. On failure it calls ReminderManager for retryable errors and reports all others.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;

import java.sql.SQLException;
import java.util.List;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;

/**
 * <p>Removes the deleted reminder locally once the service call succeeds.</p>
 */
final class DeleteReminderCallback extends RobbinsAuthAsyncServiceListener
{
    /**
     * Source of both the reminder to delete and the callback that receives the outcome.
     */
    final ReminderDeleteStep reminderStep;

    DeleteReminderCallback(ReminderDeleteStep reminderStep, RefreshListener callback)
    {
        super(callback);
        this.reminderStep = reminderStep;
    }

    @Override
    public Object onSuccessBackground(Object wsResult, Boolean isSameAsBefore) throws SQLException
    {
        ReminderManager.getReminderDao().delete(reminderStep.reminder);
        RobbinsReminder reminder = reminderStep.reminder;
        List<RobbinsReminder> rList = reminder.getRobbinsVehicle().getReminderList();
        // List removal relies on the reminder's equals; the list is then set back on the vehicle.
        rList.remove(reminder);
        reminder.getRobbinsVehicle().setReminderList(rList);
        return null;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        VehicleDetailsActivity activity = ReminderManager.activity;
        AsyncTaskInstrumentation.execute(new MelveToRemindersTask(), new Void[0]);
        // The result is the null returned by onSuccessBackground.
        ListenerTracker.deliverData(reminderStep.callback, result);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        // A retryable error calls ReminderManager.removeReminder again with the same reminder and
        // callback.
        if (error.isRetryable())
        {
            ReminderManager.removeReminder(reminderStep.reminder, reminderStep.callback);
        }
        else
        {
            ListenerTracker.deliverFailure(reminderStep.callback, error);
        }
    }
}
