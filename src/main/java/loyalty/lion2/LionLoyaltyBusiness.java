/*
 * Static entry points for the Lion loyalty feature: each load or action method builds its data
 * sources and a use-case task, runs it, and turns the response into result, data or failure calls
 * on the caller's callback through ListenerTracker or CallbackWrapper. Eligibility and visibility
 * checks combine the LionLoyalty feature flag, the GoPlus enabled and live switches of the SSO app
 * config, and the Lion and GoPlus activation flags of the current SSO account. Offer activation
 * also updates LionOfferActivationManager before and after the task, so the offer's status follows
 * the request. The Lion amenity filter id links configured filters to nearby-station searches.
 */
package loyalty.lion2;

import android.annotation.SuppressLint;
import android.location.Location;

import callback.BaseCallback;
import callback.DataCallback;
import callback.DataListener;
import callback.FullCallback;
import callback.RefreshCallback;
import callback.SimpleCallback;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionLocalDataSource;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LionPreferencesDataSource;
import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;
import com.telnono.motoristphoenix.model.loyalty.lion.LionRewardsAndOffers;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransaction;
import com.telnono.motoristphoenix.model.loyalty.lion.LionTransactions;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoLoyaltyAccount;
import com.telnono.motoristphoenix.model.sso.SsoLoyaltyAccountCard;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.LionOfferActivationManager;
import com.telnono.motoristphoenix.ui.loyalty.lion.utils.LionOfferTracker;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.SsoApp;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.mgcommon.cleanframework.exception.NetworkException;
import com.cynovia.mgcommon.cleanframework.result.DataPolicy;
import com.cynovia.mgcommon.database.MGDatabaseErrorHandler;

import config.AppConfig;

import error.ServiceError;

import app.ralvetor.filter.AmenityFilter;

import app.listener.CallbackWrapper;
import callbacks.ListenerAdapter;
import app.listener.UseCaseResponse;

import mapper.ErrorMapper;

import user.id.CustomerRequestParam;
import user.id.UserIdHolder;

import app.loyalty.LionService;

import app.station.StationRepository;

import app.ralvetor.params.ClosestStationsParam;

import tasks.MarkTutorialShownTask;
import tasks.MarkFuelRewardTask;
import tasks.GetLoyaltyTransactionsTask;
import tasks.RemoveFuelRewardTask;
import tasks.GetOfferTask;
import tasks.GetPartnersTask;
import tasks.GetRewardsAndOffersTask;
import tasks.GetTransactionHistoryTask;
import tasks.GetTransactionTask;
import tasks.SetOfferFlagTask;

import usecase.UseCase;

import app.ui.util.ListenerTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lazy singleton; the instance holds no state and every public operation is static, so only
 * findLionFilter goes through getInstance.
 */
@SuppressLint("StaticFieldLeak")
public final class LionLoyaltyBusiness {

	/**
	 * Amenity id of the Lion filter. isLionFilter matches configured filters against it, and
	 * findNearbyStations builds its station query from it.
	 */
	private static final Integer filterId = 1607;

	private static LionLoyaltyBusiness instance = null;

	public static LionLoyaltyBusiness getInstance() {
		if (instance == null) {
			instance = new LionLoyaltyBusiness();
		}
		return instance;
	}

	/**
	 * Scans the configured amenity filters and returns the first Lion one, or null when the config
	 * has none.
	 */
	public static AmenityFilter findLionFilter() {
		final ArrayList filters = AppConfig.getAmenityFilters();
		return getInstance().findMatchingFilter(filters);
	}

	/**
	 * Needs both an AmenityFilter instance and an id equal to filterId. A plain Filter with the
	 * same id does not match, and a null filter returns false.
	 */
	public static boolean isLionFilter(final Filter mFilter) {
		return mFilter instanceof AmenityFilter && mFilter.getId().equals(filterId);
	}

