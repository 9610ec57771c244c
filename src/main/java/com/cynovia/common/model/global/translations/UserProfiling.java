/*
 * Holds the strings of the user_profiling section as Gson fills them from matching JSON keys; any
 * key absent from that object leaves its field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public final class UserProfiling {
    @SerializedName("instruction_text")
    public String instructionText;

    @SerializedName("title_user_profiling")
    public String titleUserProfiling;

    @SerializedName("ok_button")
    public String okButton;
}
