/*
 * Lets the user pick a new payment PIN on two pages, entry then confirmation, and resets it on the
 * wallet. The confirmation page compares both PINs and then takes one of two reset paths. If a
 * security question id or answer came in the intent, the reset uses that answer; otherwise it uses
 * the email and password held in MpUserModel. Success leads to a change-PIN success screen, the
 * main screen or a result for the caller. Failures show dialogs or return RESULT_CANCELED with an
 * error code. A mismatch sends the user back to the first page, and back press logs out of the
 * wallet on the credential path.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.authentication;

import com.telnono.motoristphoenix.ui.mobilepayment.registration.MpUserModel;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.business.mpp.wallet.MppWalletManager;
import com.telnono.motoristphoenix.business.sso.SsoBusiness;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.ui.mobilepayment.MpMainActivity;
import com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters.AuthPage;
import com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common.MpFillUpErrorMapper;
import config.AppConfig;
import com.cynovia.common.T;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.util.DialogHelper;
import com.cynovia.common.util.googleanalitics.GAEvent;
import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.cynovia.mgcommon.connectivity.ConnectivityChecker;
import error.ServiceError;

import java.util.ArrayList;
import java.util.List;

public class MpAuthenticationCreateNewPinActivity extends MpVerifyPinActivity {

    /**
     * -1 together with a null answer selects the credential reset path in verifyPin and the logout
     * behaviour in onBackPressed.
     */
    private int questionId = -1;
    private String questionAnswer;
    /**
     * Null unless the screen was launched with a source; verifyPin checks it for
     * ACCOUNT_LOCKED_LOGIN_SCREEN and VERIFY_PIN_MPP_AUTOMATIC_MIGRATION.
     */
    Source source;

    /**
     * Source types for this screen.
     */
    public enum Source {
        ACCOUNT_LOCKED_LOGIN_SCREEN, ACCOUNT_LOCKED_LINK_ACCOUNT, VERIFY_PIN_MPP_AUTOMATIC_MIGRATION
    }

    /**
     * Launch this activity.
     *
     * @param fromActivity the caller activity.
     */
    public static void launch(Context fromActivity) {
        // Starts without extras, so questionId stays -1 and the answer null: the credential path,
        // with back press logging out.
        Intent intent = new Intent(fromActivity, MpAuthenticationCreateNewPinActivity.class);
        fromActivity.startActivity(intent);
    }

    /**
     * Launch this activity for a given question, always with request code 123.
     *
     * @param fromActivity     the caller activity.
     * @param questionId       question's identifier.
     * @param questionAnswer   answer for the question.
     * @param requestCode      not used.
     */
    public static void launchForQuestion(Activity fromActivity, int questionId, String questionAnswer, int requestCode) {
        launchForQuestionWithSource(fromActivity,questionId, questionAnswer, 123, null);
    }

    /**
     * Launch this activity for a given question.
     *
     * @param fromActivity     the caller activity.
     * @param questionId       question's identifier.
     * @param questionAnswer   answer for the question.
     * @param requestCode      resulting request code.
     * @param source           where the screen was opened from.
     */
    public static void launchForQuestionWithSource(Activity fromActivity, int questionId, String questionAnswer, int requestCode, Source source) {
        Intent intent = new Intent(fromActivity, MpAuthenticationCreateNewPinActivity.class);
        intent.putExtra("questionIdArg", questionId);
        intent.putExtra("answerArg", questionAnswer);
        // The enum is stored as a Serializable; launchForQuestion passes null here, leaving source
        // null.
        intent.putExtra("sourceArg", source);
        fromActivity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreateInternal(Bundle savedInstanceState) {
        super.onCreateInternal(savedInstanceState);

        logOutButton.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            questionId = extras.getInt("questionIdArg", -1);
            questionAnswer = extras.getString("answerArg");

            // Checked first so that a missing source leaves the field null rather than overwriting
            // it.
            if (extras.getSerializable("sourceArg") != null) {
                source = (Source) extras.getSerializable("sourceArg");
            }
        }
    }


    @Override
    protected final List<AuthPage> buildPages() {
        List<AuthPage> pages = new ArrayList<>();
        // The list order gives the page indexes 0 and 1 that verifyPin switches on.
        pages.add(new AuthPage(T.paymentsCreatePin.topTitle, T.paymentsCreatePin.textPin));
        pages.add(new AuthPage(T.paymentsCreatePin.topTitle, T.paymentsCreatePin.textConfirmPin));
        return pages;
    }

    @Override
    protected final boolean isFingerprintEnabled() {
        // Fingerprint is off because a new PIN is being set, not an existing one checked.
        return false;
    }

    @Override
    public final void verifyPin(int page, String pin) {
        String previousPin;
        switch (page) {
            case 0:
                log("checkPin step1");
                // Page 0 only moves ahead; the first PIN is read back from the adapter on page 1.
                goToNextPage();
                break;
            case 1:
                log("checkPin step2");
                // Either value is enough to pick the question path: questionId 3 with a null
                // answer still resets through the security answer.
                if (questionId != -1 || questionAnswer != null) {
                    // On page 1 the current item minus one is page 0, which holds the PIN entered
                    // first.
                    previousPin = pinPagerAdapter.getPin(viewPager.getCurrentItem() - 1);
                    if (previousPin != null && previousPin.equals(pin)) {
                        if (ConnectivityChecker.isConnected()) {
                            // The reset call takes an array, so the single question and answer are
                            // wrapped in one element.
                            MppQuestionAnswer answersList[] = {
                                    new MppQuestionAnswer(questionId, questionAnswer)
                            };
                            log("resetPin");
                            setLoadingVisible(true);
                            MppWalletManager.getInstance().resetPin(answersList, pin, new ResponseCallback() {
                                @Override
                                public final void onSuccess(Object result) {
                                    log("resetPin completed");
                                    GAEvent.RegistrationEnterFirstPIN.send("Blocked");
                                    GAEvent.CreateNewPinLoginAndRegisterConfirmedNewPIN.send();
                                    setLoadingVisible(false);
                                    SsoBusiness.getInstance();
                                    if (AppConfig.isFeatureEnabled(FeatureEnum.SSOApp)) {
                                        // The balloon is shown only outside the automatic
                                        // migration source, and only when an SSO account exists or
                                        // payments is already activated in SSO.
                                        boolean showSsoBalloon = !Source.VERIFY_PIN_MPP_AUTOMATIC_MIGRATION.equals(source) &&
                                                (SsoBusiness.getInstance().getAccount() != null
                                                || SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso());
                                        SsoMpChangePinSuccessScreenActivity.start(MpAuthenticationCreateNewPinActivity.this, showSsoBalloon);
                                        // No result is set on this path, so the caller receives
                                        // Android's default RESULT_CANCELED.
                                        finish();
                                    } else {
                                        // Without SSO, the launch intent goes back with the new
                                        // PIN under "pin" and RESULT_OK.
                                        Intent returnIntent = getIntent();
                                        returnIntent.putExtra("pin", pin);
                                        setResult(RESULT_OK, returnIntent);
                                        finish();
                                    }
                                }

                                @Override
                                public final void onFailure(ServiceError failure) {
                                    // A failure without an error response hides the loading
                                    // indicator and shows the generic error.
                                    MppErrorResponse mppErrorResponse = (MppErrorResponse) failure.getErrorResponse();
                                    if (mppErrorResponse != null) {
                                        // A wallet error goes back to the caller as
                                        // RESULT_CANCELED with the PIN and the error code as a
                                        // string, unless the connection has dropped, in which case
                                        // the screen stays open with a no-connection dialog.
                                        if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                            int errorCode = mppErrorResponse.getErrorCode();
                                            log("resetPin onError " + errorCode);
                                            setLoadingVisible(false);
                                            if (!ConnectivityChecker.isConnected()) {
                                                DialogHelper.showNoConnectionDialog(MpAuthenticationCreateNewPinActivity.this);
                                            } else {
                                                Intent mIntent = getIntent();
                                                mIntent.putExtra("pin", pin);
                                                mIntent.putExtra("error", String.valueOf(errorCode));
                                                setResult(RESULT_CANCELED, mIntent);
                                                finish();
                                            }
                                        } else {
                                            // Any other status shows the generic error, or the
                                            // no-connection dialog when offline, and the screen
                                            // stays open.
                                            log("resetPin error " + mppErrorResponse.getStatus());
                                            setLoadingVisible(false);
                                            if (!ConnectivityChecker.isConnected()) {
                                                DialogHelper.showNoConnectionDialog(MpAuthenticationCreateNewPinActivity.this);
                                            } else {
                                                DialogHelper.showGenericDialog(MpAuthenticationCreateNewPinActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                                            }
                                        }
                                    } else {
                                        setLoadingVisible(false);
                                        DialogHelper.showGenericDialog(MpAuthenticationCreateNewPinActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                                    }
                                }
                            });
                        } else {
                            DialogHelper.showNoConnectionDialog(this);
                        }
                    } else {
                        // A missing or different first PIN goes to finishWithResult, which resets
                        // both pages.
                        finishWithResult();
                    }
                } else {
                    previousPin = pinPagerAdapter.getPin(viewPager.getCurrentItem() - 1);
                    if (previousPin != null && previousPin.equals(pin)) {
                        // Both the email and the password must be held in MpUserModel; if either
                        // is null, the mismatch handling runs instead of a reset.
                        if (MpUserModel.getInstance().getEmail() != null && MpUserModel.getInstance().getPassword() != null) {
                            if (ConnectivityChecker.isConnected()) {
                                log("resetPin");
                                setLoadingVisible(true);
                                MppWalletManager.getInstance().resetPinWithCredentials(MpUserModel.getInstance().getEmail(), MpUserModel.getInstance()
                                        .getPassword(), pin, new ResponseCallback() {
                                    @Override
                                    public final void onSuccess(Object mppAuthResponse) {
                                        log("resetPin completed");
                                        GAEvent.CreateNewPinLoginAndRegisterConfirmedNewPIN.send();
                                        setLoadingVisible(false);
                                        // Only the locked-account login source shows the success
                                        // screen; otherwise the legacy flow, if it applies, opens
                                        // the main screen.
                                        if (source != null && source.equals(Source.ACCOUNT_LOCKED_LOGIN_SCREEN)) {
                                            boolean showSsoBalloon = SsoBusiness.getInstance().getAccount() != null
                                                    || SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).isActivatedInSso();
                                            SsoMpChangePinSuccessScreenActivity.start(MpAuthenticationCreateNewPinActivity.this, showSsoBalloon);
                                        } else if (SsoBusiness.getInstance().getService(SsoBusiness.ServiceType.Payments).shouldFollowLegacyFlow()) {
                                            MpMainActivity.start(MpAuthenticationCreateNewPinActivity.this);
                                        }
                                        // Sets the flag so that MpAuthenticationActivity closes
                                        // with result 12 on its next resume; RESULT_OK follows for
                                        // this screen's caller.
                                        MpAuthenticationActivity.prepareForSsoReturn();
                                        setResult(RESULT_OK);
                                        finish();
                                    }

                                    @Override
                                    public final void onFailure(ServiceError failure) {
                                        MppErrorResponse mppErrorResponse = (MppErrorResponse) failure.getErrorResponse();
                                        if (mppErrorResponse != null) {
                                            // On this path a wallet error stays on screen as a
                                            // dialog mapped from the error code instead of being
                                            // returned to the caller.
                                            if (mppErrorResponse.getStatus() == MppErrorResponse.MppResponseStatus.WALLET_ERROR) {
                                                int errorCode = mppErrorResponse.getErrorCode();
                                                log("resetPin onError " + errorCode);
                                                setLoadingVisible(false);
                                                if (!ConnectivityChecker.isConnected()) {
                                                    DialogHelper.showNoConnectionDialog(MpAuthenticationCreateNewPinActivity.this);
                                                } else {
                                                    DialogHelper.showGenericDialog(MpAuthenticationCreateNewPinActivity.this, MpFillUpErrorMapper.getWalletError(errorCode), null);
                                                }
                                            } else {
                                                log("resetPin error " + mppErrorResponse.getStatus());
                                                setLoadingVisible(false);
                                                if (!ConnectivityChecker.isConnected()) {
                                                    DialogHelper.showNoConnectionDialog(MpAuthenticationCreateNewPinActivity.this);
                                                } else {
                                                    DialogHelper.showGenericDialog(MpAuthenticationCreateNewPinActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                                                }
                                            }
                                        } else {
                                            setLoadingVisible(false);
                                            DialogHelper.showGenericDialog(MpAuthenticationCreateNewPinActivity.this, MpFillUpErrorMapper.getGenericError(), null);
                                        }
                                    }
                                });
                            } else {
                                DialogHelper.showNoConnectionDialog(this);
                            }
                        } else {
                            finishWithResult();
                        }
                    } else {
                        finishWithResult();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * On page 1 it clears that page's alert, empties both pages and moves back to page 0; the
     * mismatch alert then shows on the page now current, so a call made on page 0 only shows the
     * alert.
     */
    private void finishWithResult() {
        if (viewPager.getCurrentItem() != 0) {
            pinPagerAdapter.showAlert(viewPager.getCurrentItem(), false, "");
            pinPagerAdapter.resetPage(viewPager.getCurrentItem());
            pinPagerAdapter.resetPage(viewPager.getCurrentItem() - 1);
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
        pinPagerAdapter.showAlert(viewPager.getCurrentItem(), true, T.paymentsCreatePin.errorPinMismatch);
    }

    @Override
    public void onBackPressed() {
        // On the credential path, back logs out of the wallet and finishes whether logout succeeds
        // or fails, and does nothing while backPressEnabled is false; the question path uses the
        // default back behaviour.
        if (questionId == -1) {
            if (backPressEnabled) {
                setLoadingVisible(true);
                MppWalletManager.getInstance().logout(new ResponseCallback() {
                                          @Override
                                          public final void onSuccess(Object result) {
                                              setLoadingVisible(false);
                                              finish();
                                          }

                                          @Override
                                          public final void onFailure(ServiceError failure) {
                                              setLoadingVisible(false);
                                              finish();
                                          }
                                      }
                );
            }
        } else {
            super.onBackPressed();
        }
    }
}
