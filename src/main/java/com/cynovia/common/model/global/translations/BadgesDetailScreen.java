package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Text strings for the badge detail screen, bound by JSON key.
 */
public class BadgesDetailScreen {
    @JsonName("locked_text_title")
    public String lockedTextTitle;
    @JsonName("unlocked_text_title")
    public String unlockedTextTitle;
    /**
     * The "mistery" keys must be spelled exactly as the source JSON spells them, or these fields
     * stay unfilled.
     */
    @JsonName("mistery_objective")
    public String misteryObjective;
    @JsonName("mistery_descriptive_text")
    public String misteryDescriptiveText;
    @JsonName("mistery_text_title")
    public String misteryTextTitle;
    /**
     * Separate keys for one next level and for several, so the caller picks the string by count.
     */
    @JsonName("next_level")
    public String nextLevel;
    @JsonName("next_levels")
    public String nextLevels;
    @JsonName("share_subject")
    public String shareSubject;
    @JsonName("related_badges")
    public String relatedBadges;
}
