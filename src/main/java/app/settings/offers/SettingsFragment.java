/*
 * Market-specific settings screen built on SettingsBaseFragment; it fills in the account, offers
 * and challenges sections and routes their clicks. onCreateView must run before populateSettings,
 * because it creates the OffersSection and looks up the challenges views that populateSettings and
 * onResume use. populateSettings first lets the base class fill the screen and refreshes the
 * offers. It then decides account-link visibility from the SOL and SOL_NL features, whether an
 * account exists and the server's change permissions. Account actions need a SOL user, and without
 * one they show a toast instead. Challenge toggles write the choice into the stored account and
 * save it through RobbinsAccountSync.
 */
package app.settings.offers;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineChangeEmailActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineChangePasswordActivity;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.PersonalDetailsWebViewActivity;
import com.telnono.motoristphoenix.ui.start.MotoristLanguageActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.common.ShareItem;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.settings.SettingsAboutActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import callback.RefreshCallback;
import config.AppConfig;
import app.loyalty4.LoyaltyAccount;
import app.robbins.sync.RobbinsAccountSync;
import error.ServiceError;
import settingsui.SettingsBaseFragment;
import share.content.ShareContent;
import ui.support.ActivityCallbacksAdapter;

public class SettingsFragment extends SettingsBaseFragment {

    /**
     * Set while the personal-details link is being fetched, so repeated taps start only one
     * request; each outcome of the fetch and the no-user branch clear it.
     */
    private boolean personalDetailsBusy = false;

    @Override
    protected final void showLoggedInState() {
    }

    @Override
    protected final void toggleBadgesCollect() {
        // The selection state lives on the toggle's parent view; a selected parent means the user
        // is opted in, so a tap starts the disable path.
        final boolean usersOptin = ((View) badgesOnToggle.getParent()).isSelected();
        if (usersOptin) {
            disableBadgesCollect();
        } else {
            enableBadgesCollect();
        }
    }

