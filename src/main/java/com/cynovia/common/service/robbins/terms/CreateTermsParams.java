package com.cynovia.common.service.robbins.terms;

import app.serialization.JsonName;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class CreateTermsParams extends RobbinsGuidBaseParam {

    @JsonName("odata.type")
    private String oHttpDataType = "Robbins.DataModel.TermsAndConditionsV2";
    @JsonName("Accepted")
    private Boolean accepted;
    @JsonName("GeneralUserId")
    private String anonymousUserId;
    @JsonName("Type")
    protected String type;
    @JsonName("Market")
    protected String market;
    @JsonName("Version")
    private String version;



    public CreateTermsParams(String type, String market, String version, Boolean accepted, String anonymousUserId) {
        // The same user id goes to the base class and to the serialized "GeneralUserId" field.
        super(anonymousUserId);
        this.accepted = accepted;
        this.anonymousUserId = anonymousUserId;
        this.type = type;
        this.market = market;
        this.version = version;
    }

    public Boolean getAccepted() {
        return accepted;
    }

    public String getAnonymousUserId() {
        return anonymousUserId;
    }

    public String getoHttpDataType() {
        return oHttpDataType;
    }
}
