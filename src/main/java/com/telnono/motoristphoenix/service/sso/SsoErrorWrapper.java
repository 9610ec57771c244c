package com.telnono.motoristphoenix.service.sso;

import com.google.gson.annotations.SerializedName;

/**
 * Error body of the SSO API: a status other than "ok", or an error code, with the HTTP-like code
 * and a message.
 */
public class SsoErrorWrapper {

    @SerializedName("status")
    private String status;

    @SerializedName("errorCode")
    private Integer errorCode;

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    public String getStatus() {
        return status;
    }

    public Integer getErrorCode() {
        return errorCode;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
