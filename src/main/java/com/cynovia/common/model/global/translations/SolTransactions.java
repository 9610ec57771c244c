/*
 * Seven translated strings that Gson reads by annotated key, leaving the field null for any absent
 * key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolTransactions {
    @SerializedName("top_title")
    public String topTitle;
    @SerializedName("top_subtitle")
    public String topSubtitle;
    @SerializedName("no_transactions_title")
    public String noTransactionsTitle;
    @SerializedName("no_transactions_subtitle")
    public String noTransactionsSubtitle;
    @SerializedName("no_station_name")
    public String noStationName;
    /**
     * Both this key and label_point_balance are also declared in SolSignedIn; the two classes bind
     * them separately.
     */
    @SerializedName("text_last_update")
    public String textLastUpdate;
    @SerializedName("label_point_balance")
    public String labelPointBalance;
}
