/*
 * Groups four merchant values (an id, a name, a user id and a user session id) into one object so
 * they can be passed together; the constructor fills all four, and each has a getter and a setter.
 */
package com.telnono.motoristphoenix.model.mpp;

public class GetChasePayInfoWrapper {
    private String merchantId;
    private String merchantName;
    private String merchantUserId;
    /**
     * No timestamp is kept with it, so this object cannot tell whether the session id is still
     * current.
     */
    private String merchantUserSessionId;

    /**
     * Parameter order matches field order; values are kept as given, null included.
     */
    public GetChasePayInfoWrapper(String merchantId, String merchantName, String merchantUserId, String merchantUserSessionId) {
        this.merchantId = merchantId;
        this.merchantName = merchantName;
        this.merchantUserId = merchantUserId;
        this.merchantUserSessionId = merchantUserSessionId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantUserId() {
        return merchantUserId;
    }

    public String getMerchantUserSessionId() {
        return merchantUserSessionId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantUserId(String merchantUserId) {
        this.merchantUserId = merchantUserId;
    }

    public void setMerchantUserSessionId(String merchantUserSessionId) {
        this.merchantUserSessionId = merchantUserSessionId;
    }
}
