/*
 * Version checks that each return true unconditionally, whatever the device runs.
 */
package com.applause.android.util;

public class VersionProvider {
    public boolean isAtLeastKitkat() {
        return true;
    }

    public boolean isAtLeastLollipop() {
        return true;
    }

    public boolean isAtLeastLollipopMR1() {
        return true;
    }
}
