/*
 * Completes the reminder update started by ReminderPutCallback. In the background, the server's
 * reminder gets back the name, icon URL and vehicle of the reminder that was sent, is saved
 * through the DAO and is swapped into the vehicle's reminder list; the UI step then delivers it to
 * the owner's listener. A network failure falls back to ReminderManager.updateReminder, and other
 * errors go to the listener.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.RefreshListener;
import error.ServiceError;

import java.sql.SQLException;
import java.util.List;

final class ReminderUpdateListener extends RobbinsAsyncServiceListener<RobbinsReminder> {
    final ReminderPutCallback owner;

    // Stores the updated reminder and replaces it in the vehicle's reminder list.
    @Override
    public final RobbinsReminder onSuccessBackground(RobbinsReminder robbinsReminder, Boolean synchronizing) throws SQLException {
        robbinsReminder.setDoUpdateAction(Boolean.FALSE);
        ReminderPutCallback reminderPutCallback = this.owner;
        robbinsReminder.setName(reminderPutCallback.reminder.getName());
        RobbinsReminder robbinsReminder2 = reminderPutCallback.reminder;
        robbinsReminder.setIconUrl(robbinsReminder2.getIconUrl());
        robbinsReminder.setRobbinsVehicle(robbinsReminder2.getRobbinsVehicle());
        ReminderManager.getReminderDao().update(robbinsReminder);
        List<RobbinsReminder> reminderList = robbinsReminder2.getRobbinsVehicle().getReminderList();
        // contains and remove rely on the reminder's equals; when a match is found, the old entry
        // is dropped so the list holds one copy, now placed at the end.
        if (reminderList.contains(robbinsReminder)) {
            reminderList.remove(robbinsReminder);
        }
        reminderList.add(robbinsReminder);
        // The list was changed in place and is then set back on the vehicle.
        robbinsReminder2.getRobbinsVehicle().setReminderList(reminderList);
        return robbinsReminder;
    }

    ReminderUpdateListener(ReminderPutCallback reminderPutCallback, RefreshListener refreshListener) {
        super(refreshListener);
        this.owner = reminderPutCallback;
    }

    @Override
    public final void onFailure(ServiceError serviceError) {
        boolean networkError = serviceError.isNetworkError();
        ReminderPutCallback reminderPutCallback = this.owner;
        if (networkError) {
            ReminderManager.updateReminder(reminderPutCallback.reminder, reminderPutCallback.listener);
        } else {
            ListenerTracker.deliverFailure(reminderPutCallback.listener, serviceError);
        }
    }

    @Override
    public final void onSuccessUi(RobbinsReminder robbinsReminder) {
        ListenerTracker.deliverData(this.owner.listener, robbinsReminder);
    }
}
