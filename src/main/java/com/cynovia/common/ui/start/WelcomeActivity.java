/*
 * Drives the welcome screen at startup: it binds the views, starts app-start timing and, with no
 * pending intent, runs a startup check plus, when online, a backend check that sets robbinsReady.
 * A chosen market goes through applyMarketSelection, which reuses a fresh stored global config or
 * loads a new one; checkAppVersion may stop at an update dialog before applyMarketAndProceed
 * stores market and config. Continue runs startContinue, which resolves the anonymous user and
 * ends in the tutorial message fetch. Static package helpers let the separate callback classes
 * reach private state and steps; subclasses supply the logo, icon text, picker and Robbins-ready
 * reaction.
 */
package com.cynovia.common.ui.start;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.analytics.StartupTimer;
import app.robbins.sync.RobbinsDeviceUtils;
import app.robbins.sync.RobbinsTermsManager;
import app.robbins.sync.RobbinsUserManager;
import app.ui.util.NetworkMonitor;
import analytics2.AnalyticsHelper;
import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.cynovia.common.T;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.MarketBusiness;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;
import com.cynovia.common.model.robbins.RobbinsFlagState;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.DimensionUtils;
import com.cynovia.common.util.LegalTermsHelper;
import com.cynovia.common.util.TextViewColors;
import com.cynovia.common.util.ViewUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.database.MGDatabaseHelper;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.mgcommon.webservice.error.MGFailureType;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;

public abstract class WelcomeActivity extends BaseActivity implements View.OnClickListener {
	public static final int NO_OP_VALUE = 0;
	protected android.widget.RelativeLayout welcomeLayout;
	protected android.widget.ImageView shellIcon;
	protected MGTextView shellIconText;
	protected LinearLayout bottomPanel;
	protected FrameLayout languagePanel;
	protected MGTextView languagePicker;
	protected MGTextView languageLabel, titleText ,subtitleText,termsText;
	protected ImageView languageArrow;
	protected PhoenixTextViewLoading continueButton;
	protected View progressView, creditCardLayout;

	protected List<Market> markets;
	protected Market currentMarket, pendingMarket;
	/**
	 * The three link flags are written by getDeepLinking; each matching branch there sets one of
	 * them and clears the other two.
	 */
	protected boolean marketLoaded, languageSelected, accessCodeLink, forgotPasswordLink, resetPasswordLink, ccLayoutUnused;
	/**
	 * continueEnabled gates the picker and continue clicks and is set true only by
	 * setContinueEnabled, showContinueEnabled or the markets load finishing with no market. Each
	 * startContinue sets continuePending, so the next resumeActivity reruns startContinue once and
	 * then clears it.
	 */
	private boolean continueEnabled, splashEnabled, continuePending = false;

	/**
	 * robbinsReady turns true when the backend check ends without a Robbins error, or at once when
	 * offline; pendingRobbinsResume is read at that moment to decide whether onRobbinsReady runs.
	 * All three are reset in onCreateInternal.
	 */
	protected boolean robbinsReady = false, safetyShown = false, pendingRobbinsResume = false;

	protected abstract void configureShellLogo();

	protected abstract void configureShellIconText();

	/**
	 * Called from the backend availability callback only when pendingRobbinsResume is already set
	 * at the moment robbinsReady becomes true.
	 */
	protected abstract void onRobbinsReady();

	protected abstract void openCountryPicker();

