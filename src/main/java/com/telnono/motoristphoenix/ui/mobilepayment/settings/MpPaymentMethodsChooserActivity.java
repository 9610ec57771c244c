/*
 * Lets the user pick a payment method from a list and either saves it as the wallet default on the
 * server or, in the confirmation flow, only records it in the shared MobilePaymentSession. The
 * start methods pass the header and confirmation flags as intent extras, and onCreateInternal
 * reads them before calling the superclass setup. After a choice of any method other than B2B,
 * with no fuelling value selected yet, a fuelling value screen is opened with request code 1029.
 * onActivityResult then either returns that value to the caller or restores the earlier preferred
 * method.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telnono.motoristphoenix.business.mpp.MppBusiness;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.ui.mobilepayment.common.MpFuellingValueActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethodsAdapter;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ActivityHelper;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

public class MpPaymentMethodsChooserActivity extends MpPaymentMethodsActivity implements PaymentMethodsAdapter.PaymentMethodSelectionListener, PaymentMethodsAdapter.PaymentMethodListener {

    /**
     * Set from the intent, defaulting to true when extras exist but the key is absent. It stays
     * false when there are no extras, and setupRecyclerView may override it locally.
     */
    private boolean headerExtra;

    /**
     * Session payment method captured at creation in the confirmation flow and shown as
     * preselected in the list.
     */
    private PaymentMethod activationPaymentMethod;

    /**
     * When true, a selection only updates the session locally instead of calling the wallet
     * service.
     */
    private boolean comingFromActivation;

    /**
     * Session payment method saved just before a local choice. It is written back as the preferred
     * method if the fuelling value screen yields no positive value.
     */
    private PaymentMethod previousPaymentMethod;

    /**
     * Passes comingFromConfirmation as false, so selections on this screen go through the wallet
     * server call.
     */
    public static void start(Activity activity, boolean forResult, boolean withHeader) {
        startFromConfirmation(activity, forResult, withHeader, false);
    }

    public static void startFromConfirmation(Activity activity, boolean forResult, boolean withHeader, boolean comingFromConfirmation) {
        Intent intent = new Intent(activity, MpPaymentMethodsChooserActivity.class);
        intent.putExtra("header_extra", withHeader);
        intent.putExtra("activation_extra", comingFromConfirmation);
        // Both codes use startActivityForResult: 115 when forResult is true, 114 otherwise, so the
        // caller can tell the two apart in its result handling.
        activity.startActivityForResult(intent, forResult ? 115 : 114);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {

        // Neither start method here sets "coming_from", so launches through them always send
        // EnterSelectPayment.
        if (getIntent().getBooleanExtra("coming_from", false)) {
             if (!AppConfig.isSampusMarket()) {
                 GAEvent.EnterAddPayment.send();
             }

        } else {
            GAEvent.EnterSelectPayment.send();
        }

        // Both start methods always put extras, so for them this branch always runs.
        if (getIntent().getExtras() != null) {
            headerExtra = getIntent().getBooleanExtra("header_extra", true);
            comingFromActivation = getIntent().getBooleanExtra("activation_extra", false);
        }
        if (comingFromActivation) {
            activationPaymentMethod = MobilePaymentSession.getInstance().getPaymentMethod();
        }

        // The flags and activationPaymentMethod are set before the superclass setup runs.
        super.onCreateInternal(savedInstanceState);
        setScreenTitles(T.paymentsPreferredPaymentMethod.topTitle, null);
    }

    /**
     * On the server path the session is changed only after the wallet confirms. On the
     * confirmation path the preferred method changes at once, and previousPaymentMethod keeps what
     * to restore.
     */
    @Override
    public final void onPaymentMethodSelected(PaymentMethod paymentMethod) {
        if (!comingFromActivation) {
            setLoadingVisible(true);
            // Runs asynchronously: the loading indicator stays visible until one of the two
            // callbacks runs.
            MppWalletManager.getInstance().setDefaultPaymentMethod(paymentMethod.getId(), MobilePaymentSession.getInstance().getCustomerId(), new ResponseCallback() {
                @Override
                public final void onSuccess(Object object) {
                    // On success, both the current and the preferred session methods are set,
                    // unlike the local path, which sets only the preferred one.
                    MobilePaymentSession.getInstance().setPaymentMethod(paymentMethod);
                    MobilePaymentSession.getInstance().setPreferredPaymentMethod(paymentMethod);

                    GAEvent.SettingsOverviewSetPreferredPayment.send(paymentMethod.getAnalyticsName());

                    if (paymentMethod == PaymentMethod.B2B) {
                        GAEvent.B2BSettingsOverviewSetPreferredPayment.send("confirmationscreen", MobilePaymentSession.getInstance().getCustomerId());
                    }

                    adapter.setSelectedPaymentMethod(paymentMethod);
                    adapter.notifyDataSetChanged();
                    setLoadingVisible(false);
                    // Only the activity resumed at callback time is finished, and only if it is
                    // this screen. If another screen is in front, nothing closes here.
                    BaseActivity baseActivity = BaseActivity.getResumedActivity();
                    // For example, a card chosen with no stored value opens the value screen,
                    // while B2B always skips it and returns RESULT_OK.
                    if (paymentMethod != PaymentMethod.B2B && MppBusiness.getSelectedPaymentValue() == null) {
                        MpFuellingValueActivity.startPaymentMethodSelection(MpPaymentMethodsChooserActivity.this, 1029, true, "", "SetPaymentValue");
                    } else {
                        if (!ActivityHelper.isNullOrFinishing(baseActivity) && baseActivity instanceof MpPaymentMethodsChooserActivity) {
                            baseActivity.setResult(RESULT_OK);
                            baseActivity.finish();
                        }
                    }
                }

                @Override
                public final void onFailure(ServiceError failure) {
                    setLoadingVisible(false);
                    // A null error response only hides the loading indicator and shows no dialog.
                    MppErrorResponse errorResponse = (MppErrorResponse) failure.getErrorResponse();
                    if (errorResponse != null) {
                        if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                            int errorCode = errorResponse.getErrorCode();
                            if (!ActivityHelper.isNullOrFinishing(BaseActivity.getResumedActivity())) {
                                GenericDialogParam param = new GenericDialogParam();

                                // Both branches take the message from MpFillUpErrorMapper. Code
                                // 50002 gets the PayPal "continue" button text, and every other
                                // wallet error gets OK.
                                if (errorCode == 50002) {
                                    MpFillUpErrorMapper.DynamoError error = MpFillUpErrorMapper.getError(errorCode);

                                    param.setDialogText(error.message);
                                    param.setDialogPositiveButtonText(T.paymentsReconnectPaypal.paypalAccountChangeBlockContinue);

                                } else {
                                    MpFillUpErrorMapper.DynamoError error = MpFillUpErrorMapper.getError(errorCode);

                                    param.setDialogText(error.message);
                                    param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                                }

                                // The positive click finishes whichever activity is resumed when
                                // the button is pressed, not necessarily this one.
                                DialogHelper.showDialog(BaseActivity.getResumedActivity(), param, new DialogCallback() {
                                    @Override
                                    public final void onPositiveClick() {
                                        BaseActivity.getResumedActivity().finish();
                                    }
                                });
                            }
                        } else {
                            log("makePayPalRegistrationRequest errorCode = " + errorResponse.getStatus().toString());
                            // Any non-wallet status other than SUCCESS shows the generic
                            // unknown-error dialog and finishes this screen. A SUCCESS status
                            // arriving here shows nothing.
                            if (errorResponse.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                                log("makePayPalRegistrationRequest Error = " + errorResponse.getStatus());
                                GenericDialogParam param = new GenericDialogParam();
                                param.setDialogText(T.generalAlerts.textAlertUnknownError);
                                param.setDialogPositiveButtonText(T.generalAlerts.buttonOk);
                                DialogHelper.showDialog(MpPaymentMethodsChooserActivity.this, param, new DialogCallback() {
                                    @Override
                                    public final void onPositiveClick() {
                                        finish();
                                    }
                                });
                            }
                        }
                    }
                }
            });
        } else {
            // Keep the current method so it can be restored if no fuelling value is chosen
            previousPaymentMethod = MobilePaymentSession.getInstance().getPaymentMethod();
            // No server call on this path, so the choice lasts only as long as the session unless
            // the caller persists it.
            MobilePaymentSession.getInstance().setPreferredPaymentMethod(paymentMethod);
            if (paymentMethod != PaymentMethod.B2B && MppBusiness.getSelectedPaymentValue() == null) {
                MpFuellingValueActivity.startPaymentMethodSelection(MpPaymentMethodsChooserActivity.this, 1029, true, "", "SetPaymentValue");
            } else {
                BaseActivity baseActivity = BaseActivity.getResumedActivity();
                if (!ActivityHelper.isNullOrFinishing(baseActivity) && baseActivity instanceof MpPaymentMethodsChooserActivity) {
                    baseActivity.setResult(RESULT_OK);
                    baseActivity.finish();
                }
            }
        }
    }

    @Override
    protected final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.mp_payments_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        SsoBusiness.getInstance();



        // A local copy, so the field keeps the intent value. With the SSOApp feature on, the
        // header is shown exactly when the Payments service is not enabled in Dynamo, whatever the
        // intent said.
        boolean headerExtra = this.headerExtra;
        if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
            if (!SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isEnabledInDynamo()) {
                headerExtra = true;
            } else {
                headerExtra = false;
            }
        }


        adapter = new PaymentMethodsAdapter(this, this, true, false, headerExtra, true);
        // Selection is disabled in the adapter, and a preselected method is set only in the
        // confirmation flow.
        adapter.setSelectionEnabled(false);
        if (comingFromActivation) {
            adapter.setSelectedPaymentMethod(activationPaymentMethod);
        }
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the fuelling value result is handled here. Every result, including this one, still
        // reaches super at the end.
        if (requestCode == 1029) {
            if (resultCode == Activity.RESULT_OK) {
                // For example, a result carrying fuelling_value 20 is passed back and the screen
                // finishes. A null intent or a value of 0 keeps the screen open and restores the
                // previous method.
                int value = 0;
                if (data != null) {
                    value = data.getIntExtra("fuelling_value", 0);
                }
                if (value > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("fuelling_value", value);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // previousPaymentMethod is set only on the confirmation path, so after a
                    // server-side selection nothing is restored.
                    if (previousPaymentMethod != null) {
                        MobilePaymentSession.getInstance().setPreferredPaymentMethod(previousPaymentMethod);
                    }
                }
            } else {
                // On cancel the old method is restored only if one was saved.
                if (previousPaymentMethod != null) {
                    MobilePaymentSession.getInstance().setPreferredPaymentMethod(previousPaymentMethod);
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
