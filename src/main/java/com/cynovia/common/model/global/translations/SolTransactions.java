package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated strings for the transactions list; the same keys top_title and text_last_update
 * appear in other classes but are read only within this one's JSON object.
 */
public final class SolTransactions {
    @JsonName("top_title")
    public String topTitle;
    @JsonName("top_subtitle")
    public String topSubtitle;
    @JsonName("no_transactions_title")
    public String noTransactionsTitle;
    @JsonName("no_transactions_subtitle")
    public String noTransactionsSubtitle;
    @JsonName("no_station_name")
    public String noStationName;
    @JsonName("text_last_update")
    public String textLastUpdate;
    @JsonName("label_point_balance")
    public String labelPointBalance;
}
