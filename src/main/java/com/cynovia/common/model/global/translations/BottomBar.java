package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Bottom bar text strings, with separate keys for the signed-in and signed-out loyalty states.
 */
public final class BottomBar {
    /**
     * The key says "news_product" but the field is "titleNewsProduct"; only the key has to match
     * the JSON.
     */
    @JsonName("title_news_product")
    public String titleNewsProduct;
    @JsonName("subtitle_new_products")
    public String subtitleNewProducts;
    @JsonName("subtitle_total_points")
    public String subtitleTotalPoints;
    /**
     * The no-transactions and last-transaction subtitles are alternatives for the same slot.
     */
    @JsonName("subtitle_no_transactions")
    public String subtitleNoTransactions;
    @JsonName("subtitle_last_transaction")
    public String subtitleLastTransaction;
    @JsonName("title_loyalty_signed_in")
    public String titleLoyaltySignedIn;
    @JsonName("title_loyalty_signed_out")
    public String titleLoyaltySignedOut;
    @JsonName("subtitle_loyalty_signed_out")
    public String subtitleLoyaltySignedOut;
    @JsonName("label_point_balance")
    public String labelPointBalance;
    @JsonName("lion_shake_title")
    public String lionShakeTitle;
}
