/*
 * Final Gson holder for transaction-detail strings: titles and subtitles for three kinds of cell,
 * VAT amount and rate captions, station, date, payment method and merchant labels, an
 * email-sending action, per-item headings and discount and car-wash captions. Gson maps each
 * public field from the key in its @SerializedName, ignores extra keys and leaves a field null
 * when its key is absent, so every caller must handle null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsTransactionDetails {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("top_subtitle")
    public String topSubtitle;

    @SerializedName("title_loyalty_cell")
    public String titleLoyaltyCell;

    @SerializedName("title_shell_cell")
    public String titleShellCell;

    @SerializedName("title_vat_cell")
    public String titleVatCell;

    @SerializedName("subtitle_loyalty_cell")
    public String subtitleLoyaltyCell;

    @SerializedName("subtitle_shell_cell")
    public String subtitleShellCell;

    @SerializedName("subtitle_shell_kroger_cell")
    public String subtitleShellKrogerCell;

    /**
     * The plain, including and excluding VAT captions and the rate caption are four separate keys;
     * nothing here combines or derives one from another.
     */
    @SerializedName("text_vat")
    public String textVat;

    @SerializedName("text_inc_vat")
    public String textIncVat;

    @SerializedName("text_ex_vat")
    public String textExVat;

    @SerializedName("text_vat_rate")
    public String textVatRate;

    @SerializedName("title_station_address")
    public String titleStationAddress;

    @SerializedName("date_time")
    public String dateTime;

    @SerializedName("payment_method")
    public String paymentMethod;

    @SerializedName("merchant_id")
    public String merchantId;

    @SerializedName("button_send_to_email")
    public String buttonSendToEmail;

    @SerializedName("alert_message_email_sent")
    public String alertMessageEmailSent;

    @SerializedName("button_back_to_overview")
    public String buttonBackToOverview;

    @SerializedName("text_date")
    public String textDate;

    @SerializedName("text_price")
    public String textPrice;

    @SerializedName("text_time")
    public String textTime;

    @SerializedName("text_quantity")
    public String textQuantity;

    @SerializedName("normal_price")
    public String normalPrice;

    /**
     * Discount headings come as three keys, with no suffix, _total and _gal, each read into its
     * own field.
     */
    @SerializedName("title_discount")
    public String titleDiscount;

    @SerializedName("title_discount_total")
    public String titleDiscountTotal;

    @SerializedName("title_discount_gal")
    public String titleDiscountGal;

    @SerializedName("car_wash_code")
    public String carWashCode;

    @SerializedName("car_wash_date")
    public String carWashDate;
}
