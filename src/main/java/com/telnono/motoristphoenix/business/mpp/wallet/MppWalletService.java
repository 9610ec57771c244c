package com.telnono.motoristphoenix.business.mpp.wallet;

import android.os.Handler;
import android.os.Looper;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telnono.motoristphoenix.business.mpp.MppErrorResponse;
import com.telnono.motoristphoenix.model.mpp.ActivateWalletServiceWrapper;
import com.telnono.motoristphoenix.model.mpp.CheckFuelingStatusWrapper;
import com.telnono.motoristphoenix.model.mpp.CheckSsoUserPinWrapper;
import com.telnono.motoristphoenix.model.mpp.GetCCMacforChaseWrapper;
import com.telnono.motoristphoenix.model.mpp.GetChasePayInfoWrapper;
import com.telnono.motoristphoenix.model.mpp.GetSavedPaymentTypesWrapper;
import com.telnono.motoristphoenix.model.mpp.MppQuestionAnswer;
import com.telnono.motoristphoenix.model.mpp.MppRetryInfo;
import com.telnono.motoristphoenix.model.mpp.MppUserTransaction;
import com.telnono.motoristphoenix.model.mpp.MppUserTransactionDetails;
import com.telnono.motoristphoenix.model.mpp.MppWalletUser;
import com.telnono.motoristphoenix.model.mpp.PrepareFuellingWrapper;
import com.telnono.motoristphoenix.ui.mobilepayment.utils.MobilePaymentSession;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import config.EnvironmentHolder;
import error.ServiceError;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The calls of the mobile payment wallet. Each one posts a JSON object to
 * {backend}/mpp/wallet/{operation} with the session token of the signed-in user, and hands the
 * callback, on the main thread, the answer parsed into the type the operation returns. A refused
 * call answers {"errorCode": n} with an error status; it reaches the callback as a ServiceError
 * whose error response is an MppErrorResponse with status WALLET_ERROR and that code. A call that
 * never reached the wallet is a network error.
 */
public class MppWalletService {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    // ---- user ----

    /** Signs in with the payments account's email and password; the answer is the session token. */
    public void login(String username, String password, ResponseCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        params.put("password", password);
        post("login", params, String.class, callback);
    }

    /**
     * Signs the SSO user in at the wallet with the SSO access token; the wallet account linked to
     * the SSO account is opened on first use. The answer is the session token.
     */
    void ssoLogin(String accessToken, ResponseCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("accessToken", accessToken);
        post("ssoLogin", params, String.class, callback);
    }

    /**
     * Registers the SSO account (its access token and profile names) with the wallet; the answer
     * is the session token of the linked wallet account.
     */
    void registerSsoUser(String accessToken, MppWalletUser user, ResponseCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("accessToken", accessToken);
        params.put("user", user);
        post("registerSsoUser", params, String.class, callback);
    }

    /** Activates the wallet service of the signed-in account for the given migration and SSO flags. */
    void activateWalletService(boolean migrate, boolean sso, ResponseCallback<ActivateWalletServiceWrapper> callback) {
        Map<String, Object> params = params();
        params.put("migrate", migrate);
        params.put("sso", sso);
        post("activateWalletService", params, ActivateWalletServiceWrapper.class, callback);
    }

    /**
     * Opens a payments account for the user with their PIN and security answers; the answer is
     * the session token of the new account.
     */
    public void registerUser(MppWalletUser user, String pin, MppQuestionAnswer[] answers, ResponseCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("user", user);
        params.put("pin", pin);
        params.put("answers", answers);
        post("registerUser", params, String.class, callback);
    }

    /** Sets a new PIN for the signed-in account. */
    public void setPin(String pin, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("pin", pin);
        post("setPin", params, Void.class, callback);
    }

    /**
     * After sign-in: whether the password used is a temporary one that must be changed first, and
     * whether the PIN is locked.
     */
    public void activateWalletService(ResponseCallback<ActivateWalletServiceWrapper> callback) {
        post("activateWalletService", params(), ActivateWalletServiceWrapper.class, callback);
    }

    void changePassword(String oldPassword, String newPassword, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("oldPassword", oldPassword);
        params.put("newPassword", newPassword);
        post("changePassword", params, Void.class, callback);
    }

    /**
     * Forgot password: with the account's security answer, the wallet mails a temporary password;
     * the answer lists anything still missing (empty when sent).
     */
    public void resetPassword(String username, MppQuestionAnswer[] answers, ResponseCallback<String[]> callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        params.put("answers", answers);
        post("resetPassword", params, String[].class, callback);
    }

