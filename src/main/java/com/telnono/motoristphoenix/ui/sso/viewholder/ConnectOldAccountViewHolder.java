/*
 * Looks up the views of the connect-old-account screen once, in the constructor, and keeps them in
 * public final fields so callers need no repeated findViewById calls. The activity's content view
 * must be set before construction, otherwise every lookup returns null.
 */
package com.telnono.motoristphoenix.ui.sso.viewholder;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.cynovia.common.ui.customviews.sso.FormInputView;
import com.cynovia.sitibv.motorist.R;

/**
 * The views of the connect-old-account screen (activity_sso_connect_old_account), looked up once.
 */
public final class ConnectOldAccountViewHolder {

    public final View container;
    public final TextView detailText;
    public final FormInputView usernameField;
    public final FormInputView passwordField;
    public final TextView errorText;
    public final TextView loginButton;
    public final TextView resetPasswordButton;
    public final View progressView;

    public ConnectOldAccountViewHolder(Activity activity) {
        container = activity.findViewById(R.id.connect_old_account_container);
        detailText = (TextView) activity.findViewById(R.id.connect_old_account_detail_text);
        usernameField = (FormInputView) activity.findViewById(R.id.connect_old_account_username);
        passwordField = (FormInputView) activity.findViewById(R.id.connect_old_account_password);
        errorText = (TextView) activity.findViewById(R.id.connect_old_account_error_text);
        // Uses the plain id login rather than a connect_old_account id, so it gets whichever view
        // in the activity's hierarchy carries that id.
        loginButton = (TextView) activity.findViewById(R.id.login);
        resetPasswordButton = (TextView) activity.findViewById(R.id.connect_old_account_reset_password);
        progressView = activity.findViewById(R.id.connect_old_account_progress);
    }
}
