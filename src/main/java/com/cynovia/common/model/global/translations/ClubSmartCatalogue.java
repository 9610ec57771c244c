/*
 * Holds catalogue header, title and empty-state strings, read by Gson from the annotated keys.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class ClubSmartCatalogue {
    @SerializedName("catalogue_header")
    public String catalogueHeader;
    /**
     * Field names omit the web_ and native_ prefixes of their keys, so match JSON by the
     * annotation and not by the field name.
     */
    @SerializedName("web_catalogue_title")
    public String catalogueTitle;
    @SerializedName("web_catalogue_subtitle")
    public String catalogueSubtitle;
    @SerializedName("native_catalogue_empty_title")
    public String catalogueEmptyTitle;
    @SerializedName("native_catalogue_empty_subtitle")
    public String catalogueEmptySubtitle;
}
