/*
 * Drives the screen shown after a new SSO account's email is verified. It chooses which completion
 * state the screen shows, starts SSO widget flows for loyalty, Go+ consent and registration, and
 * connects the loyalty or payments service. Every action reaches the screen by casting the
 * EmailVerifiedListener to SsoNewAccountEmailVerifiedActivity, so the view given to the
 * constructor must be that activity or each call throws ClassCastException. Service state is read
 * from the SsoBusiness singleton on each call rather than kept here.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoConnectHelper;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItemRegistry;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.util.servicetype.ISsoService;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoNewAccountEmailVerifiedActivity;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import app.dashboard2.FeatureToggle;
import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;
import app.ui.util.NetworkMonitor;
import sso.access.EmailVerifiedListener;

public final class SsoEmailVerifiedPresenter {
    private EmailVerifiedListener view;

    public SsoEmailVerifiedPresenter(EmailVerifiedListener view) {
        this.view = view;
    }

    /**
     * Serves as the error path of confirmPayments. With a connection, the service is logged out
     * through SsoEmailVerifiedCallback. Offline, a no-internet alert is shown and the loading
     * indicator that confirmPayments turned on is hidden.
     */
    static void logoutService(SsoEmailVerifiedPresenter presenter, ISsoService service) {
        if (NetworkMonitor.isConnected()) {
            service.logout(new SsoEmailVerifiedCallback(presenter));
        } else {
            SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) presenter.view;
            DialogUtils.showNoInternetAlert(activity);
            ((SsoNewAccountEmailVerifiedActivity) presenter.view).setLoadingVisible(false);
        }
    }

    public final void attachLoyaltyCard() {
        SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) this.view;
        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.ATTACH_LOYALTY_CARD, 9, null);
    }

    public final void goBack() {
        ((SsoNewAccountEmailVerifiedActivity) this.view).onBackPressed();
    }

    /**
     * Chooses one of three states, and a logged-out user always gets the completed state. When
     * logged in, setup is needed if payments is enabled in Dynamo but not activated, or if loyalty
     * is enabled, not activated and MotoristConfig.solUser is null, or whenever FeatureToggle is
     * on once payments is not pending. Example: payments disabled, loyalty activated and toggle
     * off need no setup, giving the migration state if SsoBusiness is migrating and the completed
     * state otherwise; the same case with the toggle on gives the setup state.
     */
    public final void proceed() {
        if (LoginState.isLoggedIn()) {
            Market market = AppConfig.currentMarket;
            SsoBusiness business = SsoBusiness.getInstance();
            SsoBusiness.ServiceType paymentsType = SsoBusiness.ServiceType.Payments;
            boolean needsSetup;
            if (!business.getService(paymentsType).isEnabledInDynamo()
                    || SsoBusiness.getInstance().getService(paymentsType).isActivatedInSso()) {
                SsoBusiness loyaltyBusiness = SsoBusiness.getInstance();
                SsoBusiness.ServiceType loyaltyType = SsoBusiness.ServiceType.Loyalty;
                if ((!loyaltyBusiness.getService(loyaltyType).isEnabledInDynamo()
                        || SsoBusiness.getInstance().getService(loyaltyType).isActivatedInSso()
                        || MotoristConfig.solUser != null) && !FeatureToggle.isEnabled()) {
                    needsSetup = false;
                } else {
                    needsSetup = true;
                }
            } else {
                needsSetup = true;
            }

            if (needsSetup) {
                ((SsoNewAccountEmailVerifiedActivity) this.view).showSetupCompleteState();
            } else if (SsoBusiness.getInstance().isMigrating()) {
                ((SsoNewAccountEmailVerifiedActivity) this.view).showMigrationCompleteState();
            } else {
                ((SsoNewAccountEmailVerifiedActivity) this.view).showCompletedState();
            }
        } else {
            ((SsoNewAccountEmailVerifiedActivity) this.view).showCompletedState();
        }

        Market market = AppConfig.currentMarket;
    }

    /**
     * Without an activated loyalty service and without Lion loyalty available, the screen just
     * finishes. Otherwise DashboardItemRegistry, when it exists, handles page priority for the
     * activity before it finishes.
     */
    public final void close() {
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()
                && !LionLoyaltyBusiness.getInstance().isLionLoyaltyAvailable()) {
            ((SsoNewAccountEmailVerifiedActivity) this.view).finish();
            return;
        }
        BaseActivity activity = (SsoNewAccountEmailVerifiedActivity) this.view;
        if (DashboardItemRegistry.getInstance() != null) {
            DashboardItemRegistry.getInstance().handlePagePriority(activity);
        }
        activity.finish();
    }

    /**
     * A logged-in user goes back normally. A logged-out user gets the registration/login widget
     * instead, and this screen is not finished here.
     */
    public final void handleBackPressed() {
        if (LoginState.isLoggedIn()) {
            ((SsoNewAccountEmailVerifiedActivity) this.view).onBackPressed();
        } else {
            SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) this.view;
            SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
        }
    }

    public final void finishView() {
        ((SsoNewAccountEmailVerifiedActivity) this.view).finish();
    }

    /**
     * With FeatureToggle on, the Go+ consent widget is started. Otherwise the loyalty service is
     * connected directly through SsoConnectHelper with SetupLoyaltyCallback. Each branch sends its
     * own analytics event first.
     */
    public final void confirmEmailAndSetup() {
        if (FeatureToggle.isEnabled()) {
            GAEvent.SetupLoyaltyGoplusSsoEmailConfirmation.send();
            SsoNewAccountEmailVerifiedActivity activity = (SsoNewAccountEmailVerifiedActivity) this.view;
            SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.GO_PLUS_CONSENT, 7, null);
        } else {
            GAEvent.SetupLoyaltySsoEmailConfirmation.send();
            ISsoService service = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty);
            SsoConnectHelper.getInstance().connectNewAccount(service, new SetupLoyaltyCallback(this, service));
        }
    }

    public final void confirmPayments() {
        GAEvent.SetupPaymentsSsoEmailConfirmation.send();
        ((SsoNewAccountEmailVerifiedActivity) this.view).setLoadingVisible(true);
        // The loader is turned on before connecting. On error, logoutService either logs the
        // payments service out or, when offline, shows the alert and hides the loader.
        final ISsoService service = SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments);
        SsoConnectHelper.getInstance().connectNewAccount(service, new SsoConnectHelper.ConnectCallback() {
            @Override
            public final void onError() {
                logoutService(SsoEmailVerifiedPresenter.this, service);
            }

            @Override
            public final void onSuccess() {
                getView(SsoEmailVerifiedPresenter.this);
            }
        });
    }

    static EmailVerifiedListener getView(SsoEmailVerifiedPresenter presenter) {
        return presenter.view;
    }
}
