/*
 * Holds Frn strings in public String fields bound by Gson from the annotated keys. Being final,
 * the class cannot be subclassed.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class Frn {
    @SerializedName("frn_subtitle")
    public String frnSubtitle;

    @SerializedName("frn_title")
    public String frnTitle;

    /**
     * These keys reverse the word order of the two above. Gson treats each as a separate key with
     * its own field.
     */
    @SerializedName("subtitle_frn")
    public String subtitleFrn;

    @SerializedName("text_frn_read_more")
    public String textFrnReadMore;

    @SerializedName("title_frn")
    public String titleFrn;
}
