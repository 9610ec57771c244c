/*
 * Three Gson-bound strings for the award type screen: the top title, the section heading and the
 * selection button label.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class SolAwardTypes {

    @SerializedName("top_title")
    public String topTitle;

    @SerializedName("section_award_type")
    public String sectionAwardType;

    @SerializedName("button_select_award")
    public String buttonSelectAward;
}
