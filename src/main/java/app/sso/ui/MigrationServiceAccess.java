/*
 * Drives the security update screen of the loyalty migration. setupView fills the screen with two
 * or three steps, depending on whether the user is a signed-in loyalty card holder with loyalty
 * enabled. getHeaderText, getSubtitle and shouldShowWhatsNew test that same condition, the last
 * one in negated form. Entering the screen and starting from it each send an analytics event, and
 * starting opens the home screen. onResumeFlow defers to the base flow only outside the card
 * holder case.
 */
package app.sso.ui;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import config.AppConfig;
import loyalty.lion2.LoginState;
import sso.access.SsoServiceAccessFragment;

public final class MigrationServiceAccess extends SsoConnectFlow
{

    /**
     * Only a Profile type is swapped for Loyalty before reaching the base class; every other
     * service type passes through unchanged.
     */
    public MigrationServiceAccess(BaseActivity activity, SsoServiceAccessFragment screen, SsoBusiness.ServiceType serviceType)
    {
        // The security update moves the old loyalty card (DradaTixManager): the profile header's
        // Profile has no service of its own, so the loyalty service finishes its migration.
        super(activity, screen, serviceType == SsoBusiness.ServiceType.Profile ? SsoBusiness.ServiceType.Loyalty : serviceType);
    }


    /**
     * Sends either the enter or the close security update event. The label is "Loyalty" only when
     * nobody is logged in and DradaTixManager reports migration available, and it is empty
     * otherwise. For example, a logged-out user with migration available who enters the screen
     * sends EnterSsoSecurityUpdateScreen with "Loyalty".
     */
    private static void trackSecurityUpdate(boolean entering)
    {
        DradaTixManager migrationManager = DradaTixManager.getInstance();

        StringBuilder label = new StringBuilder("");

        if(!LoginState.isLoggedIn() && DradaTixManager.isMigrationAvailable())
        {
            label.append("Loyalty");
        }

        SsoBusiness.getInstance().isSignedIn();

        String location = label.toString();
        if(entering)
        {
            GAEvent.EnterSsoSecurityUpdateScreen.send(location);
        }
        else
        {
            GAEvent.CloseSsoSecurityUpdateScreen.send(location);
        }
    }

    @Override
    protected boolean isLoginFlow()
    {
        return true;
    }

    /**
     * The checks short-circuit from left to right, so the loyalty-enabled flag is read only for a
     * logged-in user with a card ID. The result is true as soon as any check fails.
     */
    @Override
    protected boolean shouldShowWhatsNew()
    {
        SolUser solUser = MotoristConfig.solUser;

        // Not a signed-in loyalty card holder with loyalty enabled
        return solUser == null || solUser.getCardId() == null || !LoginState.isLoggedIn() ||
                !AppConfig.getConfig().getSsoApp().isLoyaltyEnabled();
    }

    @Override
    public void setupView()
    {
        // The enter event is sent first, on every call to setupView.
        trackSecurityUpdate(true);
        screen.setTitleText(T.dradaTix.title);
        screen.setFooterHtml(T.dradaTix.header);
        // The action text comes from getSubtitle, so it follows the same card holder test as the
        // steps below: a card holder gets the continue text, and everyone else gets the plain
        // button text.
        screen.setActionText(getSubtitle());

        SolUser solUser = MotoristConfig.solUser;

        // Signed-in loyalty card holder with loyalty enabled
        if(solUser != null && solUser.getCardId() != null && LoginState.isLoggedIn() &&
                AppConfig.getConfig().getSsoApp().isLoyaltyEnabled())
        {
            screen.setCaption(T.dradaTix.steps);
            screen.setHeadline(T.dradaTix.step1Number);
            screen.setDescription(T.dradaTix.step1Description);
            screen.setButtonText(T.dradaTix.step2Number);
            screen.setLabelText(T.dradaTix.step2Description);
            // Card holders get two steps with icons and no footer views. The else branch uses the
            // text variants of the step descriptions and adds a third step through setNoticeText
            // and setStep3Text.
            screen.setIcons();
            screen.hideFooterViews();
        }
        else
        {
            screen.setCaption(T.dradaTix.steps);
            screen.setHeadline(T.dradaTix.step1Number);
            screen.setDescription(T.dradaTix.step1Text);
            screen.setButtonText(T.dradaTix.step2Number);
            screen.setLabelText(T.dradaTix.step2Text);
            screen.setNoticeText(T.dradaTix.step3Number);
            screen.setStep3Text(T.dradaTix.step3Text);

        }
    }

    /**
     * For a signed-in card holder with loyalty enabled, shouldShowWhatsNew is false, so the base
     * resume handling is skipped entirely.
     */
    @Override
    public void onResumeFlow()
    {
        if(shouldShowWhatsNew())
        {
            super.onResumeFlow();
        }
    }

    /**
     * Returns no drawable resource, and getTitle returns an empty URL; setupView sets the title
     * text and footer on the screen itself.
     */
    @Override
    protected int getTitleResId()
    {
        return 0;
    }

    @Override
    protected String getTitle()
    {
        return "";
    }

    @Override
    protected String getDescription()
    {
        return T.dradaTix.header;
    }

    @Override
    protected String getLabel()
    {
        return T.dradaTix.title;
    }

    /**
     * Returns the subtitle only in the card holder case and an empty string otherwise.
     */
    @Override
    protected String getHeaderText()
    {
        SolUser solUser = MotoristConfig.solUser;

        // Signed-in loyalty card holder with loyalty enabled
        if(solUser != null && solUser.getCardId() != null && LoginState.isLoggedIn() &&
                AppConfig.getConfig().getSsoApp().isLoyaltyEnabled())
        {
            return T.dradaTix.subtitle;
        }
        return "";
    }

    @Override
    protected String getSubtitle()
    {
        SolUser solUser = MotoristConfig.solUser;

        // Signed-in loyalty card holder with loyalty enabled
        if(solUser != null && solUser.getCardId() != null && LoginState.isLoggedIn() &&
                AppConfig.getConfig().getSsoApp().isLoyaltyEnabled())
        {
            return T.dradaTix.buttonContinue;
        }
        return T.dradaTix.button;
    }

    /**
     * Sends the close event before starting HomeActivity from the screen's activity.
     */
    @Override
    public void onStart()
    {
        trackSecurityUpdate(false);
        HomeActivity.start(screen.getActivity());
    }
}
