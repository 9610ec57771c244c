/*
 * Implements the payments (mobile wallet) service inside the SSO account framework. It decides
 * from app config and the wallet's login and PIN state whether payments can be migrated, connected
 * or opened. It also drives the asynchronous chains that enable payments on the SSO account, log
 * in or activate the wallet, fetch wallet user info and register the account. Most work runs
 * through nested callbacks that end at a caller-supplied SsoCallback, with error labels such as
 * "SSO", "MPP", "Network" or "PERMISSION". State is shared through singletons: SsoBusiness holds
 * the SSO account, MppWalletManager the wallet login and PIN state, and MobilePaymentSession the
 * retrieved wallet user. enableUsaMpp is an entry point that first asks for the phone-state
 * permission, then picks the old-account or new-account path and wraps the caller's callback so
 * that failures log out and end the SSO flow.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import android.Manifest;
import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.business.CrmPushBusiness;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoRelatedServiceActivator;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.LoginPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PinStateEnum;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpAttachPaymentActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpRegistrationCreatePinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpInfoLoader;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpRetrieveInfoManager;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MpUserManager;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import com.telnono.motoristphoenix.ui.sso.presenter.PaymentsServiceAccessPresenter;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.telnono.motoristphoenix.ui.sso.util.SsoUtils;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountSetupCompletedActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoConnectOldAccountActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import app.robbins.sync.RobbinsCaptureSync;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.service.robbins.mpp.RobbinsMppIdParams;
import com.cynovia.common.service.robbins.mpp.RobbinsMppIdWebServiceFactory;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.permission.PermissionListener;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import callback.SimpleCallback;
import app.sso.ui.SsoConnectFlow;
import connect.ConnectOldAccountView;
import sso.access.SsoServiceAccessFragment;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import error.ServiceError;

import java.util.HashMap;
import java.util.Map;

/**
 * Payments implementation of ISsoService; its behaviour depends on several singletons
 * (SsoBusiness, MppWalletManager, MobilePaymentSession, AppConfig) rather than on fields of its
 * own.
 */
public class SsoPaymentsService extends ISsoService
{
    /**
     * Request code handed to checkPermissionGranted in enableUsaMpp, so the permission result can
     * be matched to this request.
     */
    public static final int PERMISSION_REQUEST_READ_PHONE_STATE = 3333;

    public SsoPaymentsService()
    {
        disallowMigration();
    }

    @Override
    public SsoBusiness.ServiceType getServiceType()
    {
        return SsoBusiness.ServiceType.Payments;
    }

    @Override
    public int getDisplayPriority()
    {
        // Payments uses different fixed priorities for display (2) and for merging (3); how those
        // numbers are ranked is up to the callers.
        return 2;
    }

    @Override
    public int getMergePriority()
    {
        return 3;
    }

    /**
     * Has a side effect: a logged-in wallet whose PIN is LOCKED or DISABLED is logged out before
     * the result is computed. For example, logged in with a LOCKED PIN starts a logout and returns
     * false, because the same two PIN states are excluded in the return expression.
     */
    @Override
    public boolean isReadyForMigration()
    {
        //when pin is locked or disabled we logout
        if (MppWalletManager.getInstance().isLoggedIn() &&
                (PinStateEnum.LOCKED.getState().equals(MppWalletManager.getInstance().getPinState()) ||
                        PinStateEnum.DISABLED.getState().equals(MppWalletManager.getInstance().getPinState())))
        {
            // A null listener is allowed here; logout null-checks the listener before every
            // callback, so its outcome is dropped.
            logout(null);
        }
        // Ready only when config enables payments, the wallet is logged in and the PIN is neither
        // LOCKED nor DISABLED. The logout above is asynchronous, so the PIN-state checks here, not
        // the login flag, are what yield false in that case.
        return shouldMigrate() && MppWalletManager.getInstance().isLoggedIn() &&
                !PinStateEnum.LOCKED.getState().equals(MppWalletManager.getInstance().getPinState()) &&
                !PinStateEnum.DISABLED.getState().equals(MppWalletManager.getInstance().getPinState());
    }

