/*
 * Runs the mobile-payments landing screen. It looks up the menu views, lets a presenter decide
 * what to show (a V2 presenter when the payments-V2 flag is on), and answers the presenter's view
 * callbacks by changing text, icons, banners, loaders and dialogs. Taps on the menu tiles open
 * settings, receipts, fueling value, the payment method chooser or help center, and the header tap
 * starts a location permission check. The payment flow checks one-time safety messages, migration
 * phase, connectivity and the selected payment value before it opens station search, location
 * selection or the fueling value screen. Chase Pay enablement is shared through TransactionsCache
 * and the chasePayReattached flag: onNewIntent sets the flag, resumeActivity reads it, and each
 * Chase Pay callback clears it.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chase.payments.sdk.ChasePayEnablement;
import com.telnono.motoristphoenix.MotoristApplication;
import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.chasepay.ChasePayBusiness;
import com.telnono.motoristphoenix.business.fuelprice.FuelPriceBusiness;
import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.frnv2.FuelRewardOffer;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.dialog.LoyaltyDialogBuilder;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpPaymentLocationSelectionActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.checkin.view.MpSearchStationActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.LoyaltyAccountPresenter;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentValue;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.ChasePayAccountListActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.MpFillUpSafetyMessageActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpB2bOnlyErrorActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.helpcenter.MpHelpCenterActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpAttachPaymentActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.registration.animation.ViewSlideAnimation;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.MpPaymentMethodsChooserActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.loyalty.LoyaltyRewardDialogFragment;
import com.telnono.motoristphoenix.ui.mobilepayment.settings.view.MpSettingsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.ChaseReattachViewGroup;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.MpTransactionsActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.transactions.TransactionsCache;
import com.telnono.motoristphoenix.ui.mobilepayment.tutorial.MpSafetyTutorialActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import com.telnono.motoristphoenix.ui.sso.util.MigrationStateEnum;
import com.telnono.motoristphoenix.ui.sso.view.SsoChangeOverActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.AnimationListenerAdapter;
import com.telnono.motoristphoenix.utils.connectedcar.ConnectedCarPaymentsConnectionHelper;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.model.urbanairship.DeepLinking;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.ui.customviews.PhoenixImageView;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.CommonDialogFragment;
import com.cynovia.common.util.ConnectivityViews;
import com.cynovia.common.util.CustomFragmentClickListener;
import com.cynovia.common.util.DialogBuilder;
import com.cynovia.common.util.DialogHelper;
import util.StringUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsEvent;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import callback.DataCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

/**
 * Serves as the presenter's view and as the reattach view group's listener. onCreateInternal reads
 * paymentMethodContainer, settingsContainer, headerContainer and firstTimeInfoOverlay after
 * super.onCreateInternal returns, so initViews must have filled those fields by then.
 */
public class MpMainActivity extends MpSecurityCheckBaseActionBarActivity implements View.OnClickListener, MpMainView, ChaseReattachViewGroup.ReattachListener {
    /**
     * Created once in onCreateInternal. Every click and lifecycle step below forwards to it, so it
     * must not be used before that point.
     */
    private MpMainPresenter presenter;
    private ViewGroup headerContainer;
    private PhoenixImageView headerImageBg;
    private ImageView headerImage;
    private ImageView headerImageDefault;
    private MGTextView headerText;
    private MGTextView headerSubtext;
    /**
     * The same banner view is animated in two ways: by ViewSlideAnimation in showLoyaltyBanner and
     * by the XML slide animations in showOfferBanner. destroy also removes its pending auto-hide.
     */
    View loyaltyOfferBanner;
    private MGTextView loyaltyOfferBannerText;
    private MGTextView loyaltyOfferBannerSubtext;
    private ViewGroup fuelingValueContainer;
    private MGTextView fuelingValueText;
    private ImageView fuelingValueImage;
    private MGTextView fuelingValueSubtext;
    private ViewGroup paymentMethodContainer;
    private MGTextView paymentMethodText;
    private MGTextView paymentMethodSubtext;
    private ImageView paymentMethodImage;
    private ViewGroup receiptsContainer;
    private MGTextView receiptsText;
    private MGTextView receiptsSubtext;
    private ViewGroup settingsContainer;
    private MGTextView settingsText;
    private MGTextView settingsSubtext;
    private MGTextView loyaltyCardView;
    private View loaderView;
    private MGTextView loaderTextView;
    private PhoenixTextViewLoading loadingOverPaymentOptions;
    private ImageView helpCenterButton;
    private View paymentMethodSelector;
    private boolean showOverlay;
    /**
     * Holds a geofence deep link until the presenter calls handleFuelDeepLink, which clears it and
     * starts the location permission check.
     */
    private DeepLinking pendingDeepLinking;
    private boolean pendingLoyaltyRefresh = false;
    /**
     * Limits the forced refresh asked for by the "refresh_payment_method" extra to the first
     * resume of this instance. Later resumes load without forcing.
     */
    private boolean paymentMethodsRefreshed = false;
    private View firstTimeInfoOverlay;
    private ImageView paymentMethodIcon;
    private TextView paymentMethodName;
    private TextView changeTextField;
    private ViewGroup loyaltyCardLayout;
    /**
     * True between showLoyaltyCardView and hideLoyaltyCardView. pause reads it to slide the card
     * out before the screen goes to the background.
     */
    private boolean loyaltyCardShown = false;
    /**
     * The auto-hide that showLoyaltyCardView posts for 3000 ms. It sets itself to null when it
     * runs, so destroy only removes a runnable that is still pending.
     */
    Runnable hideLoyaltyCardRunnable;
    private View chaseReattachView;
    /**
     * Set to true in onNewIntent when the provision result reports an available credential. While
     * it is true, resumeActivity shows the loader with its text hidden. Every Chase Pay success or
     * failure callback sets it back to false.
     */
    boolean chasePayReattached;
    /**
     * language and screenName are passed unchanged to ChasePayBusiness.retryEnableChasePay in
     * onContinueClicked.
     */
    private String language = "en";
    private String screenName = "mpmainactivity";
    private LinearLayout loyaltyRewardBanner;
    private MGTextView rewardBannerText;
    private MGTextView rewardBannerValue;
    /**
     * Animations Start..
     **/
    boolean loyaltyBannerShown = false;
    /**
     * Built at the end of onCreateInternal from this activity and the presenter, and refreshed on
     * each resume.
     */
    private LoyaltyAccountPresenter paymentMethodsHelper;
    /**
     * Works like hideLoyaltyCardRunnable, but for the offer banner: posted for 3000 ms by
     * showLoyaltyBanner and removed in destroy if it has not run yet.
     */
    Runnable hideLoyaltyBannerRunnable;

