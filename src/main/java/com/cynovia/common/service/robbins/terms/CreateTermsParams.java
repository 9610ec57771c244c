/*
 * Carries the fields of a terms-and-conditions acceptance record under Gson serialized names, and
 * the POST and PUT terms services turn the whole object into the JSON body. The constructor passes
 * the user id to the superclass and also keeps its own copy, which is sent as GeneralUserId.
 */
package com.cynovia.common.service.robbins.terms;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class CreateTermsParams extends RobbinsGuidBaseParam {

    @SerializedName("odata.type")
    private String oHttpDataType = "Robbins.DataModel.TermsAndConditionsV2";
    @SerializedName("Accepted")
    private Boolean accepted;
    @SerializedName("GeneralUserId")
    private String anonymousUserId;
    @SerializedName("Type")
    protected String type;
    @SerializedName("Market")
    protected String market;
    @SerializedName("Version")
    private String version;



    public CreateTermsParams(String type, String market, String version, Boolean accepted, String anonymousUserId) {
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
