/*
 * Request body for registering a member, each field written under the JSON key in its annotation.
 * It holds login credentials, name, birth date, address, phone numbers and opt-in flags, and
 * extends WebParam like the other frn request bodies.
 */
package com.telnono.motoristphoenix.service.frnv2.registration;

import com.google.gson.annotations.SerializedName;
import app.web.WebParam;

public class FrnV2RegistrationFrnParam extends WebParam
{
    @SerializedName("userId")
    private String userId;

    @SerializedName("password")
    private String password;

    /**
     * The flags use Boolean wrappers rather than primitives, so an unset flag stays null instead
     * of defaulting to false.
     */
    @SerializedName("tcAction")
    private Boolean tcAction;

    @SerializedName("partnerSourceId")
    private String partnerSourceId;

    @SerializedName("stateCode")
    private String stateCode;

    @SerializedName("zipCode")
    private String zipCode;

    @SerializedName("city")
    private String city;

    @SerializedName("gender")
    private String gender;

    @SerializedName("mobilePhone")
    private String mobilePhone;

    @SerializedName("smsOptIn")
    private Boolean smsOptIn;

    @SerializedName("firstName")
    private String firstName;

    @SerializedName("lastName")
    private String lastName;

    @SerializedName("mode")
    private String mode;

    /**
     * Kept as a String, so the date is sent in whatever format the caller put in.
     */
    @SerializedName("birthDate")
    private String birthDate;

    @SerializedName("marcomOptIn")
    private Boolean marcomOptIn;

    @SerializedName("street1")
    private String street1;

    @SerializedName("homePhone")
    private String homePhone;

    @SerializedName("street2")
    private String street2;

}
