/*
 * Holds the vehicle personalization card strings: a title, a text and two buttons, each a public
 * String that Gson fills by key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DrivePersonalizeVehicle {
    @SerializedName("personalize_button")
    public String personalizeButton;
    @SerializedName("skip_button")
    public String skipButton;
    @SerializedName("card_title")
    public String cardTitle;
    @SerializedName("card_text")
    public String cardText;
}
