/*
 * Every text lookup goes through getDynamoError, which switches on a wallet code and builds a new
 * DynamoError with a title, a text and the OK caption. The many dialog methods are aliases that
 * return that object as DynamoError or GenericDialogParam. For the fill-up screens, parameter
 * builds an MpFillUpEmptyParameter from a title, a subtitle and a code. getWalletError(Activity,
 * int) and its aliases take getDynamoError's texts, while the named builders use fixed texts with
 * a fixed code. All texts are read from static fields of T at call time.
 */
package com.telnono.motoristphoenix.ui.mobilepayment.fillupandgo.common;

import android.app.Activity;

import com.cynovia.common.T;
import com.cynovia.common.ui.common.GenericDialogParam;
import com.telnono.motoristphoenix.model.mpp.MppWalletError;

/**
 * Maps wallet error codes (MppWalletError) to the texts shown to the user: as dialog parameters
 * for the payment screens and as MpFillUpEmptyParameter for the fill-up error screens.
 */
public final class MpFillUpErrorMapper {

    /**
     * The title and text for one wallet error code. It is a dialog parameter, so it can be shown
     * directly, and it keeps the code it was made for.
     */
    public static class DynamoError extends GenericDialogParam {
        /**
         * A fixed id keeps serialized DynamoError objects readable while the fields stay the same.
         */
        private static final long serialVersionUID = 4310958123372217011L;

        /**
         * The code kept here is the one asked for. A code with no case of its own keeps its own
         * value even though it gets the unknown-error texts.
         */
        public final int code;
        public final String title;
        public final String message;

        /**
         * Title and text go into both the public fields and the dialog fields. Every code gets the
         * same positive button caption, that of the unknown error.
         */
        DynamoError(int code, String title, String text) {
            super();
            this.code = code;
            this.title = title;
            this.message = text;
            setDialogTitle(title);
            setDialogText(text);
            setDialogPositiveButtonText(T.paymentsMainMenu.buttonOkUnknownError);
        }
    }

    private MpFillUpErrorMapper() {
    }

    /*
     * Dialogs
     */

    /**
     * Returns the title and text for a wallet error code; codes without their own text get the
     * unknown error texts.
     */
    public static DynamoError getDynamoError(int errorCode) {
        // The four transport failures share the no-internet title and text.
        switch (errorCode) {
            case MppWalletError.ERR_NETWORK_ERROR:
            case MppWalletError.ERR_SERVER_NOT_RESPONSE:
            case MppWalletError.ERR_RECV_HTTP_ERROR:
            case MppWalletError.ERR_RECV_RESULT_ERROR:
                return new DynamoError(errorCode, T.generalAlerts.alertNoInternetTitle, T.generalAlerts.alertNoInternet);
            case MppWalletError.ERR_SHELL_PAYPAL_WALLET_ISSUE:
                return new DynamoError(errorCode, T.paymentsTransactionMessages.titlePaypalWalletIssue,
                        T.paymentsTransactionMessages.subtitlePaypalWalletIssue);
            case MppWalletError.ERR_SHELL_TECHNICAL_PROBLEM:
                return new DynamoError(errorCode, T.paymentsTransactionMessages.titleTechnicalIssue,
                        T.paymentsTransactionMessages.subtitleTechnicalIssue);
            case MppWalletError.ERR_SHELL_INVALID_CODE:
                return new DynamoError(errorCode, T.paymentsTransactionMessages.titleInvalidCode,
                        T.paymentsTransactionMessages.subtitleInvalidCode);
            case MppWalletError.ERR_SHELL_FUELING_DISPENSED:
                return new DynamoError(errorCode, T.paymentsTransactionMessages.titleFuelDispensed,
                        T.paymentsTransactionMessages.subtitleFuelDispensed);
            case MppWalletError.ERR_SHELL_SIP_TIMEOUT:
                return new DynamoError(errorCode, T.paymentsTransactionMessages.titleTimeOut,
                        T.paymentsTransactionMessages.subtitleTimeOut);
            case MppWalletError.ERR_INVALID_PASSWORD:
                return new DynamoError(errorCode, T.paymentsSettingsPassword.topTitle, T.paymentsSettingsPassword.alertWrongCurrentPassword);
            case MppWalletError.ERR_USER_LOCKED:
                return new DynamoError(errorCode, T.paymentsAccountLocked.accountLockedTitle, T.paymentsLogin.errorLoginNoAttempts);
            // Both fleet id codes share the fleet id retry texts.
            case MppWalletError.ERR_INVALID_FLEET_ID:
            case MppWalletError.ERR_MAX_NUMBER_OF_FLEET_ID_ATTEMPTS:
                return new DynamoError(errorCode, T.b2bTransactionValues.fleetIdRetryTitle,
                        T.b2bTransactionValues.fleetIdSubtitle);
            // This covers ERR_UNKNOWN_ERROR and every code not listed above.
            default:
                return new DynamoError(errorCode, T.paymentsMainMenu.titleAlertUnknownError,
                        T.paymentsMainMenu.paymentsUnknownError);
        }
    }

