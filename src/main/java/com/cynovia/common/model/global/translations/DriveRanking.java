/*
 * Holds two ranking strings. Gson binds each field by its annotated JSON key and leaves it null if
 * absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DriveRanking {
    @SerializedName("efficiency_text")
    public String efficiencyText;
    @SerializedName("positions_text")
    public String positionsText;
}
