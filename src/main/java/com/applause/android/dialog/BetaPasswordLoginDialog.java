/*
 * Turns the password login dialog into an email-only sign-in each time it is shown. After the
 * superclass has shown it, the views of its password auth view are reused: the shared text watcher
 * on the email field is swapped for a beta watcher tied to the login button, and the password
 * field, its label and the anonymous login button are hidden. The email field is then prefilled
 * and the headers get beta texts.
 */
package com.applause.android.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.auth.AuthStorage;
import com.applause.android.config.Configuration;
import com.applause.android.inject.DaggerInjector;

public class BetaPasswordLoginDialog extends PasswordLoginDialog {

  EditText emailEditText, passwordEditText;
  TextView passwordLabel;
  View anonymousLoginView;

  public BetaPasswordLoginDialog(Context context) {
    super(context);
  }

  @Override
  public void show() {
    super.show();

    // Read only after super.show(), so these fields stay null until the first show.
    anonymousLoginView = findViewById(R.id.applause_login_btn_anon_login);
    passwordEditText = this.loginDialogPasswordAuthView.passwordEditText;
    emailEditText = this.loginDialogPasswordAuthView.emailEditText;
    passwordLabel = this.loginDialogPasswordAuthView.passwordLabel;

    // Set the BetaPasswordLoginDialog specific text watcher.
    this.loginDialogPasswordAuthView.emailEditText.removeTextChangedListener(
        this.loginDialogPasswordAuthView.loginDialogTextWatcher);

    this.loginDialogPasswordAuthView.emailEditText.addTextChangedListener(new BetaLoginDialogTextWatcher(this.loginDialogPasswordAuthView.emailEditText,
        this.loginDialogPasswordAuthView.loginBtn));
    //hiding password view

    passwordEditText.setVisibility(View.GONE);

    // With the field hidden, its shared watcher is detached so it no longer reacts to that field.
    passwordEditText.removeTextChangedListener(this.loginDialogPasswordAuthView.loginDialogTextWatcher);

    passwordLabel.setVisibility(View.GONE);
    //hiding anon view
    anonymousLoginView.setVisibility(View.GONE);

    //setting up default email
    Configuration configuration = DaggerInjector.get().getConfiguration();

    if (!TextUtils.isEmpty(configuration.defaultUser)) {
      emailEditText.setText(configuration.defaultUser);
    }

    //setting up last username entered
    AuthStorage userStorage = DaggerInjector.get().getAuthStorage();
    // Runs after the configured default, so a stored username wins: default "a" and stored "b"
    // leave "b"; when both are empty the field is left as it was.
    if (!TextUtils.isEmpty(userStorage.getUsername())) {
      emailEditText.setText(userStorage.getUsername());
    }

    //Setting up texts
    TextView header1View = (TextView) findViewById(R.id.applause_login_header1);
    header1View.setText(R.string.applause_login_beta_welcome);
    header1View.setVisibility(View.VISIBLE);

    TextView header2View = (TextView) findViewById(R.id.applause_login_header2);
    header2View.setText(R.string.applause_login_beta_title);

    TextView header3View = (TextView) findViewById(R.id.applause_login_header3);
    header3View.setText(R.string.applause_login_beta_subtitle);
    header3View.setVisibility(View.VISIBLE);
  }
}
