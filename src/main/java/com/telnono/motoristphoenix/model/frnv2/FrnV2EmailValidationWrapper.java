package com.telnono.motoristphoenix.model.frnv2;

import json.JsonName;

@SuppressWarnings("unused")
public class FrnV2EmailValidationWrapper {

    /**
     * Raw status text; not interpreted here.
     */
    @JsonName("status")
    private String status;

    public String getStatus() {
        return status;
    }

}
