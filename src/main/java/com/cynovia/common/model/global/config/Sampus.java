package com.cynovia.common.model.global.config;

import json.JsonName;

import com.cynovia.common.util.DeviceUtils;

import text.StringUtils;

import java.util.ArrayList;
import java.util.List;

import appconfig.AppConfig;

/**
 * Class implementation of mobile payments configuration
 * 
 */
public class Sampus extends AbstractPayments {

    /**
     * Starts with an empty walkthrough list instead of null.
     */
    public static AbstractPayments create() {
        final Sampus sampus = new Sampus();
        sampus.setPaymentsWalkthrough(new ArrayList<PaymentsWalkthrough>());
        return sampus;
    }

    @JsonName("access_code_timeout")
    private Long   accessCodeTimeout;

    @JsonName("authorization_timeout")
    private Long   authorizationTimeout;

    @JsonName("begin_fuelling_timeout")
    private Long   beginFuellingTimeout;

    @JsonName("continuity_offer_id")
    private Long   continuityOfferId;

    @JsonName("daily_offer_id")
    private Long   dailyOfferId;

    @JsonName("daily_offer_in_cgal")
    private Long   dailyOfferInCgal;

    @JsonName("dashboard_card_image_url")
    private String dashboardCardImageUrl;

    @JsonName("fr_app_apple_store_url")
    private String frAppAppleStoreUrl;

    @JsonName("fr_app_google_play_url")
    private String frAppGooglePlayUrl;

    @JsonName("fr_app_home_url")
    private String frAppHomeUrl;

    @JsonName("fr_forgot_password_url")
    private String frForgotPasswordUrl;

    @JsonName("fr_login_url")
    private String frLoginUrl;

    @JsonName("fr_registration_url")
    private String frRegistrationUrl;

    @JsonName("fr_tcs_url")
    private String frTcsUrl;

    @JsonName("marketing_message_category")
    private String marketingMessageCategory;

    @JsonName("marketing_message_station_distance")
    private Long   marketingMessageStationDistance;

    @JsonName("one_timer_offer_id")
    private Long   oneTimerOfferId;

    @JsonName("partner_source_id")
    private String partnerSourceId;

    @JsonName("polling_interval")
    private Long   pollingInterval;

    @JsonName("progress_timeout")
    private Long   progressTimeout;

    @JsonName("qr_code_timeout")
    private Long   qrCodeTimeout;

    @JsonName("report_missing_station_email")
    private String reportMissingStationEmail;

    /**
     * Package-private, unlike the other fields; getCheckInRadius defaults it to 300 when it is
     * absent.
     */
    @JsonName("station_radius")
    Long           sampusCheckInRadius;

    @JsonName("user_inactivity_time")
    private Long   userInactivityTime;

    /**
     * Adds the screen width as a query parameter, e.g. url?width=1080; a null or empty URL comes
     * back unchanged.
     */
    @Override
    public String getLoginImageUrl() {
        if (!StringUtils.isEmpty(dashboardCardImageUrl)) {
            return dashboardCardImageUrl + "?width=" + DeviceUtils.getScreenWidth();
        }

        return dashboardCardImageUrl;
    }

    /**
     * Only the first enabled method counts, and it must be GPS or QR; otherwise GPS is used.
     */
    @Override
    public CheckInMethod getMainCheckInMethod() {
        if (checkinMethodEnabled == null || checkinMethodEnabled.isEmpty()) {
            return getDefaultCheckInMethod();
        }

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

    @Override
    public Long getCheckInRadius() {
        // Radius default of 300 when the JSON leaves station_radius out.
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

    @Override
    public Long getGpsCaptureTimeout() {
        // Fixed at 10000, whatever the configuration says.
        return 10000L;
    }

    public String getMarketingMessageCategory() {
        // Never null; a missing category reads as "".
        return marketingMessageCategory == null ? "" : marketingMessageCategory;
    }

    public Long getMarketingMessageStationDistance() {
        // Defaults to 300 like the check-in radius.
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
        // Sampus PINs have 4 digits, unlike the 5 used by MobilePayments.
        return 4;
    }

    public Long getProgressTimeout() {
        return progressTimeout;
    }

    @Override
    public Integer getPumpIdLength() {
        // Pump ids are always 2 characters long here.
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
        // Inactivity timeout, 300000 (five minutes in ms) when unset; getUserInactivityTime
        // returns the raw value, which may be null.
        return userInactivityTime == null ? 300000L : userInactivityTime;
    }

    public Long getUserInactivityTime() {
        return userInactivityTime;
    }

    /**
     * Like isQrCheckInMethod, this asks AppConfig's mobile payments config, not this Sampus
     * instance.
     */
    public boolean isGpsCheckInMethod() {
        return AppConfig.getInstance().getMobilePayments() //
                .getMainCheckInMethod() //
                .getValue()//
                .equals(CheckInMethod.GPS);
    }

    @Override
    public boolean isQrCheckInMethod() {
        return AppConfig.getInstance().getMobilePayments() //
                .getMainCheckInMethod() //
                .getValue()//
                .equals(CheckInMethod.QR);
    }

    public void setPaymentsWalkthrough(final List<PaymentsWalkthrough> paymentsWalkthrough) {
        this.paymentsWalkthrough = paymentsWalkthrough;
    }
}
