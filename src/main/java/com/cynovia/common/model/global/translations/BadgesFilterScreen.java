/*
 * Holds localized labels for filtering badges by status and by feature, bound by Gson from the
 * annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class BadgesFilterScreen {
    /**
     * The key screen_title also appears in BadgesHomeScreen. Gson resolves keys per class, so the
     * two fields do not clash.
     */
    @SerializedName("screen_title")
    public String screenTitle;
    @SerializedName("filter_by_status")
    public String filterByStatus;
    @SerializedName("status_filter_all")
    public String statusFilterAll;
    @SerializedName("status_filter_unlocked")
    public String statusFilterUnlocked;
    @SerializedName("status_filter_locked")
    public String statusFilterLocked;
    @SerializedName("filter_by_feature")
    public String filterByFeature;
    @SerializedName("feature_filter_all")
    public String featureFilterAll;
}
