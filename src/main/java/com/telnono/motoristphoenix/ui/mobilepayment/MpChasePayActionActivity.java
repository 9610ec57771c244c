/*
 * Runs one Chase Pay SDK enablement round for the wallet and then registers Chase as a payment
 * method. start() passes a register, reconnect or update action. For register and update,
 * onCreateInternal fetches merchant data from the wallet service, checks Chase Pay availability,
 * and starts enablement unless the SDK reports CUSTOMER_ENABLED. onNewIntent handles a URI
 * carrying digitalSessionId and uuid: it trades them for a credential, saves that credential in
 * the SDK, and then adds or updates the payment method. The shared resumed flag lets one resume
 * pass and finishes the activity on the next, while finishIfChasePay closes it with result 80.
 */
package com.telnono.motoristphoenix.ui.mobilepayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.chase.payments.sdk.ChasePayEnablement;
import com.chase.payments.sdk.domain.AppAuthenticationType;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.model.mpp.GetCCMacforChaseWrapper;
import com.telnono.motoristphoenix.model.mpp.GetChasePayInfoWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import com.cynovia.common.T;
import com.cynovia.common.ui.BaseActivity;
import com.cynovia.common.ui.common.DialogCallback;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.cynovia.common.util.ActivityUtils;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import error.ServiceError;
import com.cynovia.sitibv.motorist.R;

public class MpChasePayActionActivity extends MpBaseLogedOutActivity {

    /**
     * Merchant user session id from the wallet service's Chase Pay info; it is set before
     * availability is checked and goes into each MerchantRequest.
     */
    String merchantSessionId;
    /**
     * SDK handle created in onCreateInternal and used there for status and enablement; onNewIntent
     * also uses it to save the credential, so onCreateInternal must have run first.
     */
    ChasePayEnablement chasePayEnablement;
    private String locale = "en";
    /**
     * False until the first resumeActivity call; onNewIntent sets it back to false after sending a
     * credential request, so the resume that follows that intent again counts as the first.
     */
    private boolean resumed = false;
    /**
     * Passed unchanged as the fifth argument of every MerchantRequest built here.
     */
    String tag = "mpchaseactionctivity";
    /**
     * Action string read from the intent; it picks the startup path and, in onNewIntent, chooses
     * update over add.
     */
    String action;

    /**
     * Opens this screen for result with request code 201 and puts the action's string value under
     * register_key; a success through finishIfChasePay gives the caller result code 80.
     */
    public static void start(Activity activity, ChasePayAction action) {
        Intent intent = new Intent(activity, MpChasePayActionActivity.class);
        intent.putExtra("register_key", action.value);
        activity.startActivityForResult(intent, 201);
    }

    /**
     * Actions a caller can request; only the string value crosses the intent, so the checks below
     * compare strings, not enum constants.
     */
    public enum ChasePayAction {
        REGISTER("register"),
        RECONNECT("reconnect"),
        UPDATE("update");

        private final String value;

