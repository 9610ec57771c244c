/*
 * Implements ApiInterface by turning each request into a JSON body, sending it through the
 * NetworkInterface given to the constructor, and parsing the JSON reply into a typed response.
 * Every JSON call funnels into the four-argument doRequestWithLogs. That method logs the request,
 * the response or the error only when the static LOG_API flag is set, and wraps an IOException in
 * ApiException. File uploads bypass the NetworkInterface and use this object's own Network. For v2
 * uploads, attachment metadata is created through the API first and the upload is made against it.
 */
package com.applause.android.protocol;

import android.util.Log;

import com.applause.android.inject.DaggerInjector;
import com.applause.android.log.LibLog;
import com.applause.android.messages.MessagesRequest;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.attachment.AttachmentRequest;
import com.applause.android.protocol.attachment.AttachmentResponse;
import com.applause.android.protocol.identify.IdentifyRequest;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.util.FileUploadRequest;
import com.applause.android.util.Network;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Applause API calls for protocol requests
 */
public class ApiAdapter implements ApiInterface {

    /**
     * Static, so one switch covers every instance; as an unset boolean it starts false, which
     * turns all three log methods into no-ops.
     */
    static boolean LOG_API;

    /**
     * Used only for file uploads; JSON requests go through networkInterface instead.
     */
    Network network = new Network();
    NetworkInterface networkInterface;

    public ApiAdapter(NetworkInterface networkInterface) {
        this.networkInterface = networkInterface;
    }

    @Override
    public AttachmentResponse createAttachmentMetadata(ImageAttachmentModel model) throws ApiException {
        JSONObject jsonResponse = doRequestWithLogs("api/v2/attachments/upload/", new AttachmentRequest(model));
        return AttachmentResponse.fromJson(jsonResponse);
    }


    /**
     * Passes null for log and password; only login supplies them.
     */
    public JSONObject doRequestWithLogs(String endpoint, Request request) throws ApiException {
        return doRequestWithLogs(endpoint, request, null, null);
    }

    @Override
    public IdentifyResponse identify(IdentifyRequest request) throws ApiException {
        JSONObject jsonResponse = doRequestWithLogs("device/identify", request);
        return IdentifyResponse.fromJson(jsonResponse);
    }

    void logError(String host, Exception e) {
        if (!LOG_API) {
            return;
        }
        LibLog.i(ApiInterface.API, "Exception from: " + host);
        // Log.getStackTraceString turns the whole exception chain into one string for a single log
        // line.
        LibLog.i(ApiInterface.API, Log.getStackTraceString(e));
    }

    void logRequest(String host, String body) {
        if (!LOG_API) {
            return;
        }
        LibLog.i(ApiInterface.API, "Request to: " + host);
        LibLog.i(ApiInterface.API, "With body:");
        LibLog.i(ApiInterface.API, body);
    }

    void logResponse(String host, String response) {
        if (!LOG_API) {
            return;
        }
        LibLog.i(ApiInterface.API, "Return from: " + host);
        LibLog.i(ApiInterface.API, "With response:");
        LibLog.i(ApiInterface.API, response);
    }

    @Override
    public LoginResponse login(LoginRequest request, String log, String password) throws ApiException {
        JSONObject jsonResponse = doRequestWithLogs("device/login", request, log, password);
        return LoginResponse.fromJson(jsonResponse);
    }

    @Override
    public void uploadFile(ImageAttachmentModel model, FileUploadRequest.FileUploadProgressCallback progressCallback) throws ApiException {
        // The v2 choice is read from the bootstrap configuration on every call, not cached.
        if (DaggerInjector.get().getBootstrapConfiguration().isApiV2Upload()) {
            // If metadata creation fails, the ApiException is thrown before any file bytes are
            // sent.
            AttachmentResponse attachment = createAttachmentMetadata(model);
            network.uploadFilesV2(attachment, model, progressCallback);
        } else {
            network.uploadFile(model, progressCallback);
        }
    }

    /**
     * Any IOException in the try is logged and rethrown as ApiException, which itself extends
     * IOException. String.valueOf logs a null response as "null" instead of throwing.
     */
    JSONObject doRequestWithLogs(String host, Request request, String log, String password) throws ApiException {
        try {
            final String jsonBody = request.toJson();
            logRequest(host, jsonBody);
            JSONObject jsonResponse = networkInterface.sendRequest(host, jsonBody, log, password);
            logResponse(host, String.valueOf(jsonResponse));
            return jsonResponse;
        } catch (IOException e) {
            logError(host, e);
            throw new ApiException(e);
        }
    }

    @Override
    public JSONObject messages(String token) throws ApiException {
        // Returns the raw JSON reply, unlike the other calls, which parse it into a response type.
        return doRequestWithLogs("device/messages", new MessagesRequest(token));
    }
}
