/*
 * Provides the MyGarage variant of the Drive SSO service, where availability, activation and
 * migration all lean on the Drive service's state read through SsoBusiness. Availability depends
 * on feature flags and the SSO app config, and migration is wanted when MyGarage is available but
 * Drive itself is not. Writes to the MyGarage section of an account are copied to the Drive
 * section while Drive is not yet activated in SSO. Activation sets both flags and saves the
 * account asynchronously. It then either sets up Drive with MelveTo or falls through to the
 * inherited Drive activation logic.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.melveto.MelveToBusiness;
import com.telnono.motoristphoenix.business.sso.SsoAccountStore;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.sso.presenter.ServiceAccessPresenterImpl;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.ui.BaseActivity;
import callback.DataCallback;
import callback.SimpleCallback;
import app.sso.ui.SsoConnectFlow;
import sso.access.SsoServiceAccessFragment;
import error.ServiceError;

public class SsoMyGarageService extends SsoDriveService {


    @Override
    public SsoBusiness.ServiceType getServiceType() {
        return SsoBusiness.ServiceType.MyGarage;
    }

    @Override
    public boolean isEnabledInDynamo() {
        SsoBusiness.getInstance();
        // Requires the SSO app, the MelveTo lubricants feature and a non-null SSO app config with
        // Drive enabled. The config null check must come before isDriveEnabled() is called.
        return AppConfig.isFeatureEnabled(FeatureEnum.SSOApp) && AppConfig.isFeatureEnabled(FeatureEnum.MelveToLubesCVP) && AppConfig.getConfig().getSsoApp() != null && AppConfig.getConfig().getSsoApp().isDriveEnabled();
    }

    @Override
    public boolean isActivatedInSso() {
        // Short-circuit order matters: hasAccount guards getAccount, and the null check guards
        // isActivated. The trailing isEnabledInDynamo means a stored activation counts only while
        // the feature gating still holds.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getMyGarage() != null && SsoBusiness.getInstance().getAccount().getMyGarage().isActivated() && isEnabledInDynamo();
    }

    @Override
    public boolean isReadyForMigration() {
        // Requires the migration condition plus both an authorization and an account in AppConfig.
        return shouldMigrate() && AppConfig.getAuthorization() != null && AppConfig.getAccount() != null;
    }

    @Override
    public void isReadyForMigration(final SsoBusiness.SsoLogoutCallback listener) {
        if (shouldMigrate() && AppConfig.getAuthorization() != null) {
            AppConfig.getAccount();
        }
    }

    @Override
    public boolean shouldMigrate() {
        // Example: SSOApp and MelveToLubesCVP on, config with Drive enabled, but the Drive
        // service's own dynamo check false gives true, so MyGarage users are migrated.
        return isEnabledInDynamo() && !isDriveEnabledInDynamo();
    }

    @Override
    public String getMigrationOption() {
        // Yields an empty string when there is no account or the account has no MyGarage section.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getMyGarage() != null ? SsoBusiness.getInstance().getAccount().getMyGarage().getMigrationOption() : "";
    }

    @Override
    public void setMigrationOption(SsoAccount ssoAccount, String migrationOption) {
        // MyGarage always takes the option, and Drive is overwritten only while Drive is not
        // activated, so an active Drive keeps its own choice.
        ssoAccount.getMyGarage().setMigrationOption(migrationOption);
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso()) {
            ssoAccount.getDrive().setMigrationOption(migrationOption);
        }
    }

    @Override
    public void setActivated(SsoAccount ssoAccount, boolean activated) {
        // Same mirroring rule as setMigrationOption, applied to the activated flag.
        ssoAccount.getMyGarage().setActivated(activated);
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso()) {
            ssoAccount.getDrive().setActivated(activated);
        }
    }

    @Override
    public boolean isMigrationEnabledInDynamo() {
        return false;
    }

    @Override
    @Deprecated
    public boolean connectNewAccount(BaseActivity activity, SsoBusiness.SsoCallback listener) {
        MelveToBusiness.openNewAccount(activity);
        return true;
    }

    @Override
    public boolean connectNewAccount(SsoBusiness.SsoCallback listener) {
        return false;
    }

    @Override
    public void openService(BaseActivity activity) {
        // Opens the MelveTo vehicle list and finishes the calling activity so it does not remain
        // beneath it.
        LubricantsMelveToVehicleListActivity.launch(activity, false, false);
        activity.finish();
    }

    @Override
    public SsoConnectFlow getServiceAccessPresenter(BaseActivity activity, SsoServiceAccessFragment view) {
        return new ServiceAccessPresenterImpl(activity, view, SsoBusiness.ServiceType.MyGarage);
    }

    @Override
    public void connectOldAccount(BaseActivity activity, SsoBusiness.SsoCallback listener, ISsoService.Source source) {
        // Reports success at once with the current SSO account, with no credential exchange for
        // this service.
        listener.onSuccess(SsoBusiness.getInstance().getAccount());
    }

    @Override
    public void activateServiceAndRelatedServices(final SsoAccount account, final SsoBusiness.SsoCallback listener) {
        // Marks Drive active and records the MIGRATE option before running the shared activation
        // path.
        account.getDrive().setActivated(true);
        account.getMyGarage().setMigrationOption("MIGRATE");
        activateService(account, listener);
    }

    @Override
    public void activateService(final SsoAccount account, final SsoBusiness.SsoCallback listener) {

        // Both flags are set before the save so the persisted account already carries them.
        account.getDrive().setActivated(true);

        account.getMyGarage().setActivated(true);

        SsoAccountStore.saveAccountAsync(account, new DataCallback() {
            @Override
            public final void onData(Object object) {
                // Runs only after the save callback, so the Drive check sees post-save state
                // through SsoBusiness.
                if (areRelatedServicesAlreadyEnabled()) {
                    // Drive already active means only the MelveTo link is needed; success returns
                    // the account, and failure reports "SSO" to the listener.
                    SsoFlows.setupDriveMelveTo(account, new SimpleCallback() {
                        @Override
                        public final void onResult(Object result) {
                            listener.onSuccess(account);
                        }

                        @Override
                        public final void onFailure(ServiceError error) {
                            listener.onError("SSO");
                        }
                    });
                } else {
                    doActivationLogic(account, listener);
                }
            }
        });
    }

    @Override
    public void doActivationLogic(SsoAccount account, SsoBusiness.SsoCallback listener) {
        // Delegates to SsoDriveService only when Drive is not yet activated; otherwise it succeeds
        // without further work.
        if (!areRelatedServicesAlreadyEnabled()) {
            super.doActivationLogic(account, listener);
        } else {
            listener.onSuccess(account);
        }
    }

    /**
     * Checks whether Drive is already activated in SSO.
     *
     * @return True if it is, else false
     */
    @Override
    public boolean areRelatedServicesAlreadyEnabled() {
        return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso();
    }

    private static boolean isDriveEnabledInDynamo() {
        return SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isEnabledInDynamo();
    }

    @Override
    public SsoServiceConnect getConnectOldAccountTranslations() {
        // Picks combined Drive plus MyGarage texts when Drive is available on its own, else the
        // MyGarage-only texts.
        return isDriveEnabledInDynamo() ? T.ssoDriveMyGarageConnect : T.ssoMyGarageConnect;
    }
}
