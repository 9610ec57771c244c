/*
 * Reward breakdown, parsed by Gson and stored in "frnV2RewardDetails". Amounts and dates are kept
 * as the strings received, with no parsing. Two eager foreign collections hold included reward
 * types and per-participant rewards. Their child rows point back here through their
 * frnV2RewardDetails field, and this row in turn points to its FrnV2LoyaltyBalance.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "frnV2RewardDetails")
public class FrnV2RewardDetails {

    /**
     * Eager, so ORMLite loads every FrnV2IncludedRewardTypes row whose frnV2RewardDetails matches
     * this id whenever this row is read.
     */
    @SerializedName("includedRewardTypes")
    @ForeignCollectionField(eager = true)
    private Collection<FrnV2IncludedRewardTypes> includedRewardTypes;

    /**
     * Kept as a string, like the other amount fields; callers must parse it themselves and handle
     * null or non-numeric text.
     */
    @SerializedName("lifeTimeSavings")
    @DatabaseField
    private String lifeTimeSavings;

    @SerializedName("redeemableRewards")
    @DatabaseField
    private String redeemableRewards;

    @SerializedName("rewardExpirationAmount")
    @DatabaseField
    private String rewardExpirationAmount;

    /**
     * A date stored as the raw string from the response, with no format applied here.
     */
    @SerializedName("rewardExpirationDate")
    @DatabaseField
    private String rewardExpirationDate;

    @SerializedName("rewardType")
    @DatabaseField
    private String rewardType;

    /**
     * Eagerly loaded from FrnV2RewardsByParticipant rows through their frnV2RewardDetails foreign
     * field.
     */
    @SerializedName("rewardsByParticipant")
    @ForeignCollectionField(eager = true)
    private Collection<FrnV2RewardsByParticipant> rewardsByParticipant;

    @SerializedName("totalRewards")
    @DatabaseField
    private String totalRewards;

    @SerializedName("unRedeemableRewards")
    @DatabaseField
    private String unRedeemableRewards;

    /**
     * Generated key; it is also the value the child tables store to link their rows here.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * Back reference to the owning balance, which refers to this row through its own rewardDetails
     * field.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2LoyaltyBalance frnV2LoyaltyBalance;

    public Collection<FrnV2IncludedRewardTypes> getIncludedRewardTypes() {
        return includedRewardTypes;
    }

    public String getLifeTimeSavings() {
        return lifeTimeSavings;
    }

    public String getRedeemableRewards() {
        return redeemableRewards;
    }

    public String getRewardExpirationAmount() {
        return rewardExpirationAmount;
    }

    public String getRewardExpirationDate() {
        return rewardExpirationDate;
    }

    public String getRewardType() {
        return rewardType;
    }

    public Collection<FrnV2RewardsByParticipant> getRewardsByParticipant() {
        return rewardsByParticipant;
    }

    public String getTotalRewards() {
        return totalRewards;
    }

    public String getUnRedeemableRewards() {
        return unRedeemableRewards;
    }

    /**
     * Replaces the collection reference only; it does not insert or delete any child rows.
     */
    public void setIncludedRewardTypes(final Collection<FrnV2IncludedRewardTypes> includedRewardTypes) {
        this.includedRewardTypes = includedRewardTypes;
    }

    public void setLifeTimeSavings(final String lifeTimeSavings) {
        this.lifeTimeSavings = lifeTimeSavings;
    }

    public void setRedeemableRewards(final String redeemableRewards) {
        this.redeemableRewards = redeemableRewards;
    }

    public void setRewardExpirationAmount(final String rewardExpirationAmount) {
        this.rewardExpirationAmount = rewardExpirationAmount;
    }

    public void setRewardExpirationDate(final String rewardExpirationDate) {
        this.rewardExpirationDate = rewardExpirationDate;
    }

    public void setRewardType(final String rewardType) {
        this.rewardType = rewardType;
    }

    public void setRewardsByParticipant(final Collection<FrnV2RewardsByParticipant> rewardsByParticipant) {
        this.rewardsByParticipant = rewardsByParticipant;
    }

    public void setTotalRewards(final String totalRewards) {
        this.totalRewards = totalRewards;
    }

    public void setUnRedeemableRewards(final String unRedeemableRewards) {
        this.unRedeemableRewards = unRedeemableRewards;
    }
}
