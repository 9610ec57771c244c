/*
 * Holds localized bottom bar texts, with separate keys for signed-in and signed-out loyalty states
 * and for the no-transaction and last-transaction cases, all bound by Gson.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class BottomBar {
    @SerializedName("title_news_product")
    public String titleNewsProduct;
    @SerializedName("subtitle_new_products")
    public String subtitleNewProducts;
    @SerializedName("subtitle_total_points")
    public String subtitleTotalPoints;
    @SerializedName("subtitle_no_transactions")
    public String subtitleNoTransactions;
    @SerializedName("subtitle_last_transaction")
    public String subtitleLastTransaction;
    /**
     * The signed-in state has only a title key, while the signed-out state has a title and a
     * subtitle, so no signed-in subtitle can be read from this class.
     */
    @SerializedName("title_loyalty_signed_in")
    public String titleLoyaltySignedIn;
    @SerializedName("title_loyalty_signed_out")
    public String titleLoyaltySignedOut;
    @SerializedName("subtitle_loyalty_signed_out")
    public String subtitleLoyaltySignedOut;
    @SerializedName("label_point_balance")
    public String labelPointBalance;
    @SerializedName("lion_shake_title")
    public String lionShakeTitle;
}
