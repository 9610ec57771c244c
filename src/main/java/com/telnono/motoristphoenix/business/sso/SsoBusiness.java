/*
 * Holds the signed-in SSO account and a fixed list of four service handlers, and drives two
 * sequential chains over that list. Activation advances serviceIndex, and logout advances
 * fallbackIndex. Each step is asynchronous, and the package callbacks re-enter through the static
 * helpers to move an index and continue. Because the indexes are shared fields, two chains of the
 * same kind started together would move the same index. The class also sorts services for
 * migration, clears stored account data and resolves the profile used for payments.
 */
package com.telnono.motoristphoenix.business.sso;

import config.AppConfig;
import error.ServiceError;
import app.sso.SsoServiceHolder;
import app.ralvetor.filter.AmenityFilter;
import callback.RefreshCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.LodCredentialsDao;
import com.telnono.motoristphoenix.database.dao.loyalty.lion.datasource.LodCredentialsManager;
import com.telnono.motoristphoenix.database.dao.sso.SsoAccountDao;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoPayments;
import com.telnono.motoristphoenix.model.sso.SsoLoyalty;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoDriveService;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoLoyaltyService;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoMyGarageService;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.SsoPaymentsService;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.shellmap.FilterSelectionManager;
import com.cynovia.common.util.DeviceUtils;
import com.cynovia.mgcommon.core.task.DatabaseTask;
import loyalty.lion2.LionLoyaltyBusiness;

import java.io.Serializable;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;

@Instrumented
public final class SsoBusiness
{
    /**
     * Null when no one is signed in. ClearingSsoCallback and clearAccountData reset it to null.
     */
    protected SsoAccount account;
    private ArrayList services;
    // position of the service currently being activated
    private int serviceIndex = 0;
    // position of the service currently being logged out
    private int fallbackIndex = 0;
    private static SsoBusiness instance;

    public static boolean isSsoEnabled() {
		return AppConfig.isFeatureEnabled(FeatureEnum.SSOApp);
    }
    /**
     * True if any service already activated in SSO has the migration option "MIGRATE". The
     * constant comes first, so a null option counts as no.
     */
    public static boolean isMigrating() {

        for (ISsoService service : (ArrayList<ISsoService>) getInstance().services) {
            if (service.isActivatedInSso()) {
                if ("MIGRATE".equals(service.getMigrationOption())) {
                    return true;
                }
            }
        }
        return false;
    }
    protected SsoBusiness()
    {
        services = new ArrayList();
        // Insertion order is the order both chains visit. Loyalty is index 0, so activate and
        // clearAccountData both begin with it.
        services.add(new SsoLoyaltyService());
        services.add(new SsoDriveService());
        services.add(new SsoMyGarageService());
        services.add(new SsoPaymentsService());
    }

    public static SsoBusiness getInstance()
    {
        if (instance == null)
            instance = new SsoBusiness();

        return instance;
    }

    public static boolean isSignedIn()
    {
        return isSsoEnabled() && getInstance().account != null;
    }

    /**
     * True while an SSO account is held, whether or not the SSO feature is enabled (see
     * isSignedIn).
     */
    public final boolean hasAccount()
    {
        return account != null;
    }

    /**
     * Each link is null-checked in turn, so a missing account, loyalty section or status yields
     * false rather than an exception.
     */
    public static boolean isCardBlocked() {
        return (getInstance().account != null) && (getInstance().account.getLoyalty() != null)
                && (getInstance().account.getLoyalty().getCardStatus() != null)
                && (getInstance().account.getLoyalty().getCardStatus().equals(SsoLoyalty.CardStatus.BLOCKED.getStatus()));
    }

    /**
     * With a null access code nothing is started and callback is never called. Otherwise the
     * exchanged account passes through SsoWhatsNewHandler, SsoAccountSaveCallback and activate
     * before callback hears back.
     */
    public static void loadAccount(String accessCode, SsoCallback callback)
	{
		if (accessCode != null) {
			SsoFlows.exchangeAccessCode(accessCode, new SsoWhatsNewHandler(callback));
		}
	}

