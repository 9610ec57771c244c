/*
 * Two hint strings are read by Gson from hint_pull_down and hint_release, and either stays null if
 * its key is absent.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class MyOffersInteraction {

    @SerializedName("hint_pull_down")
    public String hintPullDown;

    @SerializedName("hint_release")
    public String hintRelease;
}
