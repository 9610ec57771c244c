package app.badges.filter;

import com.cynovia.common.model.badges.Badge;

/**
 * Told when the user picks a badge in one of the badge views, so its details can be opened.
 */
public interface BadgeSelectionCallback {

    void openBadgeDetails(Badge badge);
}
