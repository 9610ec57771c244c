/*
 * Configures the Go+ login variant of the loyalty access screen and reports an analytics event as
 * soon as it is built. Otherwise it only overrides texts and the image. The image URL comes from
 * the Go+ media in the SSO app config, with the loyalty card image as the fallback, and the header
 * text is null.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import sso.access.SsoServiceAccessFragment;

/**
 * Service access screen for Go+
 */
public final class GoPlusLoginServiceAccess extends LoyaltyServiceAccess
{

    /**
     * Service access for goplus
     *
     * @param activity    The hosting activity
     * @param screen      The access screen
     * @param serviceType The service type
     */
    public GoPlusLoginServiceAccess(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType)
    {
        super(activity, screen, serviceType);
        // Sends the Go+ loyalty access event labelled "not authenticated" once for each
        // constructed instance.
        GAEvent.AccessLoyaltyGoPlus.send("not authenticated");
    }

    @Override
    protected String getTitle()
    {
        // A missing SSO app config becomes a null URL here, so both a missing config and missing
        // media reach the same fallback to the base loyalty card image.
        String imageUrl = AppConfig.getConfig().getSsoApp() == null ? null : AppConfig.getConfig().getSsoApp().getSsoGoplusMedia();
        if(imageUrl == null)
        {
            return super.getTitle();
        }
        return imageUrl;
    }

    @Override
    protected String getDescription()
    {
        return T.ssoServiceAccess.goPlusTextDescription;
    }

    @Override
    protected String getSubtitle()
    {
        return T.ssoServiceAccess.goPlusTextButton;
    }

    @Override
    protected String getHeaderText()
    {
        return null;
    }

    @Override
    protected String getLabel()
    {
        return T.ssoServiceAccess.goPlusTextTitle;
    }
}
