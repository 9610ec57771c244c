/*
 * Supplies the content of the loyalty service access screen to SsoConnectFlow: translated texts, a
 * card image URL from the SSO app config with a bundled drawable, and a button text that depends
 * on login state. It marks itself as a login flow that shows what's new. These flags and the
 * drawable are final, so GoPlusLoginServiceAccess and GoPlusConsentServiceAccess keep them and
 * replace only texts and the image URL.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SsoApp;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import loyalty.lion2.LoginState;
import sso.access.SsoServiceAccessFragment;

/**
 * Service flow access screen
 */
public class LoyaltyServiceAccess extends SsoConnectFlow
{
    /**
     * Service access for loyalty
     *
     * @param activity    The hosting activity
     * @param screen      The access screen
     * @param serviceType The service type
     */
    public LoyaltyServiceAccess(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType)
    {
        super(activity, screen, serviceType);
    }

    @Override
    protected String getHeaderText()
    {
        return T.ssoServiceAccess.loyaltyTextSubtitle;
    }

    @Override
    protected String getLabel()
    {
        return T.ssoServiceAccess.loyaltyTextTitle;
    }

    /**
     * Returns null when no SSO app config is loaded. Subclasses reach this method as their image
     * fallback.
     */
    @Override
    protected String getTitle()
    {
        SsoApp ssoApp = AppConfig.getConfig().getSsoApp();
        if(ssoApp != null)
        {
            return ssoApp.getLoyaltyServiceAccessCardImageUrl();
        }
        return null;
    }

    /**
     * Because this is final, every subclass uses this same drawable as its title resource.
     */
    @Override
    protected final int getTitleResId()
    {
        return R.drawable.serviceaccess_loyalty;
    }

    @Override
    protected String getDescription()
    {
        return T.ssoServiceAccess.loyaltyTextDescription;
    }

    /**
     * Picks the logged-in button text when LoginState reports a session, and the logged-out text
     * otherwise.
     */
    @Override
    protected String getSubtitle()
    {
        if(LoginState.isLoggedIn())
        {
            return T.ssoServiceAccess.loyaltyButtonLoggedIn;
        }
        return T.ssoServiceAccess.loyaltyButtonLoggedOut;
    }

    @Override
    protected final boolean isLoginFlow()
    {
        return true;
    }

    @Override
    protected final boolean shouldShowWhatsNew()
    {
        return true;
    }
}
