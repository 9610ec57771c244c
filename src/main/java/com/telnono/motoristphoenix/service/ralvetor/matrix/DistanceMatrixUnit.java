package com.telnono.motoristphoenix.service.ralvetor.matrix;

/**
 * Defines a set of units to apply when calculating distance matrix distances
 */
public enum DistanceMatrixUnit {
    /**
     * Serialized by constant name.
     */
    METRIC, IMPERIAL
}