	/**
	 * Before deferring to the base class, classifies an incoming link when SSO is enabled: a path
	 * of /solResetPassword wins over query parameters, then accessCode, then forgotPasswordCode. A
	 * link matching none of these leaves the three flags as they were.
	 */
	@Override
	public final DeepLinking getDeepLinking() {
		Uri uri = getIntent().getData();
		if (uri != null && SsoBusiness.getInstance().isSsoEnabled()) {
			String accessCode;
			if (uri.getEncodedPath().equals("/solResetPassword")) {
				resetPasswordLink = true;
				accessCodeLink = false;
				forgotPasswordLink = false;
			} else if (uri.getQueryParameter("accessCode") != null) {
				accessCode = uri.getQueryParameter("accessCode");
				resetPasswordLink = false;
				accessCodeLink = true;
				forgotPasswordLink = false;
			} else if (uri.getQueryParameter("forgotPasswordCode") != null) {
				resetPasswordLink = false;
				accessCodeLink = false;
				forgotPasswordLink = true;
			}
		}
		return super.getDeepLinking();
	}

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreateInternal(Bundle savedInstanceState) {
		super.onCreateInternal(savedInstanceState);
		continuePending = false;
		safetyShown = false;
		pendingRobbinsResume = false;
		StartupTimer.markStart();
		AnalyticsHelper.startTiming("AppStart");
		AdobeAnalyticsHelper.loadAdobeConfig(this);

		// A private "Testing" preference with Reset set to true wipes all database tables and then
		// clears the preference, so the wipe happens once per setting.
		SharedPreferences pref = getSharedPreferences("Testing", MODE_PRIVATE);
		if (pref.getBoolean("Reset", false)) {
			MGDatabaseHelper.getInstance().clearAllTables();
			pref.edit().clear().apply();
		}

		setContentView(R.layout.activity_welcome);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		welcomeLayout = (RelativeLayout) findViewById(R.id.welcome_activity);

		shellIcon = (ImageView) findViewById(R.id.shell_icon);
		shellIconText = (MGTextView) findViewById(R.id.shell_icon_text);
		bottomPanel = (LinearLayout) findViewById(R.id.bottomPanel);
		languagePanel = (FrameLayout) findViewById(R.id.languagePanel);
		languagePicker = (MGTextView) findViewById(R.id.languagePckr);
		languageLabel = (MGTextView) findViewById(R.id.welcome_language_label);
		languageArrow = (ImageView) findViewById(R.id.welcome_language_arrow);
		titleText = (MGTextView) findViewById(R.id.welcome_title);
		subtitleText = (MGTextView) findViewById(R.id.welcome_subtitle);
		termsText = (MGTextView) findViewById(R.id.welcome_terms);

		continueButton = (PhoenixTextViewLoading) findViewById(R.id.continueButton);
		progressView = findViewById(R.id.welcome_progress);
		creditCardLayout = findViewById(R.id.layout_cc);

		MGTextView title = (MGTextView) findViewById(R.id.title_welcome);
		MGTextView subtitle = (MGTextView) findViewById(R.id.subtitle_welcome);
		MGTextView robbinsStatus = (MGTextView) findViewById(R.id.text_status);

		hideKeyboard(languagePicker);

		subtitleText.setText(R.string.welcome_subtitle);
		configureShellLogo();
		configureShellLogo();
		shellIconText.setText("SHELL");
		configureShellIconText();
		TextViewColors.setTextColorRes(shellIconText, R.color.white);
		termsText.setText(Html.fromHtml(""));
		LegalTermsHelper.linkifyTerms(this, termsText, GAScreen.Welcome);
		languageLabel.setText(getResources().getString(R.string.language_default_language_label));
		titleText.setText(R.string.welcome_title_motorist);

		// Waits for layout so the welcome layout height is known; placing the panel's top at that
		// height puts it just below the layout's bottom edge.
		ViewUtils.runAfterLayout(welcomeLayout, new Runnable() {
			@Override
			public void run() {
				bottomPanel.setY(welcomeLayout.getHeight());
			}
		});

		if (!BaseActivity.hasPendingIntent()) {
			if (NetworkMonitor.isConnected()) {

				long startTime = System.currentTimeMillis();
				SplashBusiness.runStartupCheck(new InMemoryLoadCallback(WelcomeActivity.this, startTime));

				// Runs alongside the startup check above; robbinsReady is cleared when it starts
				// and set again once it ends with anything other than a Robbins-type failure.
				SplashBusiness.checkBackendAvailability(new RefreshCallback<Boolean>() {
					@Override
					public void onStart() {
						super.onStart();
						robbinsReady = false;
					}

					@Override
					public void onFinish() {
						super.onFinish();
					}

					@Override
					public void onRefresh(Boolean item) {
						// A false result is routed through onFailure with null, which lands in its
						// non-Robbins branch.
						if (item) {
							robbinsReady = true;
							if (pendingRobbinsResume) {
								onRobbinsReady();
							}
						} else {
							onFailure(null);
						}
					}

					@Override
					public void onFailure(ServiceError error) {
						// Only a Robbins error closes the screen; any other failure, or a null
						// error, marks Robbins ready as a true result does; the startup check
						// started above goes on.
						if (error != null && error.getFailureType() == MGFailureType.ROBBINS_ERROR) {
							finish();
						} else {
							robbinsReady = true;
							if (pendingRobbinsResume) {
								onRobbinsReady();
							}
						}
					}
				});
			} else {
				// Offline, the backend check is skipped and Robbins counts as ready at once, so
				// only the startup check runs.
				robbinsReady = true;
				long startTime = System.currentTimeMillis();
				SplashBusiness.runStartupCheck(new InMemoryLoadCallback(WelcomeActivity.this, startTime));
			}
		}

		continueButton.setOnClickListener(this);
		languagePicker.setOnClickListener(this);
		languageArrow.setOnClickListener(this);
	}