    /**
     * The shorter start overloads all delegate here with defaults: no deep link, no overlay, no
     * clear-top and no payment method refresh.
     */
    public static void start(BaseActivity activity) {
        start(activity, null, false, false);
    }

    public static void start(BaseActivity activity, boolean showOverlay) {
        start(activity, null, showOverlay, false);
    }

    public static void start(BaseActivity activity, DeepLinking deepLinking) {
        start(activity, deepLinking, false, false);
    }

    public static void start(BaseActivity activity, DeepLinking deepLinking, boolean showOverlay, boolean clearTop) {
        start(activity, deepLinking, showOverlay, clearTop, false);
    }

    /**
     * Writes the three extras that onCreateInternal and resumeActivity read back. With clearTop
     * set, FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing instance of this screen
     * in the task instead of stacking a new copy on top.
     */
    public static void start(BaseActivity activity, DeepLinking deepLinking, boolean showOverlay, boolean clearTop,
            boolean refreshPaymentMethods) {
        Intent intent = new Intent(activity, MpMainActivity.class);
        intent.putExtra("show_overlay", showOverlay);
        intent.putExtra("DeepLinking", deepLinking);
        intent.putExtra("refresh_payment_method", refreshPaymentMethods);
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        // Launched for a result under request code 201, so the caller's onActivityResult gets this
        // screen's result under that code.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden whenever this window takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreateInternal(savedInstanceState);

        // The feature flag picks the presenter class. init runs before the tile layout below and
        // before paymentMethodsHelper is built, because both depend on the presenter existing.
        presenter = AppConfig.isPaymentsV2Enabled() ? new MpMainPresenterV2(this) : new MpMainPresenter(this);
        presenter.init();

        // When the Payments service is enabled in Dynamo and activated in SSO, the payment method
        // tile is shown. Under V1 the settings tile is then removed, receipts are pinned to the
        // bottom, and the header is placed above the payment method tile. V2 leaves the settings
        // tile as the layout has it.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()
                && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()) {
            paymentMethodContainer.setVisibility(View.VISIBLE);

            if (!AppConfig.isPaymentsV2Enabled()) {
                settingsContainer.setVisibility(View.GONE);
                alignToParentBottom(receiptsContainer);
                attachAbove(paymentMethodContainer);
            }
        } else {

            // Otherwise settings is shown, pinned to the bottom, and the header is placed above
            // the fueling value tile in both versions. Only V1 hides the payment method tile here.
            if (!AppConfig.isPaymentsV2Enabled()) {
                paymentMethodContainer.setVisibility(View.GONE);
            }
            settingsContainer.setVisibility(View.VISIBLE);
            alignToParentBottom(settingsContainer);
            attachAbove(fuelingValueContainer);
        }