	/**
	 * Runs MarkFuelRewardTask against local storage only. Success delivers the task's data as a
	 * result; any other status delivers a failure parsed by the database error handler.
	 */
	public static void loadOffer(final LionOffer offer, final DataCallback callback) {
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase<CustomerRequestParam, Void> task = new MarkFuelRewardTask(localDataSource, offer);
		SsoBusiness.getInstance().getAccount().getUid();
		task.execute(new CustomerRequestParam(), new ListenerAdapter<Void>() {
			@Override
			public void onResponse(final UseCaseResponse<Void> response) {
				if (response.getStatus().isSuccess()) {
					ListenerTracker.deliverResult(callback, response.getData());
				} else {
					ListenerTracker.deliverFailure(callback, MGDatabaseErrorHandler.parseError(response.getStatus().getError()));
				}
			}
		});
	}

	/**
	 * Runs GetLoyaltyTransactionsTask with both network and local sources; CallbackWrapper decides
	 * how each response reaches the FullCallback.
	 */
	public static void loadPartnerOffers(final FullCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase task = new GetLoyaltyTransactionsTask(lionService, localDataSource);
		getCurrentAccount().getUid();
		task.execute(new CustomerRequestParam(), new CallbackWrapper(callback));
	}

	/**
	 * Reads one transaction by id from local storage. A failed read reports a fresh ServiceError,
	 * so the underlying error never reaches the listener.
	 */
	public static void loadTransaction(final int id, final DataListener callback) {
		final GetTransactionTask task = new GetTransactionTask(new LionLocalDataSource());
		task.execute(id, new ListenerAdapter<LionTransaction>() {
			@Override
			public void onResponse(final UseCaseResponse<LionTransaction> response) {
				if (response.getStatus().isSuccess()) {
					ListenerTracker.deliverResult(callback, response.getData());
				} else {
					ListenerTracker.deliverFailure(callback, new ServiceError());
				}
			}
		});
	}

	/**
	 * Unlike the single-item loads, success here goes out through deliverData rather than
	 * deliverResult. Failures again carry a fresh ServiceError without the cause.
	 */
	public static void loadTransactions(final FullCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase<CustomerRequestParam, LionTransactions> task = new GetTransactionHistoryTask(
				lionService, localDataSource);
		getCurrentAccount().getUid();
		task.execute(new CustomerRequestParam(), new ListenerAdapter<LionTransactions>() {
			@Override
			public void onResponse(final UseCaseResponse<LionTransactions> response) {
				if (response.getStatus().isSuccess()) {
					ListenerTracker.deliverData(callback, response.getData());
				} else {
					ListenerTracker.deliverFailure(callback, new ServiceError());
				}
			}
		});
	}

	/**
	 * Registers the offer with LionOfferActivationManager before the request, then runs
	 * SetOfferFlagTask with true as its boolean argument over network and storage. The response
	 * moves the offer's status to OK or FAILED, and only after that is the callback told.
	 */
	public static void activateOffer(final LionOffer offer, final RefreshCallback callback) {
		SsoBusiness.getInstance().getAccount().getUid();
		final Long id = offer.getId();
		final UserIdHolder idParam = new UserIdHolder(id);
		LionOfferActivationManager.getInstance().activateOffer(offer);
		final SetOfferFlagTask setOfferFlagTask = new SetOfferFlagTask(offer, true, new LionService(),
				new LionLocalDataSource(), DataPolicy.NETWORK_AND_STORAGE);
		setOfferFlagTask.execute(idParam, new ListenerAdapter<Void>() {
			@Override
			public void onResponse(final UseCaseResponse<Void> response) {
				if (response.getStatus().isSuccess()) {
					LionOfferActivationManager.getInstance().updateStatus(offer, LionOfferActivationManager.ActivationStatus.OK);
					ListenerTracker.deliverData(callback, response.getData());
				} else {
					final LionOfferActivationManager instance = LionOfferActivationManager.getInstance();
					instance.updateStatus(offer, LionOfferActivationManager.ActivationStatus.FAILED);

					// A NetworkException has its own error code tracked; any other error, or none
					// at all, is tracked as -1. For example, a NetworkException with code 404
					// tracks 404.
					if (response.getStatus().getError() == null || !(response.getStatus().getError() instanceof NetworkException)) {
						LionOfferTracker.trackActivationFail(offer, -1);
					} else {
						final int errorCode = ((NetworkException) response.getStatus().getError()).getErrorCode();
						LionOfferTracker.trackActivationFail(offer, errorCode);
					}
					ListenerTracker.deliverFailure(callback, ErrorMapper.toServiceError(response.getStatus().getError()));
				}
			}
		});
	}

