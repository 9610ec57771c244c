/*
 * Fills a fixed number of cells, laid out in rows of numColumns with odd rows staggered half a
 * cell right, and keeps each family's badges in touching cells. arrange seeds each family at the
 * free cell nearest the left edge, then grows the group around that seed with neighborSlots and
 * findSlot. When the seed has no free neighbour, findAlternateSlot moves the seed to a same-family
 * neighbour. An IllegalStateException from either step switches that family to first-free-cell
 * filling.
 */
package app.badges.layout;

import com.telnono.motoristphoenix.ui.badges.atomicview.BadgesContainerView;
import com.cynovia.common.model.badges.Badge;
import com.cynovia.common.model.badges.BadgeFamily;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class BadgeArranger {

    /**
     * Callers pass true for neighbours 0, 1 and 3, which never exceed the centre cell and can only
     * fail the lower bound. They pass false for 2, 4 and 5, which are never below it and can only
     * run past the end, so each call checks just one bound. The slot must also be non-null and
     * hold no badge.
     */
    private static boolean isEmptySlot(Badge[] badges, Integer position, boolean canWrap) {
        if (canWrap) {
            if (position == null || position < 0 || badges[position] != null) {
                return false;
            }
            return true;
        } else if (position == null || position >= badges.length || badges[position] != null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Uses the same bound choice as isEmptySlot, but the slot must already hold a badge whose
     * family id equals the given badge's, and it must not be in blacklist.
     */
    private static boolean isValidSlot(Badge[] badges, Badge badge, Integer position, boolean canBeOnRightMostCell, ArrayList<Integer> blacklist) {
        if (canBeOnRightMostCell) {
            if (position == null || position < 0 || blacklist.contains(position) || badges[position] == null || !badges[position].getFamilyId().equals(badge.getFamilyId())) {
                return false;
            }
            return true;
        } else if (position == null || position >= badges.length || blacklist.contains(position) || badges[position] == null || !badges[position].getFamilyId().equals(badge.getFamilyId())) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Slot 0 is left and slot 5 is right. On odd rows, 1 and 2 are directly above and below, with
     * 3 and 4 one cell to their right; on even rows, 1 and 2 are above-left and below-left, with 3
     * and 4 directly above and below. Edge columns give null. With 4 columns, cell 5 yields 4, 1,
     * 9, 2, 10, 6 and cell 2 yields 1, -3, 5, -2, 6, 3.
     */
    private static Integer[] neighborSlots(int columnCount, int position) {
        int cellCount = BadgesContainerView.NUM_CELLS;
        Integer[] neighbors = new Integer[6];
        int row = position / columnCount;
        int column = Math.max(0, position - (row * columnCount));
        neighbors[0] = column > 0 ? Integer.valueOf(position - 1) : null;
        neighbors[5] = column < columnCount + -1 ? Integer.valueOf(position + 1) : null;
        if (row % 2 != 0) {
            neighbors[1] = Integer.valueOf(position - columnCount);
            neighbors[2] = Integer.valueOf(position + columnCount);
            if (column < columnCount - 1) {
                neighbors[3] = Integer.valueOf(neighbors[1].intValue() + 1);
                neighbors[4] = Integer.valueOf(neighbors[2].intValue() + 1);
            } else {
                neighbors[3] = null;
                neighbors[4] = null;
            }
        } else {
            if (column > 0) {
                neighbors[1] = Integer.valueOf((position - columnCount) - 1);
                neighbors[2] = Integer.valueOf((position + columnCount) - 1);
            } else {
                neighbors[1] = null;
                neighbors[2] = null;
            }
            neighbors[3] = Integer.valueOf(position - columnCount);
            neighbors[4] = Integer.valueOf(position + columnCount);
        }
        return neighbors;
    }

    /**
     * Returns the first free neighbour in index order, so left is tried first and right last, or
     * -1 when all six are taken or out of range.
     */
    private static int findSlot(Badge[] badges, int columnCount, int position) {
        Integer[] neighbors = neighborSlots(columnCount, position);
        if (isEmptySlot(badges, neighbors[0], true)) {
            return neighbors[0].intValue();
        }
        if (isEmptySlot(badges, neighbors[1], true)) {
            return neighbors[1].intValue();
        }
        if (isEmptySlot(badges, neighbors[2], false)) {
            return neighbors[2].intValue();
        }
        if (isEmptySlot(badges, neighbors[3], true)) {
            return neighbors[3].intValue();
        }
        if (isEmptySlot(badges, neighbors[4], false)) {
            return neighbors[4].intValue();
        }
        if (isEmptySlot(badges, neighbors[5], false)) {
            return neighbors[5].intValue();
        }
        return -1;
    }

    /**
     * Returns the first neighbour of position that holds the same family and is not in blacklist;
     * when none remains, the IllegalStateException sends arrange into its fallback.
     */
    private static int findAlternateSlot(Badge[] badges, int columnCount, int position, ArrayList<Integer> blacklist) {
        Badge badge = badges[position];
        Integer[] neighbors = neighborSlots(columnCount, position);
        if (isValidSlot(badges, badge, neighbors[0], true, blacklist)) {
            return neighbors[0].intValue();
        }
        if (isValidSlot(badges, badge, neighbors[1], true, blacklist)) {
            return neighbors[1].intValue();
        }
        if (isValidSlot(badges, badge, neighbors[2], false, blacklist)) {
            return neighbors[2].intValue();
        }
        if (isValidSlot(badges, badge, neighbors[3], true, blacklist)) {
            return neighbors[3].intValue();
        }
        if (isValidSlot(badges, badge, neighbors[4], false, blacklist)) {
            return neighbors[4].intValue();
        }
        if (isValidSlot(badges, badge, neighbors[5], false, blacklist)) {
            return neighbors[5].intValue();
        }
        throw new IllegalStateException();
    }

    public static List<Badge> arrange(Map<BadgeFamily,List<Badge>> badges, int relationshipSize, int numColumns) {
        Badge[] result = new Badge[relationshipSize];
        Iterator<BadgeFamily> iterator = badges.keySet().iterator();
        while (iterator.hasNext()) {
            BadgeFamily family = iterator.next();
            List<Badge> familyBadges = badges.get(family);
            // Copied so the remove(0) calls don't alter the caller's lists; an empty family list
            // makes remove(0) throw IndexOutOfBoundsException, which is not caught.
            familyBadges = new ArrayList<>(familyBadges);

            int position = -1;
            int farLeft = numColumns;
            try {
                // Find position closest to left
                for (int i = 0; i < result.length; i += 1) {
                    if (result[i] == null) {
                        int x = i % numColumns;
                        // The strict comparison keeps the lowest index within the leftmost free
                        // column: with 4 columns and cells 0 and 4 free, cell 0 wins.
                        if (x < farLeft) {
                            farLeft = x;
                            position = i;
                        }
                    }
                }

                // If no position found, fall back to filling free cells
                if (position < 0) {
                    throw new IllegalStateException();
                }

                // Put the first
                result[position] = familyBadges.remove(0);

                // Put the rest
                while (!familyBadges.isEmpty()) {
                    // Find a slot that fits
                    int newPosition = findSlot(result, numColumns, position);
                    if (newPosition == -1) {
                        // Fall back to slots next to other badges of the same family
                        ArrayList<Integer> blacklist = new ArrayList<Integer>();
                        int alternatePosition = position;
                        do {
                            blacklist.add(alternatePosition);
                            // position stays the anchor, since findAlternateSlot always inspects
                            // the anchor's neighbours. Each tried candidate is blacklisted, so the
                            // loop moves on to the next same-family neighbour until one has a free
                            // cell or the exception ends it.
                            alternatePosition = findAlternateSlot(result, numColumns, position, blacklist);
                            newPosition = findSlot(result, numColumns, alternatePosition);
                        } while (newPosition == -1);
                        position = alternatePosition;
                    }

                    result[newPosition] = familyBadges.remove(0);
                }
            } catch (IllegalStateException e) {
                // Put the rest in no particular order
                while (!familyBadges.isEmpty()) {
                    boolean found = false;
                    // found stops the scan after the first free cell, so each outer pass places
                    // exactly one badge at the lowest free index.
                    for (int i = 0; i < result.length; i += 1) {
                        if (result[i] == null) {
                            if (!found) {
                                found = true;
                                result[i] = familyBadges.remove(0);
                            }
                        }
                    }
                }
            }
        }

        for (int i = 0; i < result.length; i += 1) {
            Badge badge = result[i];
            // Every cell is expected to hold a badge
            badge.toString();
            badge.getFamilyId();
        }

        return Arrays.asList(result);
    }
}
