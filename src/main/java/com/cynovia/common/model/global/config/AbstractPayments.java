/*
 * Base for the payment configuration Gson reads from CMS JSON: each snake_case key fills the
 * matching field, and absent keys leave it null. Many getters pass fields through; others turn
 * null, zero or too-small values into fallbacks, raise timings to minimums, append the device
 * screen width to image URLs, or force connected car off when the global environment is in the
 * PROD group. Subclasses supply the check-in, PIN and list getters declared abstract here. Only a
 * few fields have setters, letting them be replaced after parsing.
 */
package com.cynovia.common.model.global.config;

import config.EnvironmentHolder;
import com.google.gson.annotations.SerializedName;
import util.StringUtils;

import com.cynovia.common.Environment;
import com.cynovia.common.util.DeviceUtils;

import java.util.List;

public abstract class AbstractPayments {

	public static final int SHOW_SAFETY_WALKTHROUGH = 0;

	/**
	 * Floor for getTimeout in milliseconds; a smaller or missing timeout is raised to this value.
	 */
	private static final Long MIN_TIMEOUT_LOCK_SCREEN = 10 * 1000L; // 10 sec.
	
	//These values are only fallbacks in case they are not defined in the CMS
	private static final Long DEFAULT_FUELLING_TIMEOUT = 1000 * 1000L; // 1000 sec.
	/**
	 * Fallbacks in milliseconds, used when the CMS value is null or zero; the location default is
	 * already in milliseconds, while getLocationExpiration multiplies a CMS value by 1000.
	 */
	private static final Long DEFAULT_PUMP_FUELLING = 80 * 1000L; // 80 sec.
	private static final Long DEFAULT_CANCELLATION_FUELLING = 20 * 1000L;
	private static final Long DEFAULT_LOCATION_EXPIRATION = 120 * 1000L;

	@SerializedName("walkthrough_steps")
	protected List<PaymentsWalkthrough> paymentsWalkthrough;

	@SerializedName("pay_options")
	protected List<CmsPaymentValue> payOptions;

	@SerializedName("checkin_methods_enabled")
	protected List<CheckInMethod> checkinMethodEnabled;
	
	@SerializedName("payment_instruments_compliance")
	protected List<PaymentsInstrumentsCompliance> paymentsInstrumentsCompliance;

	@SerializedName("check_in_radius")
	Long checkInRadius;

	@SerializedName("gps_accurracy_in_meters")
	Long gpsAccurracyInMeters;
	
	@SerializedName("currency_icon")
	String currencyIcon;
	
	@SerializedName("e_receipt_enabled")
	Long eReceiptEnabled;
	
	@SerializedName("timeout")
	private Long timeout;

	@SerializedName("fuelling_timeout")
	private Long fuellingTimeout;

	@SerializedName("pump_timeout")
	private Long pumpTimeout;

	@SerializedName("cancelling_timeout")
	private Long cancellingTimeout;

	@SerializedName("gps_capture_timeout")
	private Long gpsCaptureTimeout;

	@SerializedName("location_expiration")
	private Long locationExpiration;
	
	@SerializedName("timeout_input_code")
	private Long timeoutInputCode;
	
	@SerializedName("polling_sleep_time")
	private Long pollingSleepTime;

	@SerializedName("walkthrough")
	private Integer walkthroughSelector;

	@SerializedName("help_video_url")
	private String helpVideoUrl;
	
	@SerializedName("skip_walkthrough_deck")
	private Boolean skipWalkthroughDeck;
	
	@SerializedName("min_character_amount")
	private Integer minCharacterAmount;
	
	@SerializedName("maintenance")
	private Integer maintenance;
	
	@SerializedName("loyalty_image_url")
	private String loyaltyImageUrl;
	
	@SerializedName("time_format")
	private String timeFormat;
	
	@SerializedName("platform")
	private String platform;
	
	@SerializedName("help_video_image_url")
	private String helpVideoImageUrl;

	@SerializedName("feedback_url")
	private String feedbackUrl;
	
	@SerializedName("cancelation_timeout")
	private Long cancellationTimeout;

	@SerializedName("safety_message_image_url")
	private String safetyMessageImageUrl;

