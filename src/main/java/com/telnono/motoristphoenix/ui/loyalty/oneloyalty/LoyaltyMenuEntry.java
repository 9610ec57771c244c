/*
 * A menu row for the loyalty overview, identified by a key and showing a title plus a count that
 * callers set later.
 */
package com.telnono.motoristphoenix.ui.loyalty.oneloyalty;

public final class LoyaltyMenuEntry implements OneLoyaltyItem {

    private String key;
    private String title;
    /**
     * Starts at 0 until setCount is called; getIconResId returns this value.
     */
    private int count;

    public LoyaltyMenuEntry(String title, String key) {
        this.title = title;
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public void setCount(int count) {
        this.count = count;
    }

    // region: OneLoyaltyItem

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getIconResId() {
        return count;
    }

    // endregion
}
