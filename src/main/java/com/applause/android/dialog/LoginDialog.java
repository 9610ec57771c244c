/*
 * Base dialog for the QA login screen, which the password and quick-login variants extend with
 * their own inner layout. show() inflates the container, looks up its views and shows the app
 * version in the footer; the footer's click handler switches between app and SDK version. login()
 * registers this dialog as the handler's listener and switches to the progress view.
 * onLoginFinished either dismisses the dialog and notifies navigationCenter, or maps the failure
 * status to an error string in the error box. saveState and restoreState carry the error id and
 * the visibility of the panels across recreation.
 */
package com.applause.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cynovia.sitibv.motorist.R;
import com.applause.android.common.AppInfo;
import com.applause.android.common.SdkProperties;
import com.applause.android.common.User;
import com.applause.android.inject.DaggerInjector;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.session.QaLoginHandler;

import javax.inject.Inject;

/**
 * Base Dialog for login.
 */
@SuppressLint("ViewConstructor")
public class LoginDialog extends ApplauseDialog implements LoginDialogInterface, QaLoginHandler.OnLoginFinishedListener, View.OnClickListener {

	/**
	 * Bundle keys shared by saveState and restoreState. Subclasses that extend those methods add
	 * their own keys to the same bundle.
	 */
	public static final String ERROR_KEY = "error";
	public static final String ERROR_BOX = "error_box";
	public static final String PROGRESS_VISIBLE_KEY = "progress_visible";
	public static final String FOOTER_VISIBLE_KEY = "footer_visible";

	@Inject
	AppInfo appInfo;

	@Inject
	SdkProperties sdkProperties;

	@Inject
	QaLoginHandler loginHandler;

	/**
	 * The view fields stay null until show() looks them up, so hideProgress, showProgress,
	 * saveState and restoreState all need show() to have run first.
	 */
	FrameLayout loginContainer;
	View loadingContainer;
	LoginErrorBox errorContainer;
	View footerContainer;

	TextView txvAppVersion;

	/**
	 * String resource id of the error last shown. It is -1 after a restore when no error was
	 * saved.
	 */
	int errorTextId;

	/**
	 * True while the footer shows the app version. onClick uses it to pick the next text and then
	 * flips it.
	 */
	boolean appVersionVisible = true;
	IdentifyResponse identifyResponse;
	/**
	 * Layout resource id of the subclass's own form. show() inflates it into loginContainer.
	 */
	private final int loginDialogId;

	public LoginDialog(Context context, int loginDialogId) {
		super(context, R.layout.applause_login_container);
		this.loginDialogId = loginDialogId;
        // Injection runs after ApplauseDialog's constructor, so the @Inject fields are filled
        // before show() reads appInfo.
        DaggerInjector.get().inject(this);

	}