    @Override
    protected final void onEditEmailClick() {
        // Changing the email needs a logged-in SOL user; otherwise a short toast reports the
        // account error.
        if (MotoristConfig.solUser != null) {
            startActivity(new Intent(activity, SmartOnlineChangeEmailActivity.class));
        } else {
            Toast.makeText(activity, T.settings.updateAccountErrorText, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected final void onLogoutClick() {
    }

    @Override
    protected final void onEditPasswordClick() {
        GAEvent.SettingsSettingsChangePass.send();
        if (MotoristConfig.solUser != null) {
            startActivity(new Intent(activity, SmartOnlineChangePasswordActivity.class));
        } else {
            Toast.makeText(activity, T.settings.updateAccountErrorText, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected final void disableBadgesCollect() {
        // Disabling asks for confirmation first: the adapter's onShow callback re-enables
        // collection, while onHide runs the base-class disable.
        DialogUtils.showDefaultDialog(
                activity,
                new GenericDialogParam(
                        T.settings.acceptBadgesCollectTitle,
                        T.settings.acceptBadgesCollectText,
                        T.settings.acceptShellNotificationsTextYes,
                        T.settings.acceptShellNotificationsTextNo,
                        false
                ),
                new ActivityCallbacksAdapter() {
                    @Override
                    public void onShow() {
                        enableBadgesCollect();
                    }

                    @Override
                    public void onHide() {
                        SettingsFragment.super.disableBadgesCollect();
                    }
                }
        );
    }

    @Override
    protected final void disableGeneralNotifications() {
        // Uses the same confirmation pattern as badges, with no title: onShow re-enables general
        // notifications and onHide runs the base-class disable.
        DialogUtils.showDefaultDialog(activity, new GenericDialogParam(null, T.settings.acceptShellNotificationsText,
                        T.settings.acceptShellNotificationsTextYes,
                        T.settings.acceptShellNotificationsTextNo, false),
                new ActivityCallbacksAdapter() {
                    @Override
                    public void onShow() {
                        enableGeneralNotifications();
                    }

                    @Override
                    public void onHide() {
                        SettingsFragment.super.disableGeneralNotifications();
                    }
                }
        );
    }

    @Override
    protected final Intent getAboutIntent() {
        return new Intent(activity, SettingsAboutActivity.class);
    }

    @Override
    protected final void onCountryClick() {
        GAEvent.SettingsSettingsClickMarket.send();
        MotoristLanguageActivity.launchFromSettings(getActivity());
    }

    @Override
    protected final ShareItem getShareItem() {
        return ShareContent.createAppShare();
    }

    @Override
    protected final void onLoyaltyClick() {
        // Ignores taps while an earlier link fetch is still pending.
        if (personalDetailsBusy) {
            return;
        }
        personalDetailsBusy = true;
        GAEvent.SettingsSettingsUpdateDetails.send();
        if (MotoristConfig.solUser != null) {
            // Both callbacks clear the busy flag before doing anything else, so a finished or
            // failed fetch lets the next tap try again.
            LoyaltyAccount.fetchLink("personal_data", new RefreshCallback<Link>() {
                @Override
                public void onRefresh(Link result) {
                    clearPersonalDetailsBusy(SettingsFragment.this);
                    // The web view starts only when activity is non-null at the time the link
                    // arrives.
                    if (null != activity) {
                        PersonalDetailsWebViewActivity.start(activity, result);
                    }
                }

                @Override
                public void onFailure(ServiceError err) {
                    clearPersonalDetailsBusy(SettingsFragment.this);
                    // Network errors get the no-internet alert and all other errors get the
                    // generic error alert; this branch uses getActivity() rather than the activity
                    // field.
                    if (err.isNetworkError()) {
                        DialogUtils.showNoInternetAlert(getActivity());
                    } else {
                        DialogUtils.showUnknownErrorAlert(getActivity());
                    }
                }
            });
        } else {
            // No fetch runs in this branch, so the flag is reset right away.
            personalDetailsBusy = false;
            Toast.makeText(activity, T.settings.updateAccountErrorText, Toast.LENGTH_LONG).show();
        }
    }

    private OffersSection offersSection;

    @Override
    public final void populateSettings(LocalConfig settingsResponse) {
        super.populateSettings(settingsResponse);

        // Requires onCreateView to have run, since offersSection is created there.
        offersSection.refresh();

        accountHeaderLabel.setText(T.settings.titleMenuDriversClub);
        updateLoyaltyAccountLabel.setText(T.settings.linkUpdatePersonalDetails);
        editPasswordLabel.setText(T.settings.linkChangePassword);

        // sol and tLite hold visibility values: sol is VISIBLE only with the SOL feature, and
        // tLite is GONE whenever SOL_NL is enabled.
        final int sol;
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL)) {
            sol = View.VISIBLE;
        } else {
            sol = View.GONE;
        }

        final int tLite;
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            tLite = View.GONE;
        } else {
            tLite = View.VISIBLE;
        }

        // First pass: without an account, the container follows tLite under SOL_NL (so it is
        // hidden) and sol otherwise. With an account, the container is shown and the three links
        // follow the same choice. The permission checks below override the link visibility.
        if (null == AppConfig.getAccount()) {
            if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
                accountContainer.setVisibility(tLite);
                accountHeaderLabel.setVisibility(tLite);
            } else {
                accountContainer.setVisibility(sol);
                accountHeaderLabel.setVisibility(sol);
            }
        } else {
            if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
                accountContainer.setVisibility(View.VISIBLE);
                accountHeaderLabel.setVisibility(View.VISIBLE);
                updateLoyaltyAccountLabel.setVisibility(tLite);
                editEmailLabel.setVisibility(tLite);
                editPasswordLabel.setVisibility(tLite);
            } else {
                accountContainer.setVisibility(View.VISIBLE);
                accountHeaderLabel.setVisibility(View.VISIBLE);
                updateLoyaltyAccountLabel.setVisibility(sol);
                editEmailLabel.setVisibility(sol);
                editPasswordLabel.setVisibility(sol);
            }
        }

        accountDriverTypeLabel.setVisibility(View.GONE);

        // A missing (null) permission counts as not allowed.
        boolean personalDetailsChangeAllowed = settingsResponse.isPersonalDetailsChangeAllowed() != null ? settingsResponse.isPersonalDetailsChangeAllowed() : false;
        boolean passwordChangeAllowed = settingsResponse.isPasswordChangeAllowed() != null ? settingsResponse.isPasswordChangeAllowed() : false;
        boolean emailChangeAllowed = settingsResponse.isEmailChangeAllowed() != null ? settingsResponse.isEmailChangeAllowed() : false;

        // Having no SOL user, or the SOL_NL feature, turns off all three account actions
        // regardless of the server's answer.
        if ((MotoristConfig.solUser == null) || AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            personalDetailsChangeAllowed = false;
            passwordChangeAllowed = false;
            emailChangeAllowed = false;
        }

        // Example: with an account present, a SOL user set, SOL_NL off and only password change
        // allowed, the password link is visible and the details and email links are hidden.
        updateLoyaltyAccountLabel.setVisibility(ViewUtils.toVisibility(personalDetailsChangeAllowed));
        editPasswordLabel.setVisibility(ViewUtils.toVisibility(passwordChangeAllowed));
        editEmailLabel.setVisibility(ViewUtils.toVisibility(emailChangeAllowed));

        final RobbinsAccount account = AppConfig.getAccount();
        if (null == account) {
            // With no account and no allowed action, the whole account container is hidden.
            if (!personalDetailsChangeAllowed && !passwordChangeAllowed && !emailChangeAllowed) {
                accountContainer.setVisibility(View.GONE);
            }
        } else {
            // With an account but no allowed action, the container stays visible while its header
            // and all its links are hidden.
            if (!personalDetailsChangeAllowed && !passwordChangeAllowed && !emailChangeAllowed) {
                accountHeaderLabel.setVisibility(View.GONE);
                accountContainer.setVisibility(View.VISIBLE);
                updateLoyaltyAccountLabel.setVisibility(View.GONE);
                editEmailLabel.setVisibility(View.GONE);
                editPasswordLabel.setVisibility(View.GONE);
                accountDriverTypeLabel.setVisibility(View.GONE);
            }

            // Challenge toggles need both an account and the SoldaNia feature; onResume repeats
            // this check so the state is current after returning.
            if (AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia)) {
                challengesContainer.setVisibility(View.VISIBLE);
                challengesText.setText(T.settings.checkChallengesNotifications);
                setToggleState(challengesOnToggle, challengesOffToggle, account.areChallengesNotificationsEnabled());
            } else {
                challengesContainer.setVisibility(View.GONE);
            }
        }
    }

