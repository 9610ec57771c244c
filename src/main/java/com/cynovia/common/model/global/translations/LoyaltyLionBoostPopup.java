package com.cynovia.common.model.global.translations;

import a6.b_2;

/**
 * The same annotation values appear in LoyaltyLionDashboardCard, but the two classes hold separate
 * fields.
 */
public class LoyaltyLionBoostPopup {
    @b_2("visit_boost_title")
    public String visitBoostTitle;
    @b_2("visit_boost_subtitle")
    public String visitBoostSubtitle;
    @b_2("visit_boost_button")
    public String visitBoostButton;
}
