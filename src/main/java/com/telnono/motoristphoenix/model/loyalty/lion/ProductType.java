/*
 * Product categories that Gson maps from the JSON strings FUEL, CR and OTHER.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

public enum ProductType {
    @SerializedName("FUEL")
    FUEL,
    @SerializedName("CR")
    CR,
    @SerializedName("OTHER")
    OTHER
}
