/*
 * Service listener that casts a ranking response to SoldaniaChallengesRanking in the background
 * step and passes it to the caller's refresh callback through ListenerTracker on the UI step.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import com.cynovia.common.service.robbins.RobbinsAsyncServiceListener;

import app.ui.util.ListenerTracker;
import callback.RefreshCallback;

import java.sql.SQLException;

final class ChallengeRankingListener extends RobbinsAsyncServiceListener {
	final RefreshCallback parentCallback;

	@Override
	public Object onSuccessBackground(Object o, Boolean online) throws SQLException {
		// A response of any other type throws a ClassCastException here, before the UI step runs.
		return (SoldaniaChallengesRanking) o;
	}

	@Override
	public void onSuccessUi(Object rankings) {
		ListenerTracker.deliverData(this.parentCallback, rankings);
	}

	ChallengeRankingListener(RefreshCallback callback) {
		super(callback);
		this.parentCallback = callback;
	}
}
