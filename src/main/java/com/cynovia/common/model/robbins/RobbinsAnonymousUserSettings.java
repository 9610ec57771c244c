/*
 * Holds one anonymous user's opt-in choices, mobile payment status and unit preferences, read from
 * JSON by Gson and stored by ORMLite in a table keyed by the user's GeneralUserId, so each user id
 * maps to one row identity. A user record links to it as a foreign row. Push opt-in is on by
 * default: the no-argument constructor sets it, and the getter reads a null as true.
 */
package com.cynovia.common.model.robbins;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

import java.util.Date;

@DatabaseTable
public class RobbinsAnonymousUserSettings extends RobbinsGuidBaseParam {


    @DatabaseField
    private Boolean upToDate;

    @SerializedName("MPayment")
    @DatabaseField
    private Boolean mPayment;

    @SerializedName("MPaymentTime")
    @DatabaseField
    private Date mPaymentTime;

    /**
     * Primary key, taken from the JSON key GeneralUserId; two settings objects carrying the same
     * value refer to the same row.
     */
    @SerializedName("GeneralUserId")
    @DatabaseField(id = true)
    private String anonUserId;

    @SerializedName("PushOptIn")
    @DatabaseField
    private Boolean pushOptIn;

    @SerializedName("AnonDataAccessOptIn")
    @DatabaseField
    private Boolean anonDataAccessOptIn;

    @SerializedName("DataSharedOptIn")
    @DatabaseField
    private Boolean dataSharedOptIn;

    @SerializedName("PartnersContactOptIn")
    @DatabaseField
    private Boolean partnersContactOptIn;

    @SerializedName("Distance")
    @DatabaseField
    private String distance;

    @SerializedName("Volume")
    @DatabaseField
    private String volume;

    /**
     * Sets only the id and the four opt-ins; mPayment, distance, volume and upToDate start null,
     * and a null pushOptIn still reads as true through the getter.
     */
    public RobbinsAnonymousUserSettings(String guid, String anonUserId, Boolean pushOptIn,
                                        Boolean anonDataAccessOptIn, Boolean dataSharedOptIn, Boolean partnersContactOptIn) {
        super(guid);

        this.anonUserId = anonUserId;
        this.pushOptIn = pushOptIn;
        this.anonDataAccessOptIn = anonDataAccessOptIn;
        this.dataSharedOptIn = dataSharedOptIn;
        this.partnersContactOptIn = partnersContactOptIn;
    }

    /**
     * Pre-setting pushOptIn means a JSON body deserialized through this constructor without a
     * PushOptIn key keeps push opt-in on.
     */
    public RobbinsAnonymousUserSettings() {
        this.pushOptIn = true;
    }


    public Boolean getAnonDataAccessOptIn() {
        return anonDataAccessOptIn;
    }

    public String getAnonUserId() {
        return anonUserId;
    }

    public Boolean getDataSharedOptIn() {
        return dataSharedOptIn;
    }

    public String getDistance() {
        return distance;
    }

    public Boolean getPartnersContactOptIn() {
        return partnersContactOptIn;
    }

    /**
     * Unboxes with a fallback, so a null left by the guid constructor or read from storage returns
     * true instead of throwing during unboxing.
     */
    public boolean getPushOptIn() {
        return pushOptIn != null ? pushOptIn : true;
    }

    public Boolean getUpToDate() {
        return upToDate;
    }

    public String getVolume() {
        return volume;
    }

    public Boolean getmPayment() {
        return mPayment;
    }

    public Date getmPaymentTime() {
        return mPaymentTime;
    }

    public void setAnonDataAccessOptIn(Boolean anonDataAccessOptIn) {
        this.anonDataAccessOptIn = anonDataAccessOptIn;
    }

    public void setAnonUserId(String anonUserId) {
        this.anonUserId = anonUserId;
    }

    public void setDataSharedOptIn(Boolean dataSharedOptIn) {
        this.dataSharedOptIn = dataSharedOptIn;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setPartnersContactOptIn(Boolean partnersContactOptIn) {
        this.partnersContactOptIn = partnersContactOptIn;
    }

    /**
     * Takes a primitive, so push opt-in can be switched on or off but never set back to null here;
     * setmPayment works the same way for mPayment.
     */
    public void setPushOptIn(boolean bool) {
        pushOptIn = bool;
    }

    public void setUpToDate(Boolean upToDate) {
        this.upToDate = upToDate;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public void setmPayment(boolean bool) {
        mPayment = bool;
    }

    public void setmPaymentTime(Date mPaymentTime) {
        this.mPaymentTime = mPaymentTime;
    }

    @Override
    public String toString() {
        // Produces text such as "GeneralUserId: u, PushOptIn: true, AnonDataAccessOptIn: null,
        // ..." with "null" for unset values, ending at the Volume entry without a trailing
        // separator.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("GeneralUserId: ").append(anonUserId).append(", ");
        stringBuilder.append("PushOptIn: ").append(pushOptIn).append(", ");
        stringBuilder.append("AnonDataAccessOptIn: ").append(anonDataAccessOptIn).append(", ");
        stringBuilder.append("PartnersContactOptIn: ").append(partnersContactOptIn).append(", ");
        stringBuilder.append("Distance: ").append(distance).append(", ");
        stringBuilder.append("Volume: ").append(volume);
        return stringBuilder.toString();
    }
}
