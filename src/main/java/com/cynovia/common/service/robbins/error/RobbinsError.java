/*
 * Error detail read from JSON: a code string plus a message object holding a language and the
 * text. Gson fills the fields through the no-argument constructor.
 */
package com.cynovia.common.service.robbins.error;

import com.google.gson.annotations.SerializedName;

public class RobbinsError {

    @SerializedName("code")
    private String code;

    @SerializedName("message")
    private RobbinsMessage message;

    public RobbinsError() {
        super();
    }

    public String getCode() {
        return code;
    }

    public RobbinsMessage getMessage() {
        return message;
    }

}
