/*
 * Base fragment for the signed-in loyalty dashboard. onCreateView inflates the layout from
 * getLayoutId and wires the shared account buttons to onClick. It builds the optional card, QR and
 * catalog sections when their features are enabled and the transactions section in every case,
 * then calls the setupViews and applyLocalConfig hooks. onResume shows the loader while no user is
 * cached and requests fresh user data through UserInfoCallback. The digital card and transactions
 * are bound from the cached user straight away and bound again when that data arrives. The logout,
 * link and web-view flows run through the callback classes in this package, which hold a reference
 * to the fragment and read its protected fields.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.telnono.motoristphoenix.MotoristConfig;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.BaseSolWebViewActivity;
import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.common.ui.customviews.PhoenixTextViewLoading;
import com.cynovia.common.util.AlertDialogBuilder;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsHelper;
import com.cynovia.common.util.adobeanalytics.AdobeAnalyticsState;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextKey;
import com.cynovia.common.util.adobeanalytics.AdobeCustomContextValue;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.ui.customview.MGTextView;
import com.cynovia.sitibv.motorist.R;

import config.AppConfig;
import app.ui.fragment.BaseFragment;
import app.loyalty4.NotificationSettings;
import app.loyalty4.SolLoyaltyService;
import app.loyalty.signedin.DigitalCardSection;
import app.loyalty.signedin.LoyaltyTransactionsSection;
import app.loyalty.signedin.QrCodeSection;
import app.loyalty.signedin.SignedInCatalogSection;

public abstract class AbstractLoyaltySignedInFragment extends BaseFragment implements View.OnClickListener, NotificationSettings.ResultCallback<RobbinsFlag> {

    /**
     * Only results carrying this request code are handled in onActivityResult.
     * GiftCatalogueLinkListener passes the same literal value when it starts the gift catalogue
     * web view.
     */
    private static final int REQUEST_CODE_WEB_VIEW = 291;

    protected ScrollView scrollView;
    protected MGTextView changeEmailButton;
    protected View loader;

    protected SignedInCatalogSection catalogPresenter;
    protected LoyaltyTransactionsSection signedInPresenter;

    protected DigitalCardSection digitalLoyaltyCard;

    /**
     * Set when a web-view result succeeds. The next onResume consumes it once to sync personalised
     * offers, then clears it.
     */
    protected boolean pendingRefresh;

    /**
     * The layout id
     *
     * @return The layout for the fragment.
     */
    protected abstract int getLayoutId();

    /**
     * Called near the end of onCreateView, after the shared buttons and sections exist and before
     * applyLocalConfig, so subclasses can rely on those fields being assigned.
     */
    public abstract void setupViews(View view);

    /**
     * Receives AppConfig.getConfig() as the last configuration step of onCreateView.
     */
    protected abstract void applyLocalConfig(LocalConfig config);

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_CODE_WEB_VIEW) {
            if(resultCode == BaseSolWebViewActivity.Status.STATUS_ERROR.getErrorCode()) {
                DialogUtils.showUnknownErrorAlert(getActivity());
            } else {
                onUserUpdated(MotoristConfig.solUser);
                pendingRefresh = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.loyalty_signedin_change_email_button) {
            startActivity(new Intent(getActivity(), SmartOnlineChangeEmailActivity.class));
        } else if (viewId == R.id.loyalty_signedin_change_password_button) {
            startActivity(new Intent(getActivity(), SmartOnlineChangePasswordActivity.class));
        } else if (viewId == R.id.loyalty_signedin_about_button) {
            GAEvent.DriversClubLoyaltyAbout.send();
            // With the Netherlands SOL feature on, the Netherlands variant of the about/FAQ screen
            // opens instead of the generic one.
            if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
                startActivity(new Intent(getActivity(), SmartOnlineNlAboutFaqActivity.class));
            } else {
                startActivity(new Intent(getActivity(), SmartOnlineAboutFaqActivity.class));
            }
        } else if (viewId == R.id.loyalty_signedin_help_button) {
            GAEvent.DriversClubLoyaltyClickClubHelp.send();
            startActivity(new Intent(getActivity(), SmartOnlineHelpFaqActivity.class));
        } else if (viewId == R.id.loyalty_signedin_logout_button) {
            GAEvent.DriversClubLoyaltyLogOut.send();
            // Logout only starts when the positive button of this confirmation is pressed. On
            // success, LogoutSuccessCallback finishes the host activity and clears notifications
            // outside the Netherlands.
            final AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(getActivity());
            alertDialogBuilder.setTitle(T.solSignedIn.linkLogOut);
            alertDialogBuilder.setMessage(T.settingsLanguage.alertLogInMessage);
            alertDialogBuilder.setButtons(T.settingsLanguage.alertLogInCancel, T.settingsLanguage.alertLogInOk);
            alertDialogBuilder.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SolLoyaltyService.performLogout(new LogoutSuccessCallback(AbstractLoyaltySignedInFragment.this));
                }
            });
            alertDialogBuilder.show();
        } else if(viewId == R.id.loyalty_feedback) {
            GAEvent.DriversClubLoyaltyClickFeedback.send();
            LoyaltyFeedbackActivity.launch(getActivity());
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        String currentCountry = AppConfig.currentMarket.getCountryCode();
        // The dashboard analytics state is sent only for the TR, TH, SG and HK country codes, and
        // is sent again each time the view is created.
        if(currentCountry.equals("TR") || currentCountry.equals("TH") || currentCountry.equals("SG") || currentCountry.equals("HK")) {
            AdobeAnalyticsState.SOLDashboard.send(AdobeAnalyticsHelper.createDefaultContextData().addContextDataItem(AdobeCustomContextKey.cvp, AdobeCustomContextValue.SOLLoyalty));
        }

        // Inflated with attachToRoot false, so the fragment manager attaches the view.
        final View view = inflater.inflate(getLayoutId(), container, false);
        loader = view.findViewById(R.id.loader);
        scrollView = (ScrollView) view.findViewById(R.id.loyalty_signedin_scroll_view);

        changeEmailButton = (MGTextView) view.findViewById(R.id.loyalty_signedin_change_email_button);
        final MGTextView aboutButton = (MGTextView) view.findViewById(R.id.loyalty_signedin_about_button);
        final MGTextView helpButton = (MGTextView) view.findViewById(R.id.loyalty_signedin_help_button);
        final MGTextView logoutButton = (MGTextView) view.findViewById(R.id.loyalty_signedin_logout_button);

        final PhoenixTextViewLoading feedbackButton = (PhoenixTextViewLoading) view.findViewById(R.id.loyalty_feedback);

        changeEmailButton.setOnClickListener(this);
        aboutButton.setOnClickListener(this);
        helpButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
        feedbackButton.setOnClickListener(this);


        // Each feature-gated section is created only when its flag is on. Otherwise its field
        // stays null, which is why onResume and UserInfoCallback check for null before use.
        if (AppConfig.isFeatureEnabled(FeatureEnum.DigitalLoyaltyCard)) {
            digitalLoyaltyCard = new DigitalCardSection(this, view, scrollView);
            digitalLoyaltyCard.bindUser(MotoristConfig.solUser);
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.QRCodeRepresentation)) {
            // The QR section is shown once and not kept, so it is not refreshed on resume.
            new QrCodeSection(view).showQrCode();
        }

        if (AppConfig.isFeatureEnabled(FeatureEnum.Catalog)) {
            catalogPresenter = new SignedInCatalogSection(getBaseActivity(), view);
        }

        // The feedback button is visible only when a tell-shell config exists and enables loyalty
        // feedback. A missing config hides it.
        if(AppConfig.getConfig().getTellShellConfig() != null && AppConfig.getConfig().getTellShellConfig().isLoyaltyFeedback()) {
            feedbackButton.setText(T.tellShellDashboard.buttonLoyaltyFeedback);
            feedbackButton.setVisibility(View.VISIBLE);
        } else {
            feedbackButton.setVisibility(View.GONE);
        }

        // Always created, so later code calls bindTexts on it without a null check.
        signedInPresenter = new LoyaltyTransactionsSection(getBaseActivity(), view);
        changeEmailButton.setText(T.solSignedIn.linkChangeEmail);
        aboutButton.setText(T.solSignedIn.linkAbout);
        helpButton.setText(T.solSignedIn.linkHelp);
        logoutButton.setText(T.solSignedIn.linkLogOut);

        // When loyalty is activated through SSO, the in-screen logout is hidden.
        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Loyalty).isActivatedInSso()) {
            logoutButton.setVisibility(View.GONE);
        }

        setupViews(view);

        applyLocalConfig(AppConfig.getConfig());
        // Focusable in touch mode so that the root view can receive the key events the listener
        // below inspects.
        view.setFocusableInTouchMode(true);
        // The back key is consumed only when the digital card handles it
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK && (digitalLoyaltyCard != null && digitalLoyaltyCard.handleBackPress());
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (MotoristConfig.solUser == null) {
            loader.setVisibility(View.VISIBLE);
        }
        SolLoyaltyService.loginToLoyalty(new UserInfoCallback(this), false);
        if (null != digitalLoyaltyCard) {
            digitalLoyaltyCard.bindUser(MotoristConfig.solUser);
        }
        if (null != catalogPresenter) {
            catalogPresenter.showCatalog();
        }
        signedInPresenter.bindTexts();
        if (pendingRefresh) {
            // The sync runs only outside the Netherlands. The flag is cleared either way, so at
            // most one sync follows each successful web-view result.
            if (NotificationSettings.isNotNetherlands()) {
                NotificationSettings.getInstance().syncPersonalisedOffers(this);
            }
            pendingRefresh = false;
        }
    }

    @Override
    public final void onStop() {
        scrollView.smoothScrollTo(0, 0);
        super.onStop();
    }

    /**
     * No-op hook. It is called from onActivityResult with the cached user, which may be null, and
     * from UserInfoCallback only with a non-null user.
     */
    public void onUserUpdated(SolUser user) {
    }

    /**
     * Implemented by GiftCatalogueLinkListener and PersonalDetailsLinkListener. LinkCallback
     * invokes it only while the host activity is running.
     */
    protected interface LinkListener {
        void onLinkReceived(Link link);

        void onError();
    }
}
