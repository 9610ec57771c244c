/*
 * Configures the Go+ consent variant of the loyalty access screen: it reuses LoyaltyServiceAccess
 * but supplies consent texts, a Go+ image URL and no header text. Its connect action shows the
 * consent view on the screen. Its onStop opens the terms and conditions screen with the consent
 * HTML text.
 */
package app.sso.ui;

import android.app.Activity;
import android.content.Intent;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.loyalty.lion.GoPlusConsentTermsAndConditionsActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import config.AppConfig;
import sso.access.SsoServiceAccessFragment;

public final class GoPlusConsentServiceAccess extends LoyaltyServiceAccess
{
    public GoPlusConsentServiceAccess(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType)
    {
        super(activity, screen, serviceType);
    }

    /**
     * Prefers the Go+ media URL from the SSO app config. When the config or the media is missing,
     * it falls back to the base result, which is the loyalty card image URL or null.
     */
    @Override
    protected String getTitle()
    {
        // Like the base class, this checks getSsoApp for null before reading the Go+
        // media.
        if(AppConfig.getConfig().getSsoApp() == null)
        {
            return super.getTitle();
        }
        String imageUrl = AppConfig.getConfig().getSsoApp().getSsoGoplusMedia();
        if(imageUrl == null)
        {
            return super.getTitle();
        }
        return imageUrl;
    }

    @Override
    protected String getDescription()
    {
        return T.goPlusConsent.text;
    }

    @Override
    protected String getSubtitle()
    {
        return T.goPlusConsent.button;
    }

    @Override
    protected String getHeaderText()
    {
        return null;
    }

    @Override
    protected String getLabel()
    {
        return T.goPlusConsent.title;
    }

    /**
     * Overrides connectAccount so that the action only asks the screen to show the Go+ consent.
     */
    @Override
    protected void connectAccount()
    {
        screen.showGoPlusConsent();
    }

    /**
     * Every stop launches GoPlusConsentTermsAndConditionsActivity from the screen's activity and
     * passes the consent terms text under the "textHtmlArgs" extra.
     */
    @Override
    public void onStop()
    {
        Activity activity = screen.getActivity();
        String termsAndConditions = T.goPlusConsent.termsAndConditions;
        Intent intent = new Intent(activity, GoPlusConsentTermsAndConditionsActivity.class);
        intent.putExtra("textHtmlArgs", termsAndConditions);
        activity.startActivity(intent);
    }
}
