package soldania;

import android.util.LongSparseArray;

import app.challenges.AbortChallengeRequest;
import app.challenges.AbortParam;
import app.challenges.ChallengeDetailsRequest;
import app.challenges.ChallengeParam;
import app.challenges.CompetitorsRequest;
import app.challenges.JoinChallengeRequest;
import app.challenges.JoinParam;
import app.challenges.LeaderboardParam;
import app.challenges.LeaderboardRequest;
import app.challenges.ShareChallengeRequest;
import app.challenges.ShareParam;
import app.challenges.UserChallengeParam;
import app.challenges.UserChallengesRequest;
import app.robbins.sync.RobbinsSyncManager;
import app.ui.util.ListenerTracker;
import callback.BaseCallback;
import callback.DataCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;

import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaChallengeDao;
import com.telnono.motoristphoenix.database.dao.soldania.SoldaniaChallengeListDao;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeListPagination;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeParticipant;
import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengesRanking;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Challenge repository that wraps the server calls for challenges and keeps the latest challenge
 * pagination and reminders in the local database. Every public call first gets a Robbins
 * authorization and does nothing further if it comes back null.
 */
@Instrumented
public final class SoldaniaChallengeRepository {

	/**
	 * Authorization callback of a challenge call that keeps the caller's callback, so the
	 * service listener can deliver the answer to it.
	 */
	abstract static class ChallengeCallback extends SimpleCallback {
		final RefreshCallback callback;

		ChallengeCallback(RefreshCallback callback) {
			super(callback);
			this.callback = callback;
		}
	}

	abstract static class VehicleClearCallback extends ChallengeCallback {
		VehicleClearCallback(RefreshCallback callback) {
			super(callback);
		}
	}

	abstract static class VehicleDeleteCallback extends ChallengeCallback {
		VehicleDeleteCallback(RefreshCallback callback) {
			super(callback);
		}
	}

	abstract static class ChallengeDetailCallback extends ChallengeCallback {
		ChallengeDetailCallback(RefreshCallback callback) {
			super(callback);
		}
	}

	abstract static class ChallengePaginationCallback extends ChallengeCallback {
		ChallengePaginationCallback(RefreshCallback callback) {
			super(callback);
		}
	}

	abstract static class VehicleReplaceCallback extends ChallengeCallback {
		VehicleReplaceCallback(RefreshCallback callback) {
			super(callback);
		}
	}

	/**
	 * Both DAOs are shared static instances, so every caller works on the same database access
	 * objects.
	 */
	private static SoldaniaChallengeListDao challengeListDao = new SoldaniaChallengeListDao();
	private static SoldaniaChallengeDao challengeDao = new SoldaniaChallengeDao();