	/**
	 * Same flow as activateOffer, but false is the task's boolean argument, and
	 * OfferActivationCallback takes the response, updating status and tracking failures without
	 * notifying anyone.
	 */
	public static void activateOfferNoCallback(final LionOffer offer) {
		SsoBusiness.getInstance().getAccount().getUid();
		final Long id = offer.getId();
		final UserIdHolder idParam = new UserIdHolder(id);
		LionOfferActivationManager.getInstance().activateOffer(offer);
		final SetOfferFlagTask setOfferFlagTask = new SetOfferFlagTask(offer, false, new LionService(),
				new LionLocalDataSource(), DataPolicy.NETWORK_AND_STORAGE);
		setOfferFlagTask.execute(idParam, new OfferActivationCallback(offer));
	}

	/**
	 * A null offer is ignored. Otherwise the local removal runs with no input, and
	 * BooleanResultCallback consumes the outcome without telling any caller.
	 */
	public static void removeOffer(final LionOffer offer) {
		if (offer != null) {
			final RemoveFuelRewardTask task = new RemoveFuelRewardTask(new LionLocalDataSource(), offer);
			task.execute(null, new BooleanResultCallback());
		}
	}

	/**
	 * Reads rewards and offers from storage only and delivers just the offers list. This branch
	 * tests only whether data exists: present data is delivered whatever the status, and a null
	 * payload reports a failure.
	 */
	public static void loadOffers(final DataCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase<CustomerRequestParam, LionRewardsAndOffers> task = new GetRewardsAndOffersTask(
				lionService, localDataSource, DataPolicy.STORAGE_ONLY);
		SsoBusiness.getInstance().getAccount().getUid();
		task.execute(new CustomerRequestParam(), new ListenerAdapter<LionRewardsAndOffers>() {
			@Override
			public void onResponse(final UseCaseResponse<LionRewardsAndOffers> response) {
				if (response.getData() != null) {
					ListenerTracker.deliverResult(callback, response.getData().getOffers());
				} else {
					ListenerTracker.deliverFailure(callback, MGDatabaseErrorHandler.parseError(response.getStatus().getError()));
				}
			}
		});
	}

	/**
	 * Queries stations around the location within the configured search radius, restricted to the
	 * single Lion amenity filter; StationRepository sends the results straight to the callback.
	 * The location must be non-null.
	 */
	public static void findNearbyStations(final Location aLocation, final RefreshCallback anCallback) {
		final StationRepository stationRepository = StationRepository.getInstance();
		final ClosestStationsParam stationsParam = new ClosestStationsParam(aLocation.getLatitude(), aLocation.getLongitude(), "0", AppConfig.getConfig().getRalveTor().getSearchRadius());
		final AmenityFilter filter = new AmenityFilter(filterId);
		stationsParam.setAmenities(Collections.singletonList(filter));
		stationRepository.fetchStationsByRegion(stationsParam, anCallback);
	}

	/**
	 * Unlike loadOffers and loadRewards, this uses NETWORK_AND_STORAGE and hands the whole
	 * LionRewardsAndOffers response to CallbackWrapper.
	 */
	public static void loadRewardsAndOffers(final BaseCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase<CustomerRequestParam, LionRewardsAndOffers> task = new GetRewardsAndOffersTask(
				lionService, localDataSource, DataPolicy.NETWORK_AND_STORAGE);
		SsoBusiness.getInstance().getAccount().getUid();
		task.execute(new CustomerRequestParam(), new CallbackWrapper(callback));
	}