    // replaces placeholder ids sent by the server with local ones
    public static void fillMissingProfileIds(SsoAccount account) {
        SsoProfile profile = account.getProfile();
        // The server sends this literal when it has no user id; the local anonymous user's id
        // replaces it on both the given and the stored account (getAnonymousId would read the
        // signed-in account's placeholder).
        if (profile.getGeneralUserId().equals("no-guid-provided")) {
            // Without an anonymous user, the id becomes an empty string.
            String localId = AppConfig.anonymousUser != null ? AppConfig.anonymousUser.getId() : "";
            profile.setGeneralUserId(localId);
            getInstance().account.getProfile().setGeneralUserId(localId);
        }
        // The same rule applies to the device id: the placeholder literal is replaced by the
        // hashed id from DeviceUtils.
        if (profile.getUdid().equals("no-udid-provided")) {
            profile.setUdid(DeviceUtils.getHashedUniqueId());
            getInstance().account.getProfile().setUdid(DeviceUtils.getHashedUniqueId());
        }
    }

    /**
     * Advances fallbackIndex first, so the service at the old index counts as done. Services not
     * enabled in Dynamo are skipped by recursion. Past the end, or at a null entry, the chain ends
     * with onSuccess(null). Example: with four services and fallbackIndex 3, the index becomes 4,
     * which is not below the size of 4, so the callback fires.
     */
    private void logoutNextService(SsoCallback callback)
	{
        ++this.fallbackIndex;
		if (services.size() > fallbackIndex && services.get(fallbackIndex) != null)
		{
			ISsoService service = (ISsoService) services.get(fallbackIndex);
			if (service.isEnabledInDynamo())
			{
				service.logout(new LogoutFallbackCallback(this, callback));
			}
			else
			{
				logoutNextService(callback);
			}
		}
		else
		{
			callback.onSuccess(null);
		}
	}

    /**
     * Advances serviceIndex and activates that service. Once the index reaches the list size, the
     * chain ends by passing the same account to callback. Example: after index 3 finishes, the
     * index becomes 4 and success is reported.
     */
    private void activateNextService(SsoAccount account, SsoCallback callback)
	{
        ++this.serviceIndex;
		if (getInstance().services.size() > serviceIndex)
		{
			activateService(account, (ISsoService) services.get(serviceIndex), callback);
		}
		else
		{
			callback.onSuccess(account);
		}
	}

    /**
     * Services not activated in SSO are skipped. A failing activation logs that service out with
     * no callback and moves on, so one service's error never stops the chain or reaches callback
     * from here.
     */
    private void activateService(final SsoAccount account, final ISsoService service, final SsoCallback callback)
	{
		if (service.isActivatedInSso()) {
			service.doActivationLogic(account, new SsoBusiness.SsoCallback() {
				public final void onSuccess(SsoAccount activatedAccount) {
					SsoBusiness.continueActivation(SsoBusiness.this, account, callback);
				}

				public final void onError(String error) {
					service.logout(null);
					SsoBusiness.continueActivation(SsoBusiness.this, account, callback);
				}
			});
		} else {
			this.activateNextService(account, callback);
		}

	}
	
	/**
	 * True when both accounts are null or both uids match. The held account's uid must be
	 * non-null, since equals is called on it.
	 */
	public final boolean isSameAccount(SsoAccount other)
	{
		return account == null && other == null || account != null && other != null && account.getUid().equals(other.getUid());
	}

