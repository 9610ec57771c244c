package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Strings for the receipts screen, including the empty state and the tab titles.
 */
public final class PaymentsReceipts {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;
    
    @JsonName("title_no_receipts")
    public String titleNoReceipts;

    @JsonName("subtitle_no_receipts")
    public String subtitleNoReceipts;
    
    /**
     * Besides left and right, the tab bar has separate "personal" and "euroshell" title keys.
     */
    @JsonName("tabbar_left_title")
    public String tabbarLeftTitle;

    @JsonName("tabbar_right_title")
    public String tabbarRightTitle;

    @JsonName("tabbar_personal_title")
    public String tabbarPersonalTitle;

    @JsonName("tabbar_euroshell_title")
    public String tabbarEuroshellTitle;
}