    /** Asks the wallet to mail a temporary password to the account's email. */
    public void forgotPassword(String username, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        post("forgotPassword", params, Void.class, callback);
    }

    /** The security questions a new account chooses from (id and text). */
    public void getSecurityQuestions(ResponseCallback<MppQuestionAnswer[]> callback) {
        post("getSecurityQuestions", params(), MppQuestionAnswer[].class, callback);
    }

    /** Checks that no payments account uses the email yet; a used one fails with its wallet code. */
    public void validateEmail(String email, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("email", email);
        post("validateEmail", params, Void.class, callback);
    }

    public void getUserInfo(ResponseCallback<MppWalletUser> callback) {
        post("getUserInfo", params(), MppWalletUser.class, callback);
    }

    public void checkSsoUserPin(ResponseCallback<CheckSsoUserPinWrapper> callback) {
        post("checkSsoUserPin", params(), CheckSsoUserPinWrapper.class, callback);
    }

    public void getUserTransactions(int transactionsWanted, ResponseCallback<MppUserTransaction[]> callback) {
        Map<String, Object> params = params();
        params.put("transactionsWanted", transactionsWanted);
        post("getUserTransactions", params, MppUserTransaction[].class, callback);
    }

    void updateUser(MppWalletUser user, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("user", user);
        post("updateUser", params, Void.class, callback);
    }

    void updateUsername(String username, ResponseCallback<String[]> callback) {
        Map<String, Object> params = params();
        params.put("username", username);
        post("updateUsername", params, String[].class, callback);
    }

    void logout(ResponseCallback callback) {
        post("logout", params(), Void.class, callback);
    }

    // ---- PIN ----

    void requestPinState(ResponseCallback<String> callback) {
        post("getPinState", params(), String.class, callback);
    }

    /** Checks the user's PIN; the answer is the wallet's verification code for this PIN entry. */
    void verifyPin(String pin, ResponseCallback<String> callback) {
        Map<String, Object> params = params();
        params.put("pin", pin);
        post("verifyPin", params, String.class, callback);
    }

    void resetPin(MppQuestionAnswer[] answers, String pin, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("answers", answers);
        params.put("pin", pin);
        post("resetPin", params, Void.class, callback);
    }

    void resetPinWithCredentials(String email, String password, String pin, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("email", email);
        params.put("password", password);
        params.put("pin", pin);
        post("resetPinWithCredentials", params, Void.class, callback);
    }

    // ---- payment methods ----

    void getSavedPaymentTypes(ResponseCallback callback) {
        post("getSavedPaymentTypes", params(), GetSavedPaymentTypesWrapper.class, callback);
    }

    void setDefaultPaymentMethod(int paymentMethodId, String customerId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("paymentMethodId", paymentMethodId);
        params.put("customerId", customerId);
        post("setDefaultPaymentMethod", params, Void.class, callback);
    }

    /**
     * Attaches a payment method of the given id to the account. A PayPal nonce travels with it;
     * other methods send none.
     */
    public void requestPaymentMethod(String nonce, int paymentMethodId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("nonce", nonce);
        params.put("paymentMethodId", paymentMethodId);
        post("requestPaymentMethod", params, Void.class, callback);
    }

    /**
     * Links a payment method to the account; the token is the one the method's provider gave
     * (null when the wallet gets it from the provider itself).
     */
    public void addPaymentMethod(String token, int paymentMethodId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("token", token);
        params.put("paymentMethodId", paymentMethodId);
        post("addPaymentMethod", params, Void.class, callback);
    }

    public void updatePaymentMethod(String token, int paymentMethodId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("token", token);
        params.put("paymentMethodId", paymentMethodId);
        post("updatePaymentMethod", params, Void.class, callback);
    }

    public void getChasePayInfo(ResponseCallback callback) {
        post("getChasePayInfo", params(), GetChasePayInfoWrapper.class, callback);
    }

    public void getChasePayCcmac(String digitalSessionId, String deviceId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("digitalSessionId", digitalSessionId);
        params.put("deviceId", deviceId);
        post("getChasePayCcmac", params, GetCCMacforChaseWrapper.class, callback);
    }

    // ---- fuelling and transactions ----