        // A "transactionIdArg" extra only triggers presenter.handleTransaction; the id itself is
        // not passed on. onNewIntent repeats this check for intents delivered to an instance that
        // already exists.
        String transactionId = null;
        if (getIntent().getExtras() != null) {
            transactionId = getIntent().getStringExtra("transactionIdArg");
        }
        if (transactionId != null) {
            presenter.handleTransaction();
        }
        // A missing extra reads as false, so the first-time info overlay stays hidden unless the
        // caller asked for it.
        showOverlay = getIntent().getBooleanExtra("show_overlay", false);
        if (showOverlay) {
            firstTimeInfoOverlay.setVisibility(View.VISIBLE);
        } else {
            firstTimeInfoOverlay.setVisibility(View.GONE);
        }
        setScreenTitles(T.paymentsMainMenu.topTitle,
                T.paymentsMainMenu.topSubtitle);
        // Built last because it takes the presenter created above.
        paymentMethodsHelper = new LoyaltyAccountPresenter(this, presenter);
    }

    /**
     * Adds ALIGN_PARENT_BOTTOM to the view's existing RelativeLayout params and keeps any rules
     * already set. The cast throws ClassCastException if the view's parent is not a
     * RelativeLayout.
     */
    private static void alignToParentBottom(View receiptsContainer) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) receiptsContainer.getLayoutParams();
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        receiptsContainer.setLayoutParams(params);
    }

    /**
     * Adds an ABOVE rule to headerContainer that points at the given view's id. The header and
     * that view must share one RelativeLayout parent, and the view needs a real id for the rule to
     * match.
     */
    private void attachAbove(View paymentMethodContainer) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) headerContainer.getLayoutParams();
        params.addRule(RelativeLayout.ABOVE, paymentMethodContainer.getId());
        headerContainer.setLayoutParams(params);
    }

    /**
     * Order on every resume: the Chase loader state, then the offline state if there is no
     * connection, then presenter.onResume, then the loyalty helper refresh, and last the payment
     * method load.
     */
    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // Shows the text-less loader while a Chase Pay reattach that came back through onNewIntent
        // is still waiting for a result, and hides it otherwise.
        setLoaderVisibility(chasePayReattached);
        if (!ConnectivityChecker.isConnected()) {
            onDisconnected();
        }
        presenter.onResume();
        paymentMethodsHelper.refresh();

        // Example: started with refresh_payment_method true. The first resume calls
        // loadPaymentMethods(true) and leaves the options loading overlay as it is. The second
        // resume takes the else branch, calls loadPaymentMethods(false) and hides the overlay at
        // once.
        if (getIntent().getBooleanExtra("refresh_payment_method", false) && !paymentMethodsRefreshed) {
            presenter.loadPaymentMethods(true);
            paymentMethodsRefreshed = true;
        } else {
            presenter.loadPaymentMethods(false);
            hidePaymentOptionsLoading();
        }

    }

    @Override
    protected void pause() {
        if (loyaltyCardShown) {
            hideLoyaltyCardView();
        }
        // Clears the static paymentsConnected flag on the connection helper each time this screen
        // pauses.
        ConnectedCarPaymentsConnectionHelper.paymentsConnected = false;
        // Looks for the fragment tagged "dialog", the same tag showRewardDialog uses, so an open
        // reward dialog is dismissed when the screen pauses.
        CommonDialogFragment dialog = (CommonDialogFragment) getSupportFragmentManager().findFragmentByTag("dialog");
        if (dialog != null) {
            dialog.dismiss();
        }
        super.pause();
    }


    @Override
    public void destroy() {
        super.destroy();
        // The pending auto-hides are removed so they cannot run after the activity is destroyed.
        if (hideLoyaltyCardRunnable != null) {
            loyaltyCardView.removeCallbacks(hideLoyaltyCardRunnable);
        }
        if (hideLoyaltyBannerRunnable != null) {
            loyaltyOfferBanner.removeCallbacks(hideLoyaltyBannerRunnable);
        }
    }

    /**
     * Looks up every view and wires the click listeners before any presenter callback runs. Fixed
     * labels are set here. Subtitles that depend on state are set later by the presenter through
     * setReceiptsSubtitle, setFuelingValueSubtitle and showPaymentMethod.
     */
    @Override
    public final void initViews() {
        headerContainer = (ViewGroup) findViewById(R.id.mp_header_container);
        headerContainer.setOnClickListener(this);
        loyaltyCardLayout = (ViewGroup) findViewById(R.id.mp_loyalty_card_layout);
        loyaltyCardView = (MGTextView) findViewById(R.id.mpp_loyalty_card_view);
        chaseReattachView = findViewById(R.id.chase_reattach_view_group);
        headerImageBg = (PhoenixImageView) findViewById(R.id.mp_header_image_bg);
        headerImage = (ImageView) findViewById(R.id.mp_header_image);
        headerImageDefault = (ImageView) findViewById(R.id.mp_header_image_default);
        headerText = (MGTextView) findViewById(R.id.mp_header_text);
        headerSubtext = (MGTextView) findViewById(R.id.mp_header_subtext);
        paymentMethodText = (MGTextView) findViewById(R.id.mp_payment_method_text);
        paymentMethodSubtext = (MGTextView) findViewById(R.id.mp_payment_method_subtext);
        paymentMethodImage = (ImageView) findViewById(R.id.mp_payment_method_image);
        loyaltyOfferBanner = findViewById(R.id.loyalty_offer_banner);
        loyaltyOfferBannerText = (MGTextView) findViewById(R.id.loyalty_offer_banner_text);
        loyaltyOfferBannerSubtext = (MGTextView) findViewById(R.id.loyalty_offer_banner_subtext);
        paymentMethodContainer = (ViewGroup) findViewById(R.id.mp_payment_method_container);
        fuelingValueContainer = (ViewGroup) findViewById(R.id.mp_fueling_value_container);
        receiptsContainer = (ViewGroup) findViewById(R.id.mp_receipts_container);
        settingsContainer = (ViewGroup) findViewById(R.id.mp_settings_container);
        receiptsText = (MGTextView) findViewById(R.id.mp_receipts_text);
        receiptsSubtext = (MGTextView) findViewById(R.id.mp_receipts_subtext);
        receiptsContainer.setOnClickListener(this);
        receiptsText.setText(T.paymentsMainMenu.buttonTitleReceipts);
        receiptsSubtext.setText(T.paymentsMainMenu.buttonSubtitleNoReceipts);
        settingsText = (MGTextView) findViewById(R.id.mp_settings_text);
        settingsSubtext = (MGTextView) findViewById(R.id.mp_settings_subtext);
        settingsContainer.setOnClickListener(this);
        settingsText.setText(T.paymentsMainMenu.buttonTitleSettings);
        settingsSubtext.setText(T.paymentsMainMenu.buttonSubtitleSettings);
        fuelingValueContainer = (ViewGroup) findViewById(R.id.mp_fueling_value_container);
        fuelingValueText = (MGTextView) findViewById(R.id.mp_fueling_value_text);
        fuelingValueSubtext = (MGTextView) findViewById(R.id.mp_fueling_value_subtext);
        fuelingValueImage = (ImageView) findViewById(R.id.mp_fueling_value_image);
        loaderView = findViewById(R.id.loader_view);
        loaderTextView = (MGTextView) findViewById(R.id.loader_text_view);
        loadingOverPaymentOptions = (PhoenixTextViewLoading) findViewById(R.id.loading_over_payment_options);
        paymentMethodSelector = findViewById(R.id.payment_method_selector);
        helpCenterButton = (ImageView) findViewById(R.id.secondaryButton);
        paymentMethodIcon = (ImageView) findViewById(R.id.payment_method_icon);
        paymentMethodName = (TextView) findViewById(R.id.payment_method_name);
        changeTextField = (TextView) findViewById(R.id.change_text_field);
        helpCenterButton.setImageResource(R.drawable.helpcenter_icon);
        paymentMethodText.setText(T.paymentsMainMenu.buttonTitlePaymentMethod);

        helpCenterButton.setVisibility(View.VISIBLE);
        helpCenterButton.setOnClickListener(this);
        paymentMethodSelector.setOnClickListener(this);
        paymentMethodContainer.setOnClickListener(this);
        loyaltyCardView.setText(T.paymentsMainMenu.alertMessageLoyaltyCardAdded);
        loaderTextView.setText(T.paymentsMainMenu.alertMessageLoyaltyAddingCard);
        changeTextField.setText(T.paymentsMainMenu.changePaymentButton);
        // The header starts with the default image shown and the real image hidden.
        headerImage.setVisibility(View.GONE);
        headerImageDefault.setVisibility(View.VISIBLE);
        // Only the currency code "EUR" selects the euro icon. Every other code gets the pound
        // icon.
        if (AppConfig.getConfig().getCurrencyCode().equals("EUR")) {
            fuelingValueImage.setImageResource(R.drawable.icon_fuelingvalue_euro);
        } else {
            fuelingValueImage.setImageResource(R.drawable.icon_fuelingvalue_gbp);
        }
        firstTimeInfoOverlay = findViewById(R.id.first_time_info_button_overlay);
        firstTimeInfoOverlay.setOnClickListener(this);
        // Any touch on the loyalty card layout slides the card out. Returning false lets the touch
        // go on to the views underneath.
        loyaltyCardLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                hideLoyaltyCardView();
                return false;
            }
        });

        // Swallow touches so the options below the loader cannot be used while it is shown
        loadingOverPaymentOptions.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Fill-up-and-go mode: the header image comes from the configured landing page URL, and the
     * fueling value tile is shown while the payment method tile is hidden. This overrides the tile
     * visibility set in onCreateInternal, and it is the only place the fueling value tile gets its
     * click listener.
     */
    @Override
    public final void showFillUpGoLayout() {
        headerImageBg.setImageUrl(MotoristConfig.getConfig().getMobilePayments().getLandingPageImageUrl());
        headerText.setText(T.paymentsMainMenu.buttonTitleFillUpGo);
        headerSubtext.setText(T.paymentsMainMenu.buttonSubtitleFillUpGo);
        fuelingValueText = (MGTextView) findViewById(R.id.mp_fueling_value_text);
        fuelingValueSubtext = (MGTextView) findViewById(R.id.mp_fueling_value_subtext);
        fuelingValueContainer.setOnClickListener(this);
        fuelingValueText.setText(T.paymentsMainMenu.buttonTitleFuelingValue);
        fuelingValueContainer.setVisibility(View.VISIBLE);
        paymentMethodContainer.setVisibility(View.GONE);
    }

    /**
     * Payment method mode is the opposite of showFillUpGoLayout. The reward banner views are first
     * looked up here, so showRewardBanner and the V2 branch of showLoyaltyBanner need this method
     * to have run, or their fields are still null.
     */
    @Override
    public final void showPaymentMethodLayout() {
        headerImageBg.setImageResource(R.drawable.placeholder);
        headerText.setText(T.paymentsMainMenu.buttonTitleFillUpGo);
        headerSubtext.setText(T.paymentsMainMenu.buttonSubtitleFillUpGo);
        headerImageDefault.setImageResource(R.drawable.sampus_phone_icon);

        paymentMethodText = (MGTextView) findViewById(R.id.mp_payment_method_text);
        paymentMethodSubtext = (MGTextView) findViewById(R.id.mp_payment_method_subtext);
        paymentMethodImage = (ImageView) findViewById(R.id.mp_payment_method_image);

        paymentMethodText.setText(T.paymentsMainMenu.buttonTitlePaymentMethod);
        paymentMethodSubtext.setText(T.paymentsMainMenu.buttonSubtitlePaymentMethod);
        paymentMethodContainer.setVisibility(View.VISIBLE);
        fuelingValueContainer.setVisibility(View.GONE);

        loyaltyRewardBanner = (LinearLayout) findViewById(R.id.loyalty_reward_banner);
        rewardBannerText = (MGTextView) findViewById(R.id.reward_banner_text);
        rewardBannerText.setText(T.paymentsMainMenu.rewardBannerText);
        rewardBannerValue = (MGTextView) findViewById(R.id.reward_banner_value);

        hideSelector();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_payment_main;
    }

    /**
     * Request codes are matched with the result: 2 with OK syncs the loyalty id (2 is the code
     * requestPermission uses), 114 with OK reports the selected location, and 115 with OK forces a
     * payment method reload and then restarts the payment flow. For example, 115 with
     * RESULT_CANCELED matches neither 115 branch and goes to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (2 == requestCode && Activity.RESULT_OK == resultCode) {
            log("syncLoyalty ID");
            presenter.syncLoyaltyId();
        } else if (114 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.onLocationSelected();
        } else if (115 == requestCode && Activity.RESULT_OK == resultCode) {
            presenter.loadPaymentMethods(true);
            startPaymentFlow();
        } else if (115 == requestCode
                && MpActivityResultHandler.RESULT_PAYMENTS_CLOSED == resultCode){
            MpActivityResultHandler.handleResult(this, MpActivityResultHandler.REQUEST_CODE_PAYMENTS, resultCode);
        }
        else {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Both branches call clearDeepLink. Only the geofence type is kept in pendingDeepLinking, for
     * handleFuelDeepLink to use later.
     */
    @Override
    protected void handleDeepLink(DeepLinking deepLinking) {
        String text;
        switch (deepLinking.getType()) {
            case FuagGeofenceNotification:
                pendingDeepLinking = deepLinking;
                clearDeepLink();
                break;
            default:
                text = "Wrong deeplink (" + deepLinking.getType().name() + "), check why we came here";
                clearDeepLink();
                break;
        }
    }

    @Override
    public final void showDialog(GenericDialogParam dialogParam) {
        DialogHelper.showGenericDialog(this, dialogParam, null);
    }

    /**
     * With refresh set, the chooser opens with both of its flags true. Without it, a GA event with
     * "Other" is sent and the attach payment screen opens instead.
     */
    @Override
    public final void openPaymentMethods(boolean refresh) {
        if (refresh) {
            MpPaymentMethodsChooserActivity.start(this, true, true);
        } else {
            GAEvent.PSRegSelectPaymentEnterPSRegSelectPayment.send("Other");
            MpAttachPaymentActivity.start(this, true);
        }
    }

    @Override
    public final void setReceiptsSubtitle(String subtitle) {
        receiptsSubtext.setText(subtitle);
    }

    @Override
    public final void setFuelingValueSubtitle(String subtitle) {
        fuelingValueSubtext.setText(subtitle);
    }

    /**
     * A null method resets the tile to the default subtitle and the placeholder icon.
     */
    @Override
    public final void showPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethod != null) {
            paymentMethodSubtext.setText(paymentMethod.getName());
            paymentMethodImage.setImageResource(paymentMethod.getIconResId());
        } else {
            paymentMethodSubtext.setText(T.paymentsMainMenu.buttonSubtitlePaymentMethod);
            paymentMethodImage.setImageResource(R.drawable.payment_icon_placeholder);
        }
    }

    /**
     * Dispatches on the tapped view's id. The payment method selector opens the chooser only when
     * connected and otherwise does nothing. The payment method tile opens the same chooser without
     * that check, and sends its GA event only under V1.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.secondaryButton:
                GAEvent.OverviewMenuClickHelpCenter.send();
                MpHelpCenterActivity.startHelpCenter(this);
                break;

            case R.id.payment_method_selector:
                if (ConnectivityChecker.isConnected()) {
                    MpPaymentMethodsChooserActivity.start(this, false, false);
                }
                break;
            case R.id.mp_settings_container:
                GAEvent.OverviewMenuClickSettings.send();
                GAEvent.PSSettingsAccess.send("PSHomeMenu");
                MpSettingsActivity.start(this);
                break;
            case R.id.mp_receipts_container:
                GAEvent.OverviewMenuClickReceipts.send();
                trackEvent(AdobeAnalyticsEvent.PaymentsViewReceipt);
                MpTransactionsActivity.start(this);
                break;
            case R.id.mp_fueling_value_container:
                trackEvent(AdobeAnalyticsEvent.PaymentsSetFuelingValue);
                MpFuellingValueActivity.startFromFillUpAndGo(this, "MpSettingsScreen", "UpdatePaymentValue");
                break;
            // Starts the fine-location permission check under code 1, with the presenter receiving
            // the outcome.
            case R.id.mp_header_container:

                requestLocationPermission();
                break;
            case R.id.mp_payment_method_container:

                if (!AppConfig.isPaymentsV2Enabled()) {
                    GAEvent.PSHomeClickPaymentMethod.send();
                }

                MpPaymentMethodsChooserActivity.start(this, false, false);
                break;

            // Hides the overlay and records its one-time message with no callback, so it is not
            // requested again by callers that check that message.
            case R.id.first_time_info_button_overlay:

                view.setVisibility(View.GONE);
                OneTimeMessageBusiness.checkMessage(OneTimeMessageBusiness.MessageId.OverlayInfoButtonInMpmainActivity, null);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the given permission under request code 2, with the presenter as callback.
     */
    @Override
    public final void requestPermission(String permission, int permissionCode) {
        checkPermissionGranted(permission, 2, presenter);
    }

    /**
     * Used by both the header tap and handleFuelDeepLink, so both paths reach the presenter
     * through the same code-1 permission check.
     */
    private void requestLocationPermission() {
        checkPermissionGranted(android.Manifest.permission.ACCESS_FINE_LOCATION, 1, presenter);
    }

    /**
     * Under V1 with no transactions in the session, the safety video gate comes first, unless
     * migration is in phase one or two, in which case the presenter handles it. V2, or a session
     * that already has transactions, goes straight to continuePaymentFlow. Example: V1, empty
     * transactions, status in neither phase, video not watched → the safety tutorial opens and the
     * flow stops here.
     */
    @Override
    public final void startPaymentFlow() {

        if (!AppConfig.isPaymentsV2Enabled() && MobilePaymentSession.getInstance().getTransactions().isEmpty()) {
            MigrationStateEnum incentiveStatus = AppConfig.getConfig().getIncentiveStatus();
            if (!MigrationStateEnum.isPhaseOne(incentiveStatus) && !MigrationStateEnum.isPhaseTwo(incentiveStatus)) {
                // The message is fetched asynchronously, so the tutorial or continuePaymentFlow
                // runs later from the callback, not before startPaymentFlow returns.
                OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyVideoWatched, new DataCallback() {
                    @Override
                    public final void onData(Object result) {
                        if (!(Boolean) result) {
                            MppBusiness.onSafetyTutorialOpened();
                            MpSafetyTutorialActivity.start(MpMainActivity.this);
                        } else {
                            continuePaymentFlow();
                        }
                    }
                });
            } else {
                presenter.onMigrationPending();
            }
        } else {
            continuePaymentFlow();
        }
    }

    /**
     * Checks run in order: connectivity (the no-connection dialog if offline), then migration
     * phase (the presenter if pending), then the fueling value check, then the safety screen
     * message.
     */
    private void continuePaymentFlow() {
        if (ConnectivityChecker.isConnected()) {
            MigrationStateEnum incentiveStatus = AppConfig.getConfig().getIncentiveStatus();
            if (!MigrationStateEnum.isPhaseOne(incentiveStatus) && !MigrationStateEnum.isPhaseTwo(incentiveStatus)) {
                // The fueling value step is skipped only when a value is already set, or when the
                // selected method is B2B and the B2B card is active. With no selected method, the
                // fueling value step is shown.
                if (MppBusiness.getSelectedPaymentValue() == null && (MobilePaymentSession.getInstance().getSelectedPaymentMethod() == null
                        || PaymentMethod.B2B.getId() != MobilePaymentSession.getInstance().getSelectedPaymentMethod().getId()
                        || !MobilePaymentSession.getInstance().isB2bCardActive())) {
                    // Example: no payment value and a selected non-B2B method. V2 then opens
                    // location selection, and V1 opens the fueling value screen tagged
                    // "FillUpAndGoMain"/"SetPaymentValue".
                    if (AppConfig.isPaymentsV2Enabled()) {
                        MpPaymentLocationSelectionActivity.open(this);
                    } else {
                        MpFuellingValueActivity.startFromFillUpAndGo(this, "FillUpAndGoMain", "SetPaymentValue");
                    }
                } else {
                    // Not yet seen, the safety screen is shown. Once seen, station search opens
                    // directly.
                    OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyScreen, new DataCallback() {
                        @Override
                        public final void onData(Object result) {
                            if (!(Boolean) result) {
                                MpFillUpSafetyMessageActivity.start(MpMainActivity.this);
                            } else {
                                MpSearchStationActivity.open(MpMainActivity.this);
                            }
                        }
                    });
                }
            } else {
                presenter.onMigrationPending();
            }
        } else {
            DialogHelper.showNoConnectionDialog(this);
        }
    }

    @Override
    public final void showGpsDialog() {
        DialogHelper.showEnableGpsDialog(this, null);
    }

    @Override
    public final void showLocationDisabledAlert() {
        DialogHelper.showAlert(this, T.paymentsMainMenu.alertLocationDisabled);
    }

    @Override
    public final void showLocationServicesPrompt() {
        DialogHelper.showLocationServicesDialog(this);
    }

    /**
     * Slides the card in and posts its auto-hide for 3000 ms. The true argument to
     * ViewSlideAnimation here, and false in hideLoyaltyCardView, are the only difference between
     * showing and hiding.
     */
    @Override
    public final void showLoyaltyCardView() {
        log("showloyaltyCardView");
        // Every show and hide is skipped while the application is not created.
        if (MotoristApplication.getInstance() != null) {
            loyaltyCardShown = true;
            loyaltyCardLayout.invalidate();
            loyaltyCardView.startAnimation(new ViewSlideAnimation(this, loyaltyCardView, true));
            log("hideloyaltyCardViewAfter");
            hideLoyaltyCardRunnable = new Runnable() {
                @Override
                public void run() {
                    hideLoyaltyCardView();
                    hideLoyaltyCardRunnable = null;
                }
            };
            loyaltyCardView.postDelayed(hideLoyaltyCardRunnable, 3000L);
        }
    }


    /**
     * Called from pause, the card layout's touch listener and the auto-hide runnable. Like
     * showLoyaltyCardView, it does nothing while the application instance is null.
     */
    public final void hideLoyaltyCardView() {
        log("hideloyaltyCardView");
        if (MotoristApplication.getInstance() != null) {
            loyaltyCardShown = false;
            loyaltyCardView.startAnimation(new ViewSlideAnimation(this, loyaltyCardView, false));
        }
    }

    /**
     * Both loader methods toggle loaderView. showLoader always makes the "adding card" text
     * visible. setLoaderVisibility makes it INVISIBLE, which keeps its space, for the Chase Pay
     * waits. The text view's visibility is set even when the loader itself is hidden.
     */
    @Override
    public final void showLoader(boolean show) {
        loaderView.setVisibility(show ? View.VISIBLE : View.GONE);
        loaderTextView.setVisibility(View.VISIBLE);
    }

    public final void setLoaderVisibility(boolean show) {
        loaderView.setVisibility(show ? View.VISIBLE : View.GONE);
        loaderTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Offline and online states are both applied to the window's content root, so they cover the
     * whole screen.
     */
    @Override
    public void onDisconnected() {
        super.onDisconnected();
        ConnectivityViews.showOfflineState(findViewById(android.R.id.content));
    }

    @Override
    public void onConnected() {
        super.onConnected();
        ConnectivityViews.showOnlineState(findViewById(android.R.id.content));
    }

    /**
     * The null checks let both loading methods do nothing if the layout has no
     * loading_over_payment_options view, since findViewById then returns null.
     */
    @Override
    public final void showPaymentOptionsLoading() {
        if (loadingOverPaymentOptions != null) {
            loadingOverPaymentOptions.setVisibility(View.VISIBLE);
            loadingOverPaymentOptions.startLoadingAnimation();
        }
    }

    @Override
    public final void hidePaymentOptionsLoading() {
        if (loadingOverPaymentOptions != null) {
            loadingOverPaymentOptions.setVisibility(View.GONE);
            loadingOverPaymentOptions.stopLoadingAnimation();
        }
    }


    /**
     * Clearing the field first means one geofence deep link leads to at most one permission check,
     * however often the presenter calls this.
     */
    @Override
    public final void handleFuelDeepLink() {
        if (pendingDeepLinking != null) {
            pendingDeepLinking = null;
            requestLocationPermission();
        }
    }

    /**
     * With Payments enabled and activated, the tile subtitle is the formatted default with the
     * method name. Otherwise the selector row is updated instead, and a B2B method gets two spaces
     * and the formatted last card digits appended. paymentMethod must not be null, since getName
     * is called in both branches.
     */
    @Override
    public final void updatePaymentMethod(PaymentMethod paymentMethod) {
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()
                && SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso()) {
            paymentMethodSubtext.setText(StringUtils.format(T.paymentsMainMenu.buttonSubtitlePaymentMethod, paymentMethod.getName()));
            paymentMethodImage.setImageResource(paymentMethod.getIconResId());
        } else {
            paymentMethodIcon.setImageResource(paymentMethod.getIconResId());
            String name = paymentMethod.getName();
            if (paymentMethod.getId() == PaymentMethod.B2B.getId()) {
                name = name + "  " + StringUtils.format(T.paymentsMainMenu.b2bPanLastDigits,
                        MobilePaymentSession.getInstance().getB2BDetails().getPanLastDigits());
            }
            paymentMethodName.setText(name);
        }
    }

    /**
     * Sets the selector icon and writes changePayment into the method name field.
     */
    @Override
    public final void setPaymentMethodIcon(int resId, String changePayment) {
        paymentMethodIcon.setImageResource(resId);
        paymentMethodName.setText(changePayment);
    }

    @Override
    public final void hideSelector() {
        if (paymentMethodSelector != null) {
            paymentMethodSelector.setVisibility(View.GONE);
        }
    }

    @Override
    public final void openLocationSelection() {
        MpPaymentLocationSelectionActivity.open(this);
    }

    /**
     * Routes the toolbar back button through onBackPressed, so both back paths close the reattach
     * view first.
     */
    @Override
    public void onBackClicked() {
        super.onBackClicked();
        onBackPressed();
    }

    /**
     * While the reattach view is visible, back only hides it. Otherwise the activity goes through
     * the normal back handling and then HomeActivity is started.
     */
    @Override
    public void onBackPressed() {
        if (chaseReattachView.getVisibility() == View.VISIBLE) {
            chaseReattachView.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
            HomeActivity.start(this);
        }
    }

    /**
     * Shows the banner with "-" as its value, then opens the loyalty dialog.
     */
    @Override
    public final void showRewardBanner() {
        rewardBannerValue.setText("-");
        loyaltyRewardBanner.setVisibility(View.VISIBLE);
        new LoyaltyDialogBuilder(this).show();
    }

    /**
     * Slides the offer banner in and hides it after 3000 ms. The runnable checks the application
     * instance again before it slides the banner out. The V2 reward value line runs whether or not
     * the application instance exists, and shows the reward value followed by the per-gallon
     * suffix.
     */
    @Override
    public final void showLoyaltyBanner() {
        log("showLoyaltyBanner");
        if (MotoristApplication.getInstance() != null) {
            loyaltyBannerShown = true;
            loyaltyCardLayout.invalidate();
            loyaltyOfferBanner.startAnimation(new ViewSlideAnimation(this, loyaltyOfferBanner, true));
            log("hideLoyaltyBannerAfter");
            hideLoyaltyBannerRunnable = new Runnable() {
                @Override
                public void run() {
                    log("hideLoyaltyBanner");
                    if (MotoristApplication.getInstance() != null) {
                        loyaltyBannerShown = false;
                        loyaltyOfferBanner.startAnimation(new ViewSlideAnimation(MpMainActivity.this, loyaltyOfferBanner, false));
                    }
                    hideLoyaltyBannerRunnable = null;
                }
            };
            loyaltyOfferBanner.postDelayed(hideLoyaltyBannerRunnable, 3000L);
        }
        if (AppConfig.isPaymentsV2Enabled()) {
            rewardBannerValue.setText(FuelPriceBusiness.getRewardValue() + T.paymentsCommon.perGall);
            loyaltyRewardBanner.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When isStateRunning is false, the offer is dropped, not queued. The "dialog" tag makes pause
     * dismiss it.
     */
    @Override
    public final void showRewardDialog(FuelRewardOffer offer) {

        if (isStateRunning()) {
            LoyaltyRewardDialogFragment loyaltyRewardDialogFragment = LoyaltyRewardDialogFragment.newInstance(offer);
            loyaltyRewardDialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Timeline: 0–400 ms the banner slides in, then the out animation starts with a 5000 ms
     * offset, slides out from 5400 to 5800 ms, and sets the banner to GONE.
     */
    @Override
    public final void showOfferBanner(String offerHeader, String offerSubtitle) {
        loyaltyOfferBannerText.setText(offerHeader);
        loyaltyOfferBannerSubtext.setText(offerSubtitle);
        // INVISIBLE keeps the banner's layout space but hides it until the in animation's
        // onAnimationStart makes it visible.
        loyaltyOfferBanner.setVisibility(View.INVISIBLE);

        final Animation animationOutBottom = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
        animationOutBottom.setDuration(400);
        animationOutBottom.setStartOffset(5000);
        animationOutBottom.setInterpolator(new DecelerateInterpolator());
        animationOutBottom.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationEnd(Animation animation) {
                loyaltyOfferBanner.setVisibility(View.GONE);
            }
        });

        Animation animationInBottom = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom);
        animationInBottom.setDuration(400);
        animationInBottom.setInterpolator(new AccelerateDecelerateInterpolator());
        animationInBottom.setAnimationListener(new AnimationListenerAdapter() {
            @Override
            public void onAnimationStart(Animation animation) {
                loyaltyOfferBanner.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                loyaltyOfferBanner.startAnimation(animationOutBottom);
            }
        });

        loyaltyOfferBanner.startAnimation(animationInBottom);
    }

    /**
     * Shows the text-less loader while accounts are checked. On success a new enablement is stored
     * in TransactionsCache, where onNewIntent later reads it, and its status for the cached
     * merchant id decides the next step: enabled opens location selection, and no or another
     * enabled customer shows the reattach view. Other statuses change nothing here.
     */
    @Override
    public final void showChasePayAccountList() {
        setLoaderVisibility(true);
        ChasePayBusiness.checkAccounts(this, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
            @Override
            public final void onSuccess() {
                TransactionsCache.chasePayEnablement = new ChasePayEnablement(MpMainActivity.this);
                switch (TransactionsCache.chasePayEnablement.getEnablementStatus(TransactionsCache.merchantId)) {
                    case CUSTOMER_ENABLED:
                        chasePayReattached = false;
                        setLoaderVisibility(false);
                        MpPaymentLocationSelectionActivity.open(MpMainActivity.this);
                        break;
                    case NO_CUSTOMER_ENABLED:
                    case ANOTHER_CUSTOMER_ENABLED:
                        chasePayReattached = false;
                        setLoaderVisibility(false);
                        chaseReattachView.setVisibility(View.VISIBLE);
                        break;
                    default:
                }
            }

            @Override
            public final void onFailure() {
                chasePayReattached = false;
                setLoaderVisibility(false);
                DialogHelper.showErrorDialog(MpMainActivity.this, (CustomFragmentClickListener) null);
            }
        });
    }


    /**
     * The provision result is handled only once an enablement exists, that is after
     * showChasePayAccountList has succeeded. initSubscription is called before handling it, and
     * onContinueClicked calls releaseSubscription before retrying.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        if (TransactionsCache.chasePayEnablement != null) {
            initSubscription();
            TransactionsCache.chasePayEnablement.handleProvisionResult(intent);
            if (null != intent.getData()) {
                String queryParamResult = intent.getData().getQueryParameter("chasePayCredentialAvailable");
                // A missing parameter counts as false. Any casing of "true" counts as available,
                // and then the next resume shows the loader through chasePayReattached.
                boolean isCredentialAvailable = null != queryParamResult && queryParamResult.equalsIgnoreCase("true");
                if (isCredentialAvailable) {
                    chasePayReattached = true;
                    chaseReattachView.setVisibility(View.GONE);
                    GAEvent.PSReConnectSuccessfulReAttached.send();
                }
            }
        }

        String transactionId = null;
        if (intent.getExtras() != null) {
            transactionId = intent.getStringExtra("transactionIdArg");
        }
        if (transactionId != null) {
            presenter.handleTransaction();
        }
    }

    /**
     * Called from the reattach view. Both outcomes clear chasePayReattached and the loader.
     * Success opens location selection, and failure shows the generic error dialog.
     */
    @Override
    public final void onContinueClicked() {
        releaseSubscription();
        setLoaderVisibility(true);
        ChasePayBusiness.retryEnableChasePay(screenName,language, new ChasePayAccountListActivity.ChasePayEnablementCallback() {
            @Override
            public final void onSuccess() {
                chasePayReattached = false;
                setLoaderVisibility(false);
                MpPaymentLocationSelectionActivity.open(MpMainActivity.this);
            }

            @Override
            public final void onFailure() {
                chasePayReattached = false;
                setLoaderVisibility(false);
                DialogHelper.showErrorDialog(MpMainActivity.this, (CustomFragmentClickListener) null);
            }
        });
    }

    /**
     * Only hides the reattach view. No Chase Pay state is changed.
     */
    @Override
    public final void onReattachBackClicked() {
        chaseReattachView.setVisibility(View.GONE);
    }


    /**
     * Both buttons mark the alert as shown. The first button also opens the B2B card info screen
     * with false.
     */
    @Override
    public final void showB2bFirstTimeAlert() {
        new DialogBuilder(this)
                .setButtons(T.paymentsMainMenu.b2bAlertFirstTimeInfoButton,
                        T.paymentsMainMenu.b2bAlertFirstTimeDismissButton)
                .setTitle(T.paymentsMainMenu.b2bAlertFirstTimeTitle)
                .setMessage(T.paymentsMainMenu.b2bAlertFirstTimeMessage)
                .setListener(new CustomFragmentClickListener() {
                    @Override
                    public void onFirstButton() {
                        B2BPaymentCardInfoActivity.launch(MpMainActivity.this, false);
                        presenter.markB2bAlertShown();
                    }

                    @Override
                    public void onSecondButton() {
                        presenter.markB2bAlertShown();
                    }
                })
                .build()
                .show();
    }

    /**
     * This alert and the two after it show a single dismiss button that reuses the first-time
     * alert's dismiss label, and they do not report back to the presenter.
     */
    @Override
    public final void showRemovedCardAlert() {
        new DialogBuilder(this)
                .setSingleButton(T.paymentsMainMenu.b2bAlertFirstTimeDismissButton)
                .setTitle(T.paymentsMainMenu.b2bAlertRemovedCardTitle)
                .setMessage(T.paymentsMainMenu.b2bAlertRemovedCardMessage)
                .show();
    }

    @Override
    public final void showUnblockedCardAlert() {
        new DialogBuilder(this)
                .setSingleButton(T.paymentsMainMenu.b2bAlertFirstTimeDismissButton)
                .setTitle(T.paymentsMainMenu.b2bAlertUnblockedTitle)
                .setMessage(T.paymentsMainMenu.b2bAlertUnblockedMessage)
                .show();
    }

    @Override
    public final void showTemporaryBlockedCardAlert() {
        new DialogBuilder(this)
                .setSingleButton(T.paymentsMainMenu.b2bAlertFirstTimeDismissButton)
                .setTitle(T.paymentsMainMenu.b2bAlertTemporaryBlockedCardTitle)
                .setMessage(T.paymentsMainMenu.b2bAlertTemporaryBlockedCardMessage)
                .show();
    }

    @Override
    public final void openSsoChangeOver() {
        SsoChangeOverActivity.start(this);
    }

    @Override
    public final void openB2bOnlyError() {
        MpB2bOnlyErrorActivity.start(this);
    }

    /**
     * Sends the landing page state with the current payment type and payment value names from the
     * session.
     */
    @Override
    public final void trackLandingPage() {
        AdobeAnalyticsHelper.ContextDataMap contextData = AdobeAnalyticsHelper.createContextDataMap();
        contextData.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        contextData.addContextDataItem(AdobeCustomContextKey.PaymentType, getPaymentTypeName());
        contextData.addContextDataItem(AdobeCustomContextKey.PaymentValue, getPaymentValueName());
        AdobeAnalyticsState.PaymentsLandingPage.send(contextData);
    }

    /**
     * Builds the same context as trackLandingPage plus the landing-page fueling value area. Only
     * the two events matched below are sent; any other event builds the map and sends nothing.
     */
    private void trackEvent(AdobeAnalyticsEvent event) {
        AdobeAnalyticsHelper.ContextDataMap contextData = AdobeAnalyticsHelper.createContextDataMap();
        contextData.addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.Payments);
        contextData.addContextDataItem(AdobeCustomContextKey.PaymentType, getPaymentTypeName());
        contextData.addContextDataItem(AdobeCustomContextKey.PaymentValue, getPaymentValueName());
        contextData.addContextDataItem(AdobeCustomContextKey.PaymentsFuelingValueArea, AdobeCustomContextValue.PaymentsFuelingValueAreaLandingPage);
        switch (event) {
            case PaymentsSetFuelingValue:
                AdobeAnalyticsEvent.PaymentsSetFuelingValue.send(contextData);
                break;

            case PaymentsViewReceipt:
                AdobeAnalyticsEvent.PaymentsViewReceipt.send(contextData);
                break;
            default:
                break;
        }
    }

    /**
     * Falls back to "Unattached" when the session has no selected payment method.
     */
    private static String getPaymentTypeName() {
        String analyticsName = "Unattached";
        if (MobilePaymentSession.getInstance().getSelectedPaymentMethod() != null) {
            analyticsName = MobilePaymentSession.getInstance().getSelectedPaymentMethod().getAnalyticsName();
        }
        return analyticsName;
    }

    /**
     * Falls back to "not set" when there is no value id, or when the id no longer matches a known
     * value. For example, an id that findPaymentValue cannot resolve still returns "not set".
     */
    private static String getPaymentValueName() {
        String paymentValue = "not set";
        if (MobilePaymentSession.getInstance().getPaymentValueId() != null) {
            PaymentValue paymentVlue = MppBusiness.findPaymentValue(MobilePaymentSession.getInstance().getPaymentValueId());
            if (paymentVlue != null) {
                paymentValue = paymentVlue.getValue().toString();
            }
        }
        return paymentValue;
    }

}
