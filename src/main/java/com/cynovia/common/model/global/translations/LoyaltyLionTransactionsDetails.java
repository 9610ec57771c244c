/*
 * Labels for a single transaction's detail view, each filled by Gson from the JSON key in its
 * annotation. A key missing from the JSON leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionTransactionsDetails {
    @SerializedName("qualifying_visit")
    public String qualifyingVisit;

    @SerializedName("visit_tracker")
    public String visitTracker;

    @SerializedName("date_title")
    public String dateTitle;

    @SerializedName("time_title")
    public String timeTitle;

    @SerializedName("summary_section")
    public String summarySection;

    @SerializedName("purchased_items_section")
    public String purchasedItemsSection;

    @SerializedName("vat_section")
    public String vatSection;

    @SerializedName("savings")
    public String savings;

    /**
     * Litres and gallons are loaded as separate labels, and the class holds no rule for which unit
     * is shown.
     */
    @SerializedName("litres")
    public String litres;

    @SerializedName("gallons")
    public String gallons;

    /**
     * Net total, VAT and total are three separate labels with their own keys.
     */
    @SerializedName("total_net")
    public String totalNet;

    @SerializedName("vat")
    public String vat;

    @SerializedName("total")
    public String total;

    @SerializedName("footer_title")
    public String footerTitle;

    @SerializedName("footer_subtitle")
    public String footerSubtitle;
}