    @Override
    public void isReadyForMigration(SsoBusiness.SsoLogoutCallback listener)
    {
        // Runs the boolean check for its side effect of logging out a locked or disabled wallet;
        // the boolean result is discarded.
        isReadyForMigration();
    }

    @Override
    public boolean shouldMigrate()
    {
        // Migration is offered under exactly the same config conditions that enable the service.
        return isEnabledInDynamo();
    }

    @Override
    public boolean isEnabledInDynamo()
    {
        SsoBusiness.getInstance();
        // All four must hold: the SSOApp feature, either MobilePayment or Sampus2, a non-null
        // ssoApp config and its payments flag. The null check must stay before isPaymentsEnabled,
        // or a missing ssoApp config would throw.
        return AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) &&
                (AppConfig.isFeatureEnabled(FeatureEnum.MobilePayment) || AppConfig.isFeatureEnabled(FeatureEnum.Sampus2)) &&
                AppConfig.getConfig().getSsoApp() != null &&
                AppConfig.getConfig().getSsoApp().isPaymentsEnabled();
    }

    @Override
    public boolean isActivatedInSso()
    {
        // Short-circuit order matters: hasAccount and the null check on the payments section guard
        // the isActivated call.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getPayments() != null &&
                SsoBusiness.getInstance().getAccount().getPayments().isActivated() &&
                isEnabledInDynamo();
    }

    @Override
    public SsoConnectFlow getServiceAccessPresenter(BaseActivity activity, SsoServiceAccessFragment view)
    {
        return new PaymentsServiceAccessPresenter(activity, view, getServiceType());
    }

    @Override
    public boolean connectNewAccount(final SsoBusiness.SsoCallback ssoListener)
    {
        // Offline, no remote call is made and the callback gets "Network" at once. The method
        // returns true in both branches, so the return value does not signal success; the callback
        // does.
        if (ConnectivityChecker.isConnected())
        {
            // Requires a current SSO account with a payments section and a profile; getAccount and
            // getPayments are dereferenced without checks. The account is marked "FRESH" before
            // the enable call.
            setMigrationOption(SsoBusiness.getInstance().getAccount(), "FRESH");

            SsoAccount ssoAccount = SsoBusiness.getInstance().getAccount();
            ssoAccount.getPayments().setActivated(true);
            ssoAccount.getPayments().setEmailAddress(SsoBusiness.getInstance().getAccount().getProfile().getEmail());
            // The e-receipt choice comes from the ssoApp config, so that config must be present on
            // this path.
            ssoAccount.getPayments().enableeReceiptYn(AppConfig.getConfig().getSsoApp().isEreceiptSsoActivation());

            // Chain: enable payments on the SSO account, then log in to the wallet, then fetch
            // wallet user info. An enable failure is reported as "SSO". A login failure passes its
            // own message through.
            SsoFlows.enablePayments(ssoAccount, new SimpleCallback<Void>()
            {
                @Override
                public void onResult(Void data)
                {
                    MppWalletManager.getInstance().login(new SsoBusiness.SsoBusinessListener()
                    {
                        @Override
                        public void onSuccess(SsoAccount account)
                        {
                            // Only USER_INFO is requested. Both the success and error branches
                            // call onSuccess, so a failed info fetch never fails the connect.
                            MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener()
                                                               {
                                                                   @Override
                                                                   public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info)
                                                                   {
                                                                       // The loyalty banner message is checked only when
                                                                       // the loyalty service is also activated in SSO.
                                                                       if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso())
                                                                       {
                                                                           OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.ShowMppLoyaltyBanner, null);
                                                                       }

                                                                       Map<String, Object> params = new HashMap<>();
                                                                       params.put("stage", "authentication");
                                                                       params.put("event", "loginSuccess");
                                                                       params.put("status", "loggedIn");
                                                                       // Reports a login-success analytics event with
                                                                       // stage, event and status parameters under the
                                                                       // "MPPEvent" category.
                                                                       AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "loginSuccess");
                                                                       CrmPushBusiness.getInstance();
                                                                       // Registers for CRM push under the PAYMENTS call
                                                                       // type once the wallet login and info fetch have
                                                                       // succeeded.
                                                                       CrmPushBusiness.register(CrmPushBusiness.RegistrationCallType.PAYMENTS);
                                                                       // Pairs the anonymous app user id with the wallet
                                                                       // customer id. This needs info.getWalletUser() to be
                                                                       // non-null. The capture request is started but not
                                                                       // awaited before the callback below.
                                                                       RobbinsMppIdParams robbinsMppIdParams = new RobbinsMppIdParams(AppConfig.anonymousUser.getId(), info.getWalletUser().getCustomerId());
                                                                       RobbinsMppIdWebServiceFactory.getInstance();
                                                                       new RobbinsCaptureSync<>(RobbinsMppIdWebServiceFactory.getInstance().createPostRobbinsMppIdWebService(), robbinsMppIdParams, RobbinsMppIdParams.class).execute(null);

                                                                       // Success is reported with a null account; callers
                                                                       // must not expect the updated SSO account here.
                                                                       ssoListener.onSuccess(null);
                                                                   }

                                                                   @Override
                                                                   public void onError(int error, Object extraInfo)
                                                                   {
                                                                       // The error code and extra info are ignored and the
                                                                       // flow continues as a success, because wallet login
                                                                       // already worked.
                                                                       ssoListener.onSuccess(null);
                                                                   }
                                                               }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO
                            );
                        }

                        @Override
                        public void onFailure(String errorMessage)
                        {
                            ssoListener.onError(errorMessage);
                        }
                    });
                }

                @Override
                public void onFailure(ServiceError failure)
                {
                    // The ServiceError details are dropped; the caller sees only the label "SSO".
                    ssoListener.onError("SSO");
                }
            });
        }
        else
        {
            ssoListener.onError("Network");
        }

        return true;
    }


    /**
     * Used for old flow
     */
    @Override
    @Deprecated
    public boolean connectNewAccount(BaseActivity activity, SsoBusiness.SsoCallback ssoListener)
    {
        return false;
    }

    @Override
    public void connectNewAccountNextScreen(BaseActivity activity)
    {
        // Opens the attach-payment screen with the base class's setup-completed request code, so
        // the result returns to the given activity's result handling.
        MpAttachPaymentActivity.startWithRequestCode(activity, REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED, true);
    }

    public void checkIsSsoUserRegistered(SsoAccount ssoAccount, SsoBusiness.SsoCallback listener)
    {
        MppWalletManager.getInstance();
    }

    @Override
    public void connectOldAccount(BaseActivity activity, SsoBusiness.SsoCallback listener, Source source)
    {
        // Hands this service and the source to the old-account screen, which then drives the
        // connection.
        SsoConnectOldAccountActivity.launch(activity, this, source);
    }

    @Override
    public String getMigrationOption()
    {
        // Returns an empty string when there is no SSO account or it has no payments section, so
        // callers never get null from this check.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getPayments() != null ?
                SsoBusiness.getInstance().getAccount().getPayments().getMigrationOption() : "";
    }

    @Override
    public void setActivated(SsoAccount ssoAccount, boolean activated)
    {
        // Requires ssoAccount and its payments section to be non-null.
        ssoAccount.getPayments().setActivated(activated);
    }

    @Override
    public void setMigrationOption(SsoAccount ssoAccount, String option)
    {
        // Requires a payments section on the given account; connectNewAccount uses this to store
        // "FRESH".
        ssoAccount.getPayments().setMigrationOption(option);
    }

    @Override
    public boolean isMigrationEnabledInDynamo()
    {
        // The null check on the ssoApp config keeps a missing config from throwing; in that case
        // the prompt is treated as off.
        return AppConfig.getConfig().getSsoApp() != null
                && AppConfig.getConfig().getSsoApp().getShowPaymentsMigrationPrompt();
    }

    @Override
    public ConnectOldAccountPresenter getConnectOldAccountPresenter(BaseActivity activity, ConnectOldAccountView view)
    {
        // Old payments accounts are connected through the wallet LoginPresenter.
        return new LoginPresenter(activity, view);
    }

    @Override
    public void openService(final BaseActivity activity)
    {
        // A successful PIN status check leads to data loading and the wallet main screen. A
        // failure sends the user to create a PIN. In both cases the calling activity is finished.
        MppWalletManager.getInstance().checkPinStatus(new SsoBusiness.SsoBusinessListener()
        {
            @Override
            public void onSuccess(SsoAccount ssoAccount)
            {
                MppWalletManager.getInstance();

                MpRetrieveInfoManager.Listener listener = new MpRetrieveInfoManager.Listener()
                {
                    @Override
                    public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info)
                    {
                        MpMainActivity.start(activity);
                        activity.finish();
                    }

                    @Override
                    public void onError(int error, Object extraInfo)
                    {
                        // On retrieval error a dialog is shown and the activity finishes only when
                        // it is dismissed, so the user sees the error first.
                        DialogHelper.showDialog(activity, new DialogCallback()
                        {
                            @Override
                            public void onDismiss()
                            {
                                activity.finish();
                            }
                        });
                    }
                };

                // Both transactions and user info must arrive before the main screen opens; if
                // retrieval fails the unknown-error alert shows instead.
                MpRetrieveInfoManager.retrieveInfo(listener,
                        MpRetrieveInfoManager.RetrievedInfoEnum.USER_TRANSACTIONS,
                        MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO);

                // The calling activity finishes once retrieval completes, after the main screen
                // starts or after the error dialog is dismissed.
            }

            @Override
            public void onFailure(String errorMessage)
            {
                // The second and third booleans are both true exactly when MpUserManager reports
                // the PIN status as TO_MIGRATE. The other flags are fixed: true before them and
                // false after.
                MpRegistrationCreatePinActivity.startCreatePinFromSso(activity, REQUEST_CODE_NEW_ACCOUNT, true,
                        MpUserManager.MppPinStatus.TO_MIGRATE.equals(MpUserManager.getInstance().getPinStatus()),
                        MpUserManager.MppPinStatus.TO_MIGRATE.equals(MpUserManager.getInstance().getPinStatus()), false);
                // Finishes right after launching the PIN screen, so this activity does not stay
                // under it.
                activity.finish();
            }
        });
    }

    @Override
    public void openServiceWithoutVerification(BaseActivity activity, boolean newAccount)
    {
        // A new account goes straight to the wallet main screen. An existing one first shows the
        // setup-completed screen of type PAYMENTS_CONNECTED. The calling activity is finished
        // either way.
        if (newAccount)
        {
            MpMainActivity.start(activity);
        }
        else
        {
            SsoAccountSetupCompletedActivity.start(activity, SsoSetupCompletedParameter.Type.PAYMENTS_CONNECTED);
        }

        activity.finish();
    }

    @Override
    public void mergeOldAccountDataInSsoAccount(final SsoAccount ssoAccount, final boolean useSetupProfile, final
    SsoBusiness.SsoCallback listener)
    {
        // Fetches wallet USER_INFO and builds the merged account from MobilePaymentSession. The
        // listener's onSuccess is called on both branches, so this merge never reports an error.
        MpRetrieveInfoManager.retrieveInfo(new MpRetrieveInfoManager.Listener()
                                           {
                                               @Override
                                               public void onRetrievedInfo(MpRetrieveInfoManager.RetrievedInfo info)
                                               {
                                                   // Builds a new SsoAccount from the given one through
                                                   // its copy constructor and fills in payments fields
                                                   // from the wallet session user, which must be set by
                                                   // the retrieval above.
                                                   SsoAccount newSsoAccount = new SsoAccount(ssoAccount);
                                                   newSsoAccount.getPayments().setEmailAddress(MobilePaymentSession.getInstance().getUser().getEmail());
                                                   // Empty e-receipt values default to "N". For
                                                   // example, "" becomes "N", while "Y" is kept as "Y".
                                                   String eReceiptYn = StringUtils.isEmpty(MobilePaymentSession.getInstance().getUser().geteReceiptYn()) ?
                                                           "N" : MobilePaymentSession.getInstance().getUser().geteReceiptYn();
                                                   newSsoAccount.getPayments().seteReceiptYn(eReceiptYn);

                                                   newSsoAccount.getConsents().setPaymentsOptIn(MobilePaymentSession.getInstance().getUser().getInboxOptOutYn());
                                                   // Profile name and email are overwritten with wallet
                                                   // data only when the caller asks to use the setup
                                                   // profile.
                                                   if (useSetupProfile)
                                                   {
                                                       newSsoAccount.getProfile().setFirstName(MobilePaymentSession.getInstance().getUser().getFirstName());
                                                       newSsoAccount.getProfile().setLastName(MobilePaymentSession.getInstance().getUser().getLastName());
                                                       newSsoAccount.getProfile().setEmail(MobilePaymentSession.getInstance().getUser().getEmail());
                                                   }
                                                   listener.onSuccess(newSsoAccount);
                                               }

                                               @Override
                                               public void onError(int error, Object extraInfo)
                                               {
                                                   // On failure the passed-in account itself is
                                                   // changed: its payments section is removed, the
                                                   // payments consent is cleared and the wallet session
                                                   // is wiped. That same account is then returned as a
                                                   // success, so the merge continues without payments.
                                                   ssoAccount.setPayments(null);
                                                   ssoAccount.getConsents().setPaymentsOptIn(false);
                                                   MobilePaymentSession.getInstance().clear();
                                                   listener.onSuccess(ssoAccount);
                                               }
                                           }, MpRetrieveInfoManager.RetrievedInfoEnum.USER_INFO
        );
    }

    @Override
    public void logout(final SsoBusiness.SsoCallback listener)
    {
        // The one-time message flags are reset before any remote call, so they are cleared even
        // when the remote logout fails.
        OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.ShowMppLoyaltyBanner, false);
        OneTimeMessageBusiness.saveMessageFlag(OneTimeMessageBusiness.MessageId.UserHasMppPin, false);

        if (MppWalletManager.getInstance().isLoggedIn())
        {
            // For a logged-in wallet the result depends on the remote logout. A failure of any
            // kind is reported as "MPP" and its ServiceError is not passed on.
            MppWalletManager.getInstance().logoutRemote(new ResponseCallback()
            {
                @Override
                public void onSuccess(Object data)
                {
                    if (listener != null)
                    {
                        listener.onSuccess(null);
                    }
                }

                @Override
                public void onFailure(ServiceError failure)
                {
                    // Every failure reaches the listener as an error, whether or not it is a
                    // wallet error.
                    if (listener != null)
                    {
                        listener.onError("MPP");
                    }
                }
            });
        }
        else
        {
            // When the wallet is not logged in, only the local session is cleared and success is
            // reported synchronously, with no network call.
            MppWalletManager.getInstance().clearSession();

            if (listener != null)
            {
                listener.onSuccess(null);
            }
        }
    }

    @Override
    public void activateServiceAndRelatedServices(final SsoAccount ssoAccount, final SsoBusiness.SsoCallback
            listener)
    {
        // Requires a wallet user in MobilePaymentSession, since its email is copied onto the
        // payments section. The section is marked activated and gets a default e-receipt value
        // before the enable call.
        ssoAccount.getPayments().setActivated(true);
        ssoAccount.getPayments().setEmailAddress(MobilePaymentSession.getInstance().getUser().getEmail());
        ssoAccount.getPayments().defaulteReceiptIfNeeded();
        // If enabling fails, the wallet is logged out first. The caller then gets "SSO", or the
        // logout's own error if the logout also fails.
        SsoFlows.enablePayments(ssoAccount, new SimpleCallback<Void>()
        {
            @Override
            public void onResult(Void data)
            {
                // The wallet session is marked active as soon as SSO accepts the payments section,
                // before the registration step.
                MobilePaymentSession.getInstance().setActive(true);
                checkIsSsoUserRegistered(ssoAccount, new SsoBusiness.SsoCallback()
                {
                    @Override
                    public void onSuccess(SsoAccount ssoAccount)
                    {
                        // On registration success, the banner and popup messages are checked
                        // before doActivationLogic, which is what completes the listener.
                        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso())
                        {
                            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.ShowMppLoyaltyBanner, null);
                        }
                        OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SsoMppLoyaltyPopup, null);
                        doActivationLogic(ssoAccount, listener);
                    }

                    @Override
                    public void onError(final String errorMessage)
                    {
                        // On registration error, the wallet is logged out and the caller gets the
                        // original registration message. If the logout also fails, the inner
                        // parameter of the same name shadows the outer one, so the logout's
                        // message ("MPP") is reported instead.
                        logout(new SsoBusiness.SsoCallback()
                        {
                            @Override
                            public void onSuccess(SsoAccount ssoAccount)
                            {
                                SsoBusiness.getInstance();
                                listener.onError(errorMessage);
                            }

                            @Override
                            public void onError(String errorMessage)
                            {
                                listener.onError(errorMessage);
                            }
                        });
                    }
                });
            }

            @Override
            public void onFailure(ServiceError failure)
            {
                logout(new SsoBusiness.SsoCallback()
                       {
                           @Override
                           public void onSuccess(SsoAccount ssoAccount)
                           {
                               // Logout succeeded, but the activation still failed, so the caller
                               // gets "SSO".
                               listener.onError("SSO");
                           }

                           @Override
                           public void onError(String errorMessage)
                           {
                               listener.onError(errorMessage);
                           }
                       }
                );
            }
        });
    }

    @Override
    public void activateService(SsoAccount account, SsoBusiness.SsoCallback listener)
    {
        //No real user activation here for mpp
        listener.onSuccess(account);
    }

    @Override
    public void doActivationLogic(final SsoAccount account, final SsoBusiness.SsoCallback listener)
    {
        // Chain: activate the wallet, then register the SSO account with it, then optionally
        // preload info. An activation failure is reported as "MPP". A registration failure passes
        // its message through.
        MppWalletManager.getInstance().activate(false, true, new ResponseCallback()
        {
            @Override
            public void onSuccess(Object data)
            {
                MppWalletManager.getInstance().registerAccount(account,
                        new SsoBusiness.SsoBusinessListener()
                        {
                            @Override
                            public void onSuccess(final SsoAccount ssoAccount)
                            {
                                // When DradaTixManager reports migration available, success waits
                                // for MpInfoLoader to finish. Either loader outcome still counts
                                // as success with the registered account.
                                if (DradaTixManager.isMigrationAvailable())
                                {
                                    MpInfoLoader.load(new MpInfoLoader.Listener()
                                    {
                                        @Override
                                        public void onRetrievedInfo(MpInfoLoader.RetrievedInfo info)
                                        {
                                            listener.onSuccess(ssoAccount);
                                        }

                                        @Override
                                        public void onFrError(ServiceError failure)
                                        {
                                            listener.onSuccess(ssoAccount);
                                        }
                                    });
                                }
                                else
                                {
                                    listener.onSuccess(ssoAccount);
                                }
                            }

                            @Override
                            public void onFailure(String errorMessage)
                            {
                                listener.onError(errorMessage);
                            }
                        });
            }

            @Override
            public void onFailure(ServiceError failure)
            {
                listener.onError("MPP");
            }
        });
    }

    @Override
    public boolean shouldFollowLegacyFlow()
    {
        // Returns false only when the SSOApp feature is on, payments are enabled in config and
        // there is no SSO account. For example, SSOApp on, payments enabled and an account present
        // gives true. With SSOApp on, the inner condition reduces to isEnabledInDynamo() &&
        // !hasAccount(), because its first clause is then just isEnabledInDynamo().
        SsoBusiness.getInstance();
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp))
        {
            SsoBusiness.getInstance();
            if ((!AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) || isEnabledInDynamo()) &&
                    (!isEnabledInDynamo() || !SsoBusiness.getInstance().hasAccount()))
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public void allowMigrationWithProcess(Fragment fragment)
    {
        // Records the manual add-payments analytics event before opening PIN verification from the
        // fragment.
        GAEvent.AddmPaymentsManuallySSOAddPaymentsPIN.send();
        MpVerifyPinActivity.startFromFragment(fragment);
    }

    @Override
    public SsoServiceConnect getConnectOldAccountTranslations()
    {
        // Translation strings the old-account screen shows for payments.
        return T.ssoPaymentsConnect;
    }

    public void enableUsaMpp(final BaseActivity activity)
    {
        // Same flow with no caller callback; failures still log out and finish the SSO flow
        // through the fallback listener.
        enableUsaMpp(activity, null);
    }

    public void enableUsaMpp(final BaseActivity activity, final SsoBusiness.SsoCallback mppListener)
    {
        // Nothing proceeds until the phone-state permission is granted. Null rationale and denied
        // messages leave those prompts to the base activity.
        activity.checkPermissionGranted(Manifest.permission.READ_PHONE_STATE, PERMISSION_REQUEST_READ_PHONE_STATE, new PermissionListener()
        {
            @Override
            public void onPermissionGranted(final String permission, final int requestCode)
            {
                // The old-account path is used only when a wallet user is already in the session
                // and the payments service's migration prompt is enabled. Otherwise a fresh
                // payments account is connected.
                if (MobilePaymentSession.getInstance().getUser() != null &&
                        SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isMigrationEnabledInDynamo())
                {
                    connectOldAccount(activity, createFallbackListener(activity, mppListener), Source.ATTACH_OLD_ACCCOUNT);
                }
                else
                {
                    connectNewAccount(createFallbackListener(activity, mppListener));
                }
            }

            @Override
            public void onPermissionDenied(final String permission, final int requestCode)
            {
                if (mppListener != null)
                {
                    // A denial reaches the caller as "PERMISSION". With no caller callback it is
                    // silent and no flow is started.
                    mppListener.onError("PERMISSION");
                }
            }

            @Override
            public String getRationale(final String permission, final int requestCode)
            {
                return null;
            }

            @Override
            public String getDeniedMessage(final String permission, final int requestCode)
            {
                return null;
            }
        });
    }

    /**
     * Wraps the caller's callback. Success is forwarded as is. On error, the SSO flow is ended:
     * online, after logging out the wallet whatever the logout outcome; offline, after the user
     * dismisses an error dialog. The caller's callback may be null.
     */
    final SsoBusiness.SsoCallback createFallbackListener(final BaseActivity activity, final SsoBusiness.SsoCallback mppListener)
    {
        return new SsoBusiness.SsoCallback()
                {
                    @Override
                    public void onSuccess(SsoAccount ssoAccount)
                    {
                        if (mppListener != null)
                        {
                            mppListener.onSuccess(ssoAccount);
                        }
                    }

                    @Override
                    public void onError(String errorMessage)
                    {
                        // Offline, a remote logout could not complete, so the user gets a dialog
                        // instead. The flow ends when that dialog is dismissed.
                        if (ConnectivityChecker.isConnected())
                        {
                            logout(new SsoBusiness.SsoCallback()
                            {
                                @Override
                                public void onSuccess(SsoAccount ssoAccount)
                                {
                                    SsoUtils.finishFlow(activity, true);
                                }

                                @Override
                                public void onError(String errorMessage)
                                {
                                    SsoUtils.finishFlow(activity, true);
                                }
                            });
                        }
                        else
                        {
                            DialogHelper.showDialog(activity, new DialogCallback()
                            {
                                @Override
                                public void onDismiss()
                                {
                                    SsoUtils.finishFlow(activity, true);
                                }
                            });
                        }

                        // This runs right after the logout or dialog is started and does not wait
                        // for finishFlow. When the wallet is not logged in, logout completes
                        // synchronously, so finishFlow runs first.
                        if (mppListener != null)
                        {
                            mppListener.onError(errorMessage);
                        }
                    }
                };
    }
}
