/*
 * Final holder of translated strings that Gson fills by matching each field's @SerializedName key;
 * the block comments group them into register, recover, login, activation, change-password and
 * confirmation sections. No field has a default, so a key missing from the JSON leaves its field
 * null and every reader must cope with null. Two fields after the last group stand outside the
 * block comments.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SsoSocialAccount {

    /* Register */
    @SerializedName("register_sso_form_email")
    public String registerSsoFormEmail;
    @SerializedName("register_sso_form_password")
    public String registerSsoFormPassword;
    @SerializedName("register_sso_form_confirm_password")
    public String registerSsoFormConfirmPassword;
    @SerializedName("register_sso_form_first_name")
    public String registerSsoFormFirstName;
    @SerializedName("register_sso_form_last_name")
    public String registerSsoFormLastName;
    @SerializedName("register_sso_register_button")
    public String registerSsoButton;
    @SerializedName("register_sso_title")
    public String registerSsoTitle;
    @SerializedName("register_sso_wrong_email")
    public String registerSsoWrongEmail;
    @SerializedName("register_sso_wrong_password_confirmation")
    public String registerSsoWrongPasswordConfirmation;
    /**
     * A retry label, distinct from the plain register button bound above.
     */
    @SerializedName("register_sso_register_button_try_again")
    public String registerSsoRegisterButtonTryAgain;
    @SerializedName("register_sso_dialog_title")
    public String registerSsoDialogTitle;
    /**
     * This key lacks the sso_ segment its neighbours share, and Gson needs that exact spelling to
     * set the field.
     */
    @SerializedName("register_cancel_button_title")
    public String registerCancelButtonTitle;
    /**
     * The three duplicate_user keys hold one dialog's message and its login and try-again buttons.
     */
    @SerializedName("register_sso_duplicate_user_dialog_message")
    public String registerSsoDuplicateUserDialogMessage;
    @SerializedName("register_sso_duplicate_user_dialog_login_button")
    public String registerSsoDuplicateUserDialogLoginButton;
    @SerializedName("register_sso_duplicate_user_dialog_try_again_button")
    public String registerSsoDuplicateUserDialogTryAgainButton;

    /* Recover */
    @SerializedName("recover_sso_title")
    public String recoverSsoTitle;
    @SerializedName("recover_sso_form_email")
    public String recoverSsoFormEmail;
    @SerializedName("recover_sso_button")
    public String recoverSsoButton;
    /**
     * The recover dialog keys and the recover_success keys below form two separate
     * message-and-button pairs.
     */
    @SerializedName("recover_sso_dialog_message")
    public String recoverSsoDialogMessage;
    @SerializedName("recover_sso_dialog_button")
    public String recoverSsoDialogButton;
    @SerializedName("recover_success_sso_dialog_message")
    public String recoverSuccessSsoDialogMessage;
    @SerializedName("recover_success_sso_dialog_button")
    public String recoverSuccessSsoDialogButton;

    /* Login */
    @SerializedName("login_sso_title")
    public String loginSsoTitle;
    @SerializedName("login_sso_form_email")
    public String loginSsoFormEmail;
    @SerializedName("login_sso_form_password")
    public String loginSsoFormPassword;
    /**
     * A separate label from loginSsoFormPassword, used for the temporary-password case.
     */
    @SerializedName("login_sso_form_temporary_password")
    public String loginSsoFormTemporaryPassword;
    @SerializedName("login_sso_button")
    public String loginSsoButton;
    @SerializedName("login_sso_button_register")
    public String loginSsoButtonRegister;
    /**
     * A second register label under the _b key, bound alongside the plain one; either can be null
     * independently.
     */
    @SerializedName("login_sso_button_register_b")
    public String loginSsoButtonRegisterB;
    @SerializedName("login_sso_button_forgot_password")
    public String loginSsoButtonForgotPassword;

    /* Login error dialog*/
    @SerializedName("login_sso_error_message")
    public String loginSsoErrorMessage;
    @SerializedName("login_sso_error_button")
    public String loginSsoErrorButton;

    /* Login account locked*/
    @SerializedName("login_sso_account_lock_message")
    public String loginSsoAccountLockMessage;
    /**
     * Pairs the lock message with a reset-password label, and both are independent keys.
     */
    @SerializedName("login_sso_account_lock_reset_password")
    public String loginSsoAccountLockResetPassword;

    /* Account activation dialog*/
    @SerializedName("activation_dialog_account_activated")
    public String activationDialogAccountActivated;
    @SerializedName("activation_dialog_account_button_ok")
    public String activationDialogAccountButtonOk;

    /* Account not activated*/
    @SerializedName("login_sso_acount_not_activated_title")
    public String loginSsoAcountNotActivatedTitle;
    @SerializedName("login_sso_account_not_activated_message")
    public String loginSsoAccountNotActivatedMessage;
    @SerializedName("login_sso_account_not_activated_cancel_button")
    public String loginSsoAccountNotActivatedCancelButton;
    @SerializedName("login_sso_account_not_activated_send_email_button")
    public String loginSsoAccountNotActivatedSendEmailButton;

    /* Change password */
    @SerializedName("change_sso_title")
    public String changeSsoTitle;
    @SerializedName("change_sso_form_old_password")
    public String changeSsoFormOldPassword;
    @SerializedName("change_sso_form_new_password")
    public String changeSsoFormNewPassword;
    /**
     * Confirmation of the new password has its own label key, separate from the new-password
     * label.
     */
    @SerializedName("change_sso_form_new_password_confirmation")
    public String changeSsoFormNewPasswordConfirmation;
    @SerializedName("change_sso_button")
    public String changeSsoButton;

    /* Change dialogs */
    @SerializedName("change_sso_dialog_title")
    public String changeSsoDialogTitle;
    @SerializedName("change_sso_dialog_message")
    public String changeSsoDialogMessage;
    @SerializedName("change_sso_dialog_button")
    public String changeSsoDialogButton;
    /**
     * The correct_ message and button form a second pair next to the plain dialog message and
     * button.
     */
    @SerializedName("change_sso_dialog_correct_message")
    public String changeSsoDialogCorrectMessage;
    @SerializedName("change_sso_dialog_correct_button")
    public String changeSsoDialogCorrectButton;

    /* Confirmation popup */
    @SerializedName("sso_confirmation_title")
    public String ssoConfirmationTitle;
    @SerializedName("sso_confirmation_text")
    public String ssoConfirmationText;
    @SerializedName("sso_confirmation_subtitle")
    public String ssoConfirmationSubtitle;
    @SerializedName("sso_confirmation_button")
    public String ssoConfirmationButton;

    /**
     * Stands outside the block comments, and its key has no sso_ segment.
     */
    @SerializedName("title_menu_drive")
    public String titleMenuDrive;

    /**
     * The key link_change_password is also declared in SolSignedIn; each class binds it
     * separately.
     */
    @SerializedName("link_change_password")
    public String linkChangePassword;

}
