package vehiclesearch;

import com.cynovia.common.model.vehiclesearch.VehicleSearchCategory;

import java.util.Comparator;

/**
 * A comparator that orders VehicleSearchCategory items alphabetically by name.
 */
final class NameComparator implements Comparator {

    @Override
    public final int compare(Object lhs, Object rhs) {
        VehicleSearchCategory firstItem = (VehicleSearchCategory) lhs;
        VehicleSearchCategory secondItem = (VehicleSearchCategory) rhs;

        // Case-insensitive ordering, so "a" sorts with "A"; null names are not allowed.
        return firstItem.getName().compareToIgnoreCase(secondItem.getName());
    }
}
