package com.telnono.motoristphoenix.service.ralvetor.google.directions;

/**
 * enumerator of possible google directions status
 */
public enum DirectionStatus {
    /**
     * Names must match the response status strings exactly for parsing by name.
     */
    OK,
    NOT_FOUND,
    ZERO_RESULTS,
    MAX_WAYPOINTS_EXCEEDED,
    INVALID_REQUEST,
    OVER_QUERY_LIMIT,
    REQUEST_DENIED,
    UNKNOWN_ERROR
}
