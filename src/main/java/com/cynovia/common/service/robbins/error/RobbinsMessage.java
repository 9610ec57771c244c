/*
 * Localized error text inside a RobbinsError: "lang" names the language and "value" holds the
 * message itself.
 */
package com.cynovia.common.service.robbins.error;

import com.google.gson.annotations.SerializedName;

public class RobbinsMessage {

    @SerializedName("lang")
    private String lang;

    @SerializedName("value")
    private String value;

    public RobbinsMessage() {
        super();
    }

    public String getLang() {
        return lang;
    }

    public String getValue() {
        return value;
    }

}
