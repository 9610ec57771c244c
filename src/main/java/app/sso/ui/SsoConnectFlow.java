/*
 * Connects one SSO service to the user's account from the service-access screen, with subclasses
 * supplying the texts, the image and whether this is a login flow. startSsoFlow picks a path: a
 * loyalty card holder goes to a consents migration screen, a logged-in user connects or activates
 * the service, a guest is migrated or sent to registration, and otherwise the what's-new screen
 * closes the activity. Screens launched along the way report back through onActivityResult, which
 * maps request codes to activation, migration or finishing. The package's callback classes reach
 * private state through the static helpers. The banner is shown while work runs and is hidden when
 * it ends.
 */
package app.sso.ui;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

import callback.DataCallback;
import callback.SimpleCallback;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoAccountController;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.model.sso.SsoMarket;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.MigrationWrapper;
import com.telnono.motoristphoenix.ui.loyalty.migration.ConsentsMigrationActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.translations.GeneralAlerts;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import app.dashboard2.FeatureToggle;
import error.ServiceError;
import app.json.GsonProvider;
import app.json.JsonFieldMarker;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;
import app.ui.util.NetworkMonitor;
import sso.access.SsoServiceAccessFragment;
import solsalin.SsoNavigation;
import util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public abstract class SsoConnectFlow {

    /**
     * Pending account for migration. MigrationCheckCallback sets it through setPendingAccount, and
     * startMigration and startPaymentsMigration read it. It stays null until it is set.
     */
    private SsoAccount account;
    /**
     * Resolved once in the constructor from the service type. Every connect, activate, logout and
     * migration call in this class goes through it.
     */
    protected ISsoService service;
    protected SsoServiceAccessFragment screen;
    protected BaseActivity activity;

    public SsoConnectFlow(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType ssoService) {
        this.activity = activity;
        this.screen = screen;
        service = SsoBusiness.getInstance().getService(ssoService);
    }

    protected abstract String getSubtitle();

    protected abstract String getLabel();

    protected abstract String getTitle();

    protected abstract String getHeaderText();

    protected abstract String getDescription();

    protected abstract boolean shouldShowWhatsNew();

    protected abstract int getTitleResId();

    /**
     * When true, startSsoFlow runs the login and activation path for users who are not eligible
     * loyalty card holders. When false, it only shows what's new.
     */
    protected abstract boolean isLoginFlow();

    /**
     * Fills the fixed parts of the screen from the subclass texts. updateButtons sets the action
     * text and the header icon separately.
     */
    public void setupView() {
        screen.setTitleText(getLabel());
        screen.setSubtitle(getHeaderText());
        screen.setFooterHtml(getDescription());
        screen.setImage(getTitleResId(), getTitle());
    }

    public void onStart() {
        onResumeFlow();
    }

    public void onStop() {
    }

    /**
     * Runs on every start. When the subclass wants what's new, this records the one-time message
     * and finishes the activity at once.
     */
    public void onResumeFlow() {

        sendLoyaltyAnalytics(false);
        showWhatsNewAndFinish();
    }

    public final void updateButtons() {
        screen.setActionText(getSubtitle());
        if (shouldShowWhatsNew()) {
            screen.showHeaderIcon();
        } else {
            screen.hideHeaderIcon();
        }
    }

    /**
     * Chooses a path by checking these in order: a loyalty card holder eligible for consents
     * migration, then a login flow with a logged-in user, then a login flow with a guest, and
     * otherwise what's new.
     */
    public final void startSsoFlow() {
        // Sol Users have eligibility for migration to SSO
        SolUser solUser = MotoristConfig.solUser;
        // The null check on the user comes first, so getCardId is never called on null. All four
        // conditions must hold for the consents path.
        if (solUser != null && solUser.getCardId() != null && LoginState.isLoggedIn() && AppConfig.getConfig().getSsoApp().isLoyaltyEnabled()) {
            screen.showBanner();
            SsoAccountController.fetchMigrationInfo(new SimpleCallback() {
                @Override
                public void onResult(Object object) {
                    screen.hideBanner();

                    // A null result means no consents migration is pending, so the flow falls back
                    // to what's new.
                    if (object == null) {
                        showWhatsNewAndFinish();
                    } else {
                        MigrationWrapper migrationWrapper = (MigrationWrapper) object;
                        String cardId = migrationWrapper.getCardId();
                        Boolean generalMarketing = migrationWrapper.getGeneralMarketing();
                        Boolean personalMarketing = migrationWrapper.getPersonalMarketing();
                        ComponentActivity hostActivity = screen.getActivity();
                        Intent intent = new Intent(hostActivity, ConsentsMigrationActivity.class);
                        intent.putExtra("cardId", cardId);
                        intent.putExtra("generalMarketingArg", generalMarketing);
                        intent.putExtra("personalMarketingArg", personalMarketing);
                        // onActivityResult matches request code 1034 and finishes this activity on
                        // RESULT_OK.
                        hostActivity.startActivityForResult(intent, 1034);
                    }
                }

                @Override
                public void onFailure(ServiceError serviceError) {
                    screen.hideBanner();
                    SsoNavigation.showUnknownErrorDialog(screen.getActivity(), true);
                }
            });
        } else if (isLoginFlow()) {
            sendLoyaltyAnalytics(true);
            if (LoginState.isLoggedIn()) {
                // if other sso service is active, automatically activate service
                if (service.areRelatedServicesAlreadyEnabled()) {
                    screen.showBanner();

                    // If connectNewAccount returns false, no connection was started, so the
                    // service is activated directly with the account SsoBusiness already holds.
                    if (!service.connectNewAccount(new FlowErrorCallback(this))) {
                        screen.showBanner();
                        activateAccount(SsoBusiness.getInstance().getAccount());
                    }
                } else {
                    connectAccount();
                }
            } else {
                screen.showBanner();
                // Check if guest user, otherwise show login
                if (DradaTixManager.getInstance().isGuestMigrationNeeded()) {
                    DradaTixManager.getInstance().startMigration(new MigrationCheckCallback(this));
                } else {
                    screen.openRegistrationLogin();
                }
            }
        } else {
            showWhatsNewAndFinish();
        }
    }

    /**
     * Does nothing when the subclass returns false. Otherwise it marks the one-time message as
     * seen and closes the host activity.
     */
    private void showWhatsNewAndFinish() {
        if (shouldShowWhatsNew()) {
            OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.SsoWhatsNewScreen, null);
            activity.finish();
        }
    }

    /**
     * The callback built here is called directly further down, exactly once: with the pending
     * account when any service is ready, or with null.
     */
    private void startMigration(final SsoAccount account) {
        DradaTixManager migrationManager = DradaTixManager.getInstance();
        DradaTixManager.MigrationCallback callback = new DradaTixManager.MigrationCallback() {
            @Override
            public void onSuccess(Object object) {
                SsoAccount ssoAccount = (SsoAccount) object;
                // Go to html widget
                String accountURL = GsonInstrumentation.toJson(GsonProvider.buildGsonExcluding(JsonFieldMarker.class), ssoAccount);
                try {
                    accountURL = URLEncoder.encode(accountURL, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    // Java platforms must support UTF-8, so this branch only wraps an exception
                    // that should not be thrown.
                    throw new IllegalArgumentException(e);
                }

                SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.MIGRATION, 5, accountURL);
                screen.hideBanner();
            }

            @Override
            public void onError(Object object) {
                // Show error
                GeneralAlerts generalAlerts = T.generalAlerts;
                // When the dialog is hidden, RegistrationDialogCallback opens registration/login
                // and finishes the activity.
                DialogUtils.showDialog(
                        activity,
                        new GenericDialogParam(
                                generalAlerts.titleAlertUnknownError,
                                generalAlerts.textAlertUnknownError,
                                generalAlerts.buttonOk, null, Boolean.FALSE),
                        "SSO_DIALOG_ERROR_TAG", new RegistrationDialogCallback(SsoConnectFlow.this));
                screen.hideBanner();
            }
        };

        // Join the analytics names of all services that are ready for migration
        String serviceNames = "";
        boolean hasReadyService = false;
        for (ISsoService ssoService : (ArrayList<ISsoService>) SsoBusiness.getInstance().getServices()) {
            if (ssoService.isReadyForMigration()) {
                String analyticsName = ssoService.getServiceType().analyticsName;
                // Example: ready services with analytics names A and B give "A-B". A single ready
                // service gives just its own name, with no dash.
                serviceNames = serviceNames + (StringUtils.isEmpty(serviceNames) ? analyticsName : "-" + analyticsName);
                hasReadyService = true;
            }
        }
        // The market is copied from the app's current market onto the pending account before the
        // callback serialises that account for the widget.
        if (hasReadyService) {
            account.setMarket(new SsoMarket());
            account.getMarket().setCountry(AppConfig.currentMarket.getCountryCode());
            account.getMarket().setCode(AppConfig.currentMarket.getIsoCode());
            GAEvent.SSOWhatsNewSSOStartMigrationService.send(serviceNames);
            callback.onSuccess(account);
        } else {
            callback.onError(null);
        }
    }

    /**
     * On success the service opens its next screen. On error the flow logs out or shows the
     * offline alert. A false return means nothing was started, so the service is activated with
     * the SsoBusiness account instead.
     */
    protected void connectAccount() {
        screen.showBanner();
        if (!service.connectNewAccount(new SsoBusiness.SsoCallback() {
            @Override
            public void onError(String message) {
                logoutOrDismiss(SsoConnectFlow.this);
            }

            @Override
            public void onSuccess(SsoAccount ssoAccount) {
                service.connectNewAccountNextScreen(activity);
            }
        })) {
            screen.showBanner();

            activateAccount(SsoBusiness.getInstance().getAccount());
        }
    }

    /**
     * Static so the package's callback classes can call it. When offline it shows the no-internet
     * alert and hides the banner instead of logging out. When online, SsoFlowCallback receives the
     * logout result.
     */
    static void logoutOrDismiss(SsoConnectFlow connectFlow) {
        if (NetworkMonitor.isConnected()) {
            connectFlow.service.logout(new SsoFlowCallback(connectFlow));
        } else {
            DialogUtils.showNoInternetAlert(connectFlow.activity);
            connectFlow.screen.hideBanner();
        }
    }

    /**
     * Package-level access to the private pending account, used by MigrationCheckCallback.
     */
    static SsoAccount getPendingAccount(SsoConnectFlow connectFlow) {
        return connectFlow.account;
    }

    static void setPendingAccount(SsoConnectFlow connectFlow, SsoAccount account) {
        connectFlow.account = account;
    }

    /**
     * Static wrappers that let the package's callback classes run this flow's private steps.
     */
    static void showWhatsNew(SsoConnectFlow connectFlow) {
        connectFlow.showWhatsNewAndFinish();
    }

    static void startAccountMigration(SsoConnectFlow connectFlow, SsoAccount account) {
        connectFlow.startMigration(account);
    }

    /**
     * Flags the account as a fresh activation and then activates it. On success the returned
     * account replaces the one in SsoBusiness and is saved, and the service opens only after the
     * save completes. A failure in either step goes to logoutOrDismiss.
     */
    private void activateAccount(SsoAccount account) {
        service.setMigrationOption(account, "FRESH");
        service.activateService(account, new SsoBusiness.SsoCallback() {

            @Override
            public void onSuccess(SsoAccount ssoAccount) {
                SsoBusiness.getInstance().setAccount(ssoAccount);
                SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().getAccount(), new DataCallback() {
                    @Override
                    public void onData(Object data) {
                        service.openServiceWithoutVerification(SsoConnectFlow.this.activity, true);
                    }

                    @Override
                    public void onFailure(ServiceError serviceError) {
                        logoutOrDismiss(SsoConnectFlow.this);
                    }
                });
            }

            @Override
            public void onError(String errorParam) {
                logoutOrDismiss(SsoConnectFlow.this);
            }
        });
    }

    private void sendLoyaltyAnalytics(boolean isEnterScreen) {
        GAEvent marketEvent = GAEvent.LanguageSelectionSettingsSelectMarketMarket;
        Market market = AppConfig.currentMarket;
        // Sends the point-of-entry event only when this flow's service equals the loyalty service.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).equals(service)) {
            GAEvent.PSLoginAndRegisterOpenPSPointOfEntry.send("LoyaltyBar");
        }
    }

    /**
     * Maps each request code and result pair to a next step. Any pair not listed hides the banner.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        Market market = AppConfig.currentMarket;
        // The user chose an existing old account. The current account is flagged MIGRATE and
        // marked activated, then its old data is merged, and SsoLoginCallback handles the result.
        if (requestCode == ISsoService.REQUEST_CODE_OLD_ACCOUNT && resultCode == Activity.RESULT_OK) {
            screen.showBanner();
            service.setMigrationOption(SsoBusiness.getInstance().getAccount(), "MIGRATE");
            service.setActivated(SsoBusiness.getInstance().getAccount(), true);
            service.mergeOldAccountDataInSsoAccount(SsoBusiness.getInstance().getAccount(), false, new SsoLoginCallback(this));

        } else if ((requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT || requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED) && resultCode == Activity.RESULT_OK) {
            screen.showBanner();

            // Uses the account returned in the sso_account extra when there is data, and otherwise
            // the account SsoBusiness holds.
            SsoAccount account = data != null ? (SsoAccount) data.getExtras().getSerializable("sso_account")
                    : SsoBusiness.getInstance().getAccount();
            activateAccount(account);

        } else if (requestCode == ISsoService.REQUEST_CODE_NEW_ACCOUNT && resultCode == Activity.RESULT_CANCELED) {
            activity.finish();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            handleSsoActivation(data);
        } else if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            handleSsoActivation(data);
        } else if (requestCode == 5 && resultCode == Activity.RESULT_CANCELED) {
            activity.finish();
        } else if (requestCode == 673 && resultCode == Activity.RESULT_OK) {
            // Allows payments migration, then migrates the pending account.
            startPaymentsMigration();
        } else if (requestCode == 8 && resultCode == Activity.RESULT_OK) {
            // With the toggle on, the user goes to loyalty access if eligible for Lion, or
            // otherwise to the tutorial, and this activity finishes in both cases. With the toggle
            // off, code 8 is handled like 2 and 5.
            if (FeatureToggle.isEnabled()) {
                if (LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
                    SsoServiceAccessActivity.startForResult(screen.getActivity(), SsoBusiness.ServiceType.Loyalty, false);
                } else if (FeatureToggle.isEnabled()) {
                    screen.openLionTutorial();
                }
                activity.finish();
            } else {
                handleSsoActivation(data);
            }
        } else if (requestCode == 7 && resultCode == Activity.RESULT_OK) {
            screen.openLionTutorial();
            activity.finish();
        } else if (requestCode == 1034 && resultCode == Activity.RESULT_OK) {
            activity.finish();
        } else {
            screen.hideBanner();
        }
    }

    public final void startPaymentsMigration() {
        SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).allowMigration();
        // startMigration uses the pending account that MigrationCheckCallback set.
        startMigration(account);
    }

    private void handleSsoActivation(Intent data) {
        // A true openOldAccountScreenArg extra sends the user to link an old account, and
        // OldAccountCallback only hides the banner afterwards.
        if (data != null && data.getBooleanExtra("openOldAccountScreenArg", false)) {
            service.connectOldAccount(activity, new OldAccountCallback(this), ISsoService.Source.ATTACH_OLD_ACCCOUNT);
        } else {
            screen.showBanner();
            // Widget services already activated in SSO run their activation logic. Other activated
            // services save the account and then open. Services not activated only hide the
            // banner.
            if (service.isActivatedInSso() && service.isWidgetService()) {
                service.doActivationLogic(SsoBusiness.getInstance().getAccount(), new SsoActivationCallback(this));
            } else {
                if (service.isActivatedInSso()) {
                    SsoAccountStore.saveAccountAsync(SsoBusiness.getInstance().getAccount(), new ServiceOpenCallback(this));
                } else {
                    screen.hideBanner();
                }
            }
        }
    }

}
