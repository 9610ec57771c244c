/*
 * Tracks whether the user is logged in and a PIN status string, starting as logged out with status
 * "UNKNOWN" until the setters change them.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppLoginInfo {

    private boolean isLoggedin = false;
    private String pinStatus = "UNKNOWN";

    public boolean getIsLoggedin() {
        return isLoggedin;
    }

    public String getPinStatus() {
        return pinStatus;
    }

    public void setIsLoggedin(boolean isLoggedin) {
        this.isLoggedin = isLoggedin;
    }

    public void setPinStatus(String pinStatus) {
        this.pinStatus = pinStatus;
    }

}
