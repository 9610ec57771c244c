package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for register, recover, login, activation and change password flows, grouped
 * by the block comments.
 */
public final class SsoSocialAccount {

    /* Register */
    @JsonName("register_sso_form_email")
    public String registerSsoFormEmail;
    @JsonName("register_sso_form_password")
    public String registerSsoFormPassword;
    @JsonName("register_sso_form_confirm_password")
    public String registerSsoFormConfirmPassword;
    @JsonName("register_sso_form_first_name")
    public String registerSsoFormFirstName;
    @JsonName("register_sso_form_last_name")
    public String registerSsoFormLastName;
    @JsonName("register_sso_register_button")
    public String registerSsoButton;
    @JsonName("register_sso_title")
    public String registerSsoTitle;
    @JsonName("register_sso_wrong_email")
    public String registerSsoWrongEmail;
    @JsonName("register_sso_wrong_password_confirmation")
    public String registerSsoWrongPasswordConfirmation;
    @JsonName("register_sso_register_button_try_again")
    public String registerSsoRegisterButtonTryAgain;
    @JsonName("register_sso_dialog_title")
    public String registerSsoDialogTitle;
    @JsonName("register_cancel_button_title")
    public String registerCancelButtonTitle;
    /**
     * The three duplicate user keys form one dialog: a message and two buttons.
     */
    @JsonName("register_sso_duplicate_user_dialog_message")
    public String registerSsoDuplicateUserDialogMessage;
    @JsonName("register_sso_duplicate_user_dialog_login_button")
    public String registerSsoDuplicateUserDialogLoginButton;
    @JsonName("register_sso_duplicate_user_dialog_try_again_button")
    public String registerSsoDuplicateUserDialogTryAgainButton;

    /* Recover */
    @JsonName("recover_sso_title")
    public String recoverSsoTitle;
    @JsonName("recover_sso_form_email")
    public String recoverSsoFormEmail;
    @JsonName("recover_sso_button")
    public String recoverSsoButton;
    @JsonName("recover_sso_dialog_message")
    public String recoverSsoDialogMessage;
    @JsonName("recover_sso_dialog_button")
    public String recoverSsoDialogButton;
    /**
     * Success texts are separate from the recover dialog texts above.
     */
    @JsonName("recover_success_sso_dialog_message")
    public String recoverSuccessSsoDialogMessage;
    @JsonName("recover_success_sso_dialog_button")
    public String recoverSuccessSsoDialogButton;

    /* Login */
    @JsonName("login_sso_title")
    public String loginSsoTitle;
    @JsonName("login_sso_form_email")
    public String loginSsoFormEmail;
    @JsonName("login_sso_form_password")
    public String loginSsoFormPassword;
    @JsonName("login_sso_form_temporary_password")
    public String loginSsoFormTemporaryPassword;
    @JsonName("login_sso_button")
    public String loginSsoButton;
    @JsonName("login_sso_button_register")
    public String loginSsoButtonRegister;
    /**
     * A second register button text under its own key, read independently of the first.
     */
    @JsonName("login_sso_button_register_b")
    public String loginSsoButtonRegisterB;
    @JsonName("login_sso_button_forgot_password")
    public String loginSsoButtonForgotPassword;

    /* Login error dialog*/
    @JsonName("login_sso_error_message")
    public String loginSsoErrorMessage;
    @JsonName("login_sso_error_button")
    public String loginSsoErrorButton;

    /* Login account locked*/
    @JsonName("login_sso_account_lock_message")
    public String loginSsoAccountLockMessage;
    /**
     * Text for the reset password action in the locked account message.
     */
    @JsonName("login_sso_account_lock_reset_password")
    public String loginSsoAccountLockResetPassword;

    /* Account activation dialog*/
    @JsonName("activation_dialog_account_activated")
    public String activationDialogAccountActivated;
    @JsonName("activation_dialog_account_button_ok")
    public String activationDialogAccountButtonOk;

    /* Account not activated*/
    @JsonName("login_sso_acount_not_activated_title")
    public String loginSsoAcountNotActivatedTitle;
    @JsonName("login_sso_account_not_activated_message")
    public String loginSsoAccountNotActivatedMessage;
    @JsonName("login_sso_account_not_activated_cancel_button")
    public String loginSsoAccountNotActivatedCancelButton;
    @JsonName("login_sso_account_not_activated_send_email_button")
    public String loginSsoAccountNotActivatedSendEmailButton;

    /* Change password */
    @JsonName("change_sso_title")
    public String changeSsoTitle;
    @JsonName("change_sso_form_old_password")
    public String changeSsoFormOldPassword;
    @JsonName("change_sso_form_new_password")
    public String changeSsoFormNewPassword;
    @JsonName("change_sso_form_new_password_confirmation")
    public String changeSsoFormNewPasswordConfirmation;
    @JsonName("change_sso_button")
    public String changeSsoButton;

    /* Change dialogs */
    @JsonName("change_sso_dialog_title")
    public String changeSsoDialogTitle;
    @JsonName("change_sso_dialog_message")
    public String changeSsoDialogMessage;
    @JsonName("change_sso_dialog_button")
    public String changeSsoDialogButton;
    /**
     * The correct_ keys hold the texts for a successful change, separate from the dialog keys
     * above.
     */
    @JsonName("change_sso_dialog_correct_message")
    public String changeSsoDialogCorrectMessage;
    @JsonName("change_sso_dialog_correct_button")
    public String changeSsoDialogCorrectButton;

    /* Confirmation popup */
    @JsonName("sso_confirmation_title")
    public String ssoConfirmationTitle;
    @JsonName("sso_confirmation_text")
    public String ssoConfirmationText;
    @JsonName("sso_confirmation_subtitle")
    public String ssoConfirmationSubtitle;
    @JsonName("sso_confirmation_button")
    public String ssoConfirmationButton;

    /**
     * These two fields fall outside the grouped sections; their keys are not prefixed with sso.
     */
    @JsonName("title_menu_drive")
    public String titleMenuDrive;

    @JsonName("link_change_password")
    public String linkChangePassword;

}
