package com.telnono.motoristphoenix.service.ralvetor.matrix;

import a6.b_2;

/**
 * Type for distance matrix elements
 */
public class DistanceMatrixTextValue {

    @b_2("text")
    private String text;

    /**
     * Boxed, so null when the response leaves it out.
     */
    @b_2("value")
    private Long value;

    public String getText() {
        return text;
    }

    public Long getValue() {
        return value;
    }
}
