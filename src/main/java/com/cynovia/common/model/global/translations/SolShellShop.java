package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Strings for the points balance and last update labels.
 */
public final class SolShellShop {

    @JsonName("point_balance")
    public String pointBalance;


    @JsonName("text_last_update")
    public String textLastUpdate;
}
