/*
 * Copies the id the server returned onto the local reminder, clears its create flag and passes the
 * reminder on to the update step.
 */
package app.robbins.sync;

import com.cynovia.common.model.robbins.RobbinsReminder;
import callback.RefreshCallback;

final class ReminderIdCallback
extends RefreshCallback<RobbinsReminder> {

	final RobbinsReminder reminder;

	ReminderIdCallback(final RobbinsReminder robbinsReminder) {
		reminder = robbinsReminder;
	}

	@Override
	public void onRefresh(final RobbinsReminder result) {
		reminder.setId(result.getId());
		reminder.setDoCreateAction(Boolean.FALSE);

		ReminderManager.retryUpdate(reminder);
	}
}
