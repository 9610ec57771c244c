package markers;

import com.cynovia.common.model.ralvetor.Station;
import com.cynovia.sitibv.motorist.R;

/**
 * Picks the map marker image of a station.
 */
public final class MarkerIcons {

    private MarkerIcons() {
    }

    /**
     * The drawable of the station's marker; a selected station gets the larger highlighted one.
     */
    public static int getMarkerIcon(Station station, boolean selected) {
        return selected ? R.drawable.locator_marker_selected : R.drawable.locator_marker;
    }
}