	@SerializedName("login_image_url")
	private String loginImageUrl;

	@SerializedName("start_fueling_image_url")
	private String startFuelingImageUrl;

	@SerializedName("landing_page_image_url")
	private String landingPageImageUrl;
	
	@SerializedName("contact_email")
	private String contactEmail;
	
	@SerializedName("contact_phone")
	private String contactPhone;
	
	@SerializedName("email_subject")
	private String emailSubject;
	
	@SerializedName("pump_id_length")
	private Integer pumpIdLength;	
	
	@SerializedName("site_id_length")
	private Integer siteIdLength;	
	
	@SerializedName("paypal_client_id")
	private String paypalClientId;	
	
	@SerializedName("paypal_scope")
	private String paypalScope;	
	
	@SerializedName("paypal_merchant_name")
	private String paypalMerchantName;	
	
	@SerializedName("paypal_merchant_privacy_policy_uri")
	private String paypalMerchantPrivacyPolicyUri;	
	
	@SerializedName("paypal_merchant_user_agreement_uri")
	private String paypalMerchantUserAgreementUri;	
	
	@SerializedName("b2b_enabled")
	private Boolean b2bEnabled;	
	
	@SerializedName("B2B_customercare_telephone_number")
	private String b2bCustomerCareTelephoneNumber;	
	
	@SerializedName("b2b_fleet_id_max_length")
	private Integer b2bFleetIdMaxLength;	
	
	@SerializedName("b2b_odometer_max_length")
	private Integer b2bOdometerMaxLength;

	@SerializedName("fuag_prompt_interval")
	private Long fuagPromptInterval;
	
	@SerializedName("banner_image_url")
	private String bannerImageUrl;
	
	@SerializedName("connected_car_nearest_station_refresh")
	private Integer connectedCarNearestStationRefresh;

	@SerializedName("connected_car_nearest_station_conversion_limit")
	private Long connectedCarNearestStationConversionLimit;
	
	@SerializedName("connected_car_enabled")
	private Boolean connectedCarEnabled;
	
	@SerializedName("connected_car_station_check")
	private Long connectedCarStationCheck;
	
	@SerializedName("connected_car_receipt_screen_image")
	private String connectedCarReceiptScreenImage;
	
	/**
	 * Hooks each concrete configuration must supply; this class only declares them.
	 */
	public abstract boolean isQrCheckInMethod();
	public abstract int getPinCodeDigits();
	
	public abstract List<PaymentsWalkthrough> getPaymentsWalkthrough();
	public abstract List<CmsPaymentValue> getPayOptions();
	public abstract List<PaymentsInstrumentsCompliance> getPaymentsInstrumentsCompliance();
	public abstract CheckInMethod getMainCheckInMethod();

	/**
	 * Returns false whenever the statically held environment belongs to the PROD group, before the
	 * CMS flag is read; elsewhere a missing flag counts as disabled.
	 */
	public boolean getConnectedCarEnabled() {
		
		/*
		 * Connected car disabled for PROD environment
		 */
		if(EnvironmentHolder.environment.getGroup() == Environment.EnvironmentGroup.PROD) {
			return false;
		}
		
		return connectedCarEnabled != null ? connectedCarEnabled : false;
	}

	/**
	 * Appends the screen width as a query parameter, e.g. "img.jpg" on a 1080-wide screen becomes
	 * "img.jpg?width=1080"; null or empty URLs come back unchanged.
	 */
	public String getHelpVideoImageUrl() {
		if(!StringUtils.isEmpty(helpVideoImageUrl)){
			return helpVideoImageUrl + "?width=" + DeviceUtils.getScreenWidth();
		}
		return helpVideoImageUrl;
	}
	
	/**
	 * Same width suffix as getHelpVideoImageUrl.
	 */
	public String getLandingPageImageUrl() {
		if(!StringUtils.isEmpty(landingPageImageUrl)){
			return landingPageImageUrl + "?width=" + DeviceUtils.getScreenWidth();
		}
		return landingPageImageUrl;
	}