        ChasePayAction(String value) {
            this.value = value;
        }
    }


    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);
        setContentView(R.layout.activity_mp_chase_action);
        chasePayEnablement = new ChasePayEnablement(this);
        // A missing register_key falls back to register. RECONNECT skips the block below, so for
        // that action the screen only reacts to onNewIntent or to a second resume.
        action = getIntent().getExtras().getString("register_key", ChasePayAction.REGISTER.value);
        if (action.equals(ChasePayAction.REGISTER.value) || action.equals(ChasePayAction.UPDATE.value)) {
            // Asynchronous: the layout is already shown while the merchant data is fetched, and
            // nothing else runs on create.
            MppWalletManager.getWalletService().getChasePayInfo(new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    final GetChasePayInfoWrapper object = (GetChasePayInfoWrapper) result;
                    merchantSessionId = object.getMerchantUserSessionId();
                    final String merchantId = object.getMerchantId();
                    final String merchantUserId = object.getMerchantUserId();
                    final String merchantName = object.getMerchantName();
                    // Final copy for the anonymous listener below, fixing the session id as read
                    // from this response.
                    final String merchantSessionId1 = merchantSessionId;
                    // Availability is checked for this merchant id, and the answer arrives in a
                    // callback, not as a return value.
                    com.chase.payments.sdk.ChasePayAvailability.check(MpChasePayActionActivity.this, new com.chase.payments.sdk.ChasePayAvailability.AvailabilityListener() {
                        @Override
                        public void onAvailability(boolean chasePayAvailable) {
                            if (chasePayAvailable) {
                                // The SDK's enablement status for this merchant picks the branch:
                                // an already enabled customer needs no work, while another or no
                                // enabled customer both start the same enablement request.
                                switch (chasePayEnablement.getEnablementStatus(merchantId)) {
                                    case CUSTOMER_ENABLED:
                                        // No setResult precedes this finish, unlike
                                        // finishIfChasePay.
                                        finish();
                                        break;
                                    case ANOTHER_CUSTOMER_ENABLED:
                                        // Built from the merchant fields captured above, the tag
                                        // field and a fixed en locale, with username and password
                                        // as the app authentication type.
                                        com.chase.payments.sdk.MerchantRequest merchantRequest = new com.chase.payments.sdk.MerchantRequest(merchantUserId,
                                                merchantName,
                                                merchantId,
                                                merchantSessionId1,
                                                tag,
                                                "en",
                                                AppAuthenticationType.USERNAME_PWD);
                                        // Success does nothing here; completion is handled only
                                        // when onNewIntent receives a URI with digitalSessionId.
                                        // An enablement error closes the screen.
                                        ChasePayEnablement.EnablementListener listener = new ChasePayEnablement.EnablementListener() {
                                            @Override
                                            public void onEnablementSuccess(String chasePaySessionId,
                                                          String deviceId) {
                                                // No action needed
                                            }

                                            @Override
                                            public void onEnablementError() {
                                                finish();
                                            }
                                        };
                                        chasePayEnablement.start(merchantRequest, listener);
                                        break;
                                    case NO_CUSTOMER_ENABLED:
                                        // merchantRequest and listener are the variables declared
                                        // in the previous case. A switch body is one scope, so
                                        // they are reassigned here rather than redeclared, with
                                        // identical arguments.
                                        merchantRequest = new com.chase.payments.sdk.MerchantRequest(merchantUserId,
                                                merchantName,
                                                merchantId,
                                                merchantSessionId1,
                                                tag,
                                                "en",
                                                AppAuthenticationType.USERNAME_PWD);
                                        listener = new ChasePayEnablement.EnablementListener() {
                                            @Override
                                            public void onEnablementSuccess(String chasePaySessionId,
                                                          String deviceId) {
                                                // No action needed
                                            }

                                            @Override
                                            public void onEnablementError() {
                                                finish();
                                            }
                                        };
                                        chasePayEnablement.start(merchantRequest, listener);
                                        break;
                                    // Any other status leaves the screen open with nothing
                                    // started.
                                    default:
                                        break;
                                }
                            } else {
                                // Chase Pay unavailable: a dialog built from error code 0 goes on
                                // whichever activity is currently resumed, and its OK finishes
                                // that activity. If no resumed activity is usable, nothing is
                                // shown and this screen stays open.
                                final BaseActivity currentVisibileActivity = getResumedActivity();
                                if (!ActivityUtils.isUnavailable(currentVisibileActivity)) {
                                    DialogHelper.showDialog(currentVisibileActivity, MpFillUpErrorMapper.toDialogParam(0), new DialogCallback() {
                                        @Override
                                        public void onPositiveButtonClicked() {
                                            currentVisibileActivity.finish();
                                        }
                                    });
                                }
                            }
                        }
                    }, merchantId);
                }

                // Three outcomes. A WALLET_ERROR maps its error code to a dialog on the resumed
                // activity. Any other non-SUCCESS status shows the generic unknown-error dialog on
                // this activity. A null error response or a SUCCESS status shows nothing and
                // leaves the screen open. In each dialog, OK finishes the activity the dialog was
                // shown on.
                @Override
                public void onFailure(ServiceError serviceError) {
                    BaseActivity currentVisibileActivity;
                    // The cast assumes the service error carries an MppErrorResponse or null.
                    MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                    if (errorResponse != null) {
                        if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                            final int errorCode = errorResponse.getErrorCode();
                            currentVisibileActivity = getResumedActivity();
                            if (!ActivityUtils.isUnavailable(currentVisibileActivity)) {
                                final BaseActivity finalCurrentVisibileActivity = currentVisibileActivity;
                                DialogHelper.showDialog(currentVisibileActivity, MpFillUpErrorMapper.toDialogParam(errorCode), new DialogCallback() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        finalCurrentVisibileActivity.finish();
                                    }
                                });
                            }
                        } else if (errorResponse.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                            final GenericDialogParam gdp = new GenericDialogParam();
                            gdp.setDialogText(T.paymentsMainMenu.paymentsUnknownError);
                            gdp.setDialogTitle(T.paymentsMainMenu.titleAlertUnknownError);
                            gdp.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                            DialogHelper.showDialog(MpChasePayActionActivity.this, gdp, new DialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    MpChasePayActionActivity.this.finish();
                                }
                            });
                        }
                    }

                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only intents whose data URI has a digitalSessionId query parameter are handled; any
        // other new intent is ignored and leaves resumed unchanged.
        if (intent.getData() != null && intent.getData().getQueryParameter("digitalSessionId") != null) {
            String digitalSessionId = intent.getData().getQueryParameter("digitalSessionId");
            // uuid may be absent from the URI, in which case null is passed on.
            String uuid = intent.getData().getQueryParameter("uuid");
            // Exchanges the session id and uuid for the Chase Pay credential and its device id.
            MppWalletManager.getWalletService().getChasePayCcmac(digitalSessionId, uuid, new ResponseCallback() {
                @Override
                public void onSuccess(Object result) {
                    GetCCMacforChaseWrapper object = (GetCCMacforChaseWrapper) result;
                    String chasePayCcmac = object.getChasePayCcmac();
                    object.getChasePayCcmacExpirationDate();
                    // The credential is saved in the SDK before the wallet call, so it stays saved
                    // even if adding or updating the payment method fails.
                    chasePayEnablement.saveCredential(chasePayCcmac, object.getDeviceId());
                    // Update calls updatePaymentMethod; register, reconnect and any other value
                    // fall through to addPaymentMethod.
                    if (ChasePayAction.UPDATE.value.equals(action)) {
                        MppWalletManager.getWalletService().updatePaymentMethod(null, PaymentMethod.CHASE.getId(), new ResponseCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                // finishIfChasePay acts on the resumed activity, not on this
                                // instance, so if another screen is on top nothing is finished.
                                finishIfChasePay();
                            }

                            // Same three-way error handling as the merchant-info failure in
                            // onCreateInternal.
                            @Override
                            public void onFailure(ServiceError serviceError) {
                                BaseActivity currentVisibileActivity;
                                MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                                if (errorResponse != null) {
                                    if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                        final int errorCode = errorResponse.getErrorCode();
                                        currentVisibileActivity = getResumedActivity();
                                        if (!ActivityUtils.isUnavailable(currentVisibileActivity)) {
                                            final BaseActivity finalCurrentVisibileActivity = currentVisibileActivity;
                                            DialogHelper.showDialog(currentVisibileActivity, MpFillUpErrorMapper.toDialogParam(errorCode), new DialogCallback() {
                                                @Override
                                                public void onPositiveButtonClicked() {
                                                    finalCurrentVisibileActivity.finish();
                                                }
                                            });
                                        }
                                    } else if (errorResponse.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                                        final GenericDialogParam gdp = new GenericDialogParam();
                                        gdp.setDialogText(T.paymentsMainMenu.paymentsUnknownError);
                                        gdp.setDialogTitle(T.paymentsMainMenu.titleAlertUnknownError);
                                        gdp.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                                        DialogHelper.showDialog(MpChasePayActionActivity.this, gdp, new DialogCallback() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                MpChasePayActionActivity.this.finish();
                                            }
                                        });
                                    }
                                }

                            }
                        });
                    } else {
                        MppWalletManager.getWalletService().addPaymentMethod(null, PaymentMethod.CHASE.getId(), new ResponseCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                finishIfChasePay();
                            }

                            // Same three-way error handling as the merchant-info failure in
                            // onCreateInternal.
                            @Override
                            public void onFailure(ServiceError serviceError) {
                                BaseActivity currentVisibileActivity;
                                MppErrorResponse errorResponse = (MppErrorResponse) serviceError.getErrorResponse();
                                if (errorResponse != null) {
                                    if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                        final int errorCode = errorResponse.getErrorCode();
                                        currentVisibileActivity = getResumedActivity();
                                        if (!ActivityUtils.isUnavailable(currentVisibileActivity)) {
                                            final BaseActivity finalCurrentVisibileActivity = currentVisibileActivity;
                                            DialogHelper.showDialog(currentVisibileActivity, MpFillUpErrorMapper.toDialogParam(errorCode), new DialogCallback() {
                                                @Override
                                                public void onPositiveButtonClicked() {
                                                    finalCurrentVisibileActivity.finish();
                                                }
                                            });
                                        }
                                    } else if (errorResponse.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                                        final GenericDialogParam gdp = new GenericDialogParam();
                                        gdp.setDialogText(T.paymentsMainMenu.paymentsUnknownError);
                                        gdp.setDialogTitle(T.paymentsMainMenu.titleAlertUnknownError);
                                        gdp.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                                        DialogHelper.showDialog(MpChasePayActionActivity.this, gdp, new DialogCallback() {
                                            @Override
                                            public void onPositiveButtonClicked() {
                                                MpChasePayActionActivity.this.finish();
                                            }
                                        });
                                    }
                                }

                            }
                        });
                    }
                }

                // Same three-way error handling, here for the credential exchange itself; nothing
                // was added or updated.
                @Override
                public void onFailure(ServiceError shell) {
                    BaseActivity currentVisibileActivity;
                    MppErrorResponse errorResponse = (MppErrorResponse) shell.getErrorResponse();
                    if (errorResponse != null) {
                        if (errorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                            final int errorCode = errorResponse.getErrorCode();
                            currentVisibileActivity = getResumedActivity();
                            if (!ActivityUtils.isUnavailable(currentVisibileActivity)) {
                                final BaseActivity finalCurrentVisibileActivity = currentVisibileActivity;
                                DialogHelper.showDialog(currentVisibileActivity, MpFillUpErrorMapper.toDialogParam(errorCode), new DialogCallback() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        finalCurrentVisibileActivity.finish();
                                    }
                                });
                            }
                        } else if (errorResponse.getStatus() != MppErrorResponse.MppResponseStatus.SUCCESS) {
                            final GenericDialogParam gdp = new GenericDialogParam();
                            gdp.setDialogText(T.paymentsMainMenu.paymentsUnknownError);
                            gdp.setDialogTitle(T.paymentsMainMenu.titleAlertUnknownError);
                            gdp.setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
                            DialogHelper.showDialog(MpChasePayActionActivity.this, gdp, new DialogCallback() {
                                @Override
                                public void onPositiveButtonClicked() {
                                    MpChasePayActionActivity.this.finish();
                                }
                            });
                        }
                    }
                }
            });
            // Set right after the request is sent and before its result arrives, so the resume
            // that follows this intent does not finish the activity.
            resumed = false;
        }
    }

    @Override
    protected void resumeActivity() {
        super.resumeActivity();
        // The first resume follows the start; any later one finishes the activity
        if (resumed) {
            // A second resume with no handled onNewIntent in between closes the screen without
            // setting a result.
            finish();
        } else {
            resumed = true;
        }
    }

    /**
     * Static so the wallet callbacks can call it. It finishes an activity only when the resumed
     * one is an MpChasePayActionActivity, setting result 80 for the caller of start, and otherwise
     * does nothing.
     */
    public static void finishIfChasePay() {
        BaseActivity activity = getResumedActivity();
        if (!ActivityUtils.isUnavailable(activity)) {
            if (activity instanceof MpChasePayActionActivity) {
                activity.setResult(80);
                activity.finish();
            }
        }
    }
}
