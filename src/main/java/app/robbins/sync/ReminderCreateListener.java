/*
 * Handles the server reply to a new reminder. In the background it adopts the server copy, fills
 * in local fields from the pending reminder, replaces the stored reminder of that type for the
 * vehicle, and puts the new one into the vehicle's reminder list. The UI step then delivers it. A
 * retryable failure stores the reminder locally through ReminderInsertTask instead.
 */
package app.robbins.sync;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;
import java.util.List;

/**
 * Handles the result of posting a new reminder to the server.
 */
final class ReminderCreateListener extends RobbinsAuthAsyncServiceListener
{
    final ReminderCreateStep parent;

    ReminderCreateListener(ReminderCreateStep parent, RefreshListener listener)
    {
        super(listener);
        this.parent = parent;
    }

    /**
     * @param result The newly created reminder.
     */
    @Override
    public Object onSuccessBackground(Object result, Boolean cached) throws SQLException
    {
        RobbinsReminder reminder = (RobbinsReminder) result;
        // The reminder now exists on the server, so both pending action flags are cleared before
        // it is stored.
        reminder.setDoCreateAction(false);
        reminder.setDoUpdateAction(false);
        reminder.setName(parent.reminder.getName());
        reminder.setIconUrl(parent.reminder.getIconUrl());
        reminder.setRobbinsVehicle(parent.reminder.getRobbinsVehicle());
        String vehicleRobbinsId = parent.reminder.getRobbinsVehicle().getRobbinsId();

        // The stored reminder of this type for this vehicle is deleted before the server copy is
        // created.
        ReminderManager.deleteReminder(parent.reminder.getReminderType(), vehicleRobbinsId);
        ReminderManager.getReminderDao().create(reminder);

        List<RobbinsReminder> reminders = parent.reminder.getRobbinsVehicle().getReminderList();

        // Removing an equal entry before adding prevents a duplicate in the vehicle's list.
        // Equality here follows RobbinsReminder.equals.
        if (reminders.contains(reminder))
            reminders.remove(reminder);

        reminders.add(reminder);
        parent.reminder.getRobbinsVehicle().setReminderList(reminders);
        return reminder;
    }

    @Override
    public void onSuccessUi(Object result)
    {
        RobbinsReminder reminder = (RobbinsReminder) result;
        ListenerTracker.deliverData(parent.listener, reminder);
    }

    @Override
    public void onFailure(ServiceError error)
    {
        if (error.isRetryable())
        {
            AsyncTaskInstrumentation.execute(new ReminderInsertTask(parent.reminder, parent.listener),
                    new RobbinsReminder[]{parent.reminder});
        }
        else
            ListenerTracker.deliverFailure(parent.listener, error);
    }
}
