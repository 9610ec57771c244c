/*
 * Account settings screen built on AbstractProfileActivity that adds a choice of motorist types, a
 * yes/no card-holder question and a delete-profile action. On create it labels the views and
 * starts asynchronous loads through MotoristTypeSelectionCallback and EuroCardCallback, which
 * write back through the package-level static accessors. Saving sends an analytics event for each
 * changed field and then runs the base save. After the account update succeeds, the selected types
 * are stored with UserTypeSync, and only then is the card answer sent through
 * RobbinsUserManager.updateEuroCard.
 */
package com.cynovia.common.ui.personaldetails;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.ui.ralvetor.adapters.RecyclerDividerItemDecoration;
import com.cynovia.common.T;
import com.cynovia.common.model.common.Gender;
import com.cynovia.common.model.global.config.MotoristType;
import com.cynovia.common.model.global.translations.MelvetoProfileCompletion;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixDatePickerSingleLine;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixToggleButton;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

import callback.RefreshCallback;
import config.AppConfig;
import app.ui.util.NetworkMonitor;
import app.robbins.sync.RobbinsAccountSync;
import app.robbins.sync.RobbinsUserManager;
import app.robbins.sync.UserTypeSync;
import adapter.UserTypeAdapter;

public class PersonalDetailsActivity extends AbstractProfileActivity implements UserTypeAdapter.OnTypeSelectedListener {

    /**
     * Types offered by the app config, which the package callbacks read through getUserTypeList.
     */
    private List<MotoristType> userTypeList;

    @Override
    public final void onTypeSelected(MotoristType userType, boolean checked) {
        if (checked)
            selectedMotoristTypes.add(userType);
        else
            selectedMotoristTypes.remove(userType);
        updateEurocardVisibility();
    }

    private UserTypeAdapter userTypesController;

    protected RecyclerView userTypesList;
    /**
     * Raw lists of MotoristType: the current choices and the ones originally loaded. saveProfile
     * compares them to report what was added and removed.
     */
    protected ArrayList    selectedMotoristTypes;
    protected ArrayList    originalMotoristTypes;
    /**
     * Raw card flag from the user record ("true", "false" or null), set by EuroCardCallback and
     * compared in saveProfile.
     */
    private   String   eurocardId;

    protected ViewGroup profileFormContainer;
    protected ViewGroup eurocardContainer;
    protected MGTextView eurocardLabel;
    protected MGTextView yesCheckText;
    protected MGTextView noCheckText;
    protected MGTextView userTypesTitle;

    protected PhoenixTextViewLoading deleteAccountButton;

