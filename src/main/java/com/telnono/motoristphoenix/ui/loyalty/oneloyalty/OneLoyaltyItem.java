package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

public interface OneLoyaltyItem
{
	/**
     * Gets the title of the menu entry.
     *
     * @return the title of the menu entry.
     */
    String getTitle();

    /**
     * The adapter passes this value to setBadgeCount, not to an icon.
     */
    int getIconResId();
}
