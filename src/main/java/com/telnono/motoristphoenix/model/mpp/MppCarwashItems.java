package com.telnono.motoristphoenix.model.mpp;

/**
 * One car wash code bought with a transaction and the date it expires. Both getters map null to an
 * empty string.
 */
public class MppCarwashItems {
    private String code;
    private String expiryDate;

    public String getCode() {
        return code == null ? "" : code;
    }

    public String getExpiryDate() {
        return expiryDate == null ? "" : expiryDate;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }
}
