package com.telnono.motoristphoenix.service.frnv2.registration;

import app.json.JsonName;
import app.web.WebParam;

/**
 * Registration body; the Boolean fields stay null unless set, so they can be told apart from an
 * explicit false.
 */
public class FrnV2RegistrationFrnParam extends WebParam
{
    @JsonName("userId")
    private String userId;

    @JsonName("password")
    private String password;

    /**
     * Holds the user's choice on the terms and conditions.
     */
    @JsonName("tcAction")
    private Boolean tcAction;

    @JsonName("partnerSourceId")
    private String partnerSourceId;

    @JsonName("stateCode")
    private String stateCode;

    @JsonName("zipCode")
    private String zipCode;

    @JsonName("city")
    private String city;

    @JsonName("gender")
    private String gender;

    @JsonName("mobilePhone")
    private String mobilePhone;

    @JsonName("smsOptIn")
    private Boolean smsOptIn;

    @JsonName("firstName")
    private String firstName;

    @JsonName("lastName")
    private String lastName;

    @JsonName("mode")
    private String mode;

    @JsonName("birthDate")
    private String birthDate;

    @JsonName("marcomOptIn")
    private Boolean marcomOptIn;

    @JsonName("street1")
    private String street1;

    @JsonName("homePhone")
    private String homePhone;

    @JsonName("street2")
    private String street2;

}
