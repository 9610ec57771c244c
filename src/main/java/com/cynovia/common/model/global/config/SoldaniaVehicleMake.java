package com.cynovia.common.model.global.config;

import json.JsonName;

/**
 * One make entry inside a make group, holding only its config id.
 */
public class SoldaniaVehicleMake {

    @JsonName("id")
    private String makeId;

    public String getMakeId() {
        return makeId;
    }
}
