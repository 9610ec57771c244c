package com.telnono.motoristphoenix.ui.badges;

import com.cynovia.common.model.badges.Badge;

/**
 * The image a badge shows: the mystery image while it is a mystery, the locked image while it is
 * locked, the unlocked image once earned.
 */
public final class BadgeImageUrl {

    private BadgeImageUrl() {
    }

    public static String of(Badge badge) {
        if (badge == null) {
            return null;
        }
        if (badge.isMystery()) {
            return badge.getMysteryImageUrl();
        }
        if (badge.isLocked()) {
            return badge.getLockedImageUrl();
        }
        return badge.getUnlockedImageUrl();
    }
}
