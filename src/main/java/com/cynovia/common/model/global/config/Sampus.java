/*
 * Holds the Sampus payments configuration read from JSON: timeouts, offer ids, web URLs, marketing
 * settings and the check-in radius, on top of AbstractPayments. Many getters substitute defaults
 * or clamp values when a field is missing, while others return the raw field, which can be null.
 * The check-in method is picked from the first enabled entry as in MobilePayments.
 * isGpsCheckInMethod and isQrCheckInMethod, however, read it from AppConfig's mobile payments
 * object instead of this instance. create() gives an instance whose walkthrough list is already
 * empty rather than null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import config.AppConfig;

/**
 * Class implementation of mobile payments configuration
 * 
 */
public class Sampus extends AbstractPayments {

    /**
     * Sets an empty walkthrough list before returning, so the field is non-null even though
     * getPaymentsWalkthrough would also cope with null.
     */
    public static AbstractPayments create() {
        final Sampus sampus = new Sampus();
        sampus.setPaymentsWalkthrough(new ArrayList<PaymentsWalkthrough>());
        return sampus;
    }

    @SerializedName("access_code_timeout")
    private Long   accessCodeTimeout;

    @SerializedName("authorization_timeout")
    private Long   authorizationTimeout;

    @SerializedName("begin_fuelling_timeout")
    private Long   beginFuellingTimeout;

    @SerializedName("continuity_offer_id")
    private Long   continuityOfferId;

    @SerializedName("daily_offer_id")
    private Long   dailyOfferId;

    @SerializedName("daily_offer_in_cgal")
    private Long   dailyOfferInCgal;

    @SerializedName("dashboard_card_image_url")
    private String dashboardCardImageUrl;

    @SerializedName("fr_app_apple_store_url")
    private String frAppAppleStoreUrl;

    @SerializedName("fr_app_google_play_url")
    private String frAppGooglePlayUrl;

    @SerializedName("fr_app_home_url")
    private String frAppHomeUrl;

    @SerializedName("fr_forgot_password_url")
    private String frForgotPasswordUrl;

    @SerializedName("fr_login_url")
    private String frLoginUrl;

    @SerializedName("fr_registration_url")
    private String frRegistrationUrl;

    @SerializedName("fr_tcs_url")
    private String frTcsUrl;

    @SerializedName("marketing_message_category")
    private String marketingMessageCategory;

    @SerializedName("marketing_message_station_distance")
    private Long   marketingMessageStationDistance;

    @SerializedName("one_timer_offer_id")
    private Long   oneTimerOfferId;

    @SerializedName("partner_source_id")
    private String partnerSourceId;

    @SerializedName("polling_interval")
    private Long   pollingInterval;

    @SerializedName("progress_timeout")
    private Long   progressTimeout;

    @SerializedName("qr_code_timeout")
    private Long   qrCodeTimeout;

    @SerializedName("report_missing_station_email")
    private String reportMissingStationEmail;

    /**
     * Package-private, unlike the other fields; getCheckInRadius replaces null with 300.
     */
    @SerializedName("station_radius")
    Long           sampusCheckInRadius;

    @SerializedName("user_inactivity_time")
    private Long   userInactivityTime;

    @Override
    public String getLoginImageUrl() {
        // Appends the screen width as a query parameter; for example, "…/card.png" on a
        // 1080-pixel-wide screen becomes "…/card.png?width=1080". A null or empty URL is returned
        // as is.
        if (!StringUtils.isEmpty(dashboardCardImageUrl)) {
            return dashboardCardImageUrl + "?width=" + DeviceUtils.getScreenWidth();
        }

        return dashboardCardImageUrl;
    }

    @Override
    public CheckInMethod getMainCheckInMethod() {
        if (checkinMethodEnabled == null || checkinMethodEnabled.isEmpty()) {
            return getDefaultCheckInMethod();
        }

        // Only the first element of the copied collection is examined; if it is neither GPS nor
        // QR, the result is a new GPS method, not a later entry.
        final List<CheckInMethod> checkInMethods = new ArrayList<CheckInMethod>(checkinMethodEnabled);
        if (checkInMethods.get(0).getValue().equals(CheckInMethod.GPS) || checkInMethods.get(0).getValue().equals(CheckInMethod.QR)) {
            return checkInMethods.get(0);
        }

        return getDefaultCheckInMethod();
    }

    @Override
    public List<PaymentsInstrumentsCompliance> getPaymentsInstrumentsCompliance() {
        final List<PaymentsInstrumentsCompliance> compliances = new ArrayList<>();
        if (paymentsInstrumentsCompliance != null && paymentsInstrumentsCompliance.size() > 0) {
            final List<PaymentsInstrumentsCompliance> compliancesList = new ArrayList<>(paymentsInstrumentsCompliance);
            if (paymentsInstrumentsCompliance != null) {
                for (int i = 0; i < compliancesList.size(); i++)
                    if (compliancesList.get(i).getDeviceOs().matches(PaymentsInstrumentsCompliance.ANDROID_OS)) {
                        compliances.add(compliancesList.get(i));
                    }
            }
        }
        return compliances;
    }

