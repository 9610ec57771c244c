package com.telnono.motoristphoenix.service.mpp.fueling.hybrispreparefuelingparams;

import serialization.JsonName;

/**
 * Wraps a payment object of any type under the "androidPayObject" key.
 */
public class AndroidPayObjectWrapper {

    @JsonName("androidPayObject")
    private Object androidPayObject;
}
