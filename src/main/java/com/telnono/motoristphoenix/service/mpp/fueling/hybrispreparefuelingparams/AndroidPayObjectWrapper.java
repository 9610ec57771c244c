/*
 * Wraps an untyped payload so Gson serializes it under the "androidPayObject" key.
 */
package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import com.google.gson.annotations.SerializedName;

public class AndroidPayObjectWrapper {

    @SerializedName("androidPayObject")
    private Object androidPayObject;
}
