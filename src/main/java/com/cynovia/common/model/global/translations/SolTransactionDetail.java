package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Translated labels for one transaction's detail view; fields stay null when their key is absent.
 */
public final class SolTransactionDetail {
    @JsonName("top_title")
    public String topTitle;
    @JsonName("subtitle_date")
    public String subtitleDate;
    @JsonName("subtitle_product")
    public String subtitleProduct;
    @JsonName("value_points")
    public String valuePoints;
}
