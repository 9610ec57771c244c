/*
 * Three translated strings that Gson reads from the JSON keys named in their annotations, each
 * left null when its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class DradaTixStart {

    @SerializedName("text_title")
    public String textTitle;
    @SerializedName("text_description")
    public String textDescription;
    @SerializedName("button_new_user")
    public String buttonNewUser;
}
