package com.telnono.motoristphoenix.model.loyalty.lion;

import json.JsonName;

/**
 * The JsonName values map the wire strings to constants and must match them exactly.
 */
public enum ProductType {
    @JsonName("FUEL")
    FUEL,
    @JsonName("CR")
    CR,
    @JsonName("OTHER")
    OTHER
}
