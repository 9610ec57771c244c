/*
 * Builds the settings screen and keeps its toggles and unit choices in step with stored settings.
 * onCreateView inflates the layout, binds its views into fields and sends their clicks to onClick;
 * each onResume then refills texts and selection state through populateSettings and shows the
 * logout row only while AppConfig has an account. onClick dispatches on view id: unit choices are
 * saved through NotificationsBusiness and flagged for a later AnonSettingsSync sync, the two
 * on/off pairs flip from their stored selected state, and account, country, share and logout
 * actions go to subclass hooks. The fragment must be attached and its view created before clicks
 * or resumes arrive, since activity and the view fields are set only in onAttach and onCreateView.
 */
package settingsui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import app.ui.fragment.BaseFragment;

import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.common.share.ShareSelectorFragment;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixToggleButton;
import com.cynovia.common.ui.settings.SettingsMoreAppsActivity;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import com.urbanairship.UAirship;

import config.AppConfig;
import config.EnvironmentHolder;

import urbanairship.PushTagManager;

import share.content.ShareContent;

import java.util.ArrayList;

import callback.DataCallback;

import app.robbins.sync.AnonSettingsSync;
import app.robbins.sync.RobbinsUserManager;

/**
 * Base settings screen.
 */
public abstract class SettingsBaseFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The view fields from here down to editEmailLabel are assigned in onCreateView and stay null
     * until it runs; populateSettings and onResume dereference them without checks, so neither may
     * run before the view is created.
     */
    public LinearLayout accountContainer;
    public LinearLayout accountLoyaltyContainer;
    public MGTextView aboutLabel;
    public MGTextView accountDriverTypeLabel;
    public MGTextView countryLabel;
    public MGTextView countryValueLabel;

    /**
     * The badges on/off pair is driven only through setToggleState, and toggleBadgesCollect reads
     * the selected flag of the on toggle's parent to decide which way to flip.
     */
    public MGTextView badgesCollectLabel;
    public PhoenixToggleButton badgesOnToggle;
    public PhoenixToggleButton badgesOffToggle;

    /**
     * The general notifications pair follows the same rule as the badges pair: the selected flag
     * of the on toggle's parent is what onClick reads to pick enable or disable.
     */
    public MGTextView generalNotificationsLabel;
    public PhoenixToggleButton generalNotificationsOffToggle;
    public PhoenixToggleButton generalNotificationsOnToggle;
    public PhoenixToggleButton challengesOffToggle;
    public PhoenixToggleButton challengesOnToggle;

    public MGTextView termsLabel;
    public MGTextView privacyPolicyLabel;
    public ViewGroup logoutContainer;
    public MGTextView loadingText;
    public MGTextView volumeLitresLabel;
    public MGTextView volumeGallonsLabel;
    public MGTextView distanceMilesLabel;
    public MGTextView distanceKmLabel;
    public MGTextView appsLabel;
    public MGTextView appHeaderLabel;
    public MGTextView accountHeaderLabel;
    public MGTextView notificationsHeaderLabel;
    public MGTextView shareAppLabel;
    public MGTextView updateLoyaltyAccountLabel;
    public MGTextView editPasswordLabel;
    public MGTextView editEmailLabel;
    /**
     * Starts as a fresh object and is replaced by the one delivered to populateSettings' load
     * callback; setGeneralNotificationsEnabled changes and saves whichever instance is current
     * when it runs.
     */
    public NotificationsUA notifications = new NotificationsUA();
    /**
     * Set in onAttach; used as the context for the more-apps intent, its slide transition and the
     * share selector.
     */
    protected Activity activity;
    /**
     * Bound in onCreateView; onResume clears its text when an account exists.
     */
    protected PhoenixTextViewLoading logoutLoading;
    private boolean shareRequested = false;

    /**
     * Boolean.TRUE.equals makes null count as disabled, so a missing value such as an unset badges
     * flag checks the off toggle, unchecks the on toggle and deselects the off toggle's parent.
     * The selected flag written here is the state later read by the click handlers.
     */
    protected static void setToggleState(PhoenixToggleButton onToggle, PhoenixToggleButton offToggle, Boolean enabled) {
        if (Boolean.TRUE.equals(enabled)) {
            onToggle.setChecked(true);
            offToggle.setChecked(false);
            ((View) onToggle.getParent()).setSelected(true);
        } else {
            offToggle.setChecked(true);
            onToggle.setChecked(false);
            ((View) offToggle.getParent()).setSelected(false);
        }
    }

    /**
     * Updates the toggles first, then sends the matching analytics event, then stores the choice
     * through RobbinsUserManager, so the screen shows the new state even before the store call
     * runs.
     */
    private void setBadgesCollect(boolean enable) {
        setToggleState(badgesOnToggle, badgesOffToggle, enable);

        if (enable) {
            GAEvent.SettingsCollectBadgesEnable.send();
        } else {
            GAEvent.SettingsCollectBadgesDisable.send();
        }

        RobbinsUserManager.setCollectBadges(enable);
    }

    /**
     * Unlike the unit settings, which only set a pending flag, this writes through at once: it
     * updates the shared notifications object, saves it locally, pushes the value through
     * AnonSettingsSync and switches user notifications on the UAirship push manager.
     */
    private void setGeneralNotificationsEnabled(boolean enable) {
        setToggleState(generalNotificationsOnToggle, generalNotificationsOffToggle, enable);
        GAEvent.SettingsSettingsNotificationsState.send(enable);

        notifications.setGeneralNotifications(enable);
        NotificationsBusiness.saveNotifications(notifications);
        AnonSettingsSync.pushSettings(enable);
        ArrayList pushTags = PushTagManager.tags;
        UAirship.shared().getPushManager().setUserNotificationsEnabled(enable);
    }

    /**
     * Declared final, while the disable variant is overridable, so subclasses can hook only the
     * off path.
     */
    protected final void enableBadgesCollect() {
        setBadgesCollect(true);
    }

    protected void disableBadgesCollect() {
        setBadgesCollect(false);
    }

    /**
     * Flips from the on toggle's parent selected flag rather than from which toggle was tapped:
     * with the parent selected, a tap on either the on or the off toggle disables collecting, and
     * with it deselected either tap enables it.
     */
    protected void toggleBadgesCollect() {
        if (!((View) badgesOnToggle.getParent()).isSelected()) {
            enableBadgesCollect();
        } else {
            disableBadgesCollect();
        }
    }

    /**
     * Final like enableBadgesCollect; only disableGeneralNotifications can be overridden.
     */
    protected final void enableGeneralNotifications() {
        setGeneralNotificationsEnabled(true);
    }

    protected void disableGeneralNotifications() {
        setGeneralNotificationsEnabled(false);
    }

    /**
     * Runs on every onResume, so it must tolerate repeated calls: it resets all texts, re-derives
     * the unit selections and resets the notifications toggles before reloading them.
     */
    public void populateSettings(LocalConfig localConfig) {
        countryLabel.setText(com.cynovia.common.T.settings.linkSelectLanguage);
        aboutLabel.setText(com.cynovia.common.T.settings.linkAbout);
        termsLabel.setText(com.cynovia.common.T.settings.linkTermsConditions);
        privacyPolicyLabel.setText(com.cynovia.common.T.settings.linkPrivacy);
        appsLabel.setText(com.cynovia.common.T.settings.linkMoreApps);

        appHeaderLabel.setText(com.cynovia.common.T.settings.titleAppSettings);
        notificationsHeaderLabel.setText(com.cynovia.common.T.settings.titleNotifications);

        editEmailLabel.setText(com.cynovia.common.T.settings.linkChangeEmail);

        distanceMilesLabel.setText(com.cynovia.common.T.settings.buttonMiles);
        distanceKmLabel.setText(com.cynovia.common.T.settings.buttonKilometers);

        // localConfig is only checked for null; the unit choices themselves come from
        // NotificationsBusiness. If a stored setting matches neither IMPERIAL nor METRIC, both
        // labels of that pair stay unselected, and with a null config the previous selection is
        // left as it was.
        if (localConfig != null) {
            distanceMilesLabel.setSelected(EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getDistanceSetting()));
            distanceKmLabel.setSelected(EnvironmentHolder.METRIC.equals(NotificationsBusiness.getDistanceSetting()));

            volumeGallonsLabel.setSelected(EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getVolumeSetting()));
            volumeLitresLabel.setSelected(EnvironmentHolder.METRIC.equals(NotificationsBusiness.getVolumeSetting()));
        }

        volumeGallonsLabel.setText(com.cynovia.common.T.settings.buttonGallons);
        volumeLitresLabel.setText(com.cynovia.common.T.settings.buttonLitres);

        badgesCollectLabel.setText(com.cynovia.common.T.settings.acceptBadgesCollectSwitchLabel);
        badgesOnToggle.setTextOn(com.cynovia.common.T.settings.switchOn);
        badgesOffToggle.setTextOn(com.cynovia.common.T.settings.switchOff);

        generalNotificationsLabel.setText(com.cynovia.common.T.settings.checkShellNotifications);
        shareAppLabel.setText(com.cynovia.common.T.settings.linkShareApp);
        generalNotificationsOffToggle.setTextOn(com.cynovia.common.T.settings.switchOff);
        generalNotificationsOnToggle.setTextOn(com.cynovia.common.T.settings.switchOn);
        challengesOffToggle.setTextOn(com.cynovia.common.T.settings.switchOff);
        challengesOnToggle.setTextOn(com.cynovia.common.T.settings.switchOn);

        // Without an anonymous user the badge toggles keep whatever state they had, which on a
        // fresh view is neither checked.
        RobbinsAnonymousUser robbinsUser = AppConfig.anonymousUser;
        if (robbinsUser != null) {
            setToggleState(badgesOnToggle, badgesOffToggle, robbinsUser.areCollectBadgesEnabled());
        }

        Market market = AppConfig.currentMarket;
        if (market != null) {
            countryValueLabel.setText(market.getDisplayLabel());
        }

        // The default is shown right away so the pair has a state while the stored value loads;
        // the callback below then overwrites both the toggles and the notifications field.
        setToggleState(generalNotificationsOnToggle, generalNotificationsOffToggle, NotificationsUA.DEFAULT_GENERAL_NOTIFICATIONS);

        NotificationsBusiness.loadNotifications(new DataCallback<NotificationsUA>() {
            @Override
            public void onData(NotificationsUA data) {
                // Replacing the field means later enable or disable calls change and save the
                // loaded object rather than the initial default.
                notifications = data;
                setToggleState(generalNotificationsOnToggle, generalNotificationsOffToggle, notifications.getGeneralNotifications());
            }
        });
    }

    /**
     * Final so subclasses cannot skip storing the activity that onClick later needs.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * Empty and final, so this screen sends nothing through this hook and subclasses cannot add to
     * it.
     */
    @Override
    protected final void sendScreenView() {
    }

    /**
     * Several actions are wired to two views, such as the country row and its label or the on and
     * off toggles of a pair, so both ids must be listed in the same branch.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.settings_about_label) {
            GAEvent.SettingsSettingsAbout.send();
            startActivity(getAboutIntent());

        } else if (v.getId() == R.id.settings_apps_label) {
            GAEvent.SettingsSettingsMoreApps.send();
            startActivity(new Intent(activity, SettingsMoreAppsActivity.class));
            activity.overridePendingTransition(com.cynovia.sitibv.motorist.R.anim.slide_in_right, com.cynovia.sitibv.motorist.R.anim.slide_out_right);

        } else if ((v.getId() == R.id.settings_country_row) || (v.getId() == R.id.settings_country_label)) {
            onCountryClick();

        } else if (v.getId() == R.id.settings_terms_label) {
            GAEvent.SettingsSettingsOpenTC.send();
            LegalTermsActivity.open(getActivity(), AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(), AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());

        } else if (v.getId() == R.id.settings_privacy_policy_label) {
            GAEvent.SettingsSettingsOpenPP.send();
            LegalTermsActivity.open(getActivity(), AppConfig.getGlobalConfig().getContent().getPrivacyPolicy().getTitle(), AppConfig.getGlobalConfig().getContent().getPrivacyPolicy().getText());

        } else if ((v.getId() == R.id.settings_volume_galons) || (v.getId() == R.id.settings_volume_litres)) {
            // Volume is stored as a number: the gallons id gives 1 and the litres id gives 0, so
            // tapping litres selects that label, deselects gallons and stores 0.
            GAEvent.SettingsSettingsUpdateVolumeVolume.send(v.getId() == R.id.settings_volume_litres ? "liters" : "galons");
            volumeLitresLabel.setSelected(v.getId() == R.id.settings_volume_litres);
            volumeGallonsLabel.setSelected(v.getId() == R.id.settings_volume_galons);
            NotificationsBusiness.setVolumeSetting(v.getId() == R.id.settings_volume_galons ? 1 : 0);
            // The change is not sent now; only the pending flag is set for AnonSettingsSync to act
            // on.
            AnonSettingsSync.syncPending = true;

        } else if ((v.getId() == R.id.settings_distance_km) || (v.getId() == R.id.settings_distance_miles)) {
            GAEvent.SettingsSettingsUpdateDistanceDistance.send(v.getId() == R.id.settings_distance_miles ? "miles" : "km");
            distanceMilesLabel.setSelected(v.getId() == R.id.settings_distance_miles);
            distanceKmLabel.setSelected(v.getId() == R.id.settings_distance_km);
            // Same mapping as volume: miles stores 1 and kilometres store 0, with the label
            // selection following the tapped id.
            NotificationsBusiness.setDistanceSetting(v.getId() == R.id.settings_distance_miles ? 1 : 0);
            AnonSettingsSync.syncPending = true;

        } else if ((v.getId() == R.id.settings_motorist_badges_collect_label_on) || (v.getId() == R.id.settings_motorist_badges_collect_label_off)) {
            toggleBadgesCollect();

        } else if ((v.getId() == R.id.settings_motorist_notifications_shell_label_on) || (v.getId() == R.id.settings_motorist_notifications_shell_label_off)) {
            // Same rule as toggleBadgesCollect: the parent's selected flag, not the tapped toggle,
            // picks the new state.
            if (!((View) generalNotificationsOnToggle.getParent()).isSelected()) {
                enableGeneralNotifications();
            } else {
                disableGeneralNotifications();
            }

        } else if (v.getId() == R.id.settings_account_driver_type) {
            // the driver type label has no action

        } else if (v.getId() == R.id.settings_country_value) {
            onCountryClick();

        } else if (v.getId() == R.id.settings_update_loyalty_account_label) {
            onLoyaltyClick();

        } else if (v.getId() == R.id.settings_shell_drivers_edit_password_label) {
            onEditPasswordClick();

        } else if (v.getId() == R.id.settings_share_app_label) {
            GAEvent.SettingsSettingsShareApp.send();
            // When the subclass returns null, no selector is shown and the share flag stays as it
            // was.
            ShareItem shareItem = getShareItem();
            if (shareItem != null) {
                // The flag makes the next onResume call ShareContent.collectBadges() once after the share
                // flow returns. It is set only when the subclass supplies a share item.
                shareRequested = true;
                ShareSelectorFragment.show(activity, null, com.cynovia.common.T.generalAlerts.shareTitle, IntentUtils.createShareIntent("text/plain"), shareItem);
            }

        } else if (v.getId() == R.id.settings_shell_drivers_edit_email_label) {
            onEditEmailClick();

        } else if (v.getId() == R.id.logout_container) {
            onLogoutClick();
        }
    }

    /**
     * Every view given this listener here must have its id handled in onClick to react; the logout
     * container is wired separately in onResume.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);

        loadingText = (MGTextView) view.findViewById(R.id.settings_loading_text);
        aboutLabel = (MGTextView) view.findViewById(R.id.settings_about_label);
        termsLabel = (MGTextView) view.findViewById(R.id.settings_terms_label);
        appsLabel = (MGTextView) view.findViewById(R.id.settings_apps_label);
        volumeLitresLabel = (MGTextView) view.findViewById(R.id.settings_volume_litres);
        volumeGallonsLabel = (MGTextView) view.findViewById(R.id.settings_volume_galons);
        distanceMilesLabel = (MGTextView) view.findViewById(R.id.settings_distance_miles);
        distanceKmLabel = (MGTextView) view.findViewById(R.id.settings_distance_km);
        LinearLayout countryRowLayout = (LinearLayout) view.findViewById(R.id.settings_country_row);
        countryLabel = (MGTextView) view.findViewById(R.id.settings_country_label);
        countryValueLabel = (MGTextView) view.findViewById(R.id.settings_country_value);
        badgesCollectLabel = (MGTextView) view.findViewById(R.id.settings_motorist_badges_collect);
        badgesOnToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_badges_collect_label_on);
        badgesOffToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_badges_collect_label_off);
        generalNotificationsLabel = (MGTextView) view.findViewById(R.id.settings_motorist_shell_notifications);
        generalNotificationsOffToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_notifications_shell_label_off);
        generalNotificationsOnToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_notifications_shell_label_on);
        MGTextView challengesNotifications = (MGTextView) view.findViewById(R.id.settings_motorist_challenges_notifications);
        challengesOffToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_notifications_challenges_label_off);
        challengesOnToggle = (PhoenixToggleButton) view.findViewById(R.id.settings_motorist_notifications_challenges_label_on);
        accountDriverTypeLabel = (MGTextView) view.findViewById(R.id.settings_account_driver_type);
        privacyPolicyLabel = (MGTextView) view.findViewById(R.id.settings_privacy_policy_label);
        appHeaderLabel = (MGTextView) view.findViewById(R.id.settings_app_header);
        accountContainer = (LinearLayout) view.findViewById(R.id.settings_account_container);
        notificationsHeaderLabel = (MGTextView) view.findViewById(R.id.settings_notifications_header);
        ScrollView settingsContent = (ScrollView) view.findViewById(R.id.settings_container);
        shareAppLabel = (MGTextView) view.findViewById(R.id.settings_share_app_label);
        RelativeLayout shareAppContainer = (RelativeLayout) view.findViewById(R.id.settings_share_app_container);
        logoutContainer = (ViewGroup) view.findViewById(R.id.logout_container);
        MGTextView connectText = (MGTextView) view.findViewById(R.id.connect_with_shell_text);
        logoutLoading = (PhoenixTextViewLoading) view.findViewById(R.id.logout);
        accountLoyaltyContainer = (LinearLayout) view.findViewById(R.id.settings_account_container_loyalty);
        accountHeaderLabel = (MGTextView) view.findViewById(R.id.settings_account_header);
        updateLoyaltyAccountLabel = (MGTextView) view.findViewById(R.id.settings_update_loyalty_account_label);
        editPasswordLabel = (MGTextView) view.findViewById(R.id.settings_shell_drivers_edit_password_label);
        editEmailLabel = (MGTextView) view.findViewById(R.id.settings_shell_drivers_edit_email_label);

        updateLoyaltyAccountLabel.setOnClickListener(this);
        aboutLabel.setOnClickListener(this);
        appsLabel.setOnClickListener(this);
        countryLabel.setOnClickListener(this);
        countryRowLayout.setOnClickListener(this);
        termsLabel.setOnClickListener(this);
        privacyPolicyLabel.setOnClickListener(this);
        volumeGallonsLabel.setOnClickListener(this);
        volumeLitresLabel.setOnClickListener(this);
        distanceKmLabel.setOnClickListener(this);
        distanceMilesLabel.setOnClickListener(this);
        badgesOnToggle.setOnClickListener(this);
        badgesOffToggle.setOnClickListener(this);
        generalNotificationsOnToggle.setOnClickListener(this);
        generalNotificationsOffToggle.setOnClickListener(this);
        challengesOnToggle.setOnClickListener(this);
        challengesOffToggle.setOnClickListener(this);
        accountDriverTypeLabel.setOnClickListener(this);
        countryValueLabel.setOnClickListener(this);
        editPasswordLabel.setOnClickListener(this);
        shareAppLabel.setOnClickListener(this);
        editEmailLabel.setOnClickListener(this);

        loadingText.setText(com.cynovia.common.T.generalAlerts.loading);

        // Hides the whole badges row, the label's parent, rather than only the label, so its
        // toggles are hidden too.
        if (!AppConfig.isFeatureEnabled(FeatureEnum.Badges)) {
            ((View) badgesCollectLabel.getParent()).setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Settings are refilled on each resume so values changed on other screens show up; the share
     * flag is cleared before collectBadges runs so it fires once per share.
     */
    @Override
    public void onResume() {
        super.onResume();
        populateSettings(AppConfig.getConfig());
        if (shareRequested) {
            shareRequested = false;
            ShareContent.collectBadges();
        }

        // setOnClickListener replaces any earlier listener, so setting it on each resume keeps a
        // single one.
        logoutContainer.setOnClickListener(this);
        if (AppConfig.getAccount() != null) {
            PhoenixTextViewLoading loading = logoutLoading;
            // The subclass hook runs before the loading text is cleared and the container shown,
            // so anything it writes to logoutLoading's text is then replaced by an empty string.
            showLoggedInState();
            loading.setText("");
            logoutContainer.setVisibility(View.VISIBLE);
        } else {
            logoutContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Called only from onClick when the logout container, shown only with an account, is tapped.
     */
    protected abstract void onLogoutClick();

    /**
     * Called from onResume only while AppConfig has an account.
     */
    protected abstract void showLoggedInState();

    /**
     * Passed straight to startActivity on an about tap, so it should return an intent that can be
     * launched.
     */
    protected abstract Intent getAboutIntent();

    /**
     * Returning null turns the share-app tap into an analytics event only.
     */
    protected abstract ShareItem getShareItem();

    /**
     * Reached from both the country row or label and the country value; empty unless overridden.
     */
    protected void onCountryClick() {
    }

    /**
     * Empty by default; the edit-password tap does nothing unless a subclass overrides this.
     */
    protected void onEditPasswordClick() {
    }

    /**
     * Empty by default; runs on a tap of the update-loyalty label.
     */
    protected void onLoyaltyClick() {
    }

    /**
     * Empty by default; runs on a tap of the edit-email label.
     */
    protected void onEditEmailClick() {
    }
}
