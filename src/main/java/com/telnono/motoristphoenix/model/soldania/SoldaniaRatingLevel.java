/*
 * Lists three rating tiers; @SerializedName maps each JSON string to its constant, and getName
 * returns that same text.
 */
package com.telnono.motoristphoenix.model.soldania;

import com.google.gson.annotations.SerializedName;

public enum SoldaniaRatingLevel
{
    @SerializedName("Bronze")
    Bronze("Bronze"),
    @SerializedName("Silver")
    Silver("Silver"),
    @SerializedName("Gold")
    Gold("Gold");

    private String name;

    SoldaniaRatingLevel(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
