/*
 * Reports whether an SSO user PIN is set and whether that state could be checked, as two plain
 * flags.
 */
package com.telnono.motoristphoenix.model.mpp;

public class CheckSsoUserPinWrapper {
    private boolean isSsoUserPinSet;
    private boolean isSsoUserPinSetCheckable;

    /**
     * Leaves the checkable flag at its default false, so isSsoUserPinSetCheckable returns false
     * unless the setter is called.
     */
    public CheckSsoUserPinWrapper(boolean isSsoUserPinSet) {
        this.isSsoUserPinSet = isSsoUserPinSet;
    }

    /**
     * Here the checkable flag comes first.
     */
    public CheckSsoUserPinWrapper(boolean isSsoUserPinSetCheckable, boolean isSsoUserPinSet) {
        this.isSsoUserPinSetCheckable = isSsoUserPinSetCheckable;
        this.isSsoUserPinSet = isSsoUserPinSet;
    }

    public boolean isSsoUserPinSet() {
        return isSsoUserPinSet;
    }

    public boolean isSsoUserPinSetCheckable() {
        return isSsoUserPinSetCheckable;
    }

    public void setSsoUserPinSet(boolean ssoUserPinSet) {
        isSsoUserPinSet = ssoUserPinSet;
    }

    public void setSsoUserPinSetCheckable(boolean ssoUserPinSetCheckable) {
        isSsoUserPinSetCheckable = ssoUserPinSetCheckable;
    }
}