    public static DynamoError getError(int errorCode) {
        return getDynamoError(errorCode);
    }

    /**
     * getGenericError and getDefaultError give the texts of this default case through
     * ERR_UNKNOWN_ERROR.
     */
    public static DynamoError getGenericError() {
        return getDynamoError(MppWalletError.ERR_UNKNOWN_ERROR);
    }

    public static DynamoError getDefaultError() {
        return getGenericError();
    }

    /**
     * getErrorDialog through toDialogParam all do the same lookup typed as GenericDialogParam, and
     * each call builds a new object.
     */
    public static GenericDialogParam getErrorDialog(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam getErrorMessage(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam getWalletError(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam getWalletErrorDialog(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam getWalletErrorParam(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam mapError(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam toDialogParam(int errorCode) {
        return getDynamoError(errorCode);
    }

    public static GenericDialogParam getGenericErrorDialog() {
        return getGenericError();
    }

    public static GenericDialogParam getGenericErrorMessage() {
        return getGenericError();
    }

    public static GenericDialogParam getGenericErrorParam() {
        return getGenericError();
    }

    /*
     * Fill-up error screens
     */

    private static MpFillUpEmptyParameter parameter(Activity activity, String title, String subtitle, int errorCode) {
        // Each call builds a new parameter for the given activity.
        MpFillUpEmptyParameter parameter = new MpFillUpEmptyParameter(activity);
        parameter.setContentTitle(title);
        parameter.setContentSubtitle(subtitle);
        parameter.setErrorCode(errorCode);
        return parameter;
    }

    /**
     * The error screen for a wallet error code, with the texts of getDynamoError.
     */
    public static MpFillUpEmptyParameter getWalletError(Activity activity, int errorCode) {
        // The screen shows the same title and text as the dialog for the same code, and it keeps
        // the code as it was passed.
        DynamoError error = getDynamoError(errorCode);
        return parameter(activity, error.title, error.message, errorCode);
    }

    /**
     * These names are all aliases of getWalletError(Activity, int).
     */
    public static MpFillUpEmptyParameter getErrorParameter(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter createWalletError(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter createCancelErrorParameter(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter technicalErrorParameter(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter mapPaymentError(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter mapInvalidFleetIdError(Activity activity, int errorCode) {
        return getWalletError(activity, errorCode);
    }

    public static MpFillUpEmptyParameter createFuelDispensedParameter(Activity activity, int errorCode) {
        // The fuel dispensed texts are fixed, but the code is stored exactly as it was passed.
        return parameter(activity, T.paymentsTransactionMessages.titleFuelDispensed,
                T.paymentsTransactionMessages.subtitleFuelDispensed, errorCode);
    }

    /** No connection while starting a fill-up. */
    public static MpFillUpEmptyParameter createNoConnectionParameter(Activity activity) {
        // These are the connectivity-issue texts, not the no-internet texts that getDynamoError
        // gives for this same ERR_NETWORK_ERROR.
        return parameter(activity, T.paymentsTransactionMessages.titleConnectivityIssue,
                T.paymentsTransactionMessages.subtitleConnectivityIssue, MppWalletError.ERR_NETWORK_ERROR);
    }

    public static MpFillUpEmptyParameter getNoConnectionError(Activity activity) {
        return createNoConnectionParameter(activity);
    }

    /** The connection was lost while fuelling. */
    public static MpFillUpEmptyParameter connectivityParameter(Activity activity) {
        // This has the same code as the no-connection screen but uses the fuelling connectivity
        // texts.
        return parameter(activity, T.paymentsTransactionMessages.titleFuelingConnectivityIssue,
                T.paymentsTransactionMessages.subtitleFuelingConnectivityIssue, MppWalletError.ERR_NETWORK_ERROR);
    }

    public static MpFillUpEmptyParameter siteCancelledParameter(Activity activity) {
        // A cancellation by the site carries MppWalletError.SUCCESS, not an error code.
        return parameter(activity, T.paymentsTransactionMessages.titleCancelBySite,
                T.paymentsTransactionMessages.subtitleCancelBySite, MppWalletError.SUCCESS);
    }

    public static MpFillUpEmptyParameter timeoutParameter(Activity activity) {
        // These texts match getDynamoError(ERR_SHELL_SIP_TIMEOUT).
        return parameter(activity, T.paymentsTransactionMessages.titleTimeOut,
                T.paymentsTransactionMessages.subtitleTimeOut, MppWalletError.ERR_SHELL_SIP_TIMEOUT);
    }

    public static MpFillUpEmptyParameter createTimeoutParameter(Activity activity) {
        return timeoutParameter(activity);
    }

    public static MpFillUpEmptyParameter createCancelledParameter(Activity activity) {
        // A completed cancellation also carries MppWalletError.SUCCESS.
        return parameter(activity, T.paymentsTransactionMessages.titleCancellationCompleted,
                T.paymentsTransactionMessages.subtitleCancellationCompleted, MppWalletError.SUCCESS);
    }

    /** A technical problem with no wallet code of its own. */
    public static MpFillUpEmptyParameter createParameter(Activity activity) {
        // These are the same texts as getDynamoError(ERR_SHELL_TECHNICAL_PROBLEM).
        // MpAuthorisingFlow uses this when the wallet answers without a transaction id.
        return parameter(activity, T.paymentsTransactionMessages.titleTechnicalIssue,
                T.paymentsTransactionMessages.subtitleTechnicalIssue, MppWalletError.ERR_SHELL_TECHNICAL_PROBLEM);
    }

    public static MpFillUpEmptyParameter createFuellingError(Activity activity) {
        return createParameter(activity);
    }

    public static MpFillUpEmptyParameter createServerError(Activity activity) {
        return createParameter(activity);
    }

    public static MpFillUpEmptyParameter getDefaultErrorParameter(Activity activity) {
        return createParameter(activity);
    }

    public static MpFillUpEmptyParameter mapGenericError(Activity activity) {
        return createParameter(activity);
    }

    /** The payment was not taken. */
    public static MpFillUpEmptyParameter createPaymentFailure(Activity activity) {
        // These texts match the default case of getDynamoError.
        return parameter(activity, T.paymentsMainMenu.titleAlertUnknownError,
                T.paymentsMainMenu.paymentsUnknownError, MppWalletError.ERR_UNKNOWN_ERROR);
    }

    /** The scanned or typed code names no known station. */
    public static MpFillUpEmptyParameter getUnknownStationError(Activity activity) {
        // These are the same texts as getDynamoError(ERR_SHELL_INVALID_CODE), stored with that
        // code.
        return parameter(activity, T.paymentsTransactionMessages.titleInvalidCode,
                T.paymentsTransactionMessages.subtitleInvalidCode, MppWalletError.ERR_SHELL_INVALID_CODE);
    }
}