	/**
	 * Left empty so connectivity changes do nothing here; resumeActivity and applyMarketSelection
	 * query NetworkMonitor themselves.
	 */
	@Override
	public final void onConnected() {
	}

	@Override
	public final void onDisconnected() {
	}

	/**
	 * Applies a market stored by onActivityResult only when the network is up and it differs from
	 * the current one; offline, the no-internet dialog shows instead. pendingMarket is cleared
	 * either way, so each picked market is handled once.
	 */
	@Override
	protected final void resumeActivity() {
		super.resumeActivity();
		if (pendingMarket != null) {
            if (NetworkMonitor.isConnected()) {
                if (currentMarket == null || !currentMarket.equals(pendingMarket)) {
                    Objects.toString(pendingMarket);
                    applyMarketSelection(pendingMarket, false);
                }
            } else {
                SplashBusiness.showNoInternetDialog(true, this);
            }
			pendingMarket = null;
		}

		if (continuePending) {
			startContinue();
			continuePending = false;
		}
	}

	/**
	 * Chooses among four paths: a null market cancels timing and shows default texts; online, the
	 * stored config is reused or reloaded; offline without login, the no-internet dialog shows;
	 * offline with login, texts are refreshed and, for a logged-in user, terms flags are fetched.
	 * termsText is enabled only when a market is given.
	 */
	private void applyMarketSelection(final Market selectedMarket, final boolean userLoggedIn) {

		Objects.toString(selectedMarket);
		currentMarket = selectedMarket;
		termsText.setEnabled(selectedMarket != null);

		if (currentMarket == null) {
			AnalyticsHelper.cancelTiming("AppStart");
			StartupTimer.reset();

			applyWelcomeTexts();
		} else if (NetworkMonitor.isConnected()) {
			// Stored config older than two weeks is downloaded again
			long configCutOffTime = System.currentTimeMillis() - 1209600000L;

			// A configured day count replaces the two-week window: for example 7 gives a cut-off
			// of now minus 7 × 86,400,000 ms = 604,800,000 ms.
			if (AppConfig.getGlobalConfig() != null && AppConfig.getConfig().getForceGlobalConfigDownload() != null) {
				configCutOffTime = System.currentTimeMillis() - AppConfig.getConfig().getForceGlobalConfigDownload() * 1000L * 60
						* 60 * 24;
			}

			// The stored config is reused only for the same market, with a timestamp that is set,
			// not "0" and not before the cut-off, and only while not signed in.
			if (currentMarket.equals(AppConfig.currentMarket) && AppConfig.getGlobalConfig() != null
					&& AppConfig.getGlobalConfig().getTimestamp() != null && !AppConfig.getGlobalConfig().getTimestamp().equals("0")
					&& AppConfig.getGlobalConfig().getTimestamp().compareTo(String.valueOf(configCutOffTime)) >= 0
					&& !MotoristConfig.signedIn) {

				// Reused config goes straight to the version check; loadConfig still runs, but
				// with no callback, so its result does not feed this flow.
				checkAppVersion(userLoggedIn, AppConfig.getGlobalConfig());
				ConfigBusiness.loadConfig(currentMarket, true, null);
			} else {
				long configStartTime = System.currentTimeMillis();
				ConfigBusiness.loadConfig(currentMarket, true, new GlobalConfigCallback(this, configStartTime, userLoggedIn));
			}
		} else if (!AppConfig.isLoggedIn()) {
			// Offline without login, timing is cancelled and only the no-internet dialog is shown.
			AnalyticsHelper.cancelTiming("AppStart");
			StartupTimer.reset();

			SplashBusiness.showNoInternetDialog(false, this);
		} else {
			// Offline but logged in, the screen proceeds with the texts it can apply; the flag
			// list matches applyMarketAndProceed, adding GENERAL_OFFERS only when general offers
			// are enabled.
			applyWelcomeTexts();

			if (userLoggedIn) {
				boolean euroCard = AppConfig.isGeneralOffersEnabled();
				ArrayList<RobbinsFlagEnum> terms = new ArrayList<>();
				terms.add(RobbinsFlagEnum.TERMS_AND_CONDITIONS);
				terms.add(RobbinsFlagEnum.PRIVACY_POLICY);
				if (euroCard) {
					terms.add(RobbinsFlagEnum.GENERAL_OFFERS);
				}

				RobbinsTermsManager.fetchFlags(terms, new RobbinsFlagsCallback(this));
			}
		}
	}