    /**
     * The outer loop runs only once and returns after a single pass. Only services with migration
     * enabled in Dynamo are kept: ready ones go to the main list, others that should migrate go to
     * the fallback list, and the rest are left out.
     */
    public final SsoServiceHolder partitionForMigration()
	{
		ArrayList readyServices = new ArrayList();
		ArrayList pendingServices = new ArrayList();
		Iterator iterator = services.iterator();

		while(true) {
			while(iterator.hasNext()) {
				ISsoService service = (ISsoService)iterator.next();
				if (service.isMigrationEnabledInDynamo()) {
					if (service.isReadyForMigration()) {
						readyServices.add(service);
					} else if (service.shouldMigrate()) {
						pendingServices.add(service);
					}
				}
			}

			SsoServiceHolder holder = new SsoServiceHolder();
			holder.setServices(readyServices);
			holder.setFallbackServices(pendingServices);
			return holder;
		}
	}

    public final void clearAccountData(SsoCallback callback)
	{
		// Runs on a DatabaseTask. It removes the Lion filter if one is set, deletes stored SSO
		// accounts and LOD credentials, drops the held account, and then starts the logout chain
		// at index 0. callback is answered only by that chain, not by this task.
		AsyncTaskInstrumentation.execute(new DatabaseTask(null)
		{
			protected final Object dbOperation(Object[] params) throws SQLException
			{
                LionLoyaltyBusiness loyaltyBusiness = LionLoyaltyBusiness.getInstance();
				AmenityFilter lionFilter = LionLoyaltyBusiness.findLionFilter();
				if (lionFilter != null) {
					FilterSelectionManager.getInstance().removeVehicleFilter(lionFilter);
				}
				SsoAccountDao accountDao = new SsoAccountDao();
				accountDao.deleteAll();
				LodCredentialsDao credentialsDao = new LodCredentialsDao();
				credentialsDao.deleteAll();
				getInstance().account = null;
				// Resetting first makes logoutAndContinue start at the first service, and
				// logoutNextService then advances from there.
				SsoBusiness.resetFallbackIndex(SsoBusiness.this);
				SsoBusiness.logoutAndContinue(SsoBusiness.this, (ISsoService) SsoBusiness.this.getServices().get(SsoBusiness.getFallbackIndex(SsoBusiness.this)), callback);
                // These resets run after the logout chain has been started, not after it finishes.
                if (AppConfig.getConfig().getSsoApp().isLoyaltyEnabled()) {
                    MotoristConfig.setSolUser(null);
                }

				LodCredentialsManager.getInstance().setLodCredentials(null);
				return null;
			}
		}, new Void[0]);
	}
	
	/**
	 * Returns the first service of the given type, or null when none matches.
	 */
	public final ISsoService getService(SsoBusiness.ServiceType type)
	{
		Iterator iterator = services.iterator();

		ISsoService service;
		do {
			if (!iterator.hasNext()) {
				return null;
			}

			service = (ISsoService)iterator.next();
		} while(!service.getServiceType().equals(type));

		return service;
	}

    /**
     * Resets serviceIndex so activation always starts at the first service, and wraps callback so
     * an error clears the held account. The account travels along the chain; this method does not
     * store it.
     */
    public final void activate(SsoAccount account, SsoBusiness.SsoCallback callback)
	{
		serviceIndex = 0;
		activateService(account, (ISsoService)getInstance().services.get(serviceIndex), new ClearingSsoCallback(callback));
	}

    /**
     * Package entry points that let this package's callbacks reach private state and move the
     * chains on.
     */
    static void logoutNext(SsoBusiness business, SsoCallback callback) {
        business.logoutNextService(callback);
    }

    static int getFallbackIndex(SsoBusiness business) {
        return business.fallbackIndex;
    }

    static void continueActivation(SsoBusiness business, SsoAccount account, SsoCallback callback) {
        business.activateNextService(account, callback);
    }

    static void resetFallbackIndex(SsoBusiness business) {
        business.fallbackIndex = 0;
    }
    
    /**
     * Starts or continues logout at the given service without advancing the index. A service not
     * enabled in Dynamo is skipped via logoutNextService.
     */
    static void logoutAndContinue(SsoBusiness business, ISsoService service, SsoCallback callback) {
        if (service.isEnabledInDynamo()) {
            service.logout(new LogoutFallbackCallback(business, callback));
        } else {
            business.logoutNextService(callback);
        }
    }

