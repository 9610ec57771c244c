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

        // Case-sensitive ordering, so "a" sorts after "Z"; null names are not allowed.
        return firstItem.getName().compareTo(secondItem.getName());
    }
}
