/*
 * Runs the multi-step registration form, with each step on a page of a non-swipeable pager that
 * moves only when the code tells it to. RegistrationStepsPresenter holds the step logic; this
 * activity implements RegistrationStepsView and carries out its requests by moving pages, updating
 * the progress bar, animating the submit button, handling the keyboard and showing dialogs. Submit
 * passes the current page index to the presenter. The presenter is registered as the pager's
 * page-change listener. Back moves one page back or finishes on the first page. A security answer
 * returned for request 101 is handed to the presenter and opens the review screen.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.registration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.loyalty.frnv2.FrnV2SampusLoginActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.MpActivityResultHandler;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActionBarActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpAuthenticationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpProgressBar;
import com.telnono.motoristphoenix.ui.mobilepayment.customviews.MpButton;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.adapter.RegistrationStepsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepsPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.page.RegistrationStepsView;
import com.telnono.motoristphoenix.ui.webview.WebViewLauncher;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.customviews.NonSwipeableViewPager;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.AnalyticsHelper;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

public class MpRegistrationStepsActivity extends MpBaseLogedOutActionBarActivity implements RegistrationStepsView
{
	//======================================================
	// PUBLIC METHODS
	//======================================================

	public static void start(Activity activity)
	{
		// Started for result with request code 201, the same code the review screen uses.
		Intent intent = new Intent(activity, MpRegistrationStepsActivity.class);
		activity.startActivityForResult(intent, 201);
	}

	/**
	 * start the registration steps activity with the -11 request code extra
	 *
	 * @param activity
	 * @param requestCode not used, the extra is always -11
	 */
	public static void startWithRequestCode(Activity activity, int requestCode)
	{
		Intent intent = new Intent(activity, MpRegistrationStepsActivity.class);
		intent.putExtra(requestCodeExtraKey, -11);
		activity.startActivityForResult(intent, 201);
	}

	@Override
	public void setWindowFlags()
	{
		// enable activity transitions
		requestWindowFeature(13);
	}

	@Override
	protected void onCreateInternal(Bundle bundle)
	{
		super.onCreateInternal(bundle);

		AnalyticsHelper.trackEvent("NewNewTimeAccount", "PSLoginAndRegister");

		// This back view is looked up locally from this layout, and its click and the system back
		// key both go through onClickBackButton.
		View backButton = findViewById(R.id.backButton);
		submitButton = (MpButton) findViewById(R.id.mp_registration_button);
		viewPager = (NonSwipeableViewPager) findViewById(R.id.mp_registration_view_pager);
		titleText = (MGTextView) findViewById(R.id.screen_title);
		subTitleText = (MGTextView) findViewById(R.id.screen_sub_title);
		progressBar = (MpProgressBar) findViewById(R.id.mp_registration_progress_steps);

		submitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The presenter gets the index of the visible page so it knows which step is being
				// submitted.
				presenter.onSubmit(viewPager.getCurrentItem());
			}
		});

		backButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				onClickBackButton();
			}
		});

		presenter = new RegistrationStepsPresenter(this);
		// The presenter gets -11 when started through startWithRequestCode, and the default -1
		// when the extra is absent, as with start.
		presenter.init(getIntent().getIntExtra(requestCodeExtraKey, -1));

		findViewById(R.id.mp_registration_action_bar).setBackgroundResource(R.color.white);
		titleText.setText(T.paymentsRegister.topTitle);
		subTitleText.setVisibility(View.VISIBLE);
		// Marks the first step after a 300 ms delay, so it runs after onCreateInternal has
		// returned.
		progressBar.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				progressBar.setCurrentStep(0);
			}
		}, 300);
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_mp_registration_steps;
	}

	@Override
	public final void showSubmitLoading()
	{
		submitButton.showLoading();
	}

	@Override
	public final void hideSubmitLoading()
	{
		submitButton.hideLoading();
	}

	@Override
	public final void setupPager(RegistrationStepsAdapter adapter)
	{
		// The presenter listens for page changes before the adapter is set. One page on each side
		// is kept alive, and the progress bar gets one step per page, so five pages give five
		// steps.
		viewPager.addOnPageChangeListener(presenter);
		viewPager.setAdapter(adapter);
		viewPager.setOffscreenPageLimit(1);
		progressBar.setTotalSteps(adapter.getCount());
	}

	@Override
	protected void resumeActivity()
	{
		super.resumeActivity();
		showNoInternetHeaderIfNoNetwork(findViewById(R.id.mp_registration_content));
	}

	@Override
	public void onDisconnected()
	{
		super.onDisconnected();
		presenter.onNetworkUnavailable();
	}

	@Override
	public void onConnected()
	{
		super.onConnected();
		presenter.onNetworkAvailable();
	}

	@Override
	public final void showNoInternetHeader()
	{
		ConnectivityViews.showNoInternetHeader(findViewById(R.id.mp_registration_content));
	}

	@Override
	public final void hideNoInternetHeader()
	{
		ConnectivityViews.hideNoInternetHeader(findViewById(R.id.mp_registration_content));
	}

	@Override
	public final void disableSubmitButton()
	{
		submitButton.setEnabled(false);
	}

	@Override
	public final void updateProgress(int currentStep)
	{
		progressBar.setCurrentStep(currentStep);
	}

	@Override
	public final void goToNextStep()
	{
		// Moves one page forward with animation; on the last page the pager keeps the index in
		// range.
		viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
	}

	@Override
	public void onBackPressed()
	{
		onClickBackButton();
	}

	@Override
	public void onBackClicked()
	{
		// The presenter is told first; then the pager steps back a page, or the activity finishes
		// when already on page 0.
		presenter.onBack();
		if(viewPager.getCurrentItem() > 0)
		{
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
		}
		else
		{
			finish();
		}
	}

	@Override
	public final void setSubmitEnabled(boolean enabled)
	{
		submitButton.setEnabled(true);
		submitButton.refreshStyle(enabled);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if(requestCode == 101)
		{
			if(resultCode == Activity.RESULT_OK)
			{
				// The returned intent must carry the chosen answer under "extra_answer"; the
				// presenter stores it before the review screen opens.
				MpUserModelQuestionAnswer answer = (MpUserModelQuestionAnswer) data.getSerializableExtra("extra_answer");
				presenter.setSecurityAnswer(answer);
				MpRegistrationReviewActivity.start(this);
			}
			// keep the soft keyboard hidden
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		}
		else
		{
			// Every other request goes to the base class first and then to the shared mobile
			// payment result handler.
			super.onActivityResult(requestCode, resultCode, data);
			MpActivityResultHandler.handleResult(this, requestCode, resultCode);
		}
	}

	@Override
	public final void hideSubmitButton()
	{
		// The button is set to GONE only after the animation's own duration, so it doesn't vanish
		// mid-slide.
		Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
		submitButton.startAnimation(hideAnimation);
		submitButton.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				submitButton.setVisibility(View.GONE);
			}
		}, hideAnimation.getDuration());
	}

	@Override
	public final void showSubmitButton()
	{
		// The button is INVISIBLE during the slide-in, so it holds its layout space, and becomes
		// VISIBLE when the animation's duration has passed.
		submitButton.setVisibility(View.INVISIBLE);
		Animation showAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
		submitButton.startAnimation(showAnimation);
		submitButton.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				submitButton.setVisibility(View.VISIBLE);
			}
		}, showAnimation.getDuration());
	}

	@Override
	public final void showSignedOutDialog(GenericDialogParam genericDialogParam)
	{
		DialogCallback callback = new DialogCallback()
		{
			@Override
			public final void onConfirm()
			{
				// Opens login with the email from the presenter, clears the user model singleton,
				// then closes this screen.
				MpAuthenticationActivity.launchWithUsername(MpRegistrationStepsActivity.this, presenter.getEmail());
				MpUserModel.clearInstance();
				finish();
			}
		};

		DialogHelper.showDialog(this, genericDialogParam, callback);
	}

	@Override
	public final void showDialogAndFinish(GenericDialogParam genericDialogParam)
	{
		DialogHelper.showDialog(this, genericDialogParam, new DialogCallback()
		{
			@Override
			public final void onConfirm()
			{
				finish();
			}
		});
	}

	@Override
	public final void hideSoftInput(View view, ResultReceiver resultReceiver)
	{
		// The caller hears back either way: the input method reports through the receiver when it
		// hides the keyboard, and otherwise the receiver gets result 0 directly, so resultReceiver
		// must be non-null.
		boolean closed = false;
		InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
		if(imm != null)
		{
			closed = imm.hideSoftInputFromWindow(view.getWindowToken(), 0, resultReceiver);
		}
		if(!closed)
		{
			resultReceiver.send(0, null);
		}
	}

	@Override
	public void showKeyboard(View view)
	{
		InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if(inputMgr != null)
		{
			inputMgr.showSoftInput(view, 0);
		}
	}

	@Override
	public final void setSubtitle(String subtitle)
	{
		this.subTitleText.setText(subtitle);
	}

	@Override
	public final void openSecurityQuestion(MppQuestionAnswer answer, View currentView)
	{
		GAEvent.PSRegSQuestionClickQuestion.send(answer.getQuestion());

		MpSecurityAnswerActivity.startWithTransition(this, answer, currentView);
	}

	@Override
	public final void handleError(int errorCode)
	{
		// Only these two codes are acted on; any other code does nothing. The first opens login
		// with the email and clears the model, but leaves this screen open.
		switch(errorCode)
		{
			case -23400014:
				MpAuthenticationActivity.launchWithUsername(this, presenter.getEmail());
				MpUserModel.clearInstance();
				break;
			case -23400013:
				// existing FR user
				GAEvent.PSRegMailClickConnectFuelRewards.send();
				AnalyticsHelper.trackEvent("KnownNewTimeAccountFR", "PSLoginAndRegister");
				AnalyticsHelper.trackEvent("KnownNewTimeAccount", "PSLoginAndRegister");
				SsoBusiness.getInstance();
				// With the SSO feature on, login runs in a web view; otherwise the FR login screen
				// opens with the email already entered.
				if(AppConfig.isFeatureEnabled(FeatureEnum.SSOApp))
				{
					WebViewLauncher.openSsoLogin(this);
				}
				else
				{
					FrnV2SampusLoginActivity.start(this, presenter.getEmail());
				}
				break;
		}
	}

	@Override
	public final void hideKeyboardForFocus()
	{
		// getCurrentFocus may return null when no view has focus.
		hideKeyboard(getCurrentFocus());
	}

	//======================================================
	// PRIVATE FIELDS
	//======================================================

	private NonSwipeableViewPager viewPager;
	private MGTextView titleText;
	private MGTextView subTitleText;
	private RegistrationStepsPresenter presenter;
	private MpButton submitButton;
	/**
	 * The same key is written by startWithRequestCode and read in onCreateInternal.
	 */
	private static String requestCodeExtraKey = "extra_request_code";

	MpProgressBar progressBar;
}
