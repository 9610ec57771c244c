/*
 * Member record used both as a Gson target and as an ORMLite row in table "memberFrnV2". Fields
 * marked @DatabaseField are stored locally. The member token is a foreign row that ORMLite creates
 * when the user is saved and reloads when the user is read. Errors are filled only from JSON and
 * are never stored.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "memberFrnV2")
public class FrnV2FrnUser {

    /**
     * Primary key of the local table, so saving a user with the same account number refers to the
     * same row.
     */
    @SerializedName("accountNumber")
    @DatabaseField(id = true)
    private String accountNumber;

    @SerializedName("errors")
    private ArrayList<FrnV2Errors> errors;

    @SerializedName("expiringRewardAmount")
    @DatabaseField
    private Double expiringRewardAmount;

    @SerializedName("expiringRewardDate")
    @DatabaseField
    private Date expiringRewardDate;

    @SerializedName("firstName")
    @DatabaseField
    private String firstName;

    /**
     * Holds the JSON "token" object; foreignAutoCreate inserts the token row when the user is
     * created, and foreignAutoRefresh loads it again when the user is queried.
     */
    @SerializedName("token")
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2MemberToken frnV2MemberToken;

    @SerializedName("lastName")
    @DatabaseField
    private String lastName;

    @SerializedName("memberId")
    @DatabaseField
    private String memberId;

    @SerializedName("memberIdStatus")
    @DatabaseField
    private String memberIdStatus;

    @SerializedName("redemptionCard")
    @DatabaseField
    private Boolean redemptionCard;

    @SerializedName("responseCode")
    @DatabaseField
    private String responseCode;

    @SerializedName("rewardBalance")
    @DatabaseField
    private Double rewardBalance;

    /**
     * Being transient, Gson skips this field in both directions, so it is set only through
     * setUpdateDate or read back from the database.
     */
    @DatabaseField
    private transient Date updateDate;

    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Returns the backing list itself, not a copy.
     */
    public List<FrnV2Errors> getErrors() {
        return errors;
    }

    public Double getExpiringRewardAmount() {
        return expiringRewardAmount;
    }

    public Date getExpiringRewardDate() {
        return expiringRewardDate;
    }

    public String getFirstName() {
        return firstName;
    }

    public FrnV2MemberToken getFrnV2MemberToken() {
        return frnV2MemberToken;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberIdStatus() {
        return memberIdStatus;
    }

    public Boolean getRedemptionCard() {
        return redemptionCard;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public Double getRewardBalance() {
        return rewardBalance;
    }

    public Date getUpdateDate() {
        return updateDate;
    }

    public void setAccountNumber(final String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setExpiringRewardAmount(final Double expiringRewardAmount) {
        this.expiringRewardAmount = expiringRewardAmount;
    }

    public void setExpiringRewardDate(final Date expiringRewardDate) {
        this.expiringRewardDate = expiringRewardDate;
    }

    public void setFirstName(final String firstName) {
        this.firstName = firstName;
    }

    /**
     * Changes only this side of the link; the token's own frnV2FrnUser field is not updated here.
     */
    public void setFrnV2MemberToken(final FrnV2MemberToken frnV2MemberToken) {
        this.frnV2MemberToken = frnV2MemberToken;
    }

    public void setLastName(final String lastName) {
        this.lastName = lastName;
    }

    public void setMemberId(final String memberId) {
        this.memberId = memberId;
    }

    public void setMemberIdStatus(final String memberIdStatus) {
        this.memberIdStatus = memberIdStatus;
    }

    public void setRedemptionCard(final Boolean redemptionCard) {
        this.redemptionCard = redemptionCard;
    }

    public void setResponseCode(final String responseCode) {
        this.responseCode = responseCode;
    }

    public void setRewardBalance(final Double rewardBalance) {
        this.rewardBalance = rewardBalance;
    }

    public void setUpdateDate(final Date updateDate) {
        this.updateDate = updateDate;
    }

}
