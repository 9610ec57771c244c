package com.telnono.motoristphoenix.service.ralvetor.google.geocode;

import a6.b_2;

import java.util.List;

/**
 * Wrapper for google places.
 */
public class ResultWrapper {
    /**
     * Null rather than empty when the key is missing.
     */
    @b_2("results")
    private List<Result> results;
}
