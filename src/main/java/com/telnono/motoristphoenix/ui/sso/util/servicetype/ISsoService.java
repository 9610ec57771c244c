/*
 * Defines the contract that each SSO-connected service type fulfils: whether config enables it,
 * how its account is connected, activated, migrated and logged out, and which screens and
 * presenters it uses. Subclasses supply the abstract operations. This class supplies defaults: not
 * a widget service, no legacy flow and no related services, and opening without verification
 * simply calls openService. Its only state is a migration-allowed flag that starts true and is
 * toggled by allowMigration and disallowMigration. startServiceAccess chooses between the
 * guest-migration access screen and the normal one.
 */
package com.telnono.motoristphoenix.ui.sso.util.servicetype;

import androidx.fragment.app.Fragment;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.ui.BaseActivity;

import java.io.Serializable;

import com.telnono.motoristphoenix.ui.sso.presenter.ConnectOldAccountPresenter;
import app.sso.ui.SsoConnectFlow;

import sso.access.SsoServiceAccessFragment;

import connect.ConnectOldAccountView;

public abstract class ISsoService implements Serializable {
    public static final int REQUEST_CODE_OLD_ACCOUNT = 671;
    public static final int REQUEST_CODE_NEW_ACCOUNT = 672;
    public static final int REQUEST_CODE_SPECIAL_CHECK = 673;
    public static final int REQUEST_CODE_NEW_ACCOUNT_FROM_SSO_SETUP_COMPLETED = 674;
    private boolean mMigrationAllowed = true;

    public abstract boolean isEnabledInDynamo();

    public abstract void setActivated(SsoAccount account, boolean activated);

    public abstract void setMigrationOption(SsoAccount account, String migrationOption);

    public abstract boolean connectNewAccount(SsoBusiness.SsoCallback callback);

    @Deprecated
    public abstract boolean connectNewAccount(BaseActivity activity, SsoBusiness.SsoCallback callback);

    public abstract void connectNewAccountNextScreen(BaseActivity activity);

    public abstract void connectOldAccount(BaseActivity activity, SsoBusiness.SsoCallback callback, Source source);

    public abstract void doActivationLogic(SsoAccount account, SsoBusiness.SsoCallback callback);

    public abstract ConnectOldAccountPresenter getConnectOldAccountPresenter(BaseActivity activity, ConnectOldAccountView view);

    public abstract SsoServiceConnect getConnectOldAccountTranslations();

    public abstract int getDisplayPriority();

    public abstract void openService(BaseActivity activity);

    public abstract SsoConnectFlow getServiceAccessPresenter(BaseActivity activity, SsoServiceAccessFragment fragment);

    public abstract boolean isActivatedInSso();

    public abstract boolean isReadyForMigration();

    public abstract void isReadyForMigration(SsoBusiness.SsoLogoutCallback callback);

    public abstract boolean shouldMigrate();

    public abstract boolean isMigrationEnabledInDynamo();

    public abstract void mergeOldAccountDataInSsoAccount(SsoAccount account, boolean migrate, SsoBusiness.SsoCallback callback);

    public abstract void logout(SsoBusiness.SsoCallback ssoCallback);

    public abstract String getMigrationOption();

    public abstract int getMergePriority();

    public abstract SsoBusiness.ServiceType getServiceType();

    /**
     * Passed to connectOldAccount to tell which flow asked for the old account.
     */
    public enum Source implements Serializable{
        ATTACH_OLD_ACCCOUNT,
        CONNECT_SERVICES_MIGRATION
    }

    public boolean isWidgetService() {
        return false;
    }

    public boolean shouldFollowLegacyFlow() {
        return false;
    }

    /**
     * The default ignores isFromWidget and opens the service the normal way.
     */
    public void openServiceWithoutVerification(BaseActivity baseActivity, boolean isFromWidget) {
        openService(baseActivity);
    }

    /**
     * Does nothing by default; subclasses that need a migration step tied to a fragment override
     * it.
     */
    public void allowMigrationWithProcess(Fragment fragment) {

    }

    public void allowMigration() {
        mMigrationAllowed = true;
    }

    public void disallowMigration() {
        mMigrationAllowed = false;
    }

    public boolean isMigrationAllowed() {
        return mMigrationAllowed;
    }

    /**
     * When DradaTixManager reports that a guest migration is needed, the access screen is started
     * for a result with the flag set to true; otherwise it starts with a null flow. Both paths
     * pass this service's type.
     */
    public void startServiceAccess(BaseActivity baseActivity) {
        DradaTixManager migrationManager = DradaTixManager.getInstance();

        if(migrationManager.isGuestMigrationNeeded()) {
            SsoServiceAccessActivity.startForResult(baseActivity, getServiceType(), true);
        } else {
            SsoServiceAccessActivity.startWithFlow(baseActivity, getServiceType(), null);
        }
    }

    public boolean areRelatedServicesAlreadyEnabled() {
        return false;
    }

    /**
     * Subclasses with related services can override this; the default forwards straight to
     * activateService.
     */
    public void activateServiceAndRelatedServices(SsoAccount account, SsoBusiness.SsoCallback callback) {
        activateService(account, callback);
    }

    public abstract void activateService(SsoAccount account, SsoBusiness.SsoCallback callback);
}
