/*
 * Declares the API operations, each reporting failure as ApiException. It also provides
 * NO_INTERNET_INTERFACE, where every method throws ApiException with a missing-INTERNET-permission
 * message. All of them but createAttachmentMetadata first log the endpoint they would have called.
 * ApiException extends IOException, so callers can handle API and I/O failures with one catch.
 */
package com.applause.android.protocol;

import com.applause.android.log.LibLog;
import com.applause.android.model.ImageAttachmentModel;
import com.applause.android.protocol.attachment.AttachmentResponse;
import com.applause.android.protocol.identify.IdentifyRequest;
import com.applause.android.protocol.identify.IdentifyResponse;
import com.applause.android.protocol.login.LoginRequest;
import com.applause.android.protocol.login.LoginResponse;
import com.applause.android.util.FileUploadRequest;

import java.io.IOException;

import org.json.JSONObject;

/**
 * Applause API calls for protocol requests
 */
public interface ApiInterface {

    /**
     * Log tag shared by ApiAdapter's logging and the no-permission implementation.
     */
    String API = "APPLAUSE_API";

    AttachmentResponse createAttachmentMetadata(ImageAttachmentModel model) throws ApiException;

    IdentifyResponse identify(IdentifyRequest request) throws ApiException;

    LoginResponse login(LoginRequest request, String log, String password) throws ApiException;

    JSONObject messages(String token) throws ApiException;

    void uploadFile(ImageAttachmentModel model, FileUploadRequest.FileUploadProgressCallback progressCallback) throws ApiException;

    ApiInterface NO_INTERNET_INTERFACE = new ApiInterface() {

        final static String NO_INTERNET_MESSAGE = "Missing android.permission.INTERNET permission";

        // Only logs; each caller throws the exception itself afterwards.
        void handleRequest(String host) throws ApiException {
            LibLog.i(API, "Can't run target: " + host);
            LibLog.i(API, NO_INTERNET_MESSAGE);
        }

        @Override
        public IdentifyResponse identify(IdentifyRequest request) throws ApiException {
            handleRequest("device/identify");
            throw new ApiException(NO_INTERNET_MESSAGE);
        }

        @Override
        public LoginResponse login(LoginRequest request, String log, String password) throws ApiException {
            handleRequest("device/login");
            throw new ApiException(NO_INTERNET_MESSAGE);
        }

        @Override
        public JSONObject messages(String token) throws ApiException {
            handleRequest("device/messages");
            throw new ApiException(NO_INTERNET_MESSAGE);
        }

        @Override
        public void uploadFile(ImageAttachmentModel model, FileUploadRequest.FileUploadProgressCallback progressCallback) throws ApiException {
            // Logs the v2 attachment endpoint whatever upload mode the configuration selects.
            handleRequest("api/v2/attachments/upload/");
            throw new ApiException(NO_INTERNET_MESSAGE);
        }

        @Override
        public AttachmentResponse createAttachmentMetadata(ImageAttachmentModel modle) throws ApiException {
            throw new ApiException(NO_INTERNET_MESSAGE);
        }
    };

    /**
     * As a class nested in an interface it is implicitly public and static, so code outside the
     * interface can construct and catch it directly.
     */
    class ApiException extends IOException {

        public ApiException(String msg) {
            super(msg);
        }

        public ApiException(Exception e) {
            super(e);
        }

    }

}
