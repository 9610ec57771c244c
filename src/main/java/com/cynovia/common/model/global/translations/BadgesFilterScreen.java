package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the badge filter screen; the status and feature filters each have their own "all"
 * entry.
 */
public class BadgesFilterScreen {
    @JsonName("screen_title")
    public String screenTitle;
    @JsonName("filter_by_status")
    public String filterByStatus;
    @JsonName("status_filter_all")
    public String statusFilterAll;
    @JsonName("status_filter_unlocked")
    public String statusFilterUnlocked;
    @JsonName("status_filter_locked")
    public String statusFilterLocked;
    @JsonName("filter_by_feature")
    public String filterByFeature;
    @JsonName("feature_filter_all")
    public String featureFilterAll;
}
