/*
 * Tutorial screen text read by Gson, with one field for each JSON key named in the annotations.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class LoyaltyLionTutorial {
    @SerializedName("screen_title")
    public String screenTitle;

    /**
     * There are three numbered description fields, one per key. Adding a tutorial step means
     * adding a field with a matching annotation.
     */
    @SerializedName("tutorial_description_1")
    public String tutorialDescription1;

    @SerializedName("tutorial_description_2")
    public String tutorialDescription2;

    @SerializedName("tutorial_description_3")
    public String tutorialDescription3;

    @SerializedName("button_text_show_more")
    public String buttonTextShowMore;

    @SerializedName("button_text_next")
    public String buttonTextNext;

    @SerializedName("button_text_finish")
    public String buttonTextFinish;
}
