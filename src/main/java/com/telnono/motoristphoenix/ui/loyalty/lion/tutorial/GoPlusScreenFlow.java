/*
 * Selects which screen LionTutorialActivity opens when it skips the tutorial.
 */
package com.telnono.motoristphoenix.ui.loyalty.lion.tutorial;

public enum GoPlusScreenFlow
{
    GOPLUS_LOYALTY_CARD,

    GOPLUS_LANDING_PAGE
}