    public PhoenixTextViewLoading logoutButton;
    protected MGTextView                autoPauseResumeText;

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_personal_details;
    }

    /**
     * Three states: null means no answer, true means yes and false means no.
     */
    protected Boolean eurocardSelected;

    protected boolean isEurocardSelectorShown() {
        // A missing config flag counts as hidden.
        Boolean show = AppConfig.getConfig().getShowEuroshellCardSelector();
        return (show != null) && show;
    }

    /**
     * When the section is hidden the answer is wiped, so updateEuroCard later receives null.
     */
    protected void updateEurocardVisibility() {
        if (isEurocardSelectorShown()) {
            eurocardContainer.setVisibility(View.VISIBLE);
        } else {
            eurocardContainer.setVisibility(View.GONE);
            eurocardSelected = null;
            clearEurocardSelection();
        }
    }

    /**
     * Acts as a toggle. From null or true it highlights No and sets false, but from false it
     * clears to null with nothing highlighted. EuroCardCallback also goes through this path.
     */
    protected void selectNoEurocard() {
        clearEurocardSelection();
        if (eurocardSelected == null || Boolean.TRUE.equals(eurocardSelected)) {
            noCheckText.setSelected(true);
            eurocardSelected = false;
        } else {
            eurocardSelected = null;
        }
    }

    /**
     * Mirrors selectNoEurocard: from null or false it sets true, and from true it clears to null.
     */
    protected void selectYesEurocard() {
        clearEurocardSelection();
        if (eurocardSelected == null || Boolean.FALSE.equals(eurocardSelected)) {
            yesCheckText.setSelected(true);
            eurocardSelected = true;
        } else {
            eurocardSelected = null;
        }        
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        titleView.setText(T.melvetoProfileCompletion.actionbarSubtitle);
        eurocardLabel.setText(T.settingsAccountPersonalDetails.eurocardTitle);
        yesCheckText.setText(T.settingsAccountPersonalDetails.checkEurocardYes);
        noCheckText.setText(T.settingsAccountPersonalDetails.checkEurocardNo);
        userTypesTitle.setText(T.settingsAccountPersonalDetails.motoristTypesTitle);

        // The HTML underline tag renders the delete label underlined.
        deleteAccountButton.setText(Html.fromHtml("<u>" + T.settingsAccountPersonalDetails.deleteProfile + "</u>"));

        continueButton.setText(T.settingsAccountPersonalDetails.buttonSaveChanges);

        logoutButton.setVisibility(View.GONE);

        autoPauseResumeText.setVisibility(View.GONE);

        // The form is shown only when a global account exists.
        if(AppConfig.getAccount() != null) {
            profileFormContainer.setVisibility(View.VISIBLE);
        } else {
            profileFormContainer.setVisibility(View.GONE);
        }

        // Created here before the callbacks start, because onTypeSelected, validateInput and
        // saveProfile all use these lists; the original list starts empty.
        selectedMotoristTypes = new ArrayList();
        originalMotoristTypes = new ArrayList();

        userTypeList = AppConfig.getConfig().getUserTypeList();

        RobbinsUserManager.syncDevices(new MotoristTypeSelectionCallback(this));

        // Applies the config visibility before the card flag arrives through EuroCardCallback.
        updateEurocardVisibility();
        
        RobbinsUserManager.withUser(new EuroCardCallback(this));

        deleteAccountButton.setOnClickListener(this);
        yesCheckText.setOnClickListener(this);
        noCheckText.setOnClickListener(this);
    }

    @Override
    protected final boolean validateInput() {
        boolean result = super.validateInput();
        if (!result) {
            return false;
        }

        if (selectedMotoristTypes.size() <= 0) {
            MelvetoProfileCompletion txt = T.melvetoProfileCompletion;
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, txt.userTypesAlert, T.generalAlerts.buttonOk, null, false), null);
            result = false;
        } else if(isEurocardSelectorShown() && eurocardSelected == null) {
            MelvetoProfileCompletion txt = T.melvetoProfileCompletion;
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, txt.eurocardAlert, T.generalAlerts.buttonOk, null, false), null);
            result = false;            
        } else {
            result = true;
        }

        return result;
    }

    @Override
    protected final void bindViews() {
        profilePicture = (PhoenixImageView) findViewById(R.id.profile_picture);
        profilePictureEdit = (ImageView) findViewById(R.id.profile_picture_edit);

        ViewGroup genderContainer = (ViewGroup) findViewById(R.id.gender_label_container);
        genderOnToggle = (PhoenixToggleButton) findViewById(R.id.gender_label_on);
        genderOffToggle = (PhoenixToggleButton) findViewById(R.id.gender_label_off);

        firstNameInput = (FormInputView) findViewById(R.id.profile_first_name);
        lastNameInput = (FormInputView) findViewById(R.id.profile_last_name);
        dateOfBirthInput = (FormInputView) findViewById(R.id.date_day);
        // The date picker uses its US mode when the market country code is "US", compared without
        // regard to case.
        datePicker = new PhoenixDatePickerSingleLine(dateOfBirthInput, "US".equalsIgnoreCase(AppConfig.currentMarket.getCountryCode()));
        emailInput = (FormInputView) findViewById(R.id.profile_email);
        phoneInput = (FormInputView) findViewById(R.id.profile_phone);
        displayDetailsText = (MGTextView) findViewById(R.id.display_personal_details_text);
        continueButton = (PhoenixTextViewLoading) findViewById(R.id.continue_btn);

        profileFormContainer = (ViewGroup) findViewById(R.id.profile_form_container);
        eurocardContainer = (ViewGroup) findViewById(R.id.personal_details_eurocard_container);
        eurocardLabel = (MGTextView) findViewById(R.id.personal_details_eurocard);
        yesCheckText = (MGTextView) findViewById(R.id.yes_check_text);
        noCheckText = (MGTextView) findViewById(R.id.no_check_text);
        userTypesTitle = (MGTextView) findViewById(R.id.personal_details_usertypes);

        deleteAccountButton = (PhoenixTextViewLoading) findViewById(R.id.delete_account_btn);

        logoutButton = (PhoenixTextViewLoading) findViewById(R.id.logout_btn);
        autoPauseResumeText = (MGTextView) findViewById(R.id.auto_pause_resume_text);

        userTypesList = (RecyclerView) findViewById(R.id.userprofiling_listview);
        // Nested scrolling is turned off so the list scrolls with its surrounding layout.
        userTypesList.setNestedScrollingEnabled(false);
        RecyclerDividerItemDecoration decoration = new RecyclerDividerItemDecoration(this);
        decoration.applySideMargin();
        userTypesList.addItemDecoration(decoration);
    }

    @Override
    protected final RobbinsAccount getCurrentAccount() {
        RobbinsAccountSync.fetchAccount(new RefreshCallback<RobbinsAccount>() {
            @Override
            public void onRefresh(RobbinsAccount result) {
                populateFields(result);
            }
        });
        return AppConfig.getAccount();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The analytics event is sent whether or not the device is online, but the confirm dialog
        // appears only when it is connected.
        if (viewId == R.id.delete_account_btn) {
            GAEvent.SoldaniaSettingsDeleteSoldaNiaProfile.send();
            if(NetworkMonitor.isConnected()) {
                DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, T.settingsAccountPersonalDetails.deleteProfileAlert, T.generalAlerts.buttonOk, T.generalAlerts.buttonCancel, true), new DeleteProfileDialogListener());
            } else {
                Toast.makeText(getApplicationContext(), T.generalAlerts.alertNoInternet, Toast.LENGTH_LONG).show();
            }
        } else if(viewId == R.id.yes_check_text) {
            selectYesEurocard();
        } else if(viewId == R.id.no_check_text) {
            selectNoEurocard();
        } else {
            // The continue button and any other views are passed on to the base handler.
            super.onClick(view);
        }
    }

    @Override
    protected final void saveProfile() {
        if(AppConfig.getAccount() != null) {
            GAEvent.SoldaniaSettingsSaveSoldaNiaSettings.send();

            if(!firstNameInput.getText().equals(AppConfig.getAccount().getFirstName())){
                GAEvent.SoldaniaSettingsChangeFirstName.send();
            }
            if(!lastNameInput.getText().equals(AppConfig.getAccount().getLastName())){
                GAEvent.SoldaniaSettingsChangeSurname.send();
            }
            if(!phoneInput.getText().equals(AppConfig.getAccount().getPhoneNumber())){
                GAEvent.SoldaniaSettingsChangePhone.send();
            }
            // Fires when the picker date differs from the stored date, including a change from set
            // to unset or back.
            if(datePicker.getDate() != null && !datePicker.getDate().equals(AppConfig.getAccount().getDateOfBirth())
                    || datePicker.getDate() == null && AppConfig.getAccount().getDateOfBirth() != null){
                GAEvent.SoldaniaSettingsChangeDateOfBirth.send();
            }
            // Fires when the checked toggle disagrees with the stored gender, or when both are
            // unchecked while a gender is stored.
            if(genderOnToggle.isChecked() && !Gender.MALE.getValue().equals(AppConfig.getAccount().getGender())
                    || genderOffToggle.isChecked() && !Gender.FEMALE.getValue().equals(AppConfig.getAccount().getGender())
                    || (!genderOnToggle.isChecked() && !genderOffToggle.isChecked() && AppConfig.getAccount().getGender() != null)){
                GAEvent.SoldaniaSettingsChangeGender.send();
            }
            // Report newly added driver types
            for (MotoristType motoristType : (ArrayList<MotoristType>)selectedMotoristTypes) {
                if(!originalMotoristTypes.contains(motoristType)) {
                    GAEvent.SoldaniaSettingsChangeDriverType.send(motoristType.getName());
                }
            }
            // Report removed driver types
            for (MotoristType motoristType : (ArrayList<MotoristType>)originalMotoristTypes) {
                if(!selectedMotoristTypes.contains(motoristType)) {
                    GAEvent.SoldaniaSettingsChangeDriverType.send(motoristType.getName());
                }
            }
            // Fires when an answer exists and the stored flag is missing or differs, compared
            // without regard to case. For example, a selection of true with a stored "false" sends
            // "Yes".
            if(eurocardSelected != null && (eurocardId == null ||
                    !eurocardId.equalsIgnoreCase(eurocardSelected ? "true" : "false"))) {
                GAEvent.SoldaniaSettingsChangeCardHolderStatus.send(eurocardSelected ? "Yes" : "No");
            }

            // The base save shows the loading animation, validates through the override above and
            // updates the account.
            super.saveProfile();
        } else {
            finish();
        }
    }
  
    protected final void clearEurocardSelection() {
        yesCheckText.setSelected(false);
        noCheckText.setSelected(false);
    }

    // Accessors used by the callback classes of this package
    static UserTypeAdapter getUserTypesController(PersonalDetailsActivity activity) {
        return activity.userTypesController;
    }

    static List getUserTypeList(PersonalDetailsActivity activity) {
        return activity.userTypeList;
    }

    static void setUserTypesController(PersonalDetailsActivity activity, UserTypeAdapter controller) {
        activity.userTypesController = controller;
    }

    static void setEurocardId(PersonalDetailsActivity activity, String eurocardId) {
        activity.eurocardId = eurocardId;
    }

    @Override
    protected final void onProfileSaved() {
        UserTypeSync.updateUserTypes(selectedMotoristTypes, new SaveCallback());
    }

    // Saves the card answer once the motorist types are stored
    final class SaveCallback extends RefreshCallback<List> {
        final PersonalDetailsActivity activity = PersonalDetailsActivity.this;

        @Override
        public void onRefresh(List result) {
                // Sends the card answer, which may be null, with this callback passed along.
                // onDetailsReady runs right after the request starts, without waiting for its
                // result.
                RobbinsUserManager.updateEuroCard(eurocardSelected, new PersonalDetailsSaveCallback(this));
                onDetailsReady();
        }
    }

    @Override
    protected final void onAvatarChangeRequested() {
        GAEvent.SoldaniaSettingsChangeAvatar.send();
    }

    protected void onDetailsUpdated() {

    }

    /**
     * Hook with an empty body that SaveCallback calls once the motorist types are stored.
     */
    protected void onDetailsReady() {

    }

}
