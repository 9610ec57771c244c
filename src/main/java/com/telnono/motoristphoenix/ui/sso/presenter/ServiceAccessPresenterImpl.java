/*
 * Supplies the Drive and My Garage access screens' texts and card image URL as overrides of
 * SsoConnectFlow, choosing every value by the stored service type. MyGarage selects the myGarage
 * values, and any other type, null included, selects the drive values. The fallback drawable and
 * both flow flags are the same for the two services.
 */
package com.telnono.motoristphoenix.ui.sso.presenter;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SsoApp;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;

import app.sso.ui.SsoConnectFlow;
import config.AppConfig;
import sso.access.SsoServiceAccessFragment;

/**
 * Service access screen of the Drive and My Garage services: their texts and card image, and the
 * sign-in flow that connects the service to the SSO account.
 */
public class ServiceAccessPresenterImpl extends SsoConnectFlow {

    /**
     * Kept here as well as passed to super, because the per-service getters below branch on it.
     */
    private final SsoBusiness.ServiceType serviceType;

    public ServiceAccessPresenterImpl(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType) {
        super(activity, screen, serviceType);
        this.serviceType = serviceType;
    }

    private boolean isMyGarage() {
        return serviceType == SsoBusiness.ServiceType.MyGarage;
    }

    @Override
    protected String getHeaderText() {
        return isMyGarage() ? T.ssoServiceAccess.myGarageTextSubtitle : T.ssoServiceAccess.driveTextSubtitle;
    }

    @Override
    protected String getLabel() {
        return isMyGarage() ? T.ssoServiceAccess.myGarageTextTitle : T.ssoServiceAccess.driveTextTitle;
    }

    /**
     * Returns a card image URL, not a title text: null when the config has no SSO app section,
     * otherwise the My Garage or Drive URL.
     */
    @Override
    protected String getTitle() {
        SsoApp ssoApp = AppConfig.getConfig().getSsoApp();
        if (ssoApp == null) {
            return null;
        }
        return isMyGarage() ? ssoApp.getMyGarageServiceAccessCardImageUrl() : ssoApp.getDriveServiceAccessCardImageUrl();
    }

    @Override
    protected int getTitleResId() {
        return R.drawable.serviceaccess_loyalty;
    }

    @Override
    protected String getDescription() {
        return isMyGarage() ? T.ssoServiceAccess.myGarageTextDescription : T.ssoServiceAccess.driveTextDescription;
    }

    /**
     * Unlike the payments screen, there is no logged-out text here: the logged-in button text is
     * returned whatever the login state.
     */
    @Override
    protected String getSubtitle() {
        return isMyGarage() ? T.ssoServiceAccess.myGarageButtonLoggedIn : T.ssoServiceAccess.driveButtonLoggedIn;
    }

    @Override
    protected boolean isLoginFlow() {
        return true;
    }

    @Override
    protected boolean shouldShowWhatsNew() {
        return false;
    }
}
