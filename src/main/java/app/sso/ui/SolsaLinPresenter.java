/*
 * Runs the SSO settings screen. populateSettings fills SolsaLinActivity with one section chosen by
 * name ("General", "About", "Payments" or "Country") and starts loading notification preferences;
 * the other methods react to the rows it adds. Switches are found again by fixed view ids: 7 for
 * notifications, 14 for eReceipt and 18 for personalised offers. Handlers set these switches and
 * flip them back on failure. Notification changes go through applyNotifications, which saves them
 * locally, pushes them to the anonymous settings sync, updates SSO consents when logged in and
 * toggles Urban Airship push, while static accessors let other classes in the package reach the
 * private fields.
 */
package app.sso.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.telnono.motoristphoenix.BuildConfig;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.business.sso.SsoFlows;
import com.telnono.motoristphoenix.model.sso.SsoConsentsWrapper;
import com.telnono.motoristphoenix.ui.sso.view.SolsaLinActivity;
import com.telnono.motoristphoenix.ui.start.MotoristLanguageActivity;
import com.cynovia.common.Environment;
import com.cynovia.common.T;
import com.cynovia.common.business.NotificationsBusiness;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.urbanairship.NotificationsUA;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.LegalTermsActivity;
import com.cynovia.common.ui.settings.SettingsMoreAppsActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.VersionInfo;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;
import com.urbanairship.UAirship;

import java.util.ArrayList;

import callback.DataCallback;
import callback.SimpleCallback;

import ui.support.ActivityCallbacksAdapter;

import solsalin.SolsaLinViews;

import app.loyalty4.NotificationSettings;

import app.robbins.sync.AnonSettingsSync;
import app.robbins.sync.RobbinsTermsManager;

import app.ui.util.NetworkMonitor;

import loyalty.lion2.LoginState;

import config.AppConfig;
import config.EnvironmentHolder;

import urbanairship.PushTagManager;

import util.StringUtils;

import error.ServiceError;

/**
 * Presenter for the SSO settings screen
 */
public final class SolsaLinPresenter {

    /**
     * Notifications
     */
    private NotificationsUA notifications;
    /**
     * Parent activity
     */
    private SolsaLinActivity activity;
    /**
     * The selected settings section to show
     */
    private String section;

    /**
     * Parameterized constructor
     *
     * @param activity The parent activity
     * @param section  The selected section to show
     */
    public SolsaLinPresenter(final SolsaLinActivity activity, final String section) {
        // Starts with a fresh NotificationsUA so that the General section, which reads it right
        // after the load is started, and the toggle handlers always have an object; onData
        // replaces it only with non-null data.
        this.notifications = new NotificationsUA();
        this.activity = activity;
        this.section = section;
    }