	/**
	 * An update dialog shows only when the hard-coded current version is older than the latest
	 * version and the minimum API level is set and not above the device SDK level. A mandatory
	 * flag gives a dialog with WelcomeRetryAction, a false flag an optional one with
	 * ConfigProceedAction carrying the arguments; both return early. The checks read AppConfig's
	 * global config, while the config argument is what is passed on.
	 */
	private void checkAppVersion(final boolean userLoggedIn, final GlobalConfig config) {
		if (AppConfig.getGlobalConfig() != null) {

			String latest = AppConfig.getGlobalConfig().getAppVersionInfo().getLatestVersion();
			if (latest != null && compareVersionNames("7.1.2", latest) == -1) {
				final boolean updateAvailable = AppConfig.getGlobalConfig().getAppVersionInfo().getMinApiVersion() != null
						&& AppConfig.getGlobalConfig().getAppVersionInfo().getMinApiVersion() <= Build.VERSION.SDK_INT;
				if (Boolean.TRUE.equals(AppConfig.getGlobalConfig().getAppVersionInfo().getMandatoryUpdate()) && updateAvailable) {
					AnalyticsHelper.cancelTiming("AppStart");
					StartupTimer.reset();

					DialogUtils.showDefaultDialog(this, new GenericDialogParam("", T.generalAlerts.forcedUpdate,
							T.generalAlerts.buttonUpdate, null, false), new WelcomeRetryAction(this));
					return;
				} else if (Boolean.FALSE.equals(AppConfig.getGlobalConfig().getAppVersionInfo().getMandatoryUpdate()) && updateAvailable) {
					GenericDialogParam params = new GenericDialogParam("", T.generalAlerts.updateAvailable,
							T.generalAlerts.buttonUpdate, T.generalAlerts.buttonLater, true);
					AnalyticsHelper.cancelTiming("AppStart");
					StartupTimer.reset();
					DialogUtils.showDefaultDialog(this, params, new ConfigProceedAction(this, userLoggedIn, config));
					return;
				}
			}
		}

		// Reached when no update applies, including when the mandatory flag is null.
		applyMarketAndProceed(userLoggedIn, config);
	}

