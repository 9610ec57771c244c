// Stand-in for the Panframe 360-degree video SDK's PFNavigationMode (not served by the registries
// reached here): how the view direction follows the user, by device motion or by touch.
package com.panframe.android.lib;

public enum PFNavigationMode {
    MOTION,
    TOUCH
}
