/*
 * Supplies the screen that starts the migration. setupView sets the title and footer HTML from the
 * migration start texts. The getters return those same texts, an empty header, a start migration
 * image URL from the SSO app config and a bundled graphic. It is the only flow here that reports
 * itself as not a login flow, yet it still asks to show what's new.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.SsoApp;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;
import sso.access.SsoServiceAccessFragment;

public final class MigrationStartServiceAccess extends SsoConnectFlow
{
    public MigrationStartServiceAccess(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType)
    {
        super(activity, screen, serviceType);
    }

    @Override
    protected boolean isLoginFlow()
    {
        return false;
    }

    @Override
    protected boolean shouldShowWhatsNew()
    {
        return true;
    }

    @Override
    public void setupView()
    {
        screen.setTitleText(T.dradaTixStart.textTitle);
        screen.setFooterHtml(T.dradaTixStart.textDescription);
    }

    @Override
    protected String getHeaderText()
    {
        return "";
    }

    @Override
    protected String getLabel()
    {
        return T.dradaTixStart.textTitle;
    }

    /**
     * Returns null when no SSO app config is loaded; getTitleResId supplies the sso_graphic
     * drawable in every case.
     */
    @Override
    protected String getTitle()
    {
        SsoApp ssoApp = AppConfig.getConfig().getSsoApp();
        if(ssoApp != null)
        {
            return ssoApp.getStartMigrationImageUrl();
        }
        return null;
    }

    @Override
    protected int getTitleResId()
    {
        return R.drawable.sso_graphic;
    }

    @Override
    protected String getDescription()
    {
        return T.dradaTixStart.textDescription;
    }

    /**
     * Always returns the new-user button text, whatever the login state, unlike the loyalty flow.
     */
    @Override
    protected String getSubtitle()
    {
        return T.dradaTixStart.buttonNewUser;
    }
}
