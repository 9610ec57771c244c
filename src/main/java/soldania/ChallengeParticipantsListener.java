/*
 * Service listener that passes a challenge's participant list to the caller's refresh callback
 * through ListenerTracker on the UI step; the same callback also goes to the superclass.
 */
package soldania;

import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;

import java.sql.SQLException;
import java.util.List;

final class ChallengeParticipantsListener extends RobbinsAsyncServiceListener {
	final RefreshCallback parentCallback;

	@Override
	public Object onSuccessBackground(Object o, Boolean online) throws SQLException {
		// Nothing is stored or converted; the cast only checks the type.
		return (List) o;
	}

	@Override
	public void onSuccessUi(Object participants) {
		ListenerTracker.deliverData(this.parentCallback, participants);
	}

	ChallengeParticipantsListener(RefreshCallback callback) {
		super(callback);
		this.parentCallback = callback;
	}
}