	public void hideProgress() {

		loginContainer.setVisibility(View.VISIBLE);
		loadingContainer.setVisibility(View.GONE);
		footerContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void login(CharSequence email, CharSequence password) {
		// The listener is set on each attempt, so the result reaches this dialog even if the
		// handler served another listener before.
		loginHandler.setOnLoginFinishedListener(this);
		showProgress();
		// String.valueOf turns a null password into the text "null". performQuickLogin relies on
		// this path with a null password.
		loginHandler.login(String.valueOf(email), String.valueOf(password));
	}

	@Override
	public void onCancelled() {
        // The cancel path only closes the dialog when the session already holds a user. With no
        // user, the whole app process is ended.
        if (!DaggerInjector.get().getSession().hasEmptyUser()) {
			// Logged in previously or logged in with this activity.
			dismiss();
		} else {
			killApp();
		}
	}

	@Override
	public void onClick(View v) {

		String s;
        // show() starts by displaying the app version while the flag is true. The first click
        // therefore shows the SDK version, the second switches back, and so on.
        if (appVersionVisible) {
			s = getContext().getString(R.string.applause_login_sdk_version, sdkProperties.getRawVersion(),
					sdkProperties.getVersionNumber());
		} else {
			s = getContext().getString(R.string.applause_login_app_version, appInfo.getVersion().getName(),
					appInfo.getVersion().getNumber());
		}
		appVersionVisible = !appVersionVisible;

		txvAppVersion.setText(s);
	}

	@Override
	public void onLoginFinished(LoginResponse status) {

		// On success the dialog closes before navigationCenter is told, and the error branch is
		// skipped.
		if (status.status == LoginResponse.Status.OK) {
			dismiss();
			navigationCenter.onLoginFinished(status);
			return;
		} else {

			hideProgress();

			// Each failure status picks a string id. INTERNAL_ERROR shares the BAD_ENVIRONMENT
			// text, and any status not listed shows the bad-credentials text.
			switch (status.status) {
				case BAD_APPLICATION:
					errorTextId = R.string.applause_login_error_BAD_APPLICATION;
					break;
				case TOO_MANY_DEVICES:
					errorTextId = R.string.applause_login_error_TOO_MANY_DEVICES;
					break;
				case APPLICATION_INACTIVE:
					errorTextId = R.string.applause_login_error_APPLICATION_INACTIVE;
					break;
				case API_EXCEPTION:
					errorTextId = R.string.applause_login_error_API_EXCEPTION;
					break;
				case BAD_ENVIRONMENT:
					errorTextId = R.string.applause_login_error_BAD_ENVIRONMENT;
					break;
				case INTERNAL_ERROR:
					errorTextId = R.string.applause_login_error_BAD_ENVIRONMENT;
					break;
				default:
					errorTextId = R.string.applause_login_error_BAD_CREDENTIALS;

			}
			errorContainer.showError(errorTextId);
		}
	}

	@Override
	public void restoreState(Bundle savedState) {

		super.restoreState(savedState);

		// -1 is the default when no error was saved. With that value the box is never shown, even
		// if its saved visibility says VISIBLE.
		errorTextId = savedState.getInt(ERROR_KEY, -1);
        if ((savedState.getInt(ERROR_BOX) == View.VISIBLE) && (errorTextId != -1)) {
			errorContainer.showErrorWithoutAnimation(errorTextId);
		}

		// A missing key defaults to false, so the loading and footer panels come back hidden.
		// loginContainer's visibility is not restored here.
		loadingContainer.setVisibility(savedState.getBoolean(PROGRESS_VISIBLE_KEY, false) ? View.VISIBLE : View.GONE);
		footerContainer.setVisibility(savedState.getBoolean(FOOTER_VISIBLE_KEY, false) ? View.VISIBLE : View.GONE);

	}

	@Override
	public Bundle saveState() {

		Bundle savedState = super.saveState();

		savedState.putInt(ERROR_KEY, errorTextId);
		// The error box's raw visibility constant is stored, and restoreState compares it with
		// View.VISIBLE.
		savedState.putInt(ERROR_BOX, errorContainer.getVisibility());
		savedState.putBoolean(PROGRESS_VISIBLE_KEY, loadingContainer.getVisibility() == View.VISIBLE);
		savedState.putBoolean(FOOTER_VISIBLE_KEY, footerContainer.getVisibility() == View.VISIBLE);

		return savedState;
	}

	@Override
	protected int getHorizontalMargin() {
		// Zero margins on both axes let the login dialog fill the width and height that
		// ApplauseDialog gives it.
		return 0;
	}

	@Override
	protected int getVerticalMargin() {
		return 0;
	}

	@Override
	public void show() {

		super.show();
		// View lookups happen after super.show(). The subclass layout is then added as a child of
		// the login container.
		loginContainer = (FrameLayout) findViewById(R.id.applause_login_container);

		loginContainer.addView(LayoutInflater.from(context).inflate(loginDialogId, null));
		loadingContainer = findViewById(R.id.applause_login_loading_container);
		errorContainer = (LoginErrorBox) findViewById(R.id.applause_login_error_container);
		txvAppVersion = (TextView) findViewById(R.id.applause_login_footer_version);

		footerContainer = findViewById(R.id.applause_login_footer_container);
		footerContainer.setOnClickListener(this);
		String s = getContext().getString(R.string.applause_login_app_version, appInfo.getVersion().getName(),
				appInfo.getVersion().getNumber());
		txvAppVersion.setText(s);
		// The dialog opens with the form and footer visible and both the loading panel and the
		// error box hidden.
		loadingContainer.setVisibility(View.GONE);
		errorContainer.setVisibility(View.GONE);

	}

	public void showProgress() {

		loginContainer.setVisibility(View.GONE);
		loadingContainer.setVisibility(View.VISIBLE);
		errorContainer.setVisibility(View.GONE);
		footerContainer.setVisibility(View.GONE);
		((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
				loginContainer.getWindowToken(), 0);
	}

	void killApp() {
		// Ends the current process. onCancelled calls this when the session has no user.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	void performQuickLogin(User user) {
		// Quick login sends only the email. The null password reaches the handler as the text
		// "null" through login().
		login(user.getEmail(), null);
	}

	public void setIdentifyResponse(IdentifyResponse identifyResponse) {
		this.identifyResponse = identifyResponse;
	}
}
