/*
 * Three translated strings bound by Gson to annotated keys, each null when absent; the key
 * title_no_connection is also declared in RalveTorSaved.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class RalveTorList {
    @SerializedName("title_list")
    public String titleList;
    @SerializedName("title_no_connection")
    public String titleNoConnection;
    @SerializedName("text_no_connection_load_results")
    public String textNoConnectionLoadResults;
}
