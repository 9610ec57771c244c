package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds strings for the transaction details screen, read from the JSON by key.
 */
public class LoyaltyLionTransactionsDetails {
    @JsonName("qualifying_visit")
    public String qualifyingVisit;

    @JsonName("visit_tracker")
    public String visitTracker;

    @JsonName("date_title")
    public String dateTitle;

    @JsonName("time_title")
    public String timeTitle;

    @JsonName("summary_section")
    public String summarySection;

    @JsonName("purchased_items_section")
    public String purchasedItemsSection;

    @JsonName("vat_section")
    public String vatSection;

    @JsonName("savings")
    public String savings;

    /**
     * Litres and gallons are separate keys, so each volume unit has its own label.
     */
    @JsonName("litres")
    public String litres;

    @JsonName("gallons")
    public String gallons;

    @JsonName("total_net")
    public String totalNet;

    @JsonName("vat")
    public String vat;

    @JsonName("total")
    public String total;

    @JsonName("footer_title")
    public String footerTitle;

    @JsonName("footer_subtitle")
    public String footerSubtitle;
}
