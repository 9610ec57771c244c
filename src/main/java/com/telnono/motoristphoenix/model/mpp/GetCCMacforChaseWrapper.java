/*
 * Bundles the chasePayCcmac value, its expiration date and a device id, all strings stored exactly
 * as passed and returned unchanged by the getters.
 */
package com.telnono.motoristphoenix.model.mpp;

public class GetCCMacforChaseWrapper {
    private String chasePayCcmac;
    /**
     * Kept as a raw string; no date parsing or format check happens here.
     */
    private String chasePayCcmacExpirationDate;
    private String deviceId;

    /**
     * No null or empty checks, so a null argument comes back from its getter as null.
     */
    public GetCCMacforChaseWrapper(String chasePayCcmac, String chasePayCcmacExpirationDate, String deviceId) {
        this.chasePayCcmac = chasePayCcmac;
        this.chasePayCcmacExpirationDate = chasePayCcmacExpirationDate;
        this.deviceId = deviceId;
    }

    public String getChasePayCcmac() {
        return chasePayCcmac;
    }

    public String getChasePayCcmacExpirationDate() {
        return chasePayCcmacExpirationDate;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setChasePayCcmac(String chasePayCcmac) {
        this.chasePayCcmac = chasePayCcmac;
    }

    public void setChasePayCcmacExpirationDate(String chasePayCcmacExpirationDate) {
        this.chasePayCcmacExpirationDate = chasePayCcmacExpirationDate;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
