/*
 * Implements the loyalty service type of the SSO flow. Activation marks the account's loyalty as
 * activated and sends the profile through SsoFlows.updateAccount. On success it logs into loyalty
 * via SSO, through ActivateServiceCallback and then DoActivationCallback; a failed update logs out
 * and reports an error. Connecting accounts opens the HTML widget screens. Migration first checks
 * readiness by activating loyalty with the stored SOL user's credentials, then merges that user's
 * card, birthday and consent data into the SSO account. Shared state is read from
 * MotoristConfig.solUser and the SsoBusiness singleton.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import android.app.Activity;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.business.sso.SsoAccountController;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.UserWrapper;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;

import java.sql.SQLException;

import app.loyalty3.CustomerInfoParam;
import app.loyalty4.ErrorCodes;
import app.loyalty4.LoyaltyAccount;
import app.loyalty4.SolLoyaltyService;

import app.dashboard2.FeatureToggle;

import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import app.sso.ui.GoPlusConsentServiceAccess;
import app.sso.ui.GoPlusLoginServiceAccess;
import app.sso.ui.LoyaltyServiceAccess;
import app.sso.ui.SsoConnectFlow;

import loyalty.lion2.LionLoyaltyBusiness;
import loyalty.lion2.LoginState;

import request2.OnlineResponseListener;

import solsalin.InAppMessageText;

import sso.access.SsoServiceAccessFragment;

import connect.ConnectOldAccountView;

import config.AppConfig;

import error.ServiceError;

public class SsoLoyaltyService extends ISsoService {
    @Override
    public void activateService(SsoAccount account, SsoBusiness.SsoCallback callback) {
        // Set before the update so the profile sent to the server already carries the activated
        // flag.
        account.getLoyalty().setActivated(true);
        SsoFlows.updateAccount(account, new ActivateServiceCallback(callback, account, this));
    }

    @Override
    public boolean isEnabledInDynamo() {
        // True only when all three hold: SSO is on, either the SOL or the Sampus2 feature is on,
        // and the SSO app config is present with loyalty enabled. The null check guards the
        // isLoyaltyEnabled call.
        return SsoBusiness.getInstance().isSsoEnabled()
                && (AppConfig.isFeatureEnabled(FeatureEnum.SOL) || AppConfig.isFeatureEnabled(FeatureEnum.Sampus2))
                && AppConfig.getConfig().getSsoApp() != null && AppConfig.getConfig().getSsoApp().isLoyaltyEnabled();
    }

    @Override
    public void setActivated(SsoAccount account, boolean activated) {
        account.getLoyalty().setActivated(activated);
    }

    @Override
    public void setMigrationOption(SsoAccount account, String migrationOption) {
        account.getLoyalty().setMigrationOption(migrationOption);
    }

    @Override
    public boolean connectNewAccount(SsoBusiness.SsoCallback callback) {
        // No screen is needed on this path: success is reported at once with a null account.
        callback.onSuccess(null);
        return true;
    }

    @Override
    @Deprecated
    public boolean connectNewAccount(BaseActivity activity, final SsoBusiness.SsoCallback callback) {
        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.SETUP_LOYALTY);
        return true;
    }

    @Override
    public void connectNewAccountNextScreen(BaseActivity activity) {
        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.SETUP_LOYALTY);
    }

    @Override
    public void connectOldAccount(BaseActivity activity, SsoBusiness.SsoCallback callback, Source source) {
        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.MIGRATE_LOYALTY);
    }

    public void connectOldAccountForceClose(BaseActivity activity, SsoBusiness.SsoCallback callback) {
        // Reports success with the current SSO account from the SsoBusiness singleton, without any
        // server call.
        callback.onSuccess(SsoBusiness.getInstance().getAccount());
    }

    @Override
    public void doActivationLogic(SsoAccount account, SsoBusiness.SsoCallback callback) {
        // DoActivationCallback reports success with this account whether or not the SSO loyalty
        // login works.
        LoyaltyAccount.loginSso(null, new DoActivationCallback(callback, account), false);
    }

    public void enableUsaFR(BaseActivity activity) {}

    @Override
    public ConnectOldAccountPresenter getConnectOldAccountPresenter(BaseActivity activity, ConnectOldAccountView view) {
        // Loyalty attaches its old account in the HTML widget (see connectOldAccount), so the
        // native screen and its presenter are not used for it.
        return null;
    }

    @Override
    public SsoServiceConnect getConnectOldAccountTranslations() {
        return T.ssoLoyaltyConnect;
    }

    @Override
    public int getDisplayPriority() {
        return 1;
    }

    @Override
    public void openService(BaseActivity activity) {
        // Only an SsoServiceAccessActivity is closed with RESULT_OK; any other activity is left as
        // it is.
        if (activity instanceof SsoServiceAccessActivity) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    @Override
    public SsoConnectFlow getServiceAccessPresenter(BaseActivity activity,
                                                    final SsoServiceAccessFragment fragment) {
        // Lion eligibility is checked first, then the feature toggle together with visible Lion
        // loyalty; otherwise the plain loyalty access flow is used.
        if (LionLoyaltyBusiness.getInstance().isLionEligibleForCurrentAccount()) {
            return new GoPlusConsentServiceAccess(activity, fragment, getServiceType());
        } else {
            if (FeatureToggle.isEnabled() && LionLoyaltyBusiness.getInstance().isLionLoyaltyVisible()) {

                return new GoPlusLoginServiceAccess(activity, fragment, getServiceType());
            } else {
                return new LoyaltyServiceAccess(activity, fragment, getServiceType());
            }
        }
    }

    @Override
    public boolean isActivatedInSso() {
        // Each && short-circuits, so getAccount and getLoyalty are read only after the earlier
        // checks prove them present. The config check comes last.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getLoyalty() != null && SsoBusiness.getInstance().getAccount().getLoyalty().isActivated() && isEnabledInDynamo();
    }

    @Override
    public boolean isReadyForMigration() {
        // Synchronous form of the check below: true only when migration is configured and a stored
        // SOL user exists.
        return shouldMigrate() && MotoristConfig.solUser != null;
    }

    @Override
    public void isReadyForMigration(SsoBusiness.SsoLogoutCallback callback) {
        // With migration on and stored credentials, loyalty is activated with them and
        // ReadyForMigrationCallback decides when onDone runs; otherwise onDone runs at once.
        if (shouldMigrate() && MotoristConfig.solUser != null) {
            InAppMessageText inAppMessageText = new InAppMessageText(MotoristConfig.solUser.getUsername(), MotoristConfig.solUser.getPassword());
            SolLoyaltyService.activateLoyalty(inAppMessageText, new ReadyForMigrationCallback(this, callback));
        } else {
            callback.onDone();
        }
    }

    @Override
    public boolean shouldMigrate() {
        // Migration follows the same config switches that enable the service itself.
        return isEnabledInDynamo();
    }

    @Override
    public boolean isMigrationEnabledInDynamo() {
        return true;
    }

    @Override
    public void mergeOldAccountDataInSsoAccount(final SsoAccount account, boolean merge, final SsoBusiness.SsoCallback callback) {
        // The success paths change and return this copy; the failure path below instead changes
        // and returns the caller's account.
        final SsoAccount copy = new SsoAccount(account);

        // Requires MotoristConfig.solUser to be set, as isReadyForMigration checks, because its
        // username and password are read directly.
        CustomerInfoParam customerInfoParam = new CustomerInfoParam();
        customerInfoParam.setUsername(MotoristConfig.solUser.getUsername());
        customerInfoParam.setPassword(MotoristConfig.solUser.getPassword());

        SsoAccountController.fetchUserWrapper(customerInfoParam, false, new OnlineResponseListener<UserWrapper>(null) {
            @Override
            public UserWrapper onSuccessBackground(UserWrapper result, Boolean fromSaved) throws SQLException {
                return result;
            }

            @Override
            public void onSuccessUi(UserWrapper result) {
                // A null wrapper is treated the same as a wrapper with no login user.
                final SolUser existingSolUser = result != null ? result.getLogin() : null;

                if (existingSolUser != null) {
                    copy.getLoyalty().setCardId(existingSolUser.getCardId());
                    copy.getLoyalty().setMigrationFields(existingSolUser.getMigrationFields());
                    copy.getProfile().setBirthday(existingSolUser.getDob());
                    // Address2 and house number are cleared on the copy rather than filled from
                    // the SOL user.
                    copy.getProfile().getPrimaryAddress().setAddress2(null);
                    copy.getProfile().getPrimaryAddress().setHouseNumber(null);
                    // Integer.valueOf(1).equals also accepts a null status. Only an opt-in status
                    // of 1 sets both loyalty opt-in and newsletters to true; for example, null or
                    // 0 gives false.
                    copy.getConsents().setLoyaltyOptIn(Integer.valueOf(1).equals(existingSolUser.getOfferOptinStatus()));
                    copy.getConsents().setNewsletters(Integer.valueOf(1).equals(existingSolUser.getOfferOptinStatus()));
                    callback.onSuccess(copy);

                } else {
                    // With no existing SOL user, drive data, drive opt-in and newsletters are
                    // dropped. Logout clears the local loyalty data, and LoyaltyMigrationCallback
                    // then returns the copy.
                    copy.setDrive(null);
                    copy.getConsents().setDriveOptIn(false);
                    copy.getConsents().setNewsletters(false);
                    final SsoBusiness.SsoCallback copyCallback = new LoyaltyMigrationCallback(callback, copy);
                    logout(copyCallback);
                }
            }

            @Override
            public void onFailure(ServiceError error) {
                // Analytics are sent only when not signed in; status CODE_MINUS_2501 gets its own
                // already-migrated event.
                if (!SsoBusiness.getInstance().isSignedIn()) {
                    if (error.getErrorResponse() instanceof SmartOnlineErrorResponse && ((SmartOnlineErrorResponse) error.getErrorResponse()).getResponseStatus().equals(ErrorCodes.CODE_MINUS_2501)) {
                        GAEvent.MigrateServiceErrorAlreadyMigrated.send("SOL");
                    } else {
                        GAEvent.MigrateServiceError.send("SOL");
                    }
                }
                // Any failure drops loyalty and its consents from the original account, which is
                // still passed to onSuccess so the merge goes on without loyalty.
                account.setLoyalty(null);
                account.getConsents().setLoyaltyOptIn(false);
                account.getConsents().setNewsletters(false);

                // For the already-migrated status, the stored SOL user is also removed and local
                // loyalty data is cleared with no callback.
                if (error.getErrorResponse() instanceof SmartOnlineErrorResponse && ((SmartOnlineErrorResponse) error.getErrorResponse()).getResponseStatus().equals(ErrorCodes.CODE_MINUS_2501)) {
                    MotoristConfig.setSolUser(null);
                    LoyaltyAccount.clearLoyaltyDataAsync(null);
                }
                callback.onSuccess(account);
            }
        });
    }

    @Override
    public void logout(final SsoBusiness.SsoCallback ssoCallback) {
        // LogoutRequestCallback turns the result of the clear into onSuccess(null) or
        // onError("SOL").
        LoyaltyAccount.clearLoyaltyDataAsync(new LogoutRequestCallback(ssoCallback));
    }

    @Override
    public String getMigrationOption() {
        // Returns an empty string when LoginState reports not logged in or the SSO account has no
        // loyalty part; otherwise returns the stored migration option.
        return LoginState.isLoggedIn() ? SsoBusiness.getInstance().getAccount().getLoyalty() != null ? SsoBusiness.getInstance().getAccount().getLoyalty().getMigrationOption() : "" : "";
    }

    @Override
    public int getMergePriority() {
        return 1;
    }

    @Override
    public SsoBusiness.ServiceType getServiceType() {
        return SsoBusiness.ServiceType.Loyalty;
    }

    @Override
    public boolean isWidgetService() {
        // Marks loyalty as a widget service, overriding the base default of false.
        return true;
    }
}
