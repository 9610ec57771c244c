// Stand-in for the Urban Airship layout SDK's ModalPlacementSelector: a modal placement that applies
// to a window size and orientation (null for any).
package com.urbanairship.android.layout.property;

public final class ModalPlacementSelector {

    private final ModalPlacement placement;
    private final WindowSize windowSize;
    private final Orientation orientation;

    public ModalPlacementSelector(ModalPlacement placement, WindowSize windowSize, Orientation orientation) {
        this.placement = placement;
        this.windowSize = windowSize;
        this.orientation = orientation;
    }

    public ModalPlacement getPlacement() {
        return placement;
    }

    public WindowSize getWindowSize() {
        return windowSize;
    }

    public Orientation getOrientation() {
        return orientation;
    }
}
