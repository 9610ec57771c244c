package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * Holds a single screen title.
 */
public class LoyaltyLionHelpCenter {
    @b_2("screen_title")
    public String screenTitle;
}
