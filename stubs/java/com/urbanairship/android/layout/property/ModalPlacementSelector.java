// Stand-in for the Urban Airship layout SDK's ModalPlacementSelector: a modal placement that applies
// to a window size and orientation (null for any).
package com.urbanairship.android.layout.property;

public final class ModalPlacementSelector {

    private final Orientation orientation;

    public ModalPlacementSelector(ModalPlacement placement, WindowSize windowSize, Orientation orientation) {
        this.orientation = orientation;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
