/*
 * Renders the home screen's side menu: a profile header that reflects the signed-in, signed-out or
 * hidden state, and a list of drawer entries shown through HomeMenuAdapter. HomeActivity pushes
 * state into it by calling the show, hide and set methods, and it toggles screenTrackingEnabled
 * when a menu slide ends. A tap on the profile header opens one of four sign-in or profile flows,
 * and list selections go back to the HomeController set as callback. Views are bound in
 * onCreateView and the adapter in onViewCreated, so these calls are valid only after the view
 * exists.
 */
package com.telnono.motoristphoenix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard2.HomeMenuEntry;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.DradaTixManager;
import com.telnono.motoristphoenix.model.sso.SsoProfile;
import com.telnono.motoristphoenix.ui.sso.util.SsoHtmlWidgetFlow;
import com.telnono.motoristphoenix.ui.sso.view.SsoHtmlWidgetActivity;
import com.telnono.motoristphoenix.ui.sso.view.SsoServiceAccessActivity;
import com.cynovia.common.T;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.sitibv.motorist.R;
import app.dashboard.HomeStatsDashboardItem;
import app.ui.fragment.BaseFragment;
import util.StringUtils;

import java.util.ArrayList;

public class HomeMenuFragment extends BaseFragment implements View.OnClickListener, HomeMenuAdapter.MenuItemListener
{
    private View profileContainer;
    private PhoenixImageView profileImage;
    private TextView profileName;
    private TextView profileDescription;
    private HomeMenuAdapter drawerAdapter;
    /**
     * Holds the HomeController passed to setCallback; while it is null, profile taps and list
     * selections do nothing.
     */
    private MenuCallback callback;
    /**
     * False until a menu slide finishes opening; onResume reports the menu screen only while it is
     * true.
     */
    private boolean screenTrackingEnabled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View fragmentView = inflater.inflate(R.layout.fragment_home_menu, container, false);
        profileContainer = fragmentView.findViewById(R.id.fragment_home_profile_container);
        profileImage = fragmentView.findViewById(R.id.fragment_home_profile_image);
        profileName = fragmentView.findViewById(R.id.fragment_home_profile_name);
        profileDescription = fragmentView.findViewById(R.id.fragment_home_profile_description);
        return fragmentView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        profileContainer.setOnClickListener(this);
        RecyclerView recyclerView = view.findViewById(R.id.fragment_home_drawer_menu_list);
        drawerAdapter = new HomeMenuAdapter(this);
        recyclerView.setAdapter(drawerAdapter);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if  ( screenTrackingEnabled )
        {
            GAScreen.Menu.send();
        }
    }

    @Override
    public void onClick(View view)
    {
        int id = view.getId();
        if(id == R.id.fragment_home_profile_container)
        {
            if(callback != null)
            {
                // The callback is cast back to HomeController to reach its activity, which then
                // starts the next screen.
                HomeActivity activity = ((HomeController) callback).activity;
                AdobeAnalyticsEvent.MenuClick.send(AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.MenuClick, "SSO"));
                // There are four outcomes: signed in or not, each split on whether a migration is
                // needed. Either migration case opens the service-access screen for the Profile
                // service; otherwise the HTML widget opens on the profile page or on registration
                // and login.
                if(SsoBusiness.isSignedIn())
                {
                    if(DradaTixManager.isLoggedInMigrationNeeded())
                    {
                        SsoServiceAccessActivity.startForResult(activity, SsoBusiness.ServiceType.Profile, true);
                    }
                    else
                    {
                        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.PROFILE);
                    }
                }
                else
                {
                    if(DradaTixManager.isGuestMigrationNeeded())
                    {
                        SsoServiceAccessActivity.startForResult(activity, SsoBusiness.ServiceType.Profile, true);
                    }
                    else
                    {
                        SsoHtmlWidgetActivity.start(activity, SsoHtmlWidgetFlow.REGISTRATION_LOGIN);
                    }
                }
            }
        }
    }

    public void setDrawerItems(ArrayList<HomeStatsDashboardItem> menuItems)
    {
        // Each stats item is reduced to its menu model, keeping the input order, and an empty
        // input gives an empty list. drawerAdapter is set only in onViewCreated, so this needs the
        // view to exist.
        ArrayList<HomeMenuEntry> drawerItems = new ArrayList<>();
        for(HomeStatsDashboardItem item : menuItems)
        {
            drawerItems.add(item.getModel());
        }
        drawerAdapter.setItems(drawerItems);
    }

    public void setCallback(HomeController callback)
    {
        this.callback = callback;
    }

    public void dispatchSelection(HomeMenuEntry dashboardItem)
    {
        if(callback != null)
        {
            ((HomeController) callback).onMenuItemClicked(dashboardItem);
        }
    }

    public void showProfile(SsoProfile ssoProfile)
    {
        // An empty avatar URL falls back to the bundled profile icon; otherwise the URL is loaded
        // with that same icon passed for both fallback drawables.
        if(!StringUtils.isEmpty(ssoProfile.getAvatarUrl()))
        {
            profileImage.setImageUrl(ssoProfile.getAvatarUrl(), R.drawable.icon_profile, R.drawable.icon_profile);
        }
        else
        {
            profileImage.setImageResource(R.drawable.icon_profile);
        }
        profileName.setText(ssoProfile.getFullName());
        profileDescription.setText(T.settings.profileLoggedInSubtitle);
        profileContainer.setVisibility(View.VISIBLE);
    }

    public void showLoggedOut()
    {
        // The signed-out header uses a different drawable and different texts from showProfile but
        // stays visible; hideProfile is what removes it.
        profileImage.setImageResource(R.drawable.shell_icon);
        profileName.setText(T.settings.profileLoggedOutTitle);
        profileDescription.setText(T.settings.profileLoggedOutSubtitle);
        profileContainer.setVisibility(View.VISIBLE);
    }

    public void hideProfile()
    {
        profileContainer.setVisibility(View.GONE);
    }

    public void setTrackScreen ( boolean trackScreen )
    {
        // Set by HomeActivity when a menu slide ends: true after opening and false after closing.
        screenTrackingEnabled = trackScreen;
    }

    public interface MenuCallback
    {
        void onMenuItemClicked(HomeMenuEntry menuItem);

        void onMyOffersSelected();
    }
}
