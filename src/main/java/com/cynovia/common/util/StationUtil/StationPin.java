/*
 * Maps each combination of station type, selected flag and favorite flag to a map-pin drawable
 * resource; getDrawable scans the constants for the one that matches all three.
 */
package com.cynovia.common.util.StationUtil;

import com.cynovia.sitibv.motorist.R;

public enum StationPin {

    SHELL_UNSELECTED(Type.SHELL, false, false, R.drawable.point_shell_station),
    SHELL_SELECTED(Type.SHELL, true, false, R.drawable.point_shell_station_active),

    SHELL_FAVORITE_UNSELECTED(Type.SHELL, false, true, R.drawable.point_shell_station_favorite),
    SHELL_FAVORITE_SELECTED(Type.SHELL, true, true, R.drawable.point_shell_station_favorite_active),

    SHELL_THIRD_PARTY(Type.THIRD_PARTY_STATION, false, false, R.drawable.point_3rdparty_station),
    SHELL_THIRD_PARTY_SELECTED(Type.THIRD_PARTY_STATION, true, false, R.drawable.point_3rdparty_station_selected),

    SHELL_FAVORITE_THIRD_PARTY(Type.THIRD_PARTY_STATION, false, true, R.drawable.point_favorite_3rdparty),
    SHELL_FAVORITE_THIRD_PARTY_SELECTED(Type.THIRD_PARTY_STATION, true, true, R.drawable.point_favorite_3rdparty_selected);

    private Type type;
    private boolean selected;
    private boolean favorite;
    private int drawable;

    /**
     * The eight constants cover every type, selected and favorite combination exactly once, so the
     * first match in getDrawable is also the only one.
     */
    StationPin(Type type, boolean selected, boolean favorite, int drawable) {
        this.type = type;
        this.selected = selected;
        this.favorite = favorite;
        this.drawable = drawable;
    }

    /**
     * Linear scan over values(); for example (THIRD_PARTY_STATION, true, false) matches
     * SHELL_THIRD_PARTY_SELECTED and returns its drawable.
     */
    public static int getDrawable(Type type, boolean selected, boolean favorite) {
        for (final StationPin stationPin : StationPin.values()) {
            if (stationPin.type.equals(type) && stationPin.selected == selected && stationPin.favorite == favorite) {
                return stationPin.drawable;
            }
        }
        // Reached only for a null type, because no constant's type equals null; the unselected,
        // non-favorite SHELL pin is then returned.
        return R.drawable.point_shell_station;
    }
}
