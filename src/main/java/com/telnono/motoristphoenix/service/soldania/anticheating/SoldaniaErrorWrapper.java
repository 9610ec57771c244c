package com.telnono.motoristphoenix.service.soldania.anticheating;

import serialization.JsonName;

/**
 * Maps the error body of the drive service by the JSON keys "Error" and "Message".
 */
public class SoldaniaErrorWrapper {

    @JsonName("Error")
    private String error;

    @JsonName("Message")
    private String message;

    public final String getError() {
        return error;
    }

}
