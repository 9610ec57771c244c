// Stand-in for the Urban Airship SDK's AirshipConfigOptions: the app keys and flags Airship takes off with.
package com.urbanairship;

public final class AirshipConfigOptions {

    public final String developmentAppKey;
    public final String developmentAppSecret;
    public final String productionAppKey;
    public final String productionAppSecret;
    public final boolean inProduction;
    public final boolean analyticsEnabled;

    private AirshipConfigOptions(Builder builder) {
        this.developmentAppKey = builder.developmentAppKey;
        this.developmentAppSecret = builder.developmentAppSecret;
        this.productionAppKey = builder.productionAppKey;
        this.productionAppSecret = builder.productionAppSecret;
        this.inProduction = builder.inProduction;
        this.analyticsEnabled = builder.analyticsEnabled;
    }

    public String getAppKey() {
        return inProduction ? productionAppKey : developmentAppKey;
    }

    public String getAppSecret() {
        return inProduction ? productionAppSecret : developmentAppSecret;
    }

    public static final class Builder {
        private String developmentAppKey;
        private String developmentAppSecret;
        private String productionAppKey;
        private String productionAppSecret;
        private boolean inProduction;
        private boolean analyticsEnabled;

        /** Resets the builder to the defaults: development mode, analytics off. */
        public Builder applyDefaultProperties() {
            // This stub only resets two flags. The SDK's applyDefaultProperties takes a Context
            // and loads the builder's settings from airshipconfig.properties in the app's assets.
            inProduction = false;
            analyticsEnabled = false;
            return this;
        }

        public Builder setDevelopmentAppKey(String key) {
            developmentAppKey = key;
            return this;
        }

        public Builder setDevelopmentAppSecret(String secret) {
            developmentAppSecret = secret;
            return this;
        }

        public Builder setProductionAppKey(String key) {
            productionAppKey = key;
            return this;
        }

        public Builder setProductionAppSecret(String secret) {
            productionAppSecret = secret;
            return this;
        }

        public Builder setInProduction(boolean inProduction) {
            this.inProduction = inProduction;
            return this;
        }

        public Builder enableAnalytics() {
            analyticsEnabled = true;
            return this;
        }

        public AirshipConfigOptions build() {
            return new AirshipConfigOptions(this);
        }
    }
}