    /**
     * Show the terms and conditions
     */
    public final void openTermsAndConditions() {
        GAEvent.SettingsSettingsOpenTC.send();

        AdobeAnalyticsEvent.SettingsClick.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.SettingsClickArea, "Terms & Conditions")
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings)
        );
        LegalTermsActivity.open(this.activity, AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getTitle(),
                AppConfig.getGlobalConfig().getContent().getTermsAndConditions().getText());
    }

    /**
     * Process activity result
     *
     * @param requestCode Request code
     * @param resultCode  Result code
     */
    public final void onActivityResult(final int requestCode, final int resultCode) {
        // Only a successful result with request code 1 acts: it passes RESULT_OK up to this
        // screen's caller and closes the screen. Other codes and non-OK results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                default:
                    // No action on default case
            }
        }
    }

    /**
     * Open the motorist language activity
     */
    public final void openMarket() {
        GAEvent.SettingsSettingsClickMarket.send();
        MotoristLanguageActivity.launchFromSettings(this.activity);
    }

    /**
     * Open more apps screen
     */
    public final void openMoreApps() {
        GAEvent.SettingsSettingsMoreApps.send();
        Intent intent = new Intent(this.activity, SettingsMoreAppsActivity.class);
        this.activity.startActivity(intent);
        // overridePendingTransition applies to the transition just started, so it must follow
        // startActivity.
        this.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Pushes pending settings changes made in the country section
     */
    public final void refreshAfterCountryChange() {

        // syncPending is set by applyNotifications. When it is set and this presenter shows the
        // Country section, settings are pushed with a null value and, if signed in, the SSO
        // account is sent through updateAccount with a NoOpResultCallback. section must be
        // non-null once a sync is pending.
        if (AnonSettingsSync.syncPending && this.section.equals("Country")) {
            AnonSettingsSync.pushSettings(null);

            if (SsoBusiness.getInstance().isSignedIn()) {
                SsoFlows.updateAccount(
                        SsoBusiness.getInstance().getAccount(),
                        new NoOpResultCallback()
                );
            }
        }
    }

    /**
     * Show the privacy policy
     */
    public final void openPrivacyPolicy() {
        GAEvent.SettingsSettingsOpenPP.send();

        AdobeAnalyticsEvent.SettingsClick.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.SettingsClickArea, "Privacy Policy")
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings)
        );
        LegalTermsActivity.open(this.activity, AppConfig.getGlobalConfig().getContent().getPrivacyPolicy().getTitle(),
                AppConfig.getGlobalConfig().getContent().getPrivacyPolicy().getText());
    }

    /**
     * Populates the content of the settings screen. Loads the given section.
     */
    public final void populateSettings() {
        AdobeAnalyticsState.MotoristSettingsMain.send(
                AdobeAnalyticsHelper.createDefaultContextData()
                        .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings)
        );
        // The load callbacks do nothing on start, finish or failure, so a failed load leaves the
        // initial notifications object in place.
        NotificationsBusiness.loadNotifications(new DataCallback<NotificationsUA>() {
            @Override
            public final void onStart() {
            }

            @Override
            public final void onFinish() {
            }

            @Override
            public final void onData(final NotificationsUA data) {
                // Stored only when data was loaded.
                if (data != null) {
                    notifications = data;
                    final SolsaLinActivity settingsActivity = activity;
                    final boolean notificationsEnabled = notificationsEnabled(SolsaLinPresenter.this);
                    // findViewById returns null when no view has id 7, for example in sections
                    // that add no push option, so the switch is only updated when present.
                    final SwitchCompat notificationsSwitch = (SwitchCompat) settingsActivity.findViewById(7);

                    if (notificationsSwitch != null) {
                        notificationsSwitch.setChecked(notificationsEnabled);
                    }
                }
            }

            @Override
            public final void onFailure(final ServiceError error) {

            }
        });

        // A switch on a String throws NullPointerException for a null section; names other than
        // the four cases add nothing beyond the notifications load above.
        switch (section) {
            case "About":
                AdobeAnalyticsEvent.SettingsClick.send(
                        AdobeAnalyticsHelper.createDefaultContextData()
                                .addContextDataItem(AdobeCustomContextKey.SettingsClickArea, "About")
                                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings)
                );
                this.activity.setScreenTitles(T.settingsAbout.titleAbout, null);
                // The version shown in the About text is the build's version name.
                final String aboutText = StringUtils.format(T.settingsAbout.textAbout, BuildConfig.VERSION_NAME);
                // inflate with a null parent and attachToRoot false returns the row unattached, so
                // it is added to the container explicitly.
                final ViewGroup container = (ViewGroup) this.activity.findViewById(R.id.sso_settings_container);
                final View textView = LayoutInflater.from(this.activity).inflate(R.layout.layout_sso_settings_text, null, false);
                ((TextView) textView.findViewById(R.id.text)).setText(aboutText);
                container.addView(textView);
                this.activity.addSubmenu(11, T.settings.linkMoreApps, true);
                break;
            case "Payments":
                this.activity.setScreenTitles(T.paymentsSettings.topSubtitle, null);
                // Without an SSO account the screen closes with result code 2 instead of building
                // the rows, since each row below reads from the account.
                if (SsoBusiness.getInstance().getAccount() == null) {
                    // Go back when there's no account
                    this.activity.setResult(2);
                    this.activity.finish();
                } else {
                    // Row 14 is the eReceipt switch, initially checked from the account's eReceipt
                    // flag; setEReceiptEnabled later looks it up by the same id.
                    this.activity.addOption(T.paymentsSettings.emailReceipt, 14, SsoBusiness.getInstance().getAccount().getPayments().iseReceiptYnEnabled());
                    this.activity.addSubmenu(15, T.paymentsSettings.payment, true);
                    this.activity.addSubmenu(16, T.paymentsSettings.maxAmount, true);
                    this.activity.addSubmenu(17, T.paymentsSettings.changePin, true);
                }
                break;
            case "General":
                this.activity.setCloseIcon();

                // Build version info is shown as a subtitle only outside the PROD environment
                // group.
                if (EnvironmentHolder.environment.getGroup().equals(Environment.EnvironmentGroup.PROD)) {
                    this.activity.setScreenTitles(T.settings.getTitleGeneralSettings(), null);
                } else {
                    this.activity.setScreenTitles(T.settings.getTitleGeneralSettings(), VersionInfo.getVersionInfo());
                }

                // Row 7 is the push switch. Its initial state comes from the notifications object,
                // which may still be the constructor default if the load has not delivered yet;
                // onData then sets the switch to the loaded value.
                this.activity.addOption(T.settings.pushNotifications, 7, this.notifications.getGeneralNotifications());

                SolsaLinViews.addSubmenu(this.activity, T.settings.getCountryMetrics(), "Country", true);
                this.activity.addSubmenu(12, T.settings.linkTermsConditions, true);
                this.activity.addSubmenu(13, T.settings.linkPrivacy, true);

                // When Loyalty is not enabled in Dynamo, SettingsFlagCallback handles the
                // personalised offers flag. The flag is fetched only with the SOL feature on and a
                // SOL user present; otherwise onFailure(null) is called directly, so the callback
                // takes its failure path without a request. With Loyalty enabled only the About
                // submenu is added.
                if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isEnabledInDynamo()) {
                    final SettingsFlagCallback callback = new SettingsFlagCallback(this);
                    if (AppConfig.isFeatureEnabled(FeatureEnum.SOL) && MotoristConfig.solUser != null) {
                        RobbinsTermsManager.fetchFlag(RobbinsFlagEnum.PERSONALISED_OFFERS, callback);
                    } else {
                        callback.onFailure(null);
                    }
                } else {
                    SolsaLinViews.addSubmenu(this.activity, T.settings.linkAbout, "About", true);
                }
                break;
            case "Country":
                AdobeAnalyticsEvent.SettingsClick.send(
                        AdobeAnalyticsHelper.createDefaultContextData()
                                .addContextDataItem(AdobeCustomContextKey.SettingsClickArea, "Country & Metrics")
                                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings)
                );
                this.activity.setScreenTitles(T.settings.getTitleCountryMetrics(), null);

                // country
                this.activity.addHeader(T.settings.headerCountryLanguage);
                // Row 1 shows the current market's display label.
                this.activity.addSubmenu(1, AppConfig.currentMarket.getDisplayLabel(), false);

                // metrics and measurements
                this.activity.addHeader(T.settings.getHeaderMetricsMeasurements());
                // For distance, the second option (id 3) is selected when the SSO profile metric
                // equals "miles". When not signed in, it is selected when the stored distance
                // setting equals EnvironmentHolder.IMPERIAL.
                if (SsoBusiness.getInstance().isSignedIn()) {
                    SolsaLinViews.addSelectorRow(this.activity, T.settings.buttonKilometers, 2, T.settings.buttonMiles, 3, (SsoBusiness.getInstance().getAccount().getProfile().getMetric() != null && SsoBusiness.getInstance().getAccount().getProfile().getMetric().equals("miles")), true, this.activity);
                } else {
                    SolsaLinViews.addSelectorRow(this.activity, T.settings.buttonKilometers, 2, T.settings.buttonMiles, 3, (EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getDistanceSetting())), true, this.activity);
                }
                // Volume uses LoginState rather than SSO sign-in but reads the SSO profile, so an
                // SSO account must exist whenever LoginState reports logged in. Gallons (id 5) is
                // selected for a "gallons" capacity or an imperial stored volume setting, and the
                // logged-out row passes false as its last flag.
                if (LoginState.isLoggedIn()) {
                    SolsaLinViews.addSelectorRow(this.activity, T.settings.buttonLitres, 4, T.settings.buttonGallons, 5, (SsoBusiness.getInstance().getAccount().getProfile().getCapacity() != null && SsoBusiness.getInstance().getAccount().getProfile().getCapacity().equals("gallons")), true, this.activity);
                } else {
                    SolsaLinViews.addSelectorRow(this.activity, T.settings.buttonLitres, 4, T.settings.buttonGallons, 5, (EnvironmentHolder.IMPERIAL.equals(NotificationsBusiness.getVolumeSetting())), false, this.activity);
                }
                break;
            default:
                // No action on default case
                break;
        }
    }

    /**
     * Inverts the notifications consent and updates the switch
     */
    static void syncNotificationsSwitch(final SolsaLinPresenter presenter) {
        // Example: a stored consent of true gives enabled = false, so the switch is unchecked,
        // false is saved locally and pushed, and the consent becomes false; the next call flips it
        // back. An SSO account is required.
        final boolean enabled = !SsoBusiness.getInstance().getAccount().getConsents().getNotifications();

        final SolsaLinActivity settingsActivity = presenter.activity;
        final SwitchCompat notificationsSwitch = (SwitchCompat) settingsActivity.findViewById(7);

        if (notificationsSwitch != null) {
            notificationsSwitch.setChecked(enabled);
        }

        presenter.notifications.setGeneralNotifications(enabled);
        NotificationsBusiness.saveNotifications(
                presenter.notifications
        );
        AnonSettingsSync.pushSettings(enabled);

        SsoBusiness.getInstance().getAccount().getConsents().setNotifications(enabled);
    }

    /**
     * Applies the notifications toggle, asking for confirmation before disabling
     *
     * @param isChecked New state of the notifications switch
     */
    public final void confirmNotificationsToggle(final boolean isChecked) {
        // Enabling applies at once; disabling first shows a confirmation dialog.
        if (isChecked) {
            applyNotifications(true);
        } else {
            final GenericDialogParam examplePopup = new GenericDialogParam(
                    null,
                    T.settings.acceptShellNotificationsText,
                    T.settings.acceptShellNotificationsTextYes,
                    T.settings.acceptShellNotificationsTextNo,
                    false
            );
            DialogUtils.showDefaultDialog(
                    this.activity,
                    examplePopup,
                    new ActivityCallbacksAdapter() {
                        // When the dialog's onShow fires, the switch is set back on, and onHide
                        // turns notifications off. If both fire, applyNotifications runs twice and
                        // the end state is off.
                        @Override
                        public void onShow() {
                            applyNotifications(true);
                        }

                        @Override
                        public void onHide() {
                            applyNotifications(false);
                        }
                    }
            );
        }
    }

    static boolean notificationsEnabled(final SolsaLinPresenter presenter) {
        // Returns the cached preference: the constructor default, the last loaded value or the
        // last applied value.
        return presenter.notifications.getGeneralNotifications();
    }

    /**
     * Applying notifications to state and show it in notification switch
     *
     * @param isChecked value that has to be apply update
     */
    private void applyNotifications(final boolean isChecked) {
        final SolsaLinActivity settingsActivity = this.activity;
        // The switch is set to the requested state before any save or sync is started.
        final SwitchCompat notificationsSwitch = (SwitchCompat) settingsActivity.findViewById(7);

        if (notificationsSwitch != null) {
            notificationsSwitch.setChecked(isChecked);
        }

        GAEvent.SettingsSettingsNotificationsState.send(isChecked);

        this.notifications.setGeneralNotifications(isChecked);

        NotificationsBusiness.saveNotifications(
                this.notifications
        );
        AnonSettingsSync.pushSettings(isChecked);
        // Marks a pending sync so that refreshAfterCountryChange pushes settings again and sends
        // the account when the Country section is shown.
        AnonSettingsSync.syncPending = true;

        // Only when logged in are consents changed on the cached account and then sent with its
        // access token, with ConsentsCallback receiving the outcome.
        if (LoginState.isLoggedIn()) {
            SsoBusiness.getInstance().getAccount().getConsents().setNotifications(isChecked);
            SsoConsentsWrapper ssoConsentsWrapper = new SsoConsentsWrapper(SsoBusiness.getInstance().getAccount().getConsents());

            final String accessToken = SsoBusiness.getInstance().getAccount().getAccessToken();
            SsoFlows.updateConsents(
                    ssoConsentsWrapper,
                    new ConsentsCallback(this),
                    accessToken
            );
        }

        final ArrayList tags = PushTagManager.tags;
        // Enables or disables user notifications in the Urban Airship push manager to match the
        // switch.
        UAirship.shared().getPushManager().setUserNotificationsEnabled(isChecked);

        final AdobeAnalyticsHelper.ContextDataMap contextDataMap = AdobeAnalyticsHelper.createDefaultContextData()
                .addContextDataItem(AdobeCustomContextKey.PushState, isChecked ? "enabled" : "disabled")
                .addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Settings);
        AdobeAnalyticsEvent.PushOptChanged.send(contextDataMap);
    }

    /**
     * Toggles the personalised offers flag
     *
     * @param isChecked New state of the flag
     */
    public final void setPersonalisedOffers(final boolean isChecked) {
        // The analytics value is the string "true" or "false".
        GAEvent.SettingsSettingsPersOffersState.send(isChecked ? "true" : "false");

        final RobbinsFlagEnum flag = RobbinsFlagEnum.PERSONALISED_OFFERS;
        RobbinsTermsManager.setFlag(flag, isChecked, new SimpleCallback<RobbinsFlag>(0) {
            @Override
            public void onResult(final RobbinsFlag data) {
                final OneTimeMessageBusiness.MessageId disclaimerId = OneTimeMessageBusiness.MessageId.PersonalisedOffersSettingAlert;

                // Only switching the offers off fetches the one-time disclaimer for the current
                // market's ISO code, handled by OfferAlertCallback; switching on shows nothing on
                // success.
                if (!isChecked) {
                    OneTimeMessageBusiness.fetchMessageWithDefault(
                            disclaimerId,
                            new OfferAlertCallback(SolsaLinPresenter.this, disclaimerId),
                            AppConfig.currentMarket.getIsoCode()
                    );
                }
            }

            @Override
            public void onFailure(final ServiceError error) {
                // A lack of connectivity shows the no-internet alert; any other failure shows the
                // unknown-error alert.
                if (!NetworkMonitor.isConnected()) {
                    DialogUtils.showNoInternetAlert(getActivity(SolsaLinPresenter.this));
                } else {
                    DialogUtils.showUnknownErrorAlert(getActivity(SolsaLinPresenter.this));
                }

                final SolsaLinActivity settingsActivity = getActivity(SolsaLinPresenter.this);
                // Reverts the offers switch (id 18) to its inverse.
                final CompoundButton offersSwitch = (SwitchCompat) settingsActivity.findViewById(18);
                if (offersSwitch != null) {
                    final boolean checked = !offersSwitch.isChecked();
                    final SwitchCompat switchCompat = (SwitchCompat) settingsActivity.findViewById(18);
                    if (switchCompat != null) {
                        switchCompat.setChecked(checked);
                    }
                }
            }
        });

        // Runs right after the flag request is started, not from its callbacks, so
        // NotificationSettings is updated whenever isNotNetherlands() holds, whether the request
        // succeeds or fails.
        if (NotificationSettings.isNotNetherlands()) {
            NotificationSettings.getInstance().updateFlag(flag, isChecked);
        }
    }

    /**
     * Toggles the eReceipt flag
     *
     * @param isChecked True/False (check/uncheck)
     */
    public final void setEReceiptEnabled(final boolean isChecked) {
        // Online, the account's eReceipt flag is changed locally first and the payments update is
        // sent next; SwitchRevertCallback receives the requested state for handling the result.
        if (this.activity.checkConnectivity()) {
            SsoBusiness.getInstance().getAccount().getPayments().enableeReceiptYn(isChecked);
            SsoFlows.enablePayments(SsoBusiness.getInstance().getAccount(), new SwitchRevertCallback(this, isChecked));
        } else {
            // Offline, switch 14 is flipped from its current state (checked becomes unchecked) and
            // nothing is saved.
            CompoundButton switchCompat = (SwitchCompat) this.activity.findViewById(14);
            if (switchCompat != null) {
                switchCompat = (SwitchCompat) this.activity.findViewById(14);
                if (switchCompat != null) {
                    switchCompat.setChecked(!switchCompat.isChecked());
                }
            }
        }
    }

    /**
     * @return The parent activity
     */
    static SolsaLinActivity getActivity(SolsaLinPresenter solsaLinPresenter) {
        // Static accessors let other classes in this package read or change this presenter's
        // private state.
        return solsaLinPresenter.activity;
    }

    /**
     * Set UA new notifications
     *
     * @param notifications NotificationsUA
     */
    static void setNotificationsData(SolsaLinPresenter solsaLinPresenter, NotificationsUA notifications) {
        // Replaces the cached notifications object without touching the switch, local storage or
        // sync.
        solsaLinPresenter.notifications = notifications;
    }

    /**
     * set notifications value
     *
     * @param isChecked boolean
     */
    static void setNotificationsFromDialog(SolsaLinPresenter solsaLinPresenter, boolean isChecked) {
        // Runs the full applyNotifications sequence: switch, local save, sync, consents when
        // logged in, and push manager.
        solsaLinPresenter.applyNotifications(isChecked);
    }
}
