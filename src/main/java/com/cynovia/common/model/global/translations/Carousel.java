/*
 * Holds one localized label, read by Gson from the see_all key.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class Carousel {
    @SerializedName("see_all")
    public String seeAll;
}