	/**
	 * Same width suffix as getHelpVideoImageUrl.
	 */
	public String getLoginImageUrl() {
		if(!StringUtils.isEmpty(loginImageUrl)){
			return loginImageUrl + "?width=" + DeviceUtils.getScreenWidth();
		}
		return loginImageUrl;
	}
	
	/**
	 * Null gives 10000; anything under 3000 is raised to 3000, e.g. 1500 returns 3000 while 5000
	 * returns 5000.
	 */
	public Long getPollingSleepTime() {
		if (pollingSleepTime == null) {
			return 10000L;	// Default polling sleep time to 10 seconds.
		}
		
		if (pollingSleepTime < 3000L) {
			return 3000L;	// Min sleep time is 3 seconds.
		}
		
		return pollingSleepTime;
	}
	
	/**
	 * Same width suffix as getHelpVideoImageUrl.
	 */
	public String getSafetyMessageImageUrl() {
		if(!StringUtils.isEmpty(safetyMessageImageUrl)){
			return safetyMessageImageUrl + "?width=" + DeviceUtils.getScreenWidth();
		}
		return safetyMessageImageUrl;
	}

	public String getB2bCustomerCareTelephoneNumber() {
		return b2bCustomerCareTelephoneNumber;
	}
	
	/**
	 * A missing flag reads as false.
	 */
	public boolean getB2bEnabled() {
		return b2bEnabled == null ? false : b2bEnabled;
	}
	
	public Integer getB2bFleetIdMaxLength() {
		return b2bFleetIdMaxLength;
	}
	
	public Integer getB2bOdometerMaxLength() {
		return b2bOdometerMaxLength;
	}
	
	public String getBannerImageUrl(){
		return bannerImageUrl;
	}
	
	/**
	 * Null or zero falls back to 20000; this reads the "cancelation_timeout" key, unlike
	 * getCancellingTimeout, which reads "cancelling_timeout" and has no fallback.
	 */
	public Long getCancellationTimeout() {
		return cancellationTimeout != null && cancellationTimeout != 0 ?
						cancellationTimeout : DEFAULT_CANCELLATION_FUELLING;
	}

	public Long getCancellingTimeout() {
		return cancellingTimeout;
	}

	/**
	 * Null gives 300; any other value is returned as parsed.
	 */
	public Long getCheckInRadius() {
		return checkInRadius == null ? 300 : checkInRadius;
	}
	
	/**
	 * Multiplies the stored value by 60000 in long arithmetic, e.g. 5 gives 300000.
	 */
	public long getConnectedCarNearestStationConversionLimitMillis(){
		return connectedCarNearestStationConversionLimit * 60 * 1000;
	}
	
	/**
	 * Null gives 0.
	 */
	public int getConnectedCarNearestStationRefresh() {
		return connectedCarNearestStationRefresh == null ? 0 : connectedCarNearestStationRefresh;
	}

	public String getConnectedCarReceiptScreenImage() {
		return connectedCarReceiptScreenImage;
	}
	
