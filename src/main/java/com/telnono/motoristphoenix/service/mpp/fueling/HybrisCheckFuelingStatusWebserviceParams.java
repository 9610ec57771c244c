package com.telnono.motoristphoenix.service.mpp.fueling;

import com.google.gson.annotations.SerializedName;

/**
 * Request body for fueling status, keyed by the transaction id.
 */
public class HybrisCheckFuelingStatusWebserviceParams {
    /**
     * MPP transaction id.
     */
    @SerializedName("mppTransactionId")
    private String mppTransactionId;
    /**
     * Application source that is making the call.
     */
    @SerializedName("sourceApplication")
    private String sourceApplication;


}
