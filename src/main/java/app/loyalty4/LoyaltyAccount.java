/*
 * Keeps the loyalty user in step between the server, the local database and
 * MotoristConfig.solUser. Link lookups and login call SsoAccountController.fetchUserWrapper, with
 * callbacks that report error statuses to analytics. A successful login passes the returned user
 * to updateUserDetails, which merges the request's credentials, relinks transactions and rewrites
 * the user, transaction and product detail tables. clearUser and the async clear task remove
 * stored loyalty data, and restoreSession reloads the stored user into MotoristConfig.
 */
package app.loyalty4;

import android.os.AsyncTask;

import analytics2.AnalyticsTracker;
import app.loyalty3.CustomerInfoParam;
import app.ui.util.ListenerTracker;
import callback.DataCallback;
import callback.RefreshCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoAccountController;
import com.telnono.motoristphoenix.database.dao.loyalty.SolProductDetailsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.SolTransactionDao;
import com.telnono.motoristphoenix.database.dao.loyalty.SolUserDao;
import com.telnono.motoristphoenix.database.dao.offer.LoyaltyOfferDao;
import com.telnono.motoristphoenix.model.loyalty.SolTransaction;
import com.telnono.motoristphoenix.model.loyalty.SolTransactionDetails;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.model.global.config.FeatureEnum;
import config.AppConfig;
import error.ServiceError;
import request2.OnlineResponseListener;
import util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

@Instrumented
public final class LoyaltyAccount {
	/**
	 * Status treated as success. It is also written to sessionCount after a good response, so the
	 * next error status is reported even if it repeats an earlier one.
	 */
	public static final int NO_ERROR = 0;
	private static SolUserDao userDao = new SolUserDao();
	private static SolTransactionDao transactionDao = new SolTransactionDao();
	private static SolProductDetailsDao productDetailsDao = new SolProductDetailsDao();

	/**
	 * Requires the error response to be a SmartOnlineErrorResponse; both shown callers check that
	 * first. Statuses 0, -11 and -1400 are never reported, and a status equal to the value stored
	 * in sessionCount is skipped. The status is stored even when it is not reported, so two
	 * failures with status -5 log one event, while -5 then -7 log two. A null status changes
	 * nothing.
	 */
	static void handleLoginError(ServiceError error) {
		Integer status = ((SmartOnlineErrorResponse) error.getErrorResponse()).getResponseStatus();
		if (status != null) {
			if (!(status.intValue() == NO_ERROR || status.intValue() == -11 || status.intValue() == -1400 || status.equals(AnalyticsTracker.getInstance().sessionCount))) {
				HashMap map = new HashMap();
				map.put("responseStatus", status);
				map.put("ExceptionName", "loyaltyLogin");
				AnalyticsTracker.getInstance().addEventParams("Exception", map);
			}
			AnalyticsTracker.getInstance().sessionCount = status;
		}
	}

