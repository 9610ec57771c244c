/*
 * Holds the translated strings for the receipts screen, filled by Gson by key. These include the
 * empty-list texts and four tab bar titles. Nothing here decides which tab titles are shown, so
 * all four are simply stored.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsReceipts {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;
    
    @SerializedName("title_no_receipts")
    public String titleNoReceipts;

    @SerializedName("subtitle_no_receipts")
    public String subtitleNoReceipts;
    
    @SerializedName("tabbar_left_title")
    public String tabbarLeftTitle;

    @SerializedName("tabbar_right_title")
    public String tabbarRightTitle;

    /**
     * tabbar_personal_title and tabbar_euroshell_title sit alongside the left and right tab titles
     * as separate keys.
     */
    @SerializedName("tabbar_personal_title")
    public String tabbarPersonalTitle;

    @SerializedName("tabbar_euroshell_title")
    public String tabbarEuroshellTitle;
}