    public final ArrayList getServices()
	{
		return services;
	}

    /** The services activated on the account and those whose old account should still migrate. */
    public final SsoAccountDetails getAccountDetails()
	{
		SsoAccountDetails details = new SsoAccountDetails();
		for (Object item : services) {
			ISsoService service = (ISsoService) item;
			// An activated service goes only to accounts, and the migration test is checked only
			// for the others.
			if (service.isActivatedInSso()) {
				details.getAccounts().add(service);
			} else if (service.isMigrationEnabledInDynamo() && service.shouldMigrate()) {
				details.getOtherAccounts().add(service);
			}
		}
		return details;
	}

    public final SsoAccount getAccount()
	{
		return account;
	}

    public final void setAccount(SsoAccount account)
	{
		this.account = account;
	}

    /**
     * The profile of the user whose payments these are: the signed-in account, else (a payments
     * account signed in at the wallet alone) one with the wallet user's payments section.
     */
    public final SsoAccount getUserProfile()
	{
		MppWalletUser walletUser = MobilePaymentSession.getInstance().getUser();
		// A held account always wins. The wallet fallback is used only when no account is held and
		// a wallet user exists; with neither, null is returned.
		if (account != null || walletUser == null) {
			return account;
		}
		SsoAccount profile = new SsoAccount();
		// The built account gets only a payments section carrying the wallet user's e-receipt
		// flag, and nothing else is set on it here.
		profile.setPayments(new SsoPayments());
		profile.getPayments().seteReceiptYn(walletUser.geteReceiptYn());
		return profile;
	}

    /**
     * Receives the account from the access-code exchange, checks the what's-new one-time message,
     * and then hands the account on to SsoAccountSaveCallback. A failed exchange reports the
     * literal "SSO".
     */
    static final class SsoWhatsNewHandler extends RefreshCallback {

        final SsoBusiness.SsoCallback callback;
        SsoWhatsNewHandler(SsoBusiness.SsoCallback callback) {
            this.callback = callback;
        }

        public final void onRefresh(Object result) {
            final SsoAccount account = (SsoAccount)result;
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SsoWhatsNewScreen, new SsoAccountSaveCallback(this, account));
        }

        public final void onFailure(ServiceError error) {
            this.callback.onError("SSO");
        }
    }

    /**
     * Login and Profile use the no-argument constructor, so their analyticsName stays null.
     * Payments reports as "mPayments".
     */
    public enum ServiceType implements Serializable {
        Drive("Drive"),
        MyGarage("MyGarage"),
        Loyalty("Loyalty"),
        Payments("mPayments"),
        Login,
        Profile;

        public String analyticsName;

        ServiceType() {
        }

        ServiceType(String analyticsName) {
            this.analyticsName = analyticsName;
        }
    }

    public interface SsoLogoutCallback {
        void onDone();
    }

    /**
     * Told the outcome of one service's step (connect, activate, merge, log out): the account on
     * success, or the name of the service that failed.
     */
    public interface SsoBusinessListener {
        void onSuccess(SsoAccount account);

        void onFailure(String serviceName);
    }

    /**
     * Carries the outcome of a whole chain or of one service step. onSuccess may receive a null
     * account, since the logout chain passes null.
     */
    public interface SsoCallback {
        void onSuccess(SsoAccount account);

        void onError(String error);
    }

    /**
     * Wraps the caller for activate: an error clears the held account before being forwarded, and
     * success passes through unchanged.
     */
    static final class ClearingSsoCallback implements SsoCallback {

        final SsoBusiness.SsoCallback callback;

        ClearingSsoCallback(SsoBusiness.SsoCallback callback) {
            this.callback = callback;
        }

        public final void onError(String error) {
            SsoBusiness.getInstance().account = null;
            this.callback.onError(error);
        }

        public void onSuccess(SsoAccount account) {
            this.callback.onSuccess(account);
        }
    }
}
