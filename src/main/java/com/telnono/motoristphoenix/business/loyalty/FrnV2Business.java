/*
 * Signs a Fuel Rewards member in by posting the login parameters as JSON to the backend's member
 * login path with OkHttp, without blocking the caller. The answer arrives on an OkHttp background
 * thread and becomes either a member object or a ServiceError with status, raw body and message;
 * an unreached service is marked as a network error. Each result is posted to the main looper
 * before the callback sees it. The client, Gson and Handler are shared by all calls.
 */
package com.telnono.motoristphoenix.business.loyalty;

import android.os.Handler;
import android.os.Looper;

import com.cynovia.mgcommon.core.callback.ResponseCallback;
import com.google.gson.Gson;
import com.telnono.motoristphoenix.model.frnv2.FrnV2FrnUser;
import com.telnono.motoristphoenix.service.frnv2.login.FrnV2LoginFrnParam;

import java.io.IOException;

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
 * The Fuel Rewards Network (FRN v2) member calls of the Sampus payments flow.
 */
public final class FrnV2Business {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    /**
     * OkHttp runs its Callback off the main thread, so results are re-posted through this Handler
     * before reaching the caller.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private FrnV2Business() {
    }

    /**
     * Signs the FRN member in with user id and password; the callback gets the member
     * (FrnV2FrnUser, with its member token), or a ServiceError with the HTTP status when refused and
     * without one when the service was not reached.
     */
    public static void login(FrnV2LoginFrnParam param, final ResponseCallback callback) {
        Request request = new Request.Builder()
                .url(EnvironmentHolder.getBackendUrl() + "/frn/v2/frnExcentus/member/login")
                .post(RequestBody.create(JSON, GSON.toJson(param)))
                .build();
        // enqueue returns at once; onFailure or onResponse runs later.
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                final ServiceError error = new ServiceError();
                error.setException(e);
                error.setMessage(e.getMessage());
                error.markNetworkError();
                MAIN.post(() -> callback.onError(error));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String body;
                try {
                    // A missing body counts as empty text.
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    // A body that breaks off while being read is reported like an unreached
                    // service: a network error without status code.
                    onFailure(call, e);
                    return;
                }
                if (response.isSuccessful()) {
                    // A 2xx with an empty body hands onSuccess null instead of parsing.
                    final FrnV2FrnUser user = body.isEmpty() ? null : GSON.fromJson(body, FrnV2FrnUser.class);
                    MAIN.post(() -> callback.onSuccess(user));
                } else {
                    final ServiceError error = new ServiceError();
                    error.setStatusCode(response.code());
                    // The raw body is kept so the caller can read the service's own error payload.
                    error.setRawResponse(body);
                    error.setMessage(response.message());
                    MAIN.post(() -> callback.onError(error));
                }
            }
        });
    }
}
