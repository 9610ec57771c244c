package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds the strings for the drive dashboard card.
 */
public class DriveDashboard {
    @JsonName("card_efficiency_text")
    public String cardEfficiencyText;
    @JsonName("description_text")
    public String descriptionText;
    @JsonName("shell_drive_side_menu")
    public String soldaNiaSideMenu;
    @JsonName("shell_drive_text")
    public String soldaNiaText;
    @JsonName("tier_status_text")
    public String tierStatusText;
}