	// Compares dotted version names part by part; parts that are missing or not numeric count as 0
	private static int compareVersionNames(String current, String latest) {
		StringTokenizer currentTokens = new StringTokenizer(current, ".");
		StringTokenizer latestTokens = new StringTokenizer(latest, ".");
		int currentCount = currentTokens.countTokens();
		int latestCount = latestTokens.countTokens();
		int max = Math.max(currentCount, latestCount);
		for (int i = 0; i < max; i++) {
			int currentPart = 0;
			if (i < currentCount) {
				try {
					currentPart = Integer.parseInt(currentTokens.nextToken());
				} catch (Exception e) {
					currentPart = 0;
				}
			}
			int latestPart = 0;
			if (i < latestCount) {
				try {
					latestPart = Integer.parseInt(latestTokens.nextToken());
				} catch (Exception e) {
					latestPart = 0;
				}
			}
			if (currentPart < latestPart) {
				return -1;
			}
			if (currentPart > latestPart) {
				return 1;
			}
		}
		return 0;
	}

    /**
     * Publishes the current market to AppConfig only when the reference differs, switching the
     * default locale for a non-null market, then stores the config, refreshes texts and badges
     * and, for a logged-in user, fetches the terms flags into RobbinsFlagsCallback.
     */
    private void applyMarketAndProceed(final boolean userLoggedIn, final GlobalConfig config) {
	    if(currentMarket != AppConfig.currentMarket && AppConfig.currentMarket != currentMarket) {
	        AppConfig.currentMarket = currentMarket;
            if(currentMarket != null) Locale.setDefault(currentMarket.getLocale());
        }

		AppConfig.setGlobalConfig(config);

		applyWelcomeTexts();
        RobbinsUserManager.checkBadges();

		if (userLoggedIn) {
			boolean euroCard = AppConfig.isGeneralOffersEnabled();

			ArrayList<RobbinsFlagEnum> terms = new ArrayList<>();
			terms.add(RobbinsFlagEnum.TERMS_AND_CONDITIONS);
			terms.add(RobbinsFlagEnum.PRIVACY_POLICY);
			if (euroCard) {
				terms.add(RobbinsFlagEnum.GENERAL_OFFERS);
			}

			RobbinsTermsManager.fetchFlags(terms, new RobbinsFlagsCallback(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 731 && data != null) {
			languagePanel.setVisibility(View.VISIBLE);
			pendingMarket = (Market) data.getExtras().get("SelectedMarket");
		}
	}

	@Override
	protected final boolean needsWelcome() {
		return false;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.languagePckr) {
			if (continueEnabled) {
				GAEvent.WelcomeWelcomeChangeMarket.send();
				openCountryPicker();
			}
		} else if (v.getId() == R.id.welcome_language_arrow) {
			if (continueEnabled) {
				GAEvent.WelcomeWelcomeChangeMarket.send();
				openCountryPicker();
			}
		} else if (v.getId() == R.id.continueButton) {
			if (currentMarket != null) {
				startContinue();
			} else if (continueEnabled) {
				GAEvent.WelcomeWelcomeChangeMarket.send();
				openCountryPicker();
			}
		}
	}

	/**
	 * Locks the button into its loading state and marks continuePending before any async work,
	 * then publishes the market. Without an anonymous user it fetches devices through
	 * AnonymousUserCallback; with one it goes straight to the market check. showContinueEnabled
	 * reverses the lock.
	 */
	protected final void startContinue() {
		continuePending = true;
		continueEnabled = false;
		continueButton.setEnabled(false);
		continueButton.startLoadingAnimation();

		if (currentMarket != null) {
			MarketBusiness.setCurrentMarket(currentMarket);
		}

		if (AppConfig.anonymousUser == null) {
			// No callback is passed, so this check's result is not awaited.
			OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.RobbinsRestoreSettings, null);

			RobbinsDeviceUtils.fetchDevices(new AnonymousUserCallback(this), false);
		} else {
			checkMarketAndShowTutorial(AppConfig.anonymousUser);
		}
	}

