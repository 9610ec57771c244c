/*
 * Provides the loyalty entry for the home dashboard and menu, active only when the SOL feature is
 * on and SOL_NL is off. The constructor picks one of three loyalty variants from feature flags and
 * SSO configuration. Both bindToActivity and onHomeAttached route through launchLoyaltyScreen,
 * which opens the screen for that variant. handleDeepLink turns the two SOL password-reset links
 * into SSO HTML widget flows, using query parameters from the link.
 */
package com.telnono.motoristphoenix.ui.home.dashboarditems;

import app.dashboard.ActivityDashboardItem;
import app.dashboard.HomeStatsDashboardItem;

import android.content.Intent;
import android.net.Uri;

import analytics2.AnalyticsTracker;
import app.dashboard2.FeatureToggle;
import app.dashboard2.HomeMenuEntry;
import app.loyalty4.SolLoyaltyService;
import util.StringUtils;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.home.dashboarditems.base.DashboardItem;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionHelpCenterActivity;
import com.telnono.motoristphoenix.ui.loyalty.oneloyalty.OneLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SolLoyaltyActivity;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public final class LoyaltySolDashboardItem implements HomeStatsDashboardItem, ActivityDashboardItem
{

	private SolLoyalty solLoyalty;

	private enum SolLoyalty
	{
		ONE_LOYALTY, SMART_ONLINE_SSO, SMART_ONLINE_NON_SSO
	}

	public LoyaltySolDashboardItem()
	{
		// The variant is chosen once per instance, so flag changes made afterwards are not seen
		// until a new item is created. OneLoyalty is checked first and wins over the SSO check.
		// When SOL is unavailable, no variant is assigned.
		if (isSolAvailable())
		{
			if (AppConfig.isFeatureEnabled(FeatureEnum.OneLoyalty))
			{
				solLoyalty = SolLoyalty.ONE_LOYALTY;
			}
			else if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo())
			{
				solLoyalty = SolLoyalty.SMART_ONLINE_SSO;
			}
			else
			{
				solLoyalty = SolLoyalty.SMART_ONLINE_NON_SSO;
			}
		}
	}

	@Override
	public void bindToActivity(BaseActivity activity)
	{
		launchLoyaltyScreen(activity);
	}

	@Override
	public String getName()
	{
		return "Example Motorist Club";
	}

	@Override
	public boolean isVisible()
	{
		// Visibility and collapsed state both follow isSolAvailable, so the item appears in
		// findPriorityItem and getVisibleDashboardItems under the same condition.
		return isSolAvailable();
	}

	@Override
	public HomeMenuEntry getModel()
	{
		return new HomeMenuEntry("link_loyalty", T.menu.linkLoyalty, R.drawable.icon_loyalty, this);
	}

	@Override
	public int getId()
	{
		return DashboardItem.Item.LoyaltySol.getId();
	}

	@Override
	public boolean isCollapsed()
	{
		return isSolAvailable();
	}

	@Override
	public void handleDeepLink(HomeActivity activity, DeepLinking deepLinking)
	{
		if (isSolAvailable())
		{
			// Deep links are ignored entirely unless SOL is available. Link types other than the
			// two reset-password types fall through to default and do nothing.
			switch (deepLinking.getType())
			{
				case SolResetPasswordLoggedOut:
					if (!StringUtils.isEmpty(deepLinking.getParameter()))
					{
						// The link parameter is parsed as a URI and read through its query string.
						// An absent key yields null, which is passed on to the widget as is.
						String tokenStatus = Uri.parse(deepLinking.getParameter()).getQueryParameter("tokenStatus");
						String postBackToken = Uri.parse(deepLinking.getParameter()).getQueryParameter("migrationToken");
						SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.SOL_RESET_PASSWORD_LOGGED_OUT, 2, postBackToken, tokenStatus);
					}
					break;
				case SolResetPasswordLoggedIn:
					if (!StringUtils.isEmpty(deepLinking.getParameter()))
					{
						String accessCode = Uri.parse(deepLinking.getParameter()).getQueryParameter("accessCode");
						String postBackToken = Uri.parse(deepLinking.getParameter()).getQueryParameter("migrationToken");
						String tokenStatus = Uri.parse(deepLinking.getParameter()).getQueryParameter("tokenStatus");
						SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.SOL_RESET_PASSWORD_LOGGED_IN, 8, accessCode, postBackToken, tokenStatus);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * Launch SOL Loyalty screen
	 */
	private void launchLoyaltyScreen(BaseActivity activity)
	{
		switch (solLoyalty)
		{
			case ONE_LOYALTY:
				activity.startActivity(new Intent(activity, OneLoyaltyActivity.class));
				break;
			case SMART_ONLINE_SSO:
				// Here && binds tighter than ||. So the service-access screen opens when a SOL
				// user exists and either a logged-in migration is needed, or the user is not
				// signed in and migration is available. For example, a SOL user who is signed in
				// and needs no migration gets SolLoyaltyActivity instead.
				if (MotoristConfig.solUser != null && ((DradaTixManager.getInstance().isLoggedInMigrationNeeded()) || !SsoBusiness.getInstance().isSignedIn() && DradaTixManager.getInstance().isMigrationAvailable()))
				{
					SsoServiceAccessActivity.startForResult(activity, SsoBusiness.ServiceType.Loyalty, true);
				}
				else
				{
					activity.startActivity(new Intent(activity, SolLoyaltyActivity.class));
				}
				break;
			case SMART_ONLINE_NON_SSO:
				activity.startActivity(new Intent(activity, SolLoyaltyActivity.class));
				break;

		}
	}

	@Override
	public void onHomeAttached(HomeActivity homeActivity)
	{
		// When the toggle is on, the help center opens instead of the loyalty screen, and no
		// analytics screen is tracked.
		if (FeatureToggle.isEnabled())
		{
			homeActivity.startActivity(new Intent(homeActivity, LionHelpCenterActivity.class));
		}
		else
		{
			// The tracked screen depends on whether a SOL user exists. The launch itself happens
			// in both cases.
			if (MotoristConfig.solUser != null)
			{
				AnalyticsTracker.getInstance().trackScreen(GAScreen.DriversClub);
			}
			else
			{
				AnalyticsTracker.getInstance().trackScreen(GAScreen.SOLBanner);
			}
			launchLoyaltyScreen(homeActivity);
		}
	}

	private static boolean isSolAvailable()
	{
		// Example: with SOL and SOL_NL both enabled, this returns false and the item is hidden.
		return AppConfig.isFeatureEnabled(FeatureEnum.SOL) && !AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL);
	}

	@Override
	public int getIconRes()
	{
		return R.color.yellow;
	}

	@Override
	public int getPriority()
	{
		return R.color.dark_grey;
	}

	@Override
	public String getTitle()
	{
		// Read on every call, so the title follows the current loyalty state.
		if (SolLoyaltyService.isLoyaltyActive())
		{
			return T.dashboard.mainButtonLoggedIn;
		}
		else
		{
			return T.dashboard.mainButtonLoggedOut;
		}
	}
}