    @Override
    public List<PaymentsWalkthrough> getPaymentsWalkthrough() {
        return paymentsWalkthrough == null ? new ArrayList<PaymentsWalkthrough>() : new ArrayList<>(paymentsWalkthrough);
    }

    /**
     * @return the pollingInterval
     */
    public Long getPollingInterval() {
        // Values are in milliseconds, per the fallback comments. Null gives 10000, anything below
        // 3000 is raised to 3000 (1500 gives 3000), and 5000 is returned unchanged.
        if (pollingInterval == null) {
            // the default value is 10 seconds
            return 10000L;
        }

        if (pollingInterval < 3000L) {
            // the minimum value is 3 seconds
            return 3000L;
        }
        return pollingInterval;
    }

    private CheckInMethod getDefaultCheckInMethod() {
        return new CheckInMethod(CheckInMethod.GPS);
    }

    public Long getAccessCodeTimeout() {
        return accessCodeTimeout;
    }

    public Long getAuthorizationTimeout() {
        return authorizationTimeout;
    }

    public Long getBeginFuellingTimeout() {
        return beginFuellingTimeout;
    }

    /**
     * Overrides the base radius with the JSON "station_radius" value, defaulting to 300 when it is
     * absent.
     */
    @Override
    public Long getCheckInRadius() {
        return sampusCheckInRadius == null ? 300L : sampusCheckInRadius;
    }

    public Long getContinuityOfferId() {
        return continuityOfferId;
    }

    public Long getDailyOfferId() {
        return dailyOfferId;
    }

    public Long getDailyOfferInCgal() {
        return dailyOfferInCgal;
    }

    public String getFrAppAppleStoreUrl() {
        return frAppAppleStoreUrl;
    }

    public String getFrAppGooglePlayUrl() {
        return frAppGooglePlayUrl;
    }

    public String getFrAppHomeUrl() {
        return frAppHomeUrl;
    }

    public String getFrForgotPasswordUrl() {
        return frForgotPasswordUrl;
    }

    public String getFrLoginUrl() {
        return frLoginUrl;
    }

    public String getFrRegistrationUrl() {
        return frRegistrationUrl;
    }

    public String getFrTcsUrl() {
        return frTcsUrl;
    }

    /**
     * Fixed at 10000 whatever the JSON holds.
     */
    @Override
    public Long getGpsCaptureTimeout() {
        return 10000L;
    }

    /**
     * Null becomes an empty string; the station distance below defaults to 300 in the same way.
     */
    public String getMarketingMessageCategory() {
        return marketingMessageCategory == null ? "" : marketingMessageCategory;
    }

    public Long getMarketingMessageStationDistance() {
        return marketingMessageStationDistance == null ? 300L : marketingMessageStationDistance;
    }

    public Long getOneTimerOfferId() {
        return oneTimerOfferId;
    }

    public String getPartnerSourceId() {
        return partnerSourceId;
    }

    @Override
    public List<CmsPaymentValue> getPayOptions() {
        return payOptions == null ? new ArrayList<CmsPaymentValue>() : new ArrayList<>(payOptions);
    }

    @Override
    public int getPinCodeDigits() {
        // Four digits here against five in MobilePayments; the pump id length is likewise fixed at
        // 2.
        return 4;
    }

    public Long getProgressTimeout() {
        return progressTimeout;
    }

    @Override
    public Integer getPumpIdLength() {
        return 2;
    }

    public Long getQrCodeTimeout() {
        return qrCodeTimeout;
    }

    public String getReportMissingStationEmail() {
        return reportMissingStationEmail;
    }

    @Override
    public Long getTimeout() {
        // Falls back to 300000 when "user_inactivity_time" is missing, while getUserInactivityTime
        // returns the same field without a default.
        return userInactivityTime == null ? 300000L : userInactivityTime;
    }

    public Long getUserInactivityTime() {
        return userInactivityTime;
    }

    /**
     * Looks up the main check-in method on AppConfig.getConfig().getMobilePayments(), so the
     * answer follows that object's check-in list, not this instance's.
     */
    public boolean isGpsCheckInMethod() {
        return AppConfig.getConfig().getMobilePayments() //
                .getMainCheckInMethod() //
                .getValue()//
                .equals(CheckInMethod.GPS);
    }

    @Override
    public boolean isQrCheckInMethod() {
        // Same lookup as isGpsCheckInMethod, testing for QR. When the list is empty or starts with
        // another method, the GPS default makes this false.
        return AppConfig.getConfig().getMobilePayments() //
                .getMainCheckInMethod() //
                .getValue()//
                .equals(CheckInMethod.QR);
    }

    /**
     * Replaces the inherited field with the caller's list; getPaymentsWalkthrough still hands out
     * copies.
     */
    public void setPaymentsWalkthrough(final List<PaymentsWalkthrough> paymentsWalkthrough) {
        this.paymentsWalkthrough = paymentsWalkthrough;
    }
}
