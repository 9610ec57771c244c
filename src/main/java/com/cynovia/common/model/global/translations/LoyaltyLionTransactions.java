/*
 * Transaction history text filled by Gson from the JSON keys in the annotations; any field whose
 * key is absent stays null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionTransactions {

    @SerializedName("no_receipts")
    public String noReceipts;

    @SerializedName("transaction_history_title")
    public String transactionHistoryTitle;

    @SerializedName("total_saved")
    public String totalSaved;

    @SerializedName("transaction_list_saved")
    public String transactionListSaved;

    @SerializedName("transaction_list_footer")
    public String transactionListFooter;

    /**
     * The empty and error cases of the no-receipts state use separate subtitle keys and separate
     * fields.
     */
    @SerializedName("no_receipts_empty_subtitle")
    public String noReceiptsEmptySubtitle;

    @SerializedName("no_receipts_error_subtitle")
    public String noReceiptsErrorSubtitle;

}