	/**
	 * Builds the flag list for setFlags: terms and privacy every time, and general offers only
	 * when offers are enabled and the stored offers state is set and not NOT_ACCEPTED, so a null
	 * or NOT_ACCEPTED state leaves it out. The result continues startup through
	 * SafetyMessageCallback.
	 */
	protected final void loadRobbinsFlags() {
		boolean euroCard = AppConfig.isGeneralOffersEnabled();

		if (euroCard) {
			RobbinsFlagState offersStatus = RobbinsTermsManager.getFlagState(RobbinsFlagEnum.GENERAL_OFFERS);
			euroCard = (offersStatus != null && offersStatus != RobbinsFlagState.NOT_ACCEPTED);
		}

		ArrayList<RobbinsFlagEnum> terms = new ArrayList();
		terms.add(RobbinsFlagEnum.TERMS_AND_CONDITIONS);
		terms.add(RobbinsFlagEnum.PRIVACY_POLICY);
		if (euroCard) {
			terms.add(RobbinsFlagEnum.GENERAL_OFFERS);
		}
		RobbinsTermsManager.setFlags(terms, true, new SafetyMessageCallback(this));
	}

	/**
	 * Cancels app-start timing, then refreshes the market list. On success the list is stored, the
	 * selection is reset to no market and the bottom panel gets a new slide animation; onFinish
	 * labels the button and, with no current market, sets continueEnabled and clears the terms
	 * text.
	 */
	protected void loadMarkets() {
		AnalyticsHelper.cancelTiming("AppStart");
		StartupTimer.reset();
		MarketBusiness.refreshMarkets(new RefreshCallback<List<Market>>() {

			@Override
			public void onStart() {
				continueButton.setText("Downloading markets...");
			}

			@Override
			public void onFinish() {
				if (currentMarket != null) {
					continueButton.setText("GET STARTED");
				} else {
					continueEnabled = true;
					termsText.setText("");
					continueButton.setText("Select country to continue");
				}
			}

			@Override
			public void onRefresh(List<Market> items) {
				markets = items;
				applyMarketSelection(null, false);

				bottomPanel.clearAnimation();
				bottomPanel.setAnimation(new SlideUpAnimation(WelcomeActivity.this));
			}

			@Override
			public void onFailure(ServiceError error) {
				// Network errors get the no-internet dialog; any other error gets the
				// systems-unavailable one.
				if (error.isNetworkError()) {
					SplashBusiness.showNoInternetDialog(false, WelcomeActivity.this);
				} else {
					SplashBusiness.showSystemsUnavailableDialog(WelcomeActivity.this);
				}
			}
		});
	}

	/**
	 * With no market it shows the default resource texts; with a market it changes texts only
	 * after setSplashEnabled has run, switching them to the translated splash strings. A market
	 * without splash enabled leaves the texts unchanged.
	 */
	protected final void applyWelcomeTexts() {
		if (currentMarket == null) {
			subtitleText.setText(Html.fromHtml(getResources().getString(R.string.welcome_subtitle)));
			termsText.setText(Html.fromHtml(""));
			LegalTermsHelper.linkifyTerms(this, termsText, GAScreen.Welcome);
			languageLabel.setText(getResources().getString(R.string.language_default_language_label));
		} else if (splashEnabled) {
			languagePicker.setText(currentMarket.getDisplayLabel());
			titleText.setText(T.splashScreen.titleSplash);
			subtitleText.setText(T.splashScreen.subtitleSplash);
			termsText.setText(Html.fromHtml(T.splashScreen.textSplash));
			LegalTermsHelper.linkifyTerms(this, termsText, GAScreen.Welcome);
			languageLabel.setText(T.splashScreen.languageSelect);
			continueButton.setText(T.splashScreen.buttonSplash);
		}
	}