    void prepareFuelling(String latitude, String longitude, String pumpId, String transactionAmount, boolean printReceipt,
                         String storeId, String stationId, int paymentMethodId, ResponseCallback<PrepareFuellingWrapper> callback) {
        Map<String, Object> params = params();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("pumpId", pumpId);
        params.put("transactionAmount", transactionAmount);
        params.put("printReceipt", printReceipt);
        params.put("storeId", storeId);
        params.put("stationId", stationId);
        params.put("paymentMethodId", paymentMethodId);
        // a business card's fill-up carries what its steps asked for (B2BTransactionValuesActivity)
        com.telnono.motoristphoenix.model.mpp.MppB2BPaymentCard card = MobilePaymentSession.getInstance().getB2BDetails();
        if (paymentMethodId == com.telnono.motoristphoenix.ui.mobilepayment.common.PaymentMethod.B2B.getId() && card != null) {
            params.put("odometer", card.getOdometerValue());
            params.put("fleetId", card.getFleetIdValue());
        }
        post("prepareFuelling", params, PrepareFuellingWrapper.class, callback);
    }

    void checkFuelingStatus(String transactionId, ResponseCallback<CheckFuelingStatusWrapper> callback) {
        Map<String, Object> params = params();
        params.put("transactionId", transactionId);
        post("checkFuelingStatus", params, CheckFuelingStatusWrapper.class, callback);
    }

    void cancelFuelling(String transactionId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("transactionId", transactionId);
        post("cancelFuelling", params, Void.class, callback);
    }

    void requestTransactionDetails(String transactionId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("transactionId", transactionId);
        post("getTransactionDetails", params, MppUserTransactionDetails.class, callback);
    }

    void requestSendReceiptEmail(String transactionId, ResponseCallback callback) {
        Map<String, Object> params = params();
        params.put("transactionId", transactionId);
        post("sendReceiptEmail", params, Void.class, callback);
    }

    // ---- transport ----

    private Map<String, Object> params() {
        return new LinkedHashMap<>();
    }

    private void post(String operation, Map<String, Object> params, final Type type, final ResponseCallback callback) {
        Request.Builder request = new Request.Builder()
                .url(EnvironmentHolder.getBackendUrl() + "/mpp/wallet/" + operation)
                .post(RequestBody.create(JSON, gson.toJson(params)));
        String sessionToken = MobilePaymentSession.getInstance().getSessionToken();
        if (!sessionToken.isEmpty()) {
            request.header("Authorization", "Bearer " + sessionToken);
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ServiceError error = new ServiceError();
                error.setException(e);
                error.setMessage(e.getMessage());
                error.markNetworkError();
                deliverError(callback, error);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    final Object data;
                    try {
                        data = type == Void.class || body.isEmpty() ? null : gson.fromJson(body, type);
                    } catch (RuntimeException e) {
                        ServiceError error = new ServiceError();
                        error.setException(e);
                        error.setRawResponse(body);
                        error.setStatusCode(response.code());
                        error.setErrorResponse(new MppErrorResponse(MppErrorResponse.MppResponseStatus.EXCEPTION, 0));
                        deliverError(callback, error);
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(data);
                        }
                    });
                } else {
                    ServiceError error = new ServiceError();
                    error.setStatusCode(response.code());
                    error.setRawResponse(body);
                    error.setMessage(response.message());
                    error.setErrorResponse(toErrorResponse(body));
                    deliverError(callback, error);
                }
            }
        });
    }

    /** Reads {"errorCode": n, "extraInfo": ...} into a wallet error; anything else is a plain error. */
    private MppErrorResponse toErrorResponse(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            if (element.isJsonObject()) {
                JsonObject object = element.getAsJsonObject();
                if (object.has("errorCode")) {
                    Object extraInfo = !object.has("extraInfo") || object.get("extraInfo").isJsonNull() ? null
                            : object.get("extraInfo").isJsonObject() ? new Gson().fromJson(object.get("extraInfo"), MppRetryInfo.class)
                            : object.get("extraInfo").getAsString();
                    return new MppErrorResponse(MppErrorResponse.MppResponseStatus.WALLET_ERROR,
                            object.get("errorCode").getAsInt(), extraInfo);
                }
            }
        } catch (RuntimeException e) {
            // not a wallet error body
        }
        return new MppErrorResponse(MppErrorResponse.MppResponseStatus.ERROR, 0);
    }

    private void deliverError(final ResponseCallback callback, final ServiceError error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
            }
        });
    }
}
