/*
 * Loyalty balance response that is parsed by Gson and stored by ORMLite in "frnv2LoyaltyBalance".
 * The nested rewardDetails object is saved as a foreign row, created automatically when the
 * balance is created. Errors come only from JSON and are not stored.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "frnv2LoyaltyBalance")
public class FrnV2LoyaltyBalance {

    /**
     * Not a database column, so a balance read back from the database has null errors.
     */
    @SerializedName("errors")
    private List<FrnV2Errors> errors;

    /**
     * Generated by the database and absent from the JSON, so it is null until the row is inserted.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @SerializedName("responseCode")
    @DatabaseField
    private String responseCode;

    /**
     * Stored as a foreign key; foreignAutoRefresh reloads the details, with their eager
     * collections, whenever the balance is queried.
     */
    @SerializedName("rewardDetails")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2RewardDetails rewardDetails;

    public List<FrnV2Errors> getErrors() {
        return errors;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public FrnV2RewardDetails getRewardDetails() {
        return rewardDetails;
    }

    public void setErrors(final List<FrnV2Errors> errors) {
        this.errors = errors;
    }

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }

    public void setRewardDetails(final FrnV2RewardDetails rewardDetails) {
        this.rewardDetails = rewardDetails;
    }
}
