package com.telnono.motoristphoenix.service.ralvetor.google.autocomplete;

import places.autocomplete.b_2;

/**
 * Class for google predictions
 */
public class GooglePrediction extends b_2 {

    @SerializedName("description")
    private String description;

    /**
     * Supplies the prediction text for the base type from the "description" field.
     */
    @Override
    public String a() {
        return description;
    }
}