    // Shell Drive.
    private View challengesContainer;

    private TextView challengesText;

    @Override
    public final void onClick(View v) {
        // This class handles its own view ids here; any other id falls through to the base class
        // handler.
        final int vid = v.getId();
        if (vid == R.id.settings_shell_drivers_edit_password_label) {
            onEditPasswordClick();
        } else if (vid == R.id.settings_update_loyalty_account_label) {
            onLoyaltyClick();
        } else if (vid == R.id.settings_motorist_notifications_challenges_label_on
                || vid == R.id.settings_motorist_notifications_challenges_label_off) {
            // Either label flips the current state, which is read from the on toggle's parent. The
            // UI flips even without an account, but the choice is stored and saved only when an
            // account exists.
            if (((View) challengesOnToggle.getParent()).isSelected()) {
                setToggleState(challengesOnToggle, challengesOffToggle, false);
                final RobbinsAccount account = AppConfig.getAccount();
                if (null != account) {
                    account.setChallengesNotificationsEnabled(false);
                    RobbinsAccountSync.saveAccount(account);
                }
            } else {
                setToggleState(challengesOnToggle, challengesOffToggle, true);
                final RobbinsAccount account = AppConfig.getAccount();
                if (null != account) {
                    account.setChallengesNotificationsEnabled(true);
                    RobbinsAccountSync.saveAccount(account);
                }
            }
        } else {
            super.onClick(v);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View v = super.onCreateView(inflater, container, savedInstanceState);

        // Created after the base view exists so it can find its views in v; populateSettings and
        // refresh depend on it.
        offersSection = new OffersSection(this, v);

        // Hides the logout row and shows the loyalty account row on this screen.
        logoutContainer.setVisibility(View.GONE);
        accountLoyaltyContainer.setVisibility(View.VISIBLE);

        challengesContainer = v.findViewById(R.id.settings_motorist_challenges_notifications_container);
        challengesText = challengesContainer.findViewById(R.id.settings_motorist_challenges_notifications);

        return v;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Unlike populateSettings, this also hides the challenges row when there is no account.
        final RobbinsAccount account = AppConfig.getAccount();
        if ((null != account) && AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia)) {
            challengesContainer.setVisibility(View.VISIBLE);
            challengesText.setText(T.settings.checkChallengesNotifications);
            setToggleState(challengesOnToggle, challengesOffToggle, account.areChallengesNotificationsEnabled());
        } else {
            challengesContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Static helper used by the anonymous link callback to reset the busy flag.
     */
    static void clearPersonalDetailsBusy(final SettingsFragment settingsFragment) {
        settingsFragment.personalDetailsBusy = false;
    }
}
