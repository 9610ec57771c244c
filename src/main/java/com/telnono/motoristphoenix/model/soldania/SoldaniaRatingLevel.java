package com.telnono.motoristphoenix.model.soldania;

import json.JsonName;

/**
 * The JSON names match the constant names, so parsing maps the server strings directly.
 */
public enum SoldaniaRatingLevel
{
    @JsonName("Bronze")
    Bronze("Bronze"),
    @JsonName("Silver")
    Silver("Silver"),
    @JsonName("Gold")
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
