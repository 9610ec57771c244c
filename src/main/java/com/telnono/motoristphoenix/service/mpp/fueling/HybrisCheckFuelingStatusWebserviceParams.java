package com.telnono.motoristphoenix.service.mpp.fueling;

import serialization.JsonName;

/**
 * Request body for fueling status, keyed by the transaction id.
 */
public class HybrisCheckFuelingStatusWebserviceParams {
    /**
     * MPP transaction id.
     */
    @JsonName("mppTransactionId")
    private String mppTransactionId;
    /**
     * Application source that is making the call.
     */
    @JsonName("sourceApplication")
    private String sourceApplication;


}
