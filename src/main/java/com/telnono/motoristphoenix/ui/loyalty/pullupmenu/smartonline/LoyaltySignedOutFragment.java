/*
 * Shows the signed-out loyalty banner with login, sign-up, tutorial and about entries. It fills
 * texts into views inherited from LoyaltySignedOutView and overrides the base class's click hooks.
 * Login opens the authentication screen for a result. Sign-up first checks the service status and
 * opens a registration web view from a link in the response. The mobilePaymentsEnabled flag is
 * copied into AppConfig.mobilePaymentsFlag before the tutorial, about and registration flows, and
 * it switches analytics events to their MPP variants through trackEvent.
 */
package com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telnono.motoristphoenix.service.loyalty.SmartOnlineErrorResponse;
import com.telnono.motoristphoenix.service.loyalty.getcustomerinfo.Link;
import com.telnono.motoristphoenix.ui.loyalty.authentication.AuthenticationActivity;
import com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial.LoyaltyTutorialActivity;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.RegistrationWebViewActivity;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.DialogUtils;
import com.cynovia.common.util.IntentUtils;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.sitibv.motorist.R;

import java.util.List;

import callback.RefreshCallback;
import config.AppConfig;
import error.ServiceError;
import app.loyalty4.SolLoyaltyService;
import loyalty.view.LoyaltySignedOutView;

public class LoyaltySignedOutFragment extends LoyaltySignedOutView {

    /**
     * Starts false; when true, analytics use the MPP event variants and the tutorial and about
     * flows take their mobile-payments branches.
     */
    private boolean mobilePaymentsEnabled = false;

    /**
     * Send the analytics event for a particular action, or its Mobile Payments specific event if coming from the Mobile Payments Banner.
     *
     * @param action The event to send.
     */
    private void trackEvent(GAEvent action) {
        // Example: SOLBannerLoyaltyClickRegister with the flag on sends
        // SOLBannerLoyaltyClickRegisterMPP, while SOLBannerLoyaltyClickAbout has no case and is
        // sent unchanged either way.
        if (mobilePaymentsEnabled) {
            switch (action) {
                case SOLBannerLoyaltyClickTutorial:
                    GAEvent.SOLBannerLoyaltyClickTutorialMPP.send();
                    break;
                case SOLBannerLoyaltyClickRegister:
                    GAEvent.SOLBannerLoyaltyClickRegisterMPP.send();
                    break;
                case SOLBannerLoyaltyClickSignin:
                    GAEvent.SOLBannerLoyaltyClickSigninMPP.send();
                    break;
                default:
                    action.send();
            }
        } else {
            action.send();
        }
    }

    @Override
    protected int getLayoutResId() {
        // The Dutch layout is used whenever SOL_NL is on.
        return AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL) ? R.layout.fragment_loyalty_signedout_nl : R.layout.fragment_loyalty_signedout;
    }

    @Override
    protected void onLoginClicked() {
        // Sent directly rather than through trackEvent, so this event never uses its MPP variant.
        GAEvent.SOLBannerLoyaltyClickSignin.send();
        Activity activity = getActivity();
        Intent intent = new Intent(activity, AuthenticationActivity.class);
        // Login always passes false for mobile payments; the result returns to the hosting
        // activity under request code 201.
        intent.putExtra("mobile_payments_key", false);
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onSignUpClicked() {
        trackEvent(GAEvent.SOLBannerLoyaltyClickRegister);
        // The spinner starts before the asynchronous status check and is stopped in onFailure and
        // in onFinish.
        signupButton.startLoadingAnimation();
        SolLoyaltyService.checkServiceStatus(new RefreshCallback<SmartOnlineErrorResponse>() {
            @Override
            public void onRefresh(SmartOnlineErrorResponse data) {
                // Only the first link whose rel type is registration or personalization is used;
                // if there are no links or no match, nothing opens.
                List<Link> links = data.getLinks();
                if (links != null) {
                    for (Link link : links) {
                        if (link.isRelType("registration") || link.isRelType("personalization")) {
                            // The flag is written before the activity check, so it is set even
                            // when the fragment no longer has an activity.
                            AppConfig.mobilePaymentsFlag = mobilePaymentsEnabled;
                            if (getActivity() != null) {
                                Activity activity = getActivity();
                                Intent intent = new Intent(activity, RegistrationWebViewActivity.class);
                                // The chosen Link is passed whole as the LinkParam extra; the
                                // result returns under request code 291.
                                intent.putExtra("LinkParam", link);
                                activity.startActivityForResult(intent, 291);
                            }
                            break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(ServiceError e) {
                signupButton.stopLoadingAnimation();
                // Network errors get the no-internet alert, and any other error gets the generic
                // one.
                if (e.isNetworkError()) {
                    DialogUtils.showNoInternetAlert(getActivity());
                } else {
                    DialogUtils.showUnknownErrorAlert(getActivity());
                }
            }

            @Override
            public void onFinish() {
                signupButton.stopLoadingAnimation();
            }
        });
    }

    @Override
    protected void onTutorialClicked() {
        trackEvent(GAEvent.SOLBannerLoyaltyClickTutorial);

        // The flag is stored before branching, whichever screen follows.
        AppConfig.mobilePaymentsFlag = mobilePaymentsEnabled;
        // With SOL_NL the Smiles register URL opens in both branches; without SOL_NL the tutorial
        // activity opens only when mobile payments is off.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            if (mobilePaymentsEnabled) {
                IntentUtils.openUrl(getBaseActivity(), AppConfig.getConfig().getSmiles().getRegisterUrl());
            } else {
                IntentUtils.openUrl(getBaseActivity(), AppConfig.getConfig().getSmiles().getRegisterUrl());
            }

        } else if (!mobilePaymentsEnabled) {
            Activity activity = getActivity();
            Intent intent = new Intent(activity, LoyaltyTutorialActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onBannerClicked() {
        trackEvent(GAEvent.SOLBannerLoyaltyClickAbout);
        AppConfig.mobilePaymentsFlag = mobilePaymentsEnabled;

        // SOL_NL selects the Dutch about/FAQ activity and otherwise the generic one.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SOL_NL)) {
            if (mobilePaymentsEnabled) {
                //The intent is built but not started in the mobile payments flow.
                Intent intent = new Intent(getActivity(), SmartOnlineNlAboutFaqActivity.class);
            } else {
                getActivity().startActivity(new Intent(getActivity(), SmartOnlineNlAboutFaqActivity.class));
            }

        } else {
            if (mobilePaymentsEnabled) {
                //The intent is built but not started in the mobile payments flow.
                Intent intent = new Intent(getActivity(), SmartOnlineAboutFaqActivity.class);
            } else {
                getActivity().startActivity(new Intent(getActivity(), SmartOnlineAboutFaqActivity.class));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and binds the inherited button and text fields, so
        // the texts can only be set after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Sign-up is shown only when InappRegistration is enabled.
        signupButton.setVisibility(AppConfig.isFeatureEnabled(FeatureEnum.InappRegistration) ? View.VISIBLE : View.GONE);
        // The subtitle and read-more texts go through Html.fromHtml so their markup renders.
        subtitle.setText(Html.fromHtml(T.solMain.contentCardSubtext));
        title.setText(T.solMain.contentLoyaltyName);
        text.setText(Html.fromHtml(T.solMain.contentReadMore));
        loginButton.setText(T.solMain.buttonLogIn);
        signupButton.setText(T.solMain.buttonSignupTitle);
        tutorialButtonTitle.setText(T.solMain.buttonGetCardTitle);
        tutorialButtonSubtitle.setText(T.solMain.buttonGetCardSubtitle);
        return view;
    }
}
