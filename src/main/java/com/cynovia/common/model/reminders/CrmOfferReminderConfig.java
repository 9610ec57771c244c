/*
 * Read-only holder for two integer reminder periods that Gson fills from the JSON keys
 * about_to_expire_period and grace_period; it has no setters, and a missing key leaves its value
 * at 0.
 */
package com.cynovia.common.model.reminders;

import com.google.gson.annotations.SerializedName;

public class CrmOfferReminderConfig {
    @SerializedName("about_to_expire_period")
    private int aboutToExpirePeriod;

    @SerializedName("grace_period")
    private int gracePeriod;

    public int getAboutToExpirePeriod() {
        return aboutToExpirePeriod;
    }

    public int getGracePeriod() {
        return gracePeriod;
    }

    @Override
    public String toString() {
        return "[ " +
                "aboutToExpirePeriod: " + aboutToExpirePeriod +
                ", gracePeriod: " + gracePeriod +
                "]";
    }
}
