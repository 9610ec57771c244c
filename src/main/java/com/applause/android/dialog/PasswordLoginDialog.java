/*
 * Login dialog variant that hosts a LoginDialogPasswordAuthView. After the base show(), it finds
 * that view, makes itself the view's login interface, and starts an anonymous login at once when
 * the configured default user is the anonymous address. Its saved state is only the auth view's
 * bundle, and a restore also resets the header's top padding.
 */
package com.applause.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

@SuppressLint("ViewConstructor")
public class PasswordLoginDialog extends LoginDialog {

    public LoginDialogPasswordAuthView loginDialogPasswordAuthView;
    public View container;

    public PasswordLoginDialog(Context context) {
        // Default inner layout for the password form.
        this(context, R.layout.applause_login_normal);
    }

    /**
     * Lets subclasses pass their own inner layout id to LoginDialog.
     */
    protected PasswordLoginDialog(Context context, int loginDialog) {
        super(context, loginDialog);
    }

    @Override
    public void restoreState(Bundle savedState) {

        // The base LoginDialog restore is not called, matching saveState, which returns only the
        // auth view's bundle without the base keys.
        loginDialogPasswordAuthView.restoreState(savedState);

        int left = container.getPaddingLeft();
        int right = container.getPaddingRight();
        int bottom = container.getPaddingBottom();

        // Top padding is taken from the dimension resource. The other three sides keep their
        // current values.
        int top = (int) getResources().getDimension(R.dimen.applause_login_header_top_padding);

        container.setPadding(left, top, right, bottom);

    }

    @Override
    public Bundle saveState() {
        return loginDialogPasswordAuthView.saveState();
    }

    @Override
    public void show() {

        super.show();

        loginDialogPasswordAuthView = (LoginDialogPasswordAuthView) findViewById(R.id.applause_login_dialog_password_auth_view);
        // Taps in the auth view reach LoginDialog.login on this dialog.
        loginDialogPasswordAuthView.setLoginInterface(this);
        container = findViewById(R.id.applause_login_header_container);

        Configuration configuration = DaggerInjector.get().getConfiguration();

        // The comparison ignores case, so a default user in any letter case starts the anonymous
        // login once the views are wired.
        if ("anonymous@vendor.example".equalsIgnoreCase(configuration.defaultUser)) {
            loginDialogPasswordAuthView.performAnonymousLogin();
        }

    }

}