	/**
	 * Storage-only like loadOffers, but the rewards list is delivered only when data is present
	 * and the status is a success; otherwise a parsed failure goes out.
	 */
	public static void loadRewards(final DataCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final UseCase<CustomerRequestParam, LionRewardsAndOffers> task = new GetRewardsAndOffersTask(
				lionService, localDataSource, DataPolicy.STORAGE_ONLY);
		SsoBusiness.getInstance().getAccount().getUid();
		task.execute(new CustomerRequestParam(), new ListenerAdapter<LionRewardsAndOffers>() {
			@Override
			public void onResponse(final UseCaseResponse<LionRewardsAndOffers> response) {
				if (response.getData() != null && response.getStatus().isSuccess()) {
					ListenerTracker.deliverResult(callback, response.getData().getRewards());
				} else {
					ListenerTracker.deliverFailure(callback, MGDatabaseErrorHandler.parseError(response.getStatus().getError()));
				}
			}
		});
	}

	/**
	 * Looks the given offer up in local storage and delivers the stored copy. Null data or a
	 * failed status yields a parsed failure.
	 */
	public static void loadOfferDetails(final LionOffer offer, final DataCallback callback) {
		final LionService lionService = new LionService();
		final LionLocalDataSource localDataSource = new LionLocalDataSource();
		final GetOfferTask getOfferTask = new GetOfferTask(lionService, localDataSource, DataPolicy.STORAGE_ONLY);
		getOfferTask.execute(offer, new ListenerAdapter<LionOffer>() {
			@Override
			public void onResponse(final UseCaseResponse<LionOffer> response) {
				if (response.getData() != null && response.getStatus().isSuccess()) {
					ListenerTracker.deliverResult(callback, response.getData());
				} else {
					ListenerTracker.deliverFailure(callback, MGDatabaseErrorHandler.parseError(response.getStatus().getError()));
				}
			}
		});
	}

	/**
	 * The callback is called directly rather than through ListenerTracker, so it must be non-null.
	 * A failure is reported as false instead of as an error.
	 */
	public static void completeTutorial(final SimpleCallback callback) {
		new MarkTutorialShownTask(
				new LionPreferencesDataSource()).execute(null, new ListenerAdapter<Boolean>() {
			@Override
			public void onResponse(final UseCaseResponse<Boolean> response) {
				if (response.getStatus().isSuccess()) {
					callback.onResult(response.getData());
				} else {
					callback.onResult(false);
				}
			}
		});
	}

	/**
	 * Since && binds tighter than ||, the account qualifies when GoPlus is not activated on it and
	 * either GoPlus is enabled with an activated Lion account, or GoPlus is live. Example: live
	 * switch on and GoPlus not activated gives true even without a Lion account; GoPlus activated
	 * always gives false.
	 */
	public static boolean isLionEligible(final SsoAccount account) {
		return account != null &&
				(isGoPlusEnabled() && (account.getLion() != null && account.getLion().isActivated()) && !isGoPlusActivated(account) ||
						isGoPlusLive() && !isGoPlusActivated(account));
	}

	public static boolean isLionEligibleForCurrentAccount() {
		return isLionEligible(getCurrentAccount());
	}

	/**
	 * Reads the digital GoPlus card flag with no null checks, so it needs a current account that
	 * carries loyalty data.
	 */
	public static boolean isGoPlusCardEnabled() {
		return getCurrentAccount().getLoyalty().isLoyaltyCardEnabled(SsoLoyaltyAccount.Provider.GO_PLUS, SsoLoyaltyAccountCard.CardType.DIGITAL);
	}

	/**
	 * Returns false unless both accounts and their Lion and GoPlus parts are non-null. After that
	 * it is true when either activation flag flipped in either direction. Example: Lion active
	 * before and inactive in the update gives true; identical flags give false.
	 */
	public static boolean hasLoyaltyStatusChanged(final SsoAccount updatedAccount) {
		final SsoAccount currentAccount = getCurrentAccount();
		return currentAccount != null && updatedAccount != null && currentAccount.getLion() != null &&
				currentAccount.getGoPlus() != null && updatedAccount.getLion() != null && updatedAccount.getGoPlus() != null &&
				(currentAccount.getGoPlus().isActivated() && !updatedAccount.getGoPlus().isActivated() ||
						currentAccount.getLion().isActivated() && !updatedAccount.getLion().isActivated() ||
						!currentAccount.getGoPlus().isActivated() && updatedAccount.getGoPlus().isActivated() ||
						!currentAccount.getLion().isActivated() && updatedAccount.getLion().isActivated());
	}

