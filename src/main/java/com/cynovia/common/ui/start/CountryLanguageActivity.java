/*
 * Lets the user pick a country (market) and then a language, and either returns the chosen market
 * to the caller or, when opened from settings, loads that market's config in place. The market
 * list fragment is added first, and picking a country stacks a language fragment on top in the
 * same container; isFirstScreen records which of the two is in front. Confirming a market finishes
 * at once if it matches the current one, shows a no-internet alert when offline, and otherwise
 * hands off to ConfigBusiness or to the caller. A legal terms panel slides in through
 * showCountrySelection, and back slides it out. Static accessors let helper listeners and
 * callbacks reach the activity's views and presenter.
 */
package com.cynovia.common.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import app.animation.FadeSlideAnimation;
import app.locale.CountryAdapter;
import app.ui.util.NetworkMonitor;
import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;
import com.cynovia.common.T;
import com.cynovia.common.business.ConfigBusiness;
import com.cynovia.common.business.SplashBusiness;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.ui.common.BaseActionBarActivity;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.LegalTermsHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.common.util.googleanalitics.GAScreen;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;
import config.AppConfig;

import java.util.ArrayList;
import java.util.List;

public class CountryLanguageActivity extends BaseActionBarActivity implements CountryAdapter.CountryClickListener, StartupFlow.FlowResultCallback, MarketSelectionFragment.MarketSelectionListener, LanguageSelectionFragment.LanguageSelectionListener {

    /**
     * Kept so onBackPressed can tell whether the market list is back in front.
     */
    private MarketSelectionFragment marketsFragment;
    private List<Market> availableMarkets;
    /**
     * True while the market list is the front screen; it stops a second country tap from stacking
     * another language fragment, and back sets it to true again.
     */
    private boolean isFirstScreen;
    /**
     * Read from the intent: when true, a new market is loaded in place through ConfigBusiness
     * instead of being returned to the caller.
     */
    private boolean isComingFromSettings;
    private StartupFlow presenter;
    private PhoenixTextViewLoading continueButton;
    private ImageView legalTermsCheckIcon;
    private MGTextView legalTerms;
    private View legalContainer;
    private LinearLayout legalPanel;
    private PhoenixTextViewLoading loadingView;

    /**
     * Hides the overlay by hiding the loading view's parent, which must be a RelativeLayout or the
     * cast throws; used by helper classes that only hold the activity.
     */
    static void hideLoading(CountryLanguageActivity countryLanguageActivity) {
        ((RelativeLayout) countryLanguageActivity.loadingView.getParent()).setVisibility(View.GONE);
        countryLanguageActivity.loadingView.stopLoadingAnimation();
    }

    /**
     * Lets async callbacks skip UI work once the activity is finishing or destroyed.
     */
    static boolean isActivityAlive(CountryLanguageActivity countryLanguageActivity) {
        return (countryLanguageActivity.isFinishing() || countryLanguageActivity.isDestroyed()) ? false : true;
    }

    /**
     * Passes a CountryActivityHolder around this activity, plus the activity itself as the flow
     * callback, to the presenter's terms acceptance step.
     */
    static void loadMarkets(CountryLanguageActivity countryLanguageActivity) {
        countryLanguageActivity.presenter.acceptTermsAndPolicies(new CountryActivityHolder(countryLanguageActivity), countryLanguageActivity);
    }

    @Override
    public final void hideProgress() {
        ((RelativeLayout) this.loadingView.getParent()).setVisibility(View.GONE);
        this.loadingView.stopLoadingAnimation();
    }

    @Override
    public final void onCountrySelected(ArrayList markets) {
        if (this.isFirstScreen) {
            this.isFirstScreen = false;
            LanguageSelectionFragment languageSelectionFragment = new LanguageSelectionFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("markets", new ArrayList(markets));
            languageSelectionFragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, languageSelectionFragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            // Translated titles from T are used only once a market is set; otherwise the packaged
            // string resource is shown.
            if (AppConfig.currentMarket != null) {
                this.titleView.setText(T.settingsLanguage.titleLanguageSelection);
            } else {
                this.titleView.setText(R.string.language_selection_screen_title);
            }

        }
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, a later getIntent() would still return the intent that first started the
        // activity.
        setIntent(intent);
    }