	/**
	 * Null gives 0.
	 */
	public long getConnectedCarStationCheck() {
		return connectedCarStationCheck == null ? 0L  : connectedCarStationCheck;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public String getCurrencyIcon() {
		return this.currencyIcon;
	}
	
	public void setCurrencyIcon(String currencyIcon){
		this.currencyIcon = currencyIcon;
	}
	
	public String getEmailSubject() {
		return emailSubject;
	}
	
	/**
	 * Returns the raw numeric value, not a boolean, and null when the key is absent.
	 */
	public Long isEReceiptEnabled() {
		return eReceiptEnabled;
	}

	/**
	 * An empty or missing URL falls back to a fixed default address.
	 */
	public String getFeedbackUrl() {
		return !StringUtils.isEmpty(feedbackUrl) ? feedbackUrl : "http://www.fuelstation.example";
	}

	public Long getFuagPromptInterval() {
		return fuagPromptInterval;
	}
	
	/**
	 * Null or zero falls back to DEFAULT_FUELLING_TIMEOUT, 1000000.
	 */
	public Long getFuellingTimeout() {
		return fuellingTimeout != null && fuellingTimeout != 0 ? 
				fuellingTimeout : DEFAULT_FUELLING_TIMEOUT;
	}

	/**
	 * Null gives 100.
	 */
	public Long getGpsAccurracyInMeters() {
		return gpsAccurracyInMeters == null ? 100 : gpsAccurracyInMeters;
	}

	public Long getGpsCaptureTimeout() {
		return gpsCaptureTimeout;
	}

	/**
	 * Trims surrounding whitespace; null stays null.
	 */
	public String getHelpVideoUrl() {
		return helpVideoUrl != null ? helpVideoUrl.trim() : null;
	}
	
	/**
	 * A stored value is multiplied by 1000, e.g. 60 gives 60000; null or zero gives the 120000
	 * default, which is not multiplied.
	 */
	public Long getLocationExpiration() {
		return locationExpiration != null && locationExpiration != 0 ? 
				locationExpiration * 1000L : DEFAULT_LOCATION_EXPIRATION;
	}
	
	public String getLoyaltyImageUrl() {
		return loyaltyImageUrl;
	}
	
	public Integer getMinCharacterAmount() {
		return minCharacterAmount;
	}

	public String getPaypalClientId() {
		return paypalClientId;
	}

	public String getPaypalMerchantName() {
		return paypalMerchantName;
	}

	public String getPaypalMerchantPrivacyPolicyUri() {
		return paypalMerchantPrivacyPolicyUri;
	}

	public String getPaypalMerchantUserAgreementUri() {
		return paypalMerchantUserAgreementUri;
	}
	
	/**
	 * The PayPal values can be overwritten after parsing, unlike most fields.
	 */
	public void setPaypalClientId(String paypalClientId) {
		this.paypalClientId = paypalClientId;
	}

	public void setPaypalMerchantName(String paypalMerchantName) {
		this.paypalMerchantName = paypalMerchantName;
	}

	public void setPaypalMerchantPrivacyPolicyUri(String paypalMerchantPrivacyPolicyUri) {
		this.paypalMerchantPrivacyPolicyUri = paypalMerchantPrivacyPolicyUri;
	}

	public void setPaypalMerchantUserAgreementUri(String paypalMerchantUserAgreementUri) {
		this.paypalMerchantUserAgreementUri = paypalMerchantUserAgreementUri;
	}

	public String getPaypalScope() {
		return paypalScope;
	}

	public void setPaypalScope(String paypalScope) {
		this.paypalScope = paypalScope;
	}
	
	public String getPlatform() {
		return platform;
	}

	public Integer getPumpIdLength() {
		return pumpIdLength;
	}
	
	/**
	 * Null or zero falls back to DEFAULT_PUMP_FUELLING, 80000.
	 */
	public Long getPumpTimeout() {
		return (pumpTimeout != null && pumpTimeout != 0) ? pumpTimeout : DEFAULT_PUMP_FUELLING;
	}

	public Integer getSiteIdLength() {
		return siteIdLength;
	}

	public String getStartFuelingImageUrl() {
		return startFuelingImageUrl;
	}

	public String getTimeFormat() {
		return timeFormat;
	}

	/**
	 * Missing values or values below 10000 return 10000, e.g. 4000 gives 10000 and 30000 stays
	 * 30000.
	 */
	public Long getTimeout() {
		return (timeout != null && timeout >= MIN_TIMEOUT_LOCK_SCREEN) ? timeout : MIN_TIMEOUT_LOCK_SCREEN;
	}

	public Long getTimeoutInputCode() {
		return timeoutInputCode;
	}

	public Integer getWalkthroughSelector() {
		return walkthroughSelector;
	}

	/**
	 * Only an exact value of 1 means maintenance; 0, 2 or a missing key all read as not in
	 * maintenance.
	 */
	public boolean isInMaintenance() {
		return maintenance != null && maintenance == 1;
	}

	/**
	 * A missing flag defaults to true, the opposite of the other boolean getters here.
	 */
	public Boolean isSkipWalkthroughDeck(){
		return skipWalkthroughDeck == null ? true : skipWalkthroughDeck;
	}

	/**
	 * Stores the value raw; getPollingSleepTime still applies its default and its 3000 floor when
	 * read.
	 */
	public void setPollingSleepTime(Long pollingSleepTime) {
		this.pollingSleepTime = pollingSleepTime;
	}
	
}
