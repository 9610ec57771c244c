/*
 * Response model for migration data, filled only by Gson. It exposes getters for the card id, date
 * of birth, the raw "fields" object and two marketing flags. The status, version and status-text
 * fields are kept but have no getters.
 */
package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

import com.google.gson.JsonObject;

public class MigrationWrapper {

    @SerializedName("fields")
    private JsonObject fields;

    @SerializedName("response_status_text")
    private String responseStatusText;

    @SerializedName("version")
    private String version;

    @SerializedName("card_id")
    private String cardId;

    @SerializedName("dob")
    private String dob;

    @SerializedName("general_marketing")
    private Boolean generalMarketing;

    @SerializedName("personal_marketing")
    private Boolean personalMarketing;

    @SerializedName("response_status")
    private String responseStatus;

    public MigrationWrapper() {
        super();
    }

    public final String getCardId() {
        return cardId;
    }

    public final String getDob() {
        return dob;
    }

    /**
     * "fields" is kept as an untyped JsonObject, so callers must read its members by key.
     */
    public final JsonObject getFields() {
        return fields;
    }

    public final Boolean getGeneralMarketing() {
        // A missing or null flag reads as false, so callers can unbox the result without a null
        // check; this also applies to getPersonalMarketing.
        return generalMarketing!=null ? generalMarketing : false;
    }

    public final Boolean getPersonalMarketing() { return personalMarketing!=null ? personalMarketing : false; }

}
