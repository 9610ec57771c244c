package com.chase.payments.sdk;

import com.chase.payments.sdk.domain.AppAuthenticationType;

/**
 * Stand-in for the Chase Pay SDK's merchant request (who asks for enablement: merchant, consumer,
 * session, return uri, language and authentication type); the SDK is not served by any registry.
 */
public class MerchantRequest {

    private final String merchantName;
    private final String merchantId;
    private final String consumerId;
    private final String sessionId;
    private final String merchantUri;
    private final String language;
    private final AppAuthenticationType authType;

    public MerchantRequest(String consumerId, String merchantName, String merchantId, String sessionId,
                           String merchantUri, String language, AppAuthenticationType authType) {
        this.merchantName = merchantName;
        this.merchantId = merchantId;
        this.consumerId = consumerId;
        this.sessionId = sessionId;
        this.merchantUri = merchantUri;
        this.language = language;
        this.authType = authType;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getConsumerId() {
        return consumerId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getMerchantUri() {
        return merchantUri;
    }

    public String getLanguage() {
        return language;
    }

    public AppAuthenticationType getAuthType() {
        return authType;
    }
}
