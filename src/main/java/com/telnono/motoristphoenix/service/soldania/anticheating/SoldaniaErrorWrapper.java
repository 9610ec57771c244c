/*
 * Gson model for an error body with Error and Message keys. Only the Error text has a getter.
 */
package com.telnono.motoristphoenix.service.soldania.anticheating;

import com.google.gson.annotations.SerializedName;

public class SoldaniaErrorWrapper {

    @SerializedName("Error")
    private String error;

    @SerializedName("Message")
    private String message;

    public final String getError() {
        return error;
    }

}
