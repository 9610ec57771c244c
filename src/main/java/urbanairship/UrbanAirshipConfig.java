/*
 * Holds fixed Urban Airship app credentials and a production flag.
 */
package urbanairship;

public final class UrbanAirshipConfig {
    private final String appKey;
    private final String appSecret;
    /**
     * Has no getter; only toString reads it.
     */
    private final boolean inProduction;

    public UrbanAirshipConfig(String appKey, String appSecret, boolean inProduction) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.inProduction = inProduction;
    }

    public final String getAppKey() {
        return this.appKey;
    }

    public final String getAppSecret() {
        return this.appSecret;
    }

    @Override
    public final String toString() {
        // Prints the app secret as stored, with a literal fcmSender part.
        return "UrbanAirshipConfig [appKey=" + this.appKey + ", appSecret=" + this.appSecret + ", fcmSender=" + "YOUR_FCM_SENDER_ID" + ", inProduction=" + this.inProduction + "]";
    }

}
