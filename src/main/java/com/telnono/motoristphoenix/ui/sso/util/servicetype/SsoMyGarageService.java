package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import com.telnono.motoristphoenix.business.melveto.MelveToBusiness;
import com.telnono.motoristphoenix.business.sso.SsoAccountStorage;
import com.telnono.motoristphoenix.business.sso.SsoAccountSync;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.migaragecvp.melveto.LubricantsMelveToVehicleListActivity;
import com.telnono.motoristphoenix.ui.sso.presenter.ServiceAccessPresenter;
import com.telnono.motoristphoenix.ui.sso.presenter.ServiceAccessPresenterImpl;
import com.telnono.motoristphoenix.ui.sso.view.ServiceAccessView;
import com.cynovia.common.AppState;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.mgcommon.business.listener.ResultListener;
import com.cynovia.mgcommon.business.listener.SuccessListener;
import com.cynovia.mgcommon.webservice.error.WebServiceError;

/**
 * MyGarage rides on Drive: its activation and migration state is copied onto the Drive entry of
 * the account whenever Drive has not been activated in SSO on its own.
 */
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
        return AppState.isFeatureEnabled(FeatureEnum.SSOApp) && AppState.isFeatureEnabled(FeatureEnum.MelveToLubesCVP) && AppState.getConfig().getSsoApp() != null && AppState.getConfig().getSsoApp().isDriveEnabled();
    }

    @Override
    public boolean isActivatedInSso() {
        // isEnabledInDynamo() is evaluated last, so an account flag alone is not enough once the
        // features are switched off.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getMyGarage() != null && SsoBusiness.getInstance().getAccount().getMyGarage().isActivated() && isEnabledInDynamo();
    }

    @Override
    public boolean isReadyForMigration() {
        // Needs both the old account and its profile to be present. The listener variant below
        // checks only the old account.
        return shouldMigrate() && AppState.getOldAccount() != null && AppState.getOldAccountProfile() != null;
    }

    @Override
    public void isReadyForMigration(final SsoBusiness.SsoReadyListener listener) {
        if (shouldMigrate() && AppState.getOldAccount() != null) {
            AppState.getOldAccountProfile();
        }
    }

    @Override
    public boolean shouldMigrate() {
        // Migration applies only while Drive is not separately enabled. When it is, MyGarage is
        // handled through the Drive flow instead.
        return isEnabledInDynamo() && !isDriveEnabledInDynamo();
    }

    @Override
    public String getMigrationOption() {
        // Returns an empty string, never null, when there is no account or no MyGarage entry.
        return SsoBusiness.getInstance().hasAccount() && SsoBusiness.getInstance().getAccount().getMyGarage() != null ? SsoBusiness.getInstance().getAccount().getMyGarage().getMigrationOption() : "";
    }

    @Override
    public void setMigrationOption(SsoAccount ssoAccount, String migrationOption) {
        // Drive is written only when Drive is not already activated in SSO, so an independent
        // Drive setting is never overwritten. Both getMyGarage() and getDrive() must be non-null
        // on the passed account.
        ssoAccount.getMyGarage().setMigrationOption(migrationOption);
        if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Drive).isActivatedInSso()) {
            ssoAccount.getDrive().setMigrationOption(migrationOption);
        }
    }

    @Override
    public void setActivated(SsoAccount ssoAccount, boolean activated) {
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
    public boolean connectNewAccount(BaseActivity activity, SsoBusiness.SsoBusinessListener listener) {
        // Always reports the flow as started, since the outcome is handled by the opened screen.
        MelveToBusiness.openNewAccount(activity);
        return true;
    }

    @Override
    public boolean connectNewAccount(SsoBusiness.SsoBusinessListener listener) {
        return false;
    }

    @Override
    public void openService(BaseActivity activity) {
        // The current activity is finished, so Back from the vehicle list does not return to the
        // SSO screen.
        LubricantsMelveToVehicleListActivity.start(activity,null);
        activity.finish();
    }

    @Override
    public ServiceAccessPresenter getServiceAccessPresenter(BaseActivity activity, ServiceAccessView view) {
        return new ServiceAccessPresenterImpl(activity, view, SsoBusiness.ServiceType.MyGarage);
    }

    @Override
    public void connectOldAccount(BaseActivity activity, SsoBusiness.SsoBusinessListener listener, ISsoService.Source source) {
        // No credentials are needed here; the stored SSO account is reported as connected straight
        // away.
        listener.onSuccess(SsoBusiness.getInstance().getAccount());
    }

    @Override
    public void activateServiceAndRelatedServices(final SsoAccount account, final SsoBusiness.SsoBusinessListener listener) {
        account.getDrive().setActivated(true);
        account.getMyGarage().setMigrationOption("MIGRATE");
        activateService(account, listener);
    }

    @Override
    public void activateService(final SsoAccount account, final SsoBusiness.SsoBusinessListener listener) {

        account.getDrive().setActivated(true);

        account.getMyGarage().setActivated(true);

        // The account is saved locally before anything else. The server update or activation logic
        // runs only in the save callback, so it always sees the persisted flags.
        SsoAccountStorage.save(account, new SuccessListener() {
            @Override
            public final void onSuccess(Object object) {
                // If Drive is already active, the account is only synced to the server. Otherwise
                // the full Drive activation from the parent runs.
                if (areRelatedServicesAlreadyEnabled()) {
                    SsoAccountSync.update(account, new ResultListener() {
                        @Override
                        public final void onSuccess(Object result) {
                            listener.onSuccess(account);
                        }

                        @Override
                        public final void onFailure(WebServiceError error) {
                            // Sync failures are reported with the fixed tag "SSO", not with the
                            // web service error.
                            listener.onFailure("SSO");
                        }
                    });
                } else {
                    doActivationLogic(account, listener);
                }
            }
        });
    }

    @Override
    public void doActivationLogic(SsoAccount account, SsoBusiness.SsoBusinessListener listener) {
        // Repeats the Drive check so a direct call does not run Drive activation a second time.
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
        return isDriveEnabledInDynamo() ? T.ssoDriveMyGarageConnect : T.ssoMyGarageConnect;
    }
}
