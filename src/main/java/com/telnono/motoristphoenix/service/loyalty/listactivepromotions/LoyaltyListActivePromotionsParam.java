/*
 * Builds the request body for listing active promotions. Each outer setter forwards to the one
 * nested OfferQueryParam, so Gson writes every value inside an "offer_query" object. Setters that
 * take an argument copy the caller's card, country, language and environment. The no-argument
 * setters stamp fixed values. Fields whose setter is never called stay null, and targetingChannel
 * stays 0.
 */
package com.telnono.motoristphoenix.service.loyalty.listactivepromotions;

import com.google.gson.annotations.SerializedName;

public class LoyaltyListActivePromotionsParam {

    /**
     * Created with the outer object, so the forwarding setters never hit a null.
     */
    @SerializedName("offer_query")
    private OfferQueryParam offerQuery = new OfferQueryParam();

    public final void setAppVersion() {
        offerQuery.setAppVersion();
    }

    public final void setApplication() {
        offerQuery.setApplication();
    }

    public final void setCardId(String cardId) {
        offerQuery.setCardId(cardId);
    }

    public final void setContentVersion() {
        offerQuery.setContentVersion();
    }

    public final void setCountryCode(String countryCode) {
        offerQuery.setCountryCode(countryCode);
    }

    public final void setEnvironment(String environment) {
        offerQuery.setEnvironment(environment);
    }

    public final void setLanguageCode(String languageCode) {
        offerQuery.setLanguageCode(languageCode);
    }

    public final void setOs() {
        offerQuery.setOs();
    }

    public final void setTargetingChannel() {
        offerQuery.setTargetingChannel();
    }

    /**
     * Not static, so each instance belongs to an outer param. Gson still writes its fields under
     * their SerializedName keys.
     */
    public class OfferQueryParam {

        @SerializedName("card_id")
        private String cardId;

        @SerializedName("country_code")
        private String countryCode;

        @SerializedName("language_code")
        private String languageCode;

        @SerializedName("application")
        private String application;

        @SerializedName("os")
        private String os;

        @SerializedName("app_version")
        private String appVersion;

        @SerializedName("content_version")
        private String contentVersion;

        @SerializedName("environment")
        private String environment;

        /**
         * An int, so it is 0 until setTargetingChannel stores 1.
         */
        @SerializedName("targeting_channel")
        private int targetingChannel;

        /**
         * App version and content version get the same literal in separate setters, so changing
         * one leaves the other as it was.
         */
        final void setAppVersion() {
            appVersion = "7.1.2";
        }

        final void setApplication() {
            application = "motorist";
        }

        /**
         * Stores the argument as given. A null argument keeps "card_id" null.
         */
        final void setCardId(String value) {
            cardId = value;
        }

        final void setContentVersion() {
            contentVersion = "7.1.2";
        }

        final void setCountryCode(String value) {
            countryCode = value;
        }

        final void setEnvironment(String value) {
            environment = value;
        }

        final void setLanguageCode(String value) {
            languageCode = value;
        }

        /**
         * The operating system is hard-coded rather than detected.
         */
        final void setOs() {
            os = "android";
        }

        final void setTargetingChannel() {
            targetingChannel = 1;
        }
    }
}
