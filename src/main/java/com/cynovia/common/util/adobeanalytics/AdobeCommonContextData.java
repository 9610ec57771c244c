/*
 * Lists the context-data keys for common fields; contextDataName() gives the string that
 * createDefaultContextData uses as a map key.
 */
package com.cynovia.common.util.adobeanalytics;

public enum AdobeCommonContextData {
    // Specific user-set values
    userType("shellapp_usertype"),
    status("shellapp_status"),
    platform("shellapp_platform"),
    cvp("shellapp_cvp"),
    country("shellapp_user_country"),
    userId("shellapp_user_id"),
    mcvid("shellapp_mcvid"),

    // Calculated/automated values
    timestamp("shellapp_timestamp"),
    broadlogId("shellapp_broadlog_id"),
    /**
     * Shares its string with AdobeCustomContextKey.PushState, so either constant addresses the
     * same map entry.
     */
    pushState("shellapp_settings_pushstate")
    ;


    private String contextDataName;

    AdobeCommonContextData(String contextDataName) {
        this.contextDataName = contextDataName;
    }

    public String contextDataName() {
        return contextDataName;
    }
}
