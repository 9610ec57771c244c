/*
 * Final Gson holder for the labels of a personal-details screen: a title plus first name, last
 * name, email and password captions.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsSettingsDetails {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("first_name")
    public String firstName;

    @SerializedName("last_name")
    public String lastName;

    @SerializedName("email")
    public String email;

    @SerializedName("password")
    public String password;
}
