/*
 * Gathers localized strings for a badge detail view, mapped by Gson from the annotated keys. The
 * class is not final, so it can be subclassed.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public class BadgesDetailScreen {
    @SerializedName("locked_text_title")
    public String lockedTextTitle;
    @SerializedName("unlocked_text_title")
    public String unlockedTextTitle;
    @SerializedName("mistery_objective")
    public String misteryObjective;
    @SerializedName("mistery_descriptive_text")
    public String misteryDescriptiveText;
    @SerializedName("mistery_text_title")
    public String misteryTextTitle;
    /**
     * The singular and plural labels are separate keys, and nothing in this class chooses between
     * them.
     */
    @SerializedName("next_level")
    public String nextLevel;
    @SerializedName("next_levels")
    public String nextLevels;
    @SerializedName("share_subject")
    public String shareSubject;
    @SerializedName("related_badges")
    public String relatedBadges;
}
