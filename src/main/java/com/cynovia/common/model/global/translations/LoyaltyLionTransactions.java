package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Holds transaction history strings, read from the JSON by key.
 */
public class LoyaltyLionTransactions {

    @JsonName("no_receipts")
    public String noReceipts;

    @JsonName("transaction_history_title")
    public String transactionHistoryTitle;

    @JsonName("total_saved")
    public String totalSaved;

    @JsonName("transaction_list_saved")
    public String transactionListSaved;

    @JsonName("transaction_list_footer")
    public String transactionListFooter;

    /**
     * Two subtitles for the no receipts state: one for an empty history and one for a failed load.
     */
    @JsonName("no_receipts_empty_subtitle")
    public String noReceiptsEmptySubtitle;

    @JsonName("no_receipts_error_subtitle")
    public String noReceiptsErrorSubtitle;

}
