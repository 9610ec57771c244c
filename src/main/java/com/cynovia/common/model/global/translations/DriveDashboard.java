/*
 * Holds the dashboard card strings, mapped by Gson from JSON keys to public String fields.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveDashboard {
    @SerializedName("card_efficiency_text")
    public String cardEfficiencyText;
    @SerializedName("description_text")
    public String descriptionText;
    /**
     * Both of these fields have Java names unrelated to their JSON keys, and Gson matches only the
     * keys.
     */
    @SerializedName("shell_drive_side_menu")
    public String soldaNiaSideMenu;
    @SerializedName("shell_drive_text")
    public String soldaNiaText;
    @SerializedName("tier_status_text")
    public String tierStatusText;
}
