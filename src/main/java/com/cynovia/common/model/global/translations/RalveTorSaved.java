/*
 * Six translated strings that Gson binds by annotated key, each null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorSaved {
    @SerializedName("title_saved")
    public String titleSaved;
    @SerializedName("station_not_exist")
    public String stationNotExist;
    @SerializedName("title_no_saved")
    public String titleNoSaved;
    @SerializedName("text_to_save")
    public String textToSave;
    /**
     * The same key is declared in RalveTorList; each class reads it from whatever object Gson maps
     * that class to.
     */
    @SerializedName("title_no_connection")
    public String titleNoConnection;
    @SerializedName("text_no_connection_saved")
    public String textNoConnectionSaved;
}
