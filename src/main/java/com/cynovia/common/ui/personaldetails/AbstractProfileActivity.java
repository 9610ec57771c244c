/*
 * Base screen for editing a user profile. Subclasses bind the views, and then onCreateInternal
 * sets hints, loads the current account and fills the form, or closes the screen when there is
 * none. A tap on the continue button runs saveProfile, which validates the form, builds a
 * RobbinsAccount from it and sends that through RobbinsAccountSync; onProfileSaved runs only when
 * the update succeeds. The chosen picture path is carried in the profile picture view's tag:
 * onActivityResult or populateFields write it and buildAccount reads it. The two gender toggles
 * act as a pair, so checking one unchecks the other, but both may be left unchecked.
 */
package com.cynovia.common.ui.personaldetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.model.common.Gender;
import com.cynovia.common.model.global.translations.MelvetoAddVehiclePhoto;
import com.cynovia.common.model.global.translations.MelvetoProfileCompletion;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixDatePickerSingleLine;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.ui.customviews.PhoenixToggleButton;
import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.ImageUtils;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;
import app.image.picker.ImagePickerController;
import app.image.picker.ImageStorage;
import app.robbins.sync.RobbinsAccountSync;
import solsalin.SsoNavigation;
import util.StringUtils;
import loyalty.lion2.VolleyRequestQueue;

