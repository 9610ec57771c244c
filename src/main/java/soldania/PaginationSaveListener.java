/*
 * Service listener for a fetched challenge page: in the background it copies reminders from
 * locally saved challenges onto matching fetched ones, replaces the stored pagination with the new
 * one, and on the UI step hands the page to the parent callback's kept callback.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.BaseCallback;

import java.sql.SQLException;
import java.util.List;

final class PaginationSaveListener extends RobbinsAsyncServiceListener {
	final ChallengePaginationCallback parentCallback;

	@Override
	public Object onSuccessBackground(Object o, Boolean online) throws SQLException {
		SoldaniaChallengeListPagination pagination = (SoldaniaChallengeListPagination) o;

		List<SoldaniaChallenge> localReminders = SoldaniaChallengeRepository.getChallengeDao().getAllReminders();
		List<SoldaniaChallenge> fetchedChallenges = pagination.getAllChallenges();

		// The nested scan compares each stored reminder with each fetched challenge through
		// equals, so a reminder set locally survives the replace in savePagination; for example 3
		// reminders and 25 fetched challenges make 75 comparisons.
		for (SoldaniaChallenge localReminder : localReminders) {
			for (SoldaniaChallenge fetchedChallenge : fetchedChallenges) {
				if (localReminder.equals(fetchedChallenge)) {
					fetchedChallenge.setReminder(localReminder.getReminder());
				}
			}
		}

		// Runs on the background thread of the listener; an SQL failure inside savePagination is
		// rethrown and reaches the callback as a failure.
		SoldaniaChallengeRepository.savePagination(pagination);

		return pagination;
	}

	@Override
	public void onSuccessUi(Object item) {
		SoldaniaChallengeListPagination responsePagination = (SoldaniaChallengeListPagination) item;
		ListenerTracker.deliverData(this.parentCallback.callback, responsePagination);
	}

	PaginationSaveListener(ChallengePaginationCallback parentCallback, BaseCallback callback) {
		super(callback);
		this.parentCallback = parentCallback;
	}
}
