/*
 * Changes the payments PIN by reusing the paged PIN entry of MpVerifyPinActivity, with three
 * pages: old PIN, new PIN and confirmation. Each entered PIN is passed to a PinPresenter, which
 * reports back through the PinListener callbacks: accepted, mismatch, locked or store. storePin
 * saves the new PIN through the wallet manager with a fingerprint prompt, then tracks the update,
 * may open the SSO completion screen, and finishes. Some store failures keep the user on the
 * current page with an error dialog.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpLockedAccountByPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.MpVerifyPinActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.SsoMpAccountLockedScreenActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.AuthPage;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.sso.util.SsoSetupCompletedParameter;
import com.telnono.motoristphoenix.ui.sso.view.SsoAccountSetupCompletedActivity;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.business.fingerprint.FingerprintBusiness;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.DialogHelper;
import analytics2.AnalyticsTracker;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MpChangePinActivity extends MpVerifyPinActivity implements PinListener
{
   
    /**
     * Plain startActivity, so no result is returned to the caller.
     */
    public static void launch(Context context)
    {
        Intent intent = new Intent(context, MpChangePinActivity.class);
        context.startActivity(intent);
    }
    private PinPresenter pinPresenter;


    @Override
    protected void onCreateInternal(Bundle savedInstanceState)
    {
        super.onCreateInternal(savedInstanceState);
        // The presenter gets this activity twice, as context and as its listener, together with
        // the base class's pager adapter.
        pinPresenter = new PinPresenter(this,this,pinPagerAdapter);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        //hide log out button in this activity
        logOutButton.setVisibility(View.GONE);
    }


    @Override
    protected final List<AuthPage> buildPages()
    {
        // Page order sets the positions: old PIN first, then the new PIN, then its confirmation.
        // All three share the same title.
        final List<AuthPage> list = new ArrayList<AuthPage>();
        list.add(new AuthPage(
                        T.paymentsSettingsChangePin.topTitle,
                        T.paymentsSettingsChangePin.textOldPin)
        );
        list.add(new AuthPage(
                        T.paymentsSettingsChangePin.topTitle,
                        T.paymentsSettingsChangePin.textPin)
        );
        list.add(new AuthPage(
                        T.paymentsSettingsChangePin.topTitle,
                        T.paymentsSettingsChangePin.textConfirmPin)
        );
        return list;
    }


    @Override
    public final void verifyPin(final int originalPos, final String pin)
    {
        // Each entered PIN goes to the presenter with its page position. Only position 3 also
        // closes the keyboard and goes back.
        pinPresenter.onPinEntered(originalPos,pin);
        if (originalPos == 3)
        {
            closeKeyboardAndBack();
        }
    }

    @Override
    public final void finishWithResult()
    {
        // Advances to the next page instead of finishing, so a successful step moves the flow
        // forward.
        goToNextPage();
    }

    @Override
    public final void onPinCodeAccepted(String validPin)
    {
        GAEvent.RegistrationEnterFirstPIN.send("Settings");
        // Hides the loader and advances the pager.
        setLoadingVisible(false);

        //Trigger flipper to move from confirm pin screen to confirm change button
        goToNextPage();
    }

    @Override
    public final void openAccountLocked(MppRetryInfo mppRetryInfo, int errorCode, boolean isAccessingMppWithSso)
    {
        SsoBusiness.getInstance();
        // With the SSO app feature on, the SSO locked screen opens. Otherwise the PIN lock screen
        // opens with the maximum retry count and the error code. Both branches then finish this
        // activity.
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp))
        {
            SsoMpAccountLockedScreenActivity.start(MpChangePinActivity.this, isAccessingMppWithSso, true);
        }
        else
        {
            MpLockedAccountByPinActivity.start(this, mppRetryInfo.getMaximumRetryCount(), errorCode);
        }
        //finish this activity
        finish();
    }

    @Override
    protected final boolean isFingerprintEnabled()
    {
        // Turns off the base class's fingerprint option on this screen.
        return false;
    }

  
    @Override
    public final void onPinMismatch()
    {
        // Goes back a page first, so the mismatch alert is shown on the page that is current after
        // going back.
        onBackPressed();
        pinPagerAdapter.showAlert(viewPager.getCurrentItem(), true, T.paymentsSettingsChangePin.errorPinMismatch);
    }


    @Override
    public final void storePin(String pin)
    {
        MppWalletManager.getInstance().storePinWithFingerprint(this, T.paymentsPinVerification.fingerprintStorePopUpTitle, T.paymentsPinVerification.fingerprintStorePopUpSubtitle, pin, new ResponseCallback()
        {
            @Override
            public final void onSuccess(Object object)
            {
                GAEvent.FingerprintAuthenticationSuccess.send();
                final HashMap<String,Object> params = new HashMap<String,Object>();
                // The update event is tracked with an empty parameter map. If the payments SSO
                // service is enabled, the PIN-changed completion screen opens before this screen
                // finishes.
                AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "UpdateMPPPIN");
                if(SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo())
                {
                    SsoAccountSetupCompletedActivity.start(MpChangePinActivity.this, SsoSetupCompletedParameter.Type.PIN_CHANGED);
                }
                finish();
                GAEvent.FingerprintAuthenticationPopUpShown.send();
                closeKeyboardAndBack();
            }


            @Override
            public final void onFailure(ServiceError failure)
            {
                MppErrorResponse response = (MppErrorResponse) failure.getErrorResponse();
                if (response != null)
                {
                    // Error 1020 resets fingerprint data. This check runs before the status check,
                    // so it happens whatever the status is.
                    if (response.getErrorCode() == 1020)
                    {
                        //reset
                        FingerprintBusiness.reset();
                    }
                    // A wallet error still counts as a completed change. It sends the cancel event
                    // with the code, tracks the update, may open the SSO completion screen, and
                    // finishes.
                    if (response.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR)
                    {
                        int errorCode = response.getErrorCode();
                        GAEvent.FingerprintAuthenticationCancel.send(String.valueOf(errorCode));

                        final HashMap<String, Object> params = new HashMap<String, Object>();
                        AnalyticsTracker.getInstance().trackEvent(params, "MPPEvent", "UpdateMPPPIN");
                        if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo())
                        {
                            SsoAccountSetupCompletedActivity.start(MpChangePinActivity.this, SsoSetupCompletedParameter.Type.PIN_CHANGED);
                        }
                        finish();
                    }
                    else
                    {
                        String message = "storePinTouchId updating pin error " + response.getStatus();
                        // If fingerprint authentication or PIN storage is not available, the flow
                        // ends as a completed change. Any other status stays on the page and shows
                        // the default error dialog.
                        if ((MppErrorResponse.MppResponseStatus.FINGERPRINT_AUTH_NOT_AVAILABLE.equals(response.getStatus())) || (MppErrorResponse.MppResponseStatus.FINGERPRINT_PIN_NOT_AVAILABLE.equals(response.getStatus())))
                        {
                            final HashMap<String, Object> failParam = new HashMap<String, Object>();
                            AnalyticsTracker.getInstance().trackEvent(failParam, "MPPEvent", "UpdateMPPPIN");
                            if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo())
                            {
                                SsoAccountSetupCompletedActivity.start(MpChangePinActivity.this, SsoSetupCompletedParameter.Type.PIN_CHANGED);
                            }
                            finish();

                        }
                        else
                        {
                            setLoadingVisible(false);
                            refreshCurrentPage();
                            DialogHelper.showErrorDialog(MpChangePinActivity.this, MpFillUpErrorMapper.getDefaultError(), null);
                        }
                    }

                }
                else
                {
                    setLoadingVisible(false);
                    refreshCurrentPage();
                    DialogHelper.showErrorDialog(MpChangePinActivity.this, MpFillUpErrorMapper.getDefaultError(), null);
                }
                // Runs for every failure, whether or not the activity was finished above.
                closeKeyboardAndBack();
            }
        });
    }

}
