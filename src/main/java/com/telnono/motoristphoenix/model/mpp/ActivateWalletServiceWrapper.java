/*
 * Holds two independent flags, PIN locked and temporary password, both set by the constructor and
 * changeable later through setters.
 */
package com.telnono.motoristphoenix.model.mpp;

public class ActivateWalletServiceWrapper {
    private boolean isPinLocked;
    private boolean isTempPassword;

    /**
     * Argument order is temporary password first, then PIN locked, the reverse of the field order.
     */
    public ActivateWalletServiceWrapper(boolean isTempPassword, boolean isPinLocked) {
        this.isTempPassword = isTempPassword;
        this.isPinLocked = isPinLocked;
    }

    public boolean isPinLocked() {
        return isPinLocked;
    }

    public boolean isTempPassword() {
        return isTempPassword;
    }

    public void setPinLocked(boolean pinLocked) {
        isPinLocked = pinLocked;
    }

    public void setTempPassword(boolean tempPassword) {
        isTempPassword = tempPassword;
    }
}