	/**
	 * Saves a pagination and its challenges into the local database, preserving each challenge's alias level list position
	 */
	static void savePagination(SoldaniaChallengeListPagination newPagination) {
		// Any SQLException is rethrown unchecked, so a failure part-way, which can leave the old
		// pagination deleted and the new one only partly written, reaches the caller.
		try {
			// Maps challenge id to its alias level list position, so the position survives the
			// delete and re-insert below.
			LongSparseArray<Integer> oldChallengesAlias = new LongSparseArray<>();
			SoldaniaChallengeListPagination oldPagination = getChallengeListDao().selectFirst();
			if (oldPagination != null) {
				for (SoldaniaChallenge challenge : oldPagination.getAllChallenges()) {
					oldChallengesAlias.put(challenge.getId(), challenge.getCurrentAliasLevelListPosition());
				}
				// The challenges are deleted before their pagination and the new one is written
				// only after both, so the table only ever holds one pagination, the one
				// selectFirst returns.
				getChallengeDao().deleteCascade(oldPagination.getAllChallenges(), true);
				getChallengeListDao().deleteCascade(oldPagination, true);
			}

			getChallengeListDao().createOrUpdate(newPagination);

			for (SoldaniaChallenge challenge : newPagination.getAllChallenges()) {
				// A challenge id with no old entry keeps whatever position the server response
				// carries.
				Integer ch = oldChallengesAlias.get(challenge.getId());
				if (ch != null) {
					challenge.setCurrentAliasLevelListPosition(ch);
				}

				// The back reference is set before each save so every stored challenge points at
				// the pagination just written.
				challenge.setChallengesListPagination(newPagination);
				getChallengeDao().createOrUpdate(challenge);
			}
		}catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	static SoldaniaChallengeDao getChallengeDao() {
		return challengeDao;
	}

	static SoldaniaChallengeListDao getChallengeListDao() {
		return challengeListDao;
	}

	//	==================================================================================================================
//	PUBLIC METHODS
//	==================================================================================================================
	/**
	 * Signals that a user wants to join a challenge
	 *
	 * @param challengeId id of the challenge to join
	 * @param refreshCallback refresh callback
	 */
	public static void joinChallenge(final Long challengeId, final RefreshCallback<Void> refreshCallback){
		// When the authorization is null the request is never sent and refreshCallback gets no
		// result from this method.
		RobbinsSyncManager.getInstance().getAuthorization(new VehicleClearCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					JoinChallengeRequest joinRequest = new JoinChallengeRequest();
					JoinParam joinParam = new JoinParam(authorization.getAccessToken(), challengeId);
					joinRequest.execute(joinParam,
							new VehicleClearListener(this, refreshCallback));
				}
			}
		});
	}

	/**
	 * Signals that a user wants to leave a challenge
	 *
	 * @param challengeId id of the challenge to leave
	 * @param refreshCallback refresh callback
	 */
	public static void leaveChallenge(final Long challengeId, final RefreshCallback<Void> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new VehicleDeleteCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					AbortChallengeRequest leaveRequest = new AbortChallengeRequest();
					AbortParam leaveParam = new AbortParam(authorization.getAccessToken(), challengeId);
					leaveRequest.execute(leaveParam,
							new VehicleDeleteListener(this, refreshCallback));
				}
			}
		});
	}

	/**
	 * Fetches information about a challenge
	 *
	 * @param challengeId the id of the challenge to fetch
	 * @param refreshCallback refresh callback
	 */
	public static void getChallenge(final Long challengeId, final RefreshCallback<SoldaniaChallenge> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new ChallengeDetailCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					ChallengeDetailsRequest detailRequest = new ChallengeDetailsRequest();
					ChallengeParam detailParam = new ChallengeParam(authorization.getAccessToken(), challengeId);
					detailRequest.execute(detailParam,
							new ChallengeDetailListener(this, refreshCallback));
				}
			}
		});
	}

	/**
	 * Fetches the participants for a challenge
	 *
	 * @param challengeId the id of the challenge
	 * @param refreshCallback refresh callback
	 */
	public static void getChallengeParticipants(final Long challengeId, final RefreshCallback<List<SoldaniaChallengeParticipant>> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new SimpleCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					CompetitorsRequest competitorsRequest = new CompetitorsRequest();
					ChallengeParam challengeParam = new ChallengeParam(authorization.getAccessToken(), challengeId);
					competitorsRequest.execute(challengeParam, new ChallengeParticipantsListener(refreshCallback));
				}
			}
		});
	}

	/**
	 * Fetches the ranking for the challenges
	 *
	 * @param challengeId the id of the challenge
	 * @param start first ranking
	 * @param pageSize data to be fetched at once
	 * @param refreshCallback refresh callback
	 */
	public static void getChallengesRanking(final Long challengeId, final int start, final int pageSize, final RefreshCallback<SoldaniaChallengesRanking> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new SimpleCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					LeaderboardRequest leaderboardRequest = new LeaderboardRequest();
					LeaderboardParam leaderboardParam = new LeaderboardParam(start, pageSize, challengeId, authorization.getAccessToken());
					leaderboardRequest.execute(leaderboardParam, new ChallengeRankingListener(refreshCallback));
				}
			}
		});
	}


	/**
	 * Loads challenge pagination from the server
	 *
	 * @param page the page to show
	 * @param pageSize the size of the page
	 * @param refreshCallback refresh callback
	 */
	public static void getChallengePagination(final int page, final int pageSize, final RefreshCallback<SoldaniaChallengeListPagination> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new ChallengePaginationCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					UserChallengesRequest challengeRequest = new UserChallengesRequest();
					UserChallengeParam challengeParam = new UserChallengeParam(authorization.getAccessToken(), page, pageSize);
					// The listener gets this authorization callback as well as refreshCallback,
					// unlike the participants and ranking calls.
					challengeRequest.execute(challengeParam, new ChallengePaginationListener(this, refreshCallback));
				}
			}
		});
	}

	/**
	 * Signals to server that the user wants to accept a challenge
	 *
	 * @param invitedId id sent with the share request
	 * @param refreshCallback refresh callback
	 */
	public static void acceptChallenge(final Long invitedId, final RefreshCallback<Void> refreshCallback){
		RobbinsSyncManager.getInstance().getAuthorization(new VehicleReplaceCallback(refreshCallback) {
			@Override
			public void onResult(Object result) {
				RobbinsAuthorization authorization = (RobbinsAuthorization) result;
				if(authorization !=null){
					ShareChallengeRequest shareRequest = new ShareChallengeRequest();
					ShareParam shareParam = new ShareParam(authorization.getAccessToken(), invitedId);
					// The server call is the share request, fed the invited id, and its result
					// goes through VehicleReplaceListener.
					shareRequest.execute(shareParam,
							new VehicleReplaceListener(this, refreshCallback));
				}
			}
		});
	}

	/**
	 * Sets the reminder to a challenge
	 *
	 * @param challenge the challenge
	 * @param remind the reminder is stored as 0 when true and as 1 when false
	 * @param challengeReminderCallback callback
	 */
	public static void setChallengeReminder(final SoldaniaChallenge challenge, final boolean remind, final DataCallback<SoldaniaChallenge> challengeReminderCallback) {
		DatabaseTask<Void, SoldaniaChallenge> dbTask = new DatabaseTask<Void, SoldaniaChallenge>(challengeReminderCallback) {
			@Override
			protected SoldaniaChallenge dbOperation(Void... input) throws SQLException {
				// Inverted mapping: true is stored as 0 and false as 1, so a null reminder is the
				// only "no reminder" state.
				challenge.setReminder(remind ? 0 : 1);
				getChallengeDao().createOrUpdate(challenge);
				return challenge;
			}
		};
		AsyncTaskInstrumentation.execute(dbTask);
	}

	/**
	 * Loads all the challenges that a user has saved as a reminder from the local DB
	 *
	 * @param challengeReminderCallback callback to list of saved reminders
	 */
	public static void loadReminders(final DataCallback<List<SoldaniaChallenge>> challengeReminderCallback) {
		DatabaseTask<Void, List<SoldaniaChallenge>> dbTask = new DatabaseTask<Void, List<SoldaniaChallenge>>(challengeReminderCallback) {
			@Override
			protected List<SoldaniaChallenge> dbOperation(Void... input) throws SQLException {
				return getChallengeDao().getAllReminders();
			}
		};
		AsyncTaskInstrumentation.execute(dbTask);
	}

	/**
	 * Clears a reminder from a challenge
	 *
	 * @param challenge the challenge
	 * @param challengeReminderCallback callback
	 */
	public static void clearChallengeReminder(final SoldaniaChallenge challenge, final DataCallback<SoldaniaChallenge> challengeReminderCallback) {
		DatabaseTask<Void, SoldaniaChallenge> dbTask = new DatabaseTask<Void, SoldaniaChallenge>(challengeReminderCallback) {
			@Override
			protected SoldaniaChallenge dbOperation(Void... input) throws SQLException {
				// Null here is the same state clearChallengeReminder leaves, different from both 0
				// and 1 set above.
				challenge.setReminder(null);
				getChallengeDao().update(challenge);
				return challenge;
			}
		};
		AsyncTaskInstrumentation.execute(dbTask);
	}

	/**
	 * Loads a challenge pagination from the local DB and then refreshes it from the server
	 *
	 * @param paginationCallback callback to pagination
	 */
	public static void loadCachedPagination(final BaseCallback paginationCallback) {
		// The same callback is both the receiver of the cached pagination and the listener for the
		// task, so it first gets local data and then server data.
		PaginationLoadListener loadListener = new PaginationLoadListener(paginationCallback, paginationCallback);
		DatabaseTask<Void, SoldaniaChallengeListPagination> paginationLoadTask = new PaginationLoadTask(loadListener);
		AsyncTaskInstrumentation.execute(paginationLoadTask);
	}

	/**
	 * Loads the next challenge
	 *
	 * @param challengeCallback callback to the challenge
	 */
	public static void loadNextChallenge(final DataCallback<SoldaniaChallenge> challengeCallback) {
		DataCallback paginationCallback = new DataCallback(challengeCallback) {
			@Override
			public void onData(Object data){
				SoldaniaChallengeListPagination pagination = (SoldaniaChallengeListPagination) data;
				SoldaniaChallenge nextChallenge = null;
				if(pagination!=null){
					Map<SoldaniaChallenge.Status, List<SoldaniaChallenge>> challengesPerStatus = pagination.getChallengesPerStatus();
					// Copied so the sorts below do not reorder the list held by the pagination.
					// This assumes the map has an AVAILABLE entry; a missing one would fail in the
					// copy.
					List<SoldaniaChallenge> available = new ArrayList<>(challengesPerStatus.get(SoldaniaChallenge.Status.AVAILABLE));

					Date now = new Date();
					// First choice is the earliest not-yet-started challenge the user has not
					// joined.
					Collections.sort(available, new SoldaniaChallenge.StartDateComparator());

					for (SoldaniaChallenge possibleNext : available) {
						if (now.before(possibleNext.getStartDate()) && !possibleNext.hasUserJoined()) {
							nextChallenge = possibleNext;
							break;
						}
					}

					if(nextChallenge == null) {
						// Fallback is a not-joined challenge that has not ended, taking the latest
						// end date first.
						Collections.sort(available, new SoldaniaChallenge.DescendingEndDateComparator());

						for (SoldaniaChallenge possibleNext : available) {
							if (now.before(possibleNext.getEndDate()) && !possibleNext.hasUserJoined()) {
								nextChallenge = possibleNext;
								break;
							}
						}
					}
				}

				// Delivers null when there is no cached pagination or no challenge qualifies.
				ListenerTracker.deliverResult(challengeCallback, nextChallenge);
			}
		};
		DatabaseTask<Void, SoldaniaChallengeListPagination> paginationLoadTask = new PaginationLoadTask(paginationCallback);
		AsyncTaskInstrumentation.execute(paginationLoadTask);
	}

	/**
	 * Saves a challenge to the local database
	 *
	 * @param challenge the challenge
	 */
	public static void saveChallenge(final SoldaniaChallenge challenge) {
		// A null listener means nobody is told whether the save succeeded.
		DatabaseTask<Void, SoldaniaChallenge> paginationLoadTask = new DatabaseTask<Void, SoldaniaChallenge>(null) {
			@Override
			protected SoldaniaChallenge dbOperation(Void... input) throws SQLException {
				getChallengeDao().createOrUpdate(challenge);
				return challenge;
			}
		};
		AsyncTaskInstrumentation.execute(paginationLoadTask);
	}
}