	/**
	 * Fetches customer info with the signed-in user's credentials and delivers the link whose
	 * relation matches linkRelation. Without a signed-in user it fails at once with an empty
	 * ServiceError, and a response without that link also ends in onFailure.
	 */
	public static void fetchLink(final String linkRelation, RefreshCallback<Link> callback) {
		if (MotoristConfig.solUser == null) {
			callback.onFailure(new ServiceError());
			return;
		}
		CustomerInfoParam param = new CustomerInfoParam();
		param.setCardId(MotoristConfig.solUser.getCardId());
		param.setPassword(MotoristConfig.solUser.getPassword());
		param.setUsername(MotoristConfig.solUser.getUsername());
		// The encrypted flag follows the SOL_NL feature switch.
		param.setEncrypted(AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL));
		param.setLanguage(AppConfig.currentMarket.getLanguageCode());
		// false goes in the position loginSso fills with forceRefresh.
		SsoAccountController.fetchUserWrapper(param, false, new OnlineResponseListener(callback) {
			@Override
			public final void onFailure(ServiceError serviceError) {
				super.onFailure(serviceError);
				// Only a SmartOnlineErrorResponse carries a status to log; other error types skip
				// the status logging.
				if (serviceError.getErrorResponse() instanceof SmartOnlineErrorResponse) {
					handleLoginError(serviceError);
				}
			}

			@Override
			public final Object onSuccessBackground(Object result, Boolean skipPersist) throws SQLException {
				// Unlike the login path, nothing is persisted here.
				return (UserWrapper) result;
			}

			@Override
			public final void onSuccessUi(Object result) {
				UserWrapper wrapper = (UserWrapper) result;
				AnalyticsTracker.getInstance().sessionCount = NO_ERROR;
				Link link = wrapper.findLinkByRel(linkRelation);
				if (link != null) {
					ListenerTracker.deliverData(callback, link);
					return;
				}
				// A missing link is reported through this listener's own onFailure.
				onFailure(new ServiceError());
			}
		});
	}

	static void clearUser() throws SQLException {
		userDao.deleteAll();
		new LoyaltyOfferDao().deleteAll();
		MotoristConfig.setSolUser(null);
	}

	/**
	 * The database write comes before setSolUser, so a SQLException from cleanAndInsert leaves the
	 * in-memory user unchanged.
	 */
	public static void saveUser(SolUser user) throws SQLException {
		user.setUpdateDate(new Date());
		userDao.cleanAndInsert(user);
		MotoristConfig.setSolUser(user);
	}

	public static void clearLoyaltyDataAsync(DataCallback callback) {
		// Uses the shared thread pool instead of the default serial executor, so the clear does
		// not wait behind other AsyncTasks.
		AsyncTaskInstrumentation.executeOnExecutor(new ClearLoyaltyOffersTask(callback), AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
	}

	/**
	 * A stored user with a password whose loyalty service is no longer activated in SSO has its
	 * data cleared in the background and signedIn set to true, and solUser is not reassigned. In
	 * every other case, including no user or an empty password, the stored user, possibly null,
	 * becomes the current user.
	 */
	public static void restoreSession() throws SQLException {
		SolUser user = userDao.selectCurrentUser();
		if (user != null && StringUtils.hasText(user.getPassword())) {
			if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
				clearLoyaltyDataAsync(null);
				MotoristConfig.signedIn = true;
				return;
			}
		}
		MotoristConfig.setSolUser(userDao.selectCurrentUser());
	}

	/**
	 * Card id, username and password overwrite the server user's values only when they are
	 * non-null and non-empty, while offerOptinStatus is always set, even to null. Unless
	 * skipPersist is set, the user is then saved along with its transactions and product details.
	 */
	private static void updateUserDetails(SolUser user, boolean skipPersist, String username, String password, String cardId, Integer offerOptinStatus) throws SQLException {
		if (cardId != null && !cardId.isEmpty()) {
			user.setCardId(cardId);
		}
		if (username != null && !username.isEmpty()) {
			user.setUsername(username);
		}
		// debugEnabled is set after the event, so the missing numeric card id is not reported
		// again while that flag stays true.
		if (user.getCardIdLong() == null) {
			if (!AnalyticsTracker.getInstance().debugEnabled) {
				HashMap map = new HashMap();
				map.put("ExceptionName", "loyaltyNullLongCardId");
				map.put("APIVersion", "1.19");
				AnalyticsTracker.getInstance().addEventParams("Exception", map);
				AnalyticsTracker.getInstance().debugEnabled = true;
			}
		}
		if (password != null && !password.isEmpty()) {
			user.setPassword(password);
		}
		user.setOfferOptinStatus(offerOptinStatus);
		if (!skipPersist) {
			SolUser currentUser = MotoristConfig.solUser;
			if (currentUser != null) {
				// The replacement user keeps the UaUserId of the current in-memory user.
				user.setUaUserId(currentUser.getUaUserId());
				// If the current user already has the missing-card-id flag, the new user's flag is
				// left as received. Otherwise it is set when the card id is absent.
				if (!currentUser.getMissingCardIdReported()) {
					if (user.getCardIdLong() == null) {
						if (!user.getMissingCardIdReported()) {
							user.setMissingCardIdReported(true);
						}
					}
				}
			} else {
				if (user.getCardIdLong() == null && !user.getMissingCardIdReported()) {
					user.setMissingCardIdReported(true);
				}
			}
			// Back-references from each transaction to the user and from each detail to its
			// transaction are set before anything is saved.
			for (SolTransaction transaction : user.getTransactions()) {
				transaction.setUser(user);
				for (SolTransactionDetails details : transaction.getProductDetails()) {
					details.setTransaction(transaction);
				}
			}
			// The in-memory user is replaced before any database write, so it holds the new data
			// even if a later write throws.
			MotoristConfig.setSolUser(user);
			saveUser(user);
			transactionDao.cleanAndInsert(user.getTransactions());
			// Product details are deleted and recreated from all transactions flattened into one
			// list; two transactions with 2 and 3 details insert 5 rows.
			productDetailsDao.deleteAll();
			ArrayList productDetails = new ArrayList();
			for (SolTransaction transaction : user.getTransactions()) {
				productDetails.addAll(transaction.getProductDetails());
			}
			productDetailsDao.create(productDetails);
		}
	}

	static void updateUserQuietly(SolUser solUser, boolean skipPersist, String username, String password, String cardId, Integer offerOptinStatus) {
		// The callers have no throws clause, so a storage failure is rethrown unchecked.
		try {
			updateUserDetails(solUser, skipPersist, username, password, cardId, offerOptinStatus);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The same callback serves as both the listener and the result target.
	 */
	public static void loginSso(CustomerInfoParam param, RefreshCallback<SolUser> callback, boolean forceRefresh) {
		SsoAccountController.fetchUserWrapper(param, forceRefresh, new UserWrapperCallback(callback, param, callback));
	}

	/**
	 * Applies no credential overrides and forces offerOptinStatus to 0, replacing any value the
	 * user had.
	 */
	public static void persistUser(SolUser solUser, boolean skipPersist) throws SQLException {
		updateUserDetails(solUser, skipPersist, null, null, null, 0);
	}
}
