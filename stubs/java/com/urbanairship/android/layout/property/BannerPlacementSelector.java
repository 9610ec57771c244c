// Stand-in for the Urban Airship layout SDK's BannerPlacementSelector: a banner placement chosen for
// a window size and orientation.
package com.urbanairship.android.layout.property;

public final class BannerPlacementSelector {

    public BannerPlacementSelector() {
    }
}
