/*
 * Four translated strings bound by Gson to the JSON keys in their annotations; with no defaults, a
 * missing key leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class RalveTorElectricCharging {

    @SerializedName("info_text")
    public String infoText;
    @SerializedName("info_description")
    public String infoDescription;
    @SerializedName("call_button")
    public String callButton;
    @SerializedName("open_app_button")
    public String openAppButton;
}