	/**
	 * Hides the language panel and title and shows the terms-changed message; the subtitle ends at
	 * the standard13sp dimension size, because the later pixel setTextSize call replaces the
	 * earlier one.
	 */
	protected final void showTermsChangedTexts() {
		languagePanel.setVisibility(View.INVISIBLE);
		titleText.setVisibility(View.GONE);
		subtitleText.setText(T.splashScreen.textChangeTerms);
		termsText.setText(Html.fromHtml(T.splashScreen.textSplash));
		LegalTermsHelper.linkifyTerms(this, termsText, GAScreen.Welcome);
		continueButton.setText(T.splashScreen.buttonSplash);
		subtitleText.setTextSize(DimensionUtils.dpToPx(this, 2.1311658E09F));
		subtitleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.standard13sp));
	}

	static void setContinueEnabled(WelcomeActivity activity) {
		activity.continueEnabled = true;
	}

	static void setSplashEnabled(WelcomeActivity activity) {
		activity.splashEnabled = true;
	}

	/**
	 * Opens the store URL from the config; when no app can handle it, the unknown-error alert
	 * shows instead. The activity is finished in both cases.
	 */
	static void openGooglePlay(final WelcomeActivity activity) {
		try {
			StartupTimer.reset();
			Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.getConfig().getGooglePlayUrl()));
			activity.startActivity(marketIntent);
		} catch (android.content.ActivityNotFoundException anfe) {
			DialogUtils.showUnknownErrorAlert(activity);
		}
		activity.finish();
	}

	static void checkUserMarket(WelcomeActivity activity, RobbinsAnonymousUser user) {
		activity.checkMarketAndShowTutorial(user);
	}

	/**
	 * When the app has no market or its ISO code differs from the anonymous user's market, the
	 * user's market is updated first, and the tutorial fetch follows on success and also from the
	 * error dialog's action. A matching market goes to the tutorial fetch at once.
	 */
	private void checkMarketAndShowTutorial(RobbinsAnonymousUser anonymousUser) {
		if (AppConfig.currentMarket == null || !AppConfig.currentMarket.getIsoCode().equals(anonymousUser.getMarket())) {
			RobbinsUserManager.updateMarket(new RefreshCallback<RobbinsAnonymousUser>() {
				@Override
				public void onRefresh(RobbinsAnonymousUser item) {
					showTutorial(WelcomeActivity.this);
				}

				@Override
				public void onFailure(ServiceError error) {
					error.toString();

					SplashBusiness.showUnknownErrorDialog(WelcomeActivity.this, new Runnable() {
						@Override
						public void run() {
							showTutorial(WelcomeActivity.this);
						}
					});
				}
			});
		} else {
			OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.Tutorial, new WhatsNewCallback(this));
		}
	}

	/**
	 * Same fetch as the matching-market branch above, reused by the update success and retry
	 * paths.
	 */
	static void showTutorial(WelcomeActivity activity) {
		OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.Tutorial, new WhatsNewCallback(activity));
	}

	/**
	 * Paired with showContinueEnabled so the continueEnabled gate always follows the button's
	 * enabled and loading state.
	 */
	static void showContinueLoading(WelcomeActivity activity) {
		activity.continueEnabled = false;
		activity.continueButton.setEnabled(false);
		activity.continueButton.startLoadingAnimation();
	}

	static void showContinueEnabled(WelcomeActivity activity) {
		activity.continueEnabled = true;
		activity.continueButton.stopLoadingAnimation();
		activity.continueButton.setEnabled(true);
	}

	/**
	 * These three expose the market steps in the order of the normal flow: selection, version
	 * check, then apply and proceed.
	 */
	static void applyMarket(WelcomeActivity activity, Market market, boolean loggedIn) {
		activity.applyMarketSelection(market, loggedIn);
	}

	static void runAppVersionCheck(WelcomeActivity activity, boolean loggedIn, GlobalConfig globalConfig) {
		activity.checkAppVersion(loggedIn, globalConfig);
	}

	static void runApplyMarketAndProceed(WelcomeActivity activity, boolean loggedIn, GlobalConfig globalConfig) {
		activity.applyMarketAndProceed(loggedIn, globalConfig);
	}

	/**
	 * Reruns the same startup check as onCreateInternal with a new start time.
	 */
	static void fetchConfig(WelcomeActivity activity) {
		final long startTime = System.currentTimeMillis();
		SplashBusiness.runStartupCheck(new InMemoryLoadCallback(activity, startTime));
	}
}
