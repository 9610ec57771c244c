/*
 * Carries two retry counters and a message as plain values with no checks between them. Unset
 * counters read as 0, and getMessage returns null when unset, unlike the null-to-"" string getters
 * of the neighbouring classes.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppRetryInfo {

    private int availableRetryCount;
    private int maximumRetryCount;
    private String message;

    public int getAvailableRetryCount() {
        return availableRetryCount;
    }

    public int getMaximumRetryCount() {
        return maximumRetryCount;
    }

    public String getMessage() {
        return message;
    }

    public void setAvailableRetryCount(int availableRetryCount) {
        this.availableRetryCount = availableRetryCount;
    }

    public void setMaximumRetryCount(int maximumRetryCount) {
        this.maximumRetryCount = maximumRetryCount;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
