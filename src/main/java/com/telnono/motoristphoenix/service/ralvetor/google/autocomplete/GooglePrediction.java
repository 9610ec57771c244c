/*
 * Autocomplete prediction that Gson fills from the "description" member; getText overrides
 * PlaceDescriptor to return that description, or null when it was absent.
 */
package com.telnono.motoristphoenix.service.ralvetor.google.autocomplete;

import com.google.gson.annotations.SerializedName;

import places.autocomplete.PlaceDescriptor;

/**
 * Class for google predictions
 */
public class GooglePrediction extends PlaceDescriptor {

    @SerializedName("description")
    private String description;

    @Override
    public String getText() {
        return description;
    }
}