    @Override
    protected final boolean needsWelcome() {
        return false;
    }

    @Override
    protected final void onCreateInternal(Bundle bundle) {
        super.onCreateInternal(bundle);
        this.loadingView = findViewById(R.id.loadingContentImage);
        this.legalPanel = findViewById(R.id.layout_legal_panel);
        this.legalContainer = findViewById(R.id.layout_legal_container);
        this.legalTerms = findViewById(R.id.legal_terms);
        this.legalTermsCheckIcon = findViewById(R.id.legal_terms_check_icon);
        this.continueButton = findViewById(R.id.legal_continue_button);
        this.legalContainer.setOnClickListener(new BackPressClickListener(this));
        this.continueButton.setOnClickListener(new CountryLanguageClickListener(this));
        if (AppConfig.currentMarket != null) {
            this.titleView.setText(T.settingsLanguage.titleCountrySelection);
        } else {
            this.titleView.setText(R.string.country_selection_screen_title);
        }
        // getExtras() must be non-null here; a missing AvailableMarkets extra gives a null list,
        // which is passed on as a null argument.
        this.availableMarkets = (List) getIntent().getExtras().get("AvailableMarkets");
        this.isComingFromSettings = getIntent().getBooleanExtra("isComingFromSettings", false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        List<Market> marketList = this.availableMarkets;
        MarketSelectionFragment marketSelectionFragment = new MarketSelectionFragment();
        Bundle arguments = new Bundle();
        if (marketList != null) {
            arguments.putSerializable("availableMarkets", new ArrayList(marketList));
        } else {
            arguments.putSerializable("availableMarkets", null);
        }
        marketSelectionFragment.setArguments(arguments);
        // Added without addToBackStack, so back from the market list falls through to
        // super.onBackPressed.
        this.marketsFragment = marketSelectionFragment;
        fragmentTransaction.add(R.id.fragment_container, marketSelectionFragment);
        fragmentTransaction.commit();
        // Created through an overridable factory so subclasses can supply their own flow.
        this.presenter = createPresenter();
        this.isFirstScreen = true;
    }

    @Override
    public final void showProgress() {
        showLoading();
    }

    @Override
    public void onMarketConfirmed(final Market market) {
        market.toString();
        // Picking the current market (same ISO code) closes the screen without calling setResult,
        // so the caller gets Android's default cancelled result.
        if (AppConfig.currentMarket != null && AppConfig.currentMarket.getIsoCode().equals(market.getIsoCode())) {
            finish();
        } else if (NetworkMonitor.isConnected()) {
            // Compares references, so a different object with the same ISO code would already have
            // been caught by the check above.
            if (market != AppConfig.currentMarket) {
                if (this.isComingFromSettings) {
                    StartupFlow startupFlow = this.presenter;
                    CountryActivityRef countryActivityRef = new CountryActivityRef(this);
                    GAEvent.LanguageSelectionSettingsSelectMarketMarket.send(market.getISODisplayLabel());
                    market.toString();
                    market.toString();
                    ConfigBusiness.loadConfig(market, false, new MarketSwitchCallback(startupFlow, countryActivityRef, market, this));
                    // Returns without finishing; MarketSwitchCallback gets the market and the
                    // activity and takes over once the config load completes.
                    return;
                }
                // First-run path: the market goes back to the caller in the SelectedMarket extra
                // with RESULT_OK.
                GAEvent.LanguageSelectionWelcomeSelectMarketMarket.send(market.getISODisplayLabel());
                Intent intent = new Intent();
                intent.putExtra("SelectedMarket", market);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (T.generalAlerts == null) {
            // No config yet, so no translated texts: the splash's own no-internet message.
            SplashBusiness.showNoInternetDialog(true, this);
        } else {
            // Config is loaded here, so the translated no-internet alert is used.
            DialogUtils.showNoInternetAlert(this);
        }
    }

    @Override
    public final void onBackPressed() {
        // backPressEnabled comes from the base class; while it is false, back is ignored.
        if (!this.backPressEnabled) {
            return;
        }
        // With the market list showing again, the country title and isFirstScreen are restored;
        // the method does not return here, so the legal panel check below still runs.
        if (this.marketsFragment.isVisible()) {
            if (AppConfig.currentMarket != null) {
                this.titleView.setText(T.settingsLanguage.titleCountrySelection);
            } else {
                this.titleView.setText(R.string.country_selection_screen_title);
            }
            this.isFirstScreen = true;
        }
        // A visible legal panel is closed first instead of leaving the screen
        if (this.legalPanel.getVisibility() == View.VISIBLE) {
            // Slides the panel out over 300 ms (FALSE selects the closing direction) and starts
            // ReloadAppDataTask in the background through the New Relic AsyncTask wrapper.
            FadeSlideAnimation fadeSlideAnimation = new FadeSlideAnimation(this.legalContainer, this.legalPanel, 300L, Boolean.FALSE, new CountryLanguageAnimationListener(this));
            this.legalPanel.clearAnimation();
            this.legalPanel.startAnimation(fadeSlideAnimation);
            AsyncTaskInstrumentation.execute(new ReloadAppDataTask(), new Void[0]);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Shows the legal terms panel: the splash text is parsed as HTML and its links are made
     * clickable, the check icon is hidden, and the continue button gets the splash label.
     */
    public final void showCountrySelection() {
        this.legalPanel.setVisibility(View.VISIBLE);
        this.legalContainer.setVisibility(View.VISIBLE);
        this.legalTermsCheckIcon.setVisibility(View.GONE);
        this.legalTerms.setText(Html.fromHtml(T.splashScreen.textSplash));
        LegalTermsHelper.linkifyTerms(this, this.legalTerms, GAScreen.LanguageSelection);
        this.continueButton.setText(T.splashScreen.buttonSplash);
        // The views are set visible before the animation and again when it starts, so the panel
        // can be seen for the whole 300 ms slide-in.
        FadeSlideAnimation fadeSlideAnimation = new FadeSlideAnimation(this.legalContainer, this.legalPanel, 300L, Boolean.TRUE, new Animation.AnimationListener() {

            @Override
            public final void onAnimationEnd(Animation animation) {
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                CountryLanguageActivity.getLegalPanel(CountryLanguageActivity.this).setVisibility(View.VISIBLE);
                CountryLanguageActivity.getLegalContainer(CountryLanguageActivity.this).setVisibility(View.VISIBLE);
            }
        });
        // Cancels any slide still running so the new one starts from a clean state.
        this.legalPanel.clearAnimation();
        this.legalPanel.startAnimation(fadeSlideAnimation);
    }

    @Override
    protected final int getLayoutId() {
        return R.layout.activity_country_language_selection;
    }

    protected StartupFlow createPresenter() {
        return new StartupFlow();
    }

    /**
     * Mirror of hideLoading: shows the overlay's parent and starts the animation.
     */
    public final void showLoading() {
        ((RelativeLayout) this.loadingView.getParent()).setVisibility(View.VISIBLE);
        this.loadingView.startLoadingAnimation();
    }

    public final void returnSelectedMarket() {
        // Returns whatever AppConfig.currentMarket holds at call time, and only while the activity
        // is still alive.
        if (!isFinishing() && !isDestroyed()) {
            Intent intent = new Intent();
            intent.putExtra("SelectedMarket", AppConfig.currentMarket);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * Package-level accessors used by the helper listeners and callbacks that only hold a
     * reference to the activity.
     */
    static View getLegalContainer(CountryLanguageActivity countryLanguageActivity) {
        return countryLanguageActivity.legalContainer;
    }

    static LinearLayout getLegalPanel(CountryLanguageActivity countryLanguageActivity) {
        return countryLanguageActivity.legalPanel;
    }

    static PhoenixTextViewLoading getContinueButton(CountryLanguageActivity countryLanguageActivity) {
        return countryLanguageActivity.continueButton;
    }

    static StartupFlow getPresenter(CountryLanguageActivity countryLanguageActivity) {
        return countryLanguageActivity.presenter;
    }

    public final void logIfAlive() {
        if (!isFinishing()) {
            isDestroyed();
        }
    }
}
