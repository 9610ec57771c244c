/*
 * Runs after the reminder service call made for a ReminderPutListener. On success it deletes that
 * listener's reminder from the database and from its vehicle's list, runs a MelveToRemindersTask
 * and delivers null to the listener's callback. On failure it passes retryable errors to
 * ReminderManager.markReminderDone and reports all others.
 */
package app.robbins.sync;

import com.telnono.motoristphoenix.ui.migaragecvp.melveto.VehicleDetailsActivity;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import java.sql.SQLException;
import java.util.List;

import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;

/**
 * <p>Removes the reminder locally once the service call succeeds.</p>
 */
final class ReminderRemoveCallback extends RobbinsAsyncServiceListener
{

    final ReminderPutListener reminderStep;

    ReminderRemoveCallback(ReminderPutListener reminderStep, RefreshListener callback)
    {
        super(callback);
        this.reminderStep = reminderStep;
    }

    @Override
    public Object onSuccessBackground(Object wsResult, Boolean isSameAsBefore) throws SQLException
    {
        RobbinsReminder reminder = (RobbinsReminder) wsResult;
        // The reminder removed is reminderStep.r, not the object the service returned.
        ReminderManager.getReminderDao().delete(reminderStep.r);
        RobbinsReminder modelReminder = reminderStep.r;
        List<RobbinsReminder> rList = modelReminder.getRobbinsVehicle().getReminderList();
        // Removal from the in-memory list uses the reminder's equals; the same list is then set
        // back on the vehicle.
        rList.remove(modelReminder);
        modelReminder.getRobbinsVehicle().setReminderList(rList);
        return null;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        VehicleDetailsActivity activity = ReminderManager.activity;
        AsyncTaskInstrumentation.execute(new MelveToRemindersTask(), new Void[0]);
        // Always null, matching the null returned from onSuccessBackground.
        ListenerTracker.deliverData(reminderStep.callback, null);

    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
        {
            ReminderManager.markReminderDone(reminderStep.r, reminderStep.callback);
        }
        else
        {
            ListenerTracker.deliverFailure(reminderStep.callback, error);
        }
    }
}
