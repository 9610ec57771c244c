package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Labels for the transaction details screen.
 */
public final class PaymentsTransactionDetails {

    @JsonName("top_title")
    public String topTitle;

    @JsonName("top_subtitle")
    public String topSubtitle;

    @JsonName("title_loyalty_cell")
    public String titleLoyaltyCell;

    @JsonName("title_shell_cell")
    public String titleShellCell;

    @JsonName("title_vat_cell")
    public String titleVatCell;

    @JsonName("subtitle_loyalty_cell")
    public String subtitleLoyaltyCell;

    @JsonName("subtitle_shell_cell")
    public String subtitleShellCell;

    /**
     * A second shell cell subtitle under its own key; the field is read only when its JSON key is
     * present.
     */
    @JsonName("subtitle_shell_kroger_cell")
    public String subtitleShellKrogerCell;

    @JsonName("text_vat")
    public String textVat;

    /**
     * VAT has separate labels for the rate, the amount, and prices including and excluding VAT.
     */
    @JsonName("text_inc_vat")
    public String textIncVat;

    @JsonName("text_ex_vat")
    public String textExVat;

    @JsonName("text_vat_rate")
    public String textVatRate;

    @JsonName("title_station_address")
    public String titleStationAddress;

    @JsonName("date_time")
    public String dateTime;

    @JsonName("payment_method")
    public String paymentMethod;

    @JsonName("merchant_id")
    public String merchantId;

    @JsonName("button_send_to_email")
    public String buttonSendToEmail;

    @JsonName("alert_message_email_sent")
    public String alertMessageEmailSent;

    @JsonName("button_back_to_overview")
    public String buttonBackToOverview;

    @JsonName("text_date")
    public String textDate;

    @JsonName("text_price")
    public String textPrice;

    @JsonName("text_time")
    public String textTime;

    @JsonName("text_quantity")
    public String textQuantity;

    @JsonName("normal_price")
    public String normalPrice;

    @JsonName("title_discount")
    public String titleDiscount;

    @JsonName("title_discount_total")
    public String titleDiscountTotal;

    /**
     * Discount has three labels: the per-item title, the total, and the per-gallon title.
     */
    @JsonName("title_discount_gal")
    public String titleDiscountGal;

    @JsonName("car_wash_code")
    public String carWashCode;

    @JsonName("car_wash_date")
    public String carWashDate;
}