public abstract class AbstractProfileActivity extends BaseActionBarActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    protected PhoenixImageView    profilePicture;
    protected ImageView           profilePictureEdit;

    protected PhoenixToggleButton genderOnToggle;
    protected PhoenixToggleButton genderOffToggle;
    protected FormInputView       firstNameInput;
    protected FormInputView       lastNameInput;
    protected FormInputView       dateOfBirthInput;
    protected PhoenixDatePickerSingleLine datePicker;
    protected FormInputView       emailInput;
    protected FormInputView       phoneInput;

    protected MGTextView                displayDetailsText;
    protected PhoenixTextViewLoading    continueButton;

    /**
     * Must assign every protected view field, because onCreateInternal uses them directly after
     * this call.
     */
    protected abstract void bindViews();

    /**
     * Runs only after the server accepts the account update, and this class does not stop the
     * continue button animation on that path.
     */
    protected abstract void onProfileSaved();

    /**
     * Runs on each tap of the profile picture, before the image picker opens.
     */
    protected abstract void onAvatarChangeRequested();

    /**
     * The default returns the globally stored account; a null result makes onCreateInternal finish
     * the activity.
     */
    protected RobbinsAccount getCurrentAccount() {
        return AppConfig.getAccount();
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        bindViews();

        firstNameInput.setHint(T.melvetoProfileCompletion.firstnameHint);
        lastNameInput.setHint(T.melvetoProfileCompletion.lastnameHint);
        dateOfBirthInput.setHint(T.melvetoProfileCompletion.dobHint);
        emailInput.setHint(T.melvetoProfileCompletion.emailHint);
        phoneInput.setHint(T.melvetoProfileCompletion.phoneHint);
        displayDetailsText.setVisibility(View.GONE);

        RobbinsAccount account = getCurrentAccount();
        if(account!=null)
            populateFields(account);
        else
            finish();
    }

    /**
     * Checks first name, last name and email together, so every bad field is marked before a
     * single dialog appears. The date of birth is checked only after those pass. For example, a
     * first name of "  " trims to empty and counts as blank.
     */
    protected boolean validateInput() {

        final boolean blankName = TextUtils.isEmpty(firstNameInput.getText().toString().trim());
        if (blankName) {
            firstNameInput.setFieldValid(false);
        }
        final boolean blankLastname = TextUtils.isEmpty(lastNameInput.getText().toString().trim());
        if (blankLastname) {
            lastNameInput.setFieldValid(false);
        }
        final String email = emailInput.getText().toString();
        // The boolean that setFieldValid returns is negated and used as the email failure flag; an
        // empty email is always invalid.
        final boolean invalidEmail = !emailInput.setFieldValid(!TextUtils.isEmpty(email) &&
                VolleyRequestQueue.isValidEmail(email));

        if (blankName || blankLastname || invalidEmail) {
            MelvetoProfileCompletion txt = T.melvetoProfileCompletion;
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(txt.dialogTitle, txt.dialogText, T.generalAlerts.buttonOk, null, true), new ProfileErrorDialog());
            return false;
        }

        final boolean noDobSelected = TextUtils.isEmpty(datePicker.getValue());
        // An empty date is allowed. Only a date that was entered and fails isValidDate is
        // rejected, and that error dialog has no title.
        final boolean invalidDob = !(noDobSelected || datePicker.isValidDate());
        if (invalidDob) {
            MelvetoProfileCompletion txt = T.melvetoProfileCompletion;
            DialogUtils.showDefaultDialog(this, new GenericDialogParam(null, txt.wrongDobMessage, T.generalAlerts.buttonOk, null, false), null);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gender is MALE when the first toggle is checked, FEMALE when the second is, and null when
     * neither is. Names are trimmed but the email is not, and the picture path comes from the view
     * tag, which may be null.
     */
    protected RobbinsAccount buildAccount() {
        Gender gender = null;
        if (genderOnToggle.isChecked()) {
            gender = Gender.MALE;
        } else if (genderOffToggle.isChecked()) {
            gender = Gender.FEMALE;
        }

        return new RobbinsAccount(gender,
                firstNameInput.getText().toString().trim(),
                lastNameInput.getText().toString().trim(),
                datePicker.getDate(),
                emailInput.getText().toString(),
                phoneInput.getText() != null ? phoneInput.getText().toString() : null,
                (String)profilePicture.getTag(), null);
    }

    @Override
    protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // image picker results (camera or library)
            if (requestCode == 0 || (data != null && data.getData() != null && requestCode == 1)) {
                final String gotPath = ImageStorage.resolveResult(this, data, requestCode);

                // Storing the resolved path in the tag is what makes buildAccount send the new
                // picture.
                profilePicture.setTag(gotPath);
                ImageUtils.loadImageInto(this, profilePicture, gotPath, null, R.drawable.no_profile_pic_image, R.drawable.no_profile_pic_image, false);
                profilePictureEdit.setVisibility(View.GONE);
            }

            // Request code 777 closes this screen and reports RESULT_OK to the caller.
            if(requestCode == 777) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Acts only when a toggle becomes checked while the other one is checked. The
        // setChecked(false) below calls back into this method with isChecked false, which does
        // nothing, so the two toggles cannot loop.
        if (isChecked && compoundButton == genderOnToggle && genderOffToggle.isChecked()) {
            genderOffToggle.setChecked(false);
        } else if (isChecked && compoundButton == genderOffToggle && genderOnToggle.isChecked()) {
            genderOnToggle.setChecked(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Compares view ids, so subclasses handle their own views first and pass the rest here
        // through super.
        if (view.getId() == continueButton.getId()) {
            saveProfile();
        }
    }

    protected void saveProfile() {
        // The animation starts before validation, so both failure paths below must stop it.
        continueButton.startLoadingAnimation();
        if(validateInput()) {
            final RobbinsAccount account = buildAccount();
            RobbinsAccountSync.updateAccount(account, new RefreshCallback<RobbinsAccount>() {
                @Override
                public void onRefresh(RobbinsAccount result) {
                    onProfileSaved();
                }

                @Override
                public void onFailure(ServiceError error) {
                    continueButton.stopLoadingAnimation();
                    Toast.makeText(AbstractProfileActivity.this, T.generalAlerts.textAlertUnknownError, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            continueButton.stopLoadingAnimation();
        }
    }

    /**
     * Fills the form from the account and wires the picture, gender and continue listeners. Focus
     * is cleared before any text is replaced.
     */
    protected void populateFields(RobbinsAccount account) {
        View current = getCurrentFocus();
        if (current != null) {
            current.clearFocus();
        }

        firstNameInput.setText(account.getFirstName());
        lastNameInput.setText(account.getLastName());

        if(account.getDateOfBirth() != null) {
            // Formats with the date picker's own pattern and a fixed US locale, so the text does
            // not depend on the device locale.
            DateFormat sdf = new SimpleDateFormat(datePicker.getFormat(), Locale.US);
            dateOfBirthInput.setText(sdf.format(account.getDateOfBirth()));
        }

        emailInput.setText(account.getEmailAddress());
        // The email is shown read-only, yet it is still validated and sent by buildAccount.
        emailInput.setEnabled(false);

        phoneInput.setText(account.getPhoneNumber());

        profilePictureEdit.setImageResource(R.drawable.icon_edit_photo);

        SsoNavigation.loadAvatar(profilePicture, R.drawable.no_profile_pic_image);

        // When the user is not signed in through SSO and the global account holds a local picture
        // path, that path goes into the tag so that a save keeps it.
        if(!SsoBusiness.getInstance().isSignedIn() && AppConfig.getAccount() != null && !StringUtils.isEmpty(AppConfig.getAccount().getLocalPicture()))
            profilePicture.setTag(AppConfig.getAccount().getLocalPicture());

        MelvetoAddVehiclePhoto tx = T.melvetoAddVehiclePhoto;
        // The picker uses translated labels, and its results come back through onActivityResult
        // with request codes 0 or 1.
        final ImagePickerController imagePickerController = new ImagePickerController(this, tx.addImageButton, tx.addPhotoCamera, tx.addPhotoLibrary);
        profilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAvatarChangeRequested();
                imagePickerController.onClick(v);
            }
        });

        // Each toggle shows the same label whether it is checked or not.
        genderOnToggle.setTextOn(T.genderRobbins.genderRobbinsMale);
        genderOnToggle.setTextOff(T.genderRobbins.genderRobbinsMale);
        genderOffToggle.setTextOn(T.genderRobbins.genderRobbinsFemale);
        genderOffToggle.setTextOff(T.genderRobbins.genderRobbinsFemale);

        // Both toggles are reset before the stored gender is applied. A null or unknown gender
        // string leaves both unchecked. On the first call the checked-change listeners are not
        // attached yet, so these changes do not reach onCheckedChanged.
        genderOnToggle.setChecked(false);
        genderOffToggle.setChecked(false);

        if (Gender.FEMALE.getValue().equals(account.getGender())) {
            genderOffToggle.setChecked(true);
        } else if (Gender.MALE.getValue().equals(account.getGender())) {
            genderOnToggle.setChecked(true);
        }

        continueButton.setOnClickListener(this);
        genderOnToggle.setOnCheckedChangeListener(this);
        genderOffToggle.setOnCheckedChangeListener(this);
    }
}