	/**
	 * These three checks share the feature flag but differ. Enabled needs an active Lion card or
	 * GoPlus live. Visible ignores the account and needs no restriction plus GoPlus enabled or
	 * live. Available needs an active Lion card, or GoPlus both live and activated for the current
	 * account.
	 */
	public static boolean isLionLoyaltyEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.LionLoyalty) &&
				(hasActiveLionCard() || isGoPlusLive());
	}

	public static boolean isLionLoyaltyVisible() {
		return AppConfig.isFeatureEnabled(FeatureEnum.LionLoyalty) && !LionLoyaltyRestriction.isRestricted() &&
				(isGoPlusEnabled() || isGoPlusLive());
	}

	public static boolean isLionLoyaltyAvailable() {
		return AppConfig.isFeatureEnabled(FeatureEnum.LionLoyalty) &&
				(hasActiveLionCard() || isGoPlusLiveAndActive());
	}

	/**
	 * Like isGoPlusCardEnabled, this assumes a current account with loyalty data.
	 */
	public static String getGoPlusCardId() {
		return getCurrentAccount().getLoyalty().getLoyaltyCardId(SsoLoyaltyAccount.Provider.GO_PLUS, SsoLoyaltyAccountCard.CardType.DIGITAL);
	}

	public static boolean isGoPlusLiveAndActive() {
		return isGoPlusLive() && isGoPlusActivated(getCurrentAccount());
	}

	/**
	 * Exchanges the current access token for a public token first. Only inside that callback is
	 * the result cast to an SsoAccount and used to fetch partners, whose responses
	 * DynamoPartnersCallback relays.
	 */
	public static void syncLionAccount(final BaseCallback callback) {
		final String authToken = SsoBusiness.getInstance().getAccount().getAccessToken();
		SsoFlows.requestPublicToken(new SimpleCallback() {
			@Override
			public void onResult(final Object result) {
				final SsoAccount publicAccount = (SsoAccount) result;
				final GetPartnersTask getPartnersTask = new GetPartnersTask(new LionService(), new LionLocalDataSource());
				getPartnersTask.execute(publicAccount, new DynamoPartnersCallback(callback));
			}
		}, authToken);
	}

	/**
	 * A missing config or SsoApp counts as not live; isGoPlusEnabled treats a missing one the same
	 * way, so both switches default to off.
	 */
	private static boolean isGoPlusLive() {
		final SsoApp ssoApp = AppConfig.getConfig() != null ? AppConfig.getConfig().getSsoApp() : null;
		return ssoApp != null && ssoApp.getSsoGoplusLive();
	}

	public static boolean isGoPlusEnabled() {
		final SsoApp ssoApp = AppConfig.getConfig() != null ? AppConfig.getConfig().getSsoApp() : null;
		return ssoApp != null && ssoApp.getSsoGoplusEnabled();
	}

	private static SsoAccount getCurrentAccount() {
		return SsoBusiness.getInstance().getAccount();
	}

	private static boolean isGoPlusActivated(final SsoAccount account) {
		return account != null && account.getGoPlus() != null && account.getGoPlus().isActivated();
	}

	/**
	 * The GoPlus enabled switch gates the Lion check: with it off, an activated Lion account still
	 * returns false.
	 */
	public static boolean hasActiveLionCard() {
		if (!isGoPlusEnabled()) {
			return false;
		}
		final SsoAccount account = getCurrentAccount();
		return account != null && account.getLion() != null && account.getLion().isActivated();
	}

	/**
	 * Returns the first Lion filter in list order. An empty list or no match gives null, and the
	 * list itself must be non-null.
	 */
	public static AmenityFilter findMatchingFilter(final List<AmenityFilter> filters) {
		for (final AmenityFilter filter : filters) {
			if (isLionFilter(filter)) {
				return filter;
			}
		}
		return null;
	}

	private LionLoyaltyBusiness() {
		// Singleton, see getInstance()
	}
}
