/*
 * Orders categories by ID without regard to case, so "ab" and "AB" compare as 0, and a null ID
 * throws.
 */
package app.loyalty4;

import com.telnono.motoristphoenix.model.loyalty.SolCategory;

import java.util.Comparator;

/**
 * Sorts categories by ID, ignoring case
 */
final class CategoryIdComparator implements Comparator<SolCategory> {

    @Override
    public int compare(SolCategory o1, SolCategory o2) {
        return o1.getCategoryId().compareToIgnoreCase(o2.getCategoryId());
    }
}
