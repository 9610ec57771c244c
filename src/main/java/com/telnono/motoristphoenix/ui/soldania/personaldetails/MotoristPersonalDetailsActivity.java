/*
 * Extends the shared personal-details screen with a logout button, two toggles for public profile
 * display and automatic pause/resume, and a Euroshell card section driven by config. Each toggle
 * keeps its state in its view's selected flag: populateFields sets it from stored data, onClick
 * flips it, and buildAccount copies it into the account being built. Logout goes through a
 * confirmation dialog handled by LogoutDialogCallback.
 */
package com.telnono.motoristphoenix.ui.soldania.personaldetails;

import android.os.Bundle;
import android.view.View;

import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.personaldetails.PersonalDetailsActivity;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;

public class MotoristPersonalDetailsActivity extends PersonalDetailsActivity {

    public static final int DEFAULT_FLAG = 0;

    @Override
    protected final void updateEurocardVisibility() {
        if (isEurocardSelectorShown()) {
            eurocardContainer.setVisibility(View.VISIBLE);
        } else {
            eurocardContainer.setVisibility(View.GONE);
            // Hiding the section also drops any earlier choice, so a card selection is not kept
            // while the section is hidden.
            eurocardSelected = null;
            clearEurocardSelection();
        }
    }

    @Override
    protected final RobbinsAccount buildAccount() {
        RobbinsAccount account = super.buildAccount();
        // The flags are copied even when the SoldaNia feature is off and the toggles are hidden;
        // they then hold whatever populateFields set.
        account.setDisplayProfile(displayDetailsText.isSelected());
        account.setAutoPauseResume(autoPauseResumeText.isSelected());
        return account;
    }

    @Override
    protected final void onCreateInternal(final Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.driveSettings.settingsTitle, null);

        // Set delete account style
        this.deleteAccountButton.setText(T.driveSettings.deleteButton);
        TextViewColors.setTextColorRes(this.deleteAccountButton, R.color.red);

        // The toggles stay hidden and have no click handlers unless the feature is enabled; the
        // logout button below is shown either way.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SoldaNia)) {
            displayDetailsText.setVisibility(View.VISIBLE);
            displayDetailsText.setText(T.driveSettings.showPersonalDetails);
            displayDetailsText.setOnClickListener(this);
            autoPauseResumeText.setVisibility(View.VISIBLE);
            autoPauseResumeText.setText(T.driveSettings.autoPauseResume);
            autoPauseResumeText.setOnClickListener(this);
        }
        logoutButton.setVisibility(View.VISIBLE);
        logoutButton.setText(T.driveSettings.logoutButton);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.logout_btn) {
            GAEvent.SoldaniaSettingsLogoutSoldaNia.send();
            DialogUtils.showDefaultDialog(this,
                    new GenericDialogParam(null, T.driveSettings.logoutAccountMessage, T.generalAlerts.buttonOk, T.generalAlerts.buttonCancel, true),
                    new LogoutDialogCallback(this));
        } else if (id == R.id.display_personal_details_text) {
            // Each tap flips the selected flag; the new value reaches the account only when
            // buildAccount runs.
            boolean selected = !displayDetailsText.isSelected();
            GAEvent.SoldaniaSettingsPublicDisplay.send(selected ? "true" : "false");
            displayDetailsText.setSelected(selected);
        } else if (id == R.id.auto_pause_resume_text) {
            boolean selected = !autoPauseResumeText.isSelected();
            autoPauseResumeText.setSelected(selected);
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected final void onDetailsReady() {

    }

    @Override
    protected final void populateFields(RobbinsAccount account) {
        super.populateFields(account);

        if (account.getDisplayProfile() != null) {
            displayDetailsText.setSelected(account.getDisplayProfile().booleanValue());
        } else {
            // A missing stored value defaults to showing the profile, so a null display profile
            // leaves the toggle selected.
            displayDetailsText.setSelected(true);
        }

        // Auto pause/resume comes from the app's current account rather than the account argument;
        // with no current account the toggle keeps its previous state.
        if (AppConfig.getAccount() != null) {
            autoPauseResumeText.setSelected(AppConfig.getAccount().getAutoPauseResume());
        }
    }

    @Override
    protected final boolean isEurocardSelectorShown() {
        // A missing Soldania config hides the section; otherwise the config's Euroshell card flag
        // decides.
        return AppConfig.getConfig().getSoldania() != null && AppConfig.getConfig().getSoldania().getEuroshellCard();
    }

    @Override
    protected final void selectNoEurocard() {
        super.selectNoEurocard();
    }

    @Override
    protected final void selectYesEurocard() {
        super.selectYesEurocard();
    }

    @Override
    protected final void resumeActivity() {
        super.resumeActivity();
    }

    @Override
    protected final void onDetailsUpdated() {

    }
}
