/*
 * Runs a Braintree PayPal account authorization and hands the resulting nonce to a presenter.
 * start() launches the screen with an action string and request code 201, and onCreateInternal
 * passes that action to the presenter before it starts the PayPal flow. Braintree then calls one
 * of three methods here: a nonce goes to submitNonce, a cancel finishes the screen, and an error
 * becomes a failed registration response with its dialog. Success callbacks set result 80 on the
 * resumed activity and finish it. The error dialogs finish on confirm, and the inherited
 * isPayPalActivity flag is raised on create and cleared on every exit path.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.paypal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.PayPal;
import com.braintreepayments.api.models.PaymentMethodNonce;
import com.telnono.motoristphoenix.business.mpp.MppConfig;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.ui.mobilepayment.MpBaseLogedOutActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ActivityUtils;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.sitibv.motorist.R;

public class MpPaypalActionActivity extends MpBaseLogedOutActivity implements com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener,
        com.braintreepayments.api.interfaces.BraintreeCancelListener, BraintreeErrorListener, MpPaypalActionCallback {

    /**
     * Created in onCreateInternal with this activity passed as both constructor arguments, so it
     * must not be used before that method runs.
     */
    private PaypalPresenter paymentPresenter;

    /**
     * Starts this activity for result with the given PayPal action.
     */
    public static void start(Activity activity, PayPalAction paymentRes) {
        Intent intent = new Intent(activity, MpPaypalActionActivity.class);
        // onCreateInternal reads the enum's string value back under the same "register_key" extra,
        // so the two keys must match.
        intent.putExtra("register_key", paymentRes.value);
        // The caller sees request code 201 in its onActivityResult, paired with result code 80
        // when the flow completes through returnToCaller or onRegistrationDone.
        activity.startActivityForResult(intent, 201);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        setContentView(R.layout.activity_mp_paypal_action);

        // The flag stays raised while the Braintree flow runs. It is cleared in finish, in
        // onBackPressed and when a nonce arrives.
        isPayPalActivity = true;

        paymentPresenter = new PaypalPresenterImpl(this, this);

        // getExtras() assumes the intent carries extras, which start() guarantees; without the key
        // the action falls back to REGISTER's value.
        String action = getIntent().getExtras().getString("register_key", PayPalAction.REGISTER.value);
        // The action is set before authorization starts, so it is already in place when
        // submitNonce is called later.
        paymentPresenter.setAction(action);

        try {
            // The fragment attaches to this activity and delivers its results through the nonce,
            // cancel and error listener methods this class implements.
            PayPal.authorizeAccount(com.braintreepayments.api.BraintreeFragment.newInstance(this,
                    MppConfig.BRAINTREE_AUTHORIZATION));
        } catch (InvalidArgumentException e) {
            // ignored: the PayPal flow is simply not started
        }
    }

    @Override
    public void finish() {
        // Clearing the flag here covers every exit, including those from dialogs and onCancel.
        isPayPalActivity = false;
        super.finish();
    }

    @Override
    public void onBackPressed() {

        // When backPressEnabled is false the press is ignored completely and the flag stays
        // raised.
        if (backPressEnabled) {
            isPayPalActivity = false;
            super.onBackPressed();
        }

    }

    @Override
    public final void returnToCaller() {
        // Acts on whichever activity is resumed at call time. If another kind of screen is in
        // front, no result is set and nothing finishes.
        BaseActivity currentVisibileActivity = getResumedActivity();
        if (!ActivityUtils.isInvalid(currentVisibileActivity)) {
            if (currentVisibileActivity instanceof MpPaypalActionActivity) {
                currentVisibileActivity.setResult(80);
                currentVisibileActivity.finish();
            }
        }
    }

    @Override
    public final void showErrorDialog(int errorCode) {
        BaseActivity currentVisibileActivity = getResumedActivity();
        if (!ActivityUtils.isInvalid(currentVisibileActivity)) {
            // Copied into a final local so the anonymous callback can finish the same activity the
            // dialog was shown on.
            final BaseActivity finalCurrentVisibileActivity = currentVisibileActivity;
            DialogHelper.showDialog(currentVisibileActivity,
                    MpFillUpErrorMapper.getErrorDialog(errorCode),
                    new DialogCallback() {
                        @Override
                        public final void onPositiveClick() {
                            finalCurrentVisibileActivity.finish();
                        }
                    });
        }
    }

    @Override
    public final void onRegistrationDone() {
        // Same check as returnToCaller: only a resumed instance of this class receives result 80
        // and finishes.
        BaseActivity currentVisibileActivity = getResumedActivity();
        if (!ActivityUtils.isInvalid(currentVisibileActivity)) {
            if (currentVisibileActivity instanceof MpPaypalActionActivity) {
                currentVisibileActivity.setResult(80);
                currentVisibileActivity.finish();
            }
        }
    }

    @Override
    public final void showDynamoErrorDialog(int errorCode) {

        if (!ActivityUtils.isInvalid(getResumedActivity())) {
            GenericDialogParam dialogData = new GenericDialogParam();

            // Both branches look up the message the same way. Only code 50002 gets the
            // paypalAccountChangeBlockContinue button text, and every other code gets the generic
            // OK text.
            if (errorCode == 50002) {
                MpFillUpErrorMapper.DynamoError dynamoError = MpFillUpErrorMapper.getDynamoError(errorCode);
                dialogData.setDialogText(dynamoError.message);
                dialogData.setDialogPositiveButtonText(com.cynovia.common.T.paymentsReconnectPaypal.paypalAccountChangeBlockContinue);
            } else {
                MpFillUpErrorMapper.DynamoError dynamoError = MpFillUpErrorMapper.getDynamoError(errorCode);
                dialogData.setDialogText(dynamoError.message);
                dialogData.setDialogPositiveButtonText(com.cynovia.common.T.paymentsMainMenu.buttonOkUnknownError);
            }
            // getResumedActivity is called again when the dialog is shown and again on click. The
            // finish therefore targets whatever is resumed when the user confirms.
            DialogHelper.showDialog(getResumedActivity(), dialogData, new DialogCallback() {
                @Override
                public final void onPositiveClick() {
                    BaseActivity.getResumedActivity().finish();
                }
            });
        }
    }

    @Override
    public final void onRegistrationResponse(MppErrorResponse ret) {
        // ret and its status must be non-null, since toString() is called before any check.
        log("makePayPalRegistrationRequest errorCode = " + ret.getStatus().toString());
        // Show an error popup when the registration failed
        if (ret.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
            log("makePayPalRegistrationRequest Error = " + ret.getStatus());
            // Unlike showDynamoErrorDialog, this path also sets a title and shows the dialog on
            // this instance rather than on the resumed activity. On SUCCESS the method only logs.
            MpFillUpErrorMapper.DynamoError dynamoError = MpFillUpErrorMapper.getDynamoError(ret.getErrorCode());
            GenericDialogParam dialogData = new GenericDialogParam();
            dialogData.setDialogText(dynamoError.message);
            dialogData.setDialogTitle(dynamoError.title);
            dialogData.setDialogPositiveButtonText(com.cynovia.common.T.paymentsMainMenu.buttonOkUnknownError);
            DialogHelper.showDialog(this, dialogData, new DialogCallback() {
                @Override
                public final void onPositiveClick() {
                    // No result code is set before finishing on this path.
                    MpPaypalActionActivity.this.finish();
                }
            });
        }
    }

    @Override
    public final void onCancel(int requestCode) {
        // A Braintree cancel ends the screen without setting a result code.
        finish();
    }

    @Override
    public final void onError(Exception error) {
        // Every Braintree error becomes an EXCEPTION response with code 9999, so it shows the same
        // mapped dialog as a failed registration.
        onRegistrationResponse(new MppErrorResponse(MppErrorResponse.MppResponseStatus.EXCEPTION, 9999));
    }

    @Override
    public final void onPaymentMethodNonceCreated(PaymentMethodNonce paymentMethodNonce) {

        isPayPalActivity = false;
        log("makePayPalRegistrationRequest onActivityResult");
        // Only the nonce string goes to the presenter, which pairs it with the action set in
        // onCreateInternal.
        paymentPresenter.submitNonce(paymentMethodNonce.getNonce());
    }

    /**
     * Only the value strings travel through the intent and reach the presenter, not the constants
     * themselves.
     */
    public enum PayPalAction {
        REGISTER("register"),
        RECONNECT("reconnect"),
        UPDATE("update");

        public final String value;

        PayPalAction(String value) {
            this.value = value;
        }
    }
}
