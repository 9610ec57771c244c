package com.cynovia.common.model.global.config;

import json.JsonName;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallengeAlias;
import com.telnono.motoristphoenix.ui.sso.util.MigrationStateEnum;
import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.model.global.ralvetor.RalveTor;
import com.cynovia.common.model.global.ralvetor.RalveTorPopUp;
import com.cynovia.common.model.cylero.MsExperience;
import com.cynovia.common.model.paymenterrorcode.PaymentErrorCodes;
import com.cynovia.common.model.rateme.RateMe;
import com.cynovia.common.model.reminders.CrmOfferReminderConfig;
import com.cynovia.common.model.whatsnew.WhatsNew;
import com.cynovia.common.util.DeviceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import text.StringUtils;

import loyalty.lion2.LoginState;

import media.MediaUtil;

import environment.EnvironmentHolder;

/**
 * Wrapper for global config local data.
 */
public class LocalConfig {

    @JsonName("sampus2")
    private Sampus sampus;

    @JsonName("motor_sports")
    private List<MsExperience> cylero;

    @JsonName("station_locator")
    private RalveTor ralveTor;

    @JsonName("station_locator_electric_vehicle_charging")
    private RalveTorEVCharging ralveTorEVCharging;

    @JsonName("station_locator_popup")
    private RalveTorPopUp ralveTorPopUp;

    @JsonName("available_badges")
    private List<CmsBadge> availableBadges;

    @JsonName("available_shell_drive_groups")
    private List<SoldaniaGroup> availableSoldaniaGroups;

    @JsonName("available_shell_drive_driving_tips")
    private List<SoldaniaTip> availableSoldaniaTips;

    @JsonName("available_shell_drive_vehicle_make_groups")
    private List<SoldaniaVehicleMakeGroup> avaliableSoldaniaMakeGroups;

    @JsonName("available_reminder_types")
    private List<ReminderType> reminderTypes;

    @JsonName("lion_loyalty")
    private LionLoyalty lionLoyalty;

    @JsonName("sol_loyalty")
    private SolLoyalty solLoyalty;

    @JsonName("vrn_search")
    private VrnSearch vrnSearch;

    @JsonName("aliases")
    private List<SoldaniaChallengeAlias> aliasList;

    @JsonName("html_box_a")
    private HtmlContainer htmlContainerA;

    @JsonName("html_box_b")
    private HtmlContainer htmlContainerB;

    @JsonName("html_box_c")
    private HtmlContainer htmlContainerC;

    @JsonName("html_box_d")
    private HtmlContainer htmlContainerD;

    @JsonName("incentive_screen_status")
    private String incentiveStatus;

    @JsonName("available_motorist_types")
    private List<MotoristType> userTypeList;

    @JsonName("whats_new")
    private WhatsNew whatsNew;

    @JsonName("smiles")
    private Smiles smiles;

    @JsonName("digital_loyalty_card")
    private DigitalLoyaltyCard digitalLoyaltyCard;

    @JsonName("other_shell_apps")
    private List<ShellApp> otherShellApps;

    @JsonName("customer_service")
    private List<CustomerService> customerServices;

    @JsonName("vehicle_alert_warning")
    private Integer vehicleAlertWarning;

    @JsonName("available_amenities")
    private List<CmsAmenity> amenities;

    @JsonName("available_fuels")
    private List<CmsFuel> fuels;

    @JsonName("show_euroshell_card_selector")
    private Boolean showEuroshellCardSelector;

    @JsonName("shop_offers_v2_html5")
    private ObveNexV2Html5 obveNexV2Html5;

    @JsonName("shop_offers_v2_list")
    private List<CmsShopOfferV2> shopOfferV2List;

    @JsonName("shop_offers")
    private List<CmsShopOffer> obveNex;

    @JsonName("shop_offer_days_visible_after_expiring")
    private Integer obveNexDaysVisibleAfterExpiring;

    @JsonName("forget_password_url")
    private String forgetPasswordUrl;

    @JsonName("system_font")
    private String systemFont;

    @JsonName("available_login_types")
    private List<LoginType> availableLoginTypes;

    @JsonName("america_app_android_bundle_id")
    private String americaAppBundleId;

    @JsonName("america_app_release_timestamp")
    private String americaReleaseTimestamp;

    @JsonName("app_store_url")
    private String appStoreUrl;

    @JsonName("google_play_url")
    private String googlePlayUrl;

    @JsonName("social_media")
    private List<SocialMedia> socialMedias;

    @JsonName("background_image_url")
    private String backgroundImageUrl;

    @JsonName("video_image_url")
    private String videoImageUrl;

    @JsonName("video_url")
    private String videoUrl;

    @JsonName("card_image_url")
    private String cardImageUrl;

    @JsonName("badge_card_image_url")
    private String badgeCardImageUrl;

    @JsonName("news_and_products")
    private NewsAndProducts newsAndProducts;

    @JsonName("email_sharing_image_url")
    private String emailSharingImageUrl;

    @JsonName("loyalty_logo_url")
    private String loyaltyLogoUrl;

    @JsonName("crm_geolocation")
    private CrmGeolocation crmGeolocation;

    @JsonName("loyalty_message")
    private List<CrmLoyaltyMessage> crmValvoTix;

    @JsonName("melveto")
    private List<MelveToItem> melveToItems;

    @JsonName("app_sharing")
    private SharingUrl appShare;

    @JsonName("facebook_sharing")
    private SharingUrl facebookShare;

    @JsonName("twitter_sharing")
    private SharingUrl twitterShare;

    @JsonName("shell_drive")
    private SoldaNia soldania;

    @JsonName("rate_me")
    private RateMe rateMe;

    @JsonName("default_profile_avatar")
    private String defaultProfileAvatar;

    @JsonName("mpp_feedback_email")
    private String mppFeedbackEmail;

    @JsonName("loyalty_feedback_email")
    private String loyaltyFeedbackEmail;

    @JsonName("application_feedback_email")
    private String applicationFeedbackEmail;

    @JsonName("frn_loyalty")
    private FrnConfig frn;

    @JsonName("station_feedback_email")
    private String stationFeedbackEmail;

    @JsonName("inapp_registration_url")
    private String inappRegistrationUrl;

    @JsonName("inapp_min_age")
    private Integer inappMinAge;

    @JsonName("station_radius")
    private Integer stationRadius;

    @JsonName("route_radius")
    private Double routeRadius;

    @JsonName("distance_unit")
    private Integer distanceUnit;

    @JsonName("volume_unit")
    private Integer volumeUnit;

    @JsonName("shake_feedback")
    private ShakeFeedback shakeFeedback;

    @JsonName("login_attempts_max_count")
    private Integer loginAttemptsMaxCount;

    @JsonName("tell_shell")
    private TellShellConfig tellShellConfig;

    @JsonName("placeholder_hero_shot_family_pack_image_url")
    private String placeholderFamilyPackshot;

    @JsonName("crm_offer_reminder")
    private CrmOfferReminderConfig crmOfferReminderConfig;

    @JsonName("payment_error_codes")
    private List<PaymentErrorCodes> paymentErrorCodes;

    @JsonName("shell_website")
    private String shellWebsite;

    @JsonName("email_validation_expiration")
    private Integer emailValidationExpiration;

    @JsonName("mobile_payments")
    private MobilePayments mobilePayments;

    @JsonName("address_format")
    private String addressFormat;

    @JsonName("date_long_format")
    private String dateFormat;

    @JsonName("date_short_format")
    private String dateShortFormat;

    @JsonName("time_long_format")
    private String timeFormat;

    @JsonName("time_short_format")
    private String timeShortFormat;

    @JsonName("currency_code")
    private String currencyCode;

    @JsonName("currency_sign")
    private String currencySign;

    @JsonName("force_global_config_download")
    private Integer forceGlobalConfigDownload;

    @JsonName("enable_sso")
    private Integer enableSso;

    @JsonName("sso_app")
    private SsoApp ssoApp;

    @JsonName("thousand_separator")
    private String thousandSeparator;

    @JsonName("decimal_separator")
    private String decimalSeparator;

    @JsonName("charset")
    private String charset;

    @JsonName("currency_symbol_position")
    private Integer currencySymbolPosition;

    @JsonName("opt_in")
    private Boolean isOptInMarket;

    @JsonName("email_change_allowed_web")
    private Boolean isEmailChangeAllowed;

    @JsonName("password_change_allowed_web")
    private Boolean isPasswordChangeAllowed;

    @JsonName("personal_details_change_allowed_web")
    private Boolean isPersonalDetailsChangeAllowed;

    @JsonName("universal_font")
    private Boolean universalFont;

    @JsonName("background_color")
    private String backgroundColor;

    @JsonName("font_color")
    private String fontColor;


    /**
     * Scales the image for this device through MediaUtil, using the current screen width. A null
     * or empty URL is returned unchanged, so callers must still handle null.
     */
    public String getBackgroundImageUrl() {
        if (!StringUtils.isEmpty(backgroundImageUrl)) {
            return MediaUtil.getMediaUrl(DeviceUtils.getScreenWidth(), backgroundImageUrl);
        }
        return backgroundImageUrl;
    }

    /**
     * Sorts a copy with the video comparator, so the stored list keeps its parsed order. A missing
     * list gives an empty list, never null.
     */
    public List<MsExperience> getCylero() {
        ArrayList<MsExperience> experiences;
        if (cylero == null) {
            experiences = new ArrayList<>();
        } else {
            experiences = new ArrayList<>(cylero);
        }
        Collections.sort(experiences, new MsExperience.VideoComparator());
        return experiences;
    }

    public Sampus getSampus() {
        // Falls back to a freshly created Sampus when the key is absent, so callers never get
        // null. The fallback is not stored, so each call without config builds a new one.
        return sampus == null ? (Sampus) Sampus.create() : sampus;
    }

    /**
     * Unlike most list getters here, this sorts the stored list in place and returns that same
     * instance. Changes a caller makes to the result therefore change the config. A missing list
     * gives a new empty list.
     */
    public List<MotoristType> getUserTypeList() {
        if (userTypeList != null) {
            Collections.sort(userTypeList, new MotoristType.OrderComparator());
            return userTypeList;
        } else {
            return new ArrayList<>();
        }
    }

    /**
     * A logged-in user always gets false. Only a logged-out user sees the configured flag, which
     * may be null if the key is absent.
     */
    public Boolean isEmailChangeAllowed() {
        return !LoginState.isLoggedIn() ? isEmailChangeAllowed : false;
    }

    /**
     * Same rule as for email change: false when logged in, otherwise the raw flag, which may be
     * null.
     */
    public Boolean isPasswordChangeAllowed() {
        return !LoginState.isLoggedIn() ? isPasswordChangeAllowed : false;
    }

    /**
     * Same rule as for email change: false when logged in, otherwise the raw flag, which may be
     * null.
     */
    public Boolean isPersonalDetailsChangeAllowed() {
        return !LoginState.isLoggedIn() ? isPersonalDetailsChangeAllowed : false;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    public List<SoldaniaChallengeAlias> getAliasList() {
        // List getters of this form return a new copy, or an empty list when the key is absent.
        // Callers may modify the result without touching the config.
        return aliasList == null ? new ArrayList<SoldaniaChallengeAlias>() : new ArrayList<>(aliasList);
    }

    public List<CmsAmenity> getAmenities() {
        return amenities == null ? new ArrayList<CmsAmenity>() : new ArrayList<>(amenities);
    }

    public String getAmericaAppBundleId() {
        return americaAppBundleId;
    }

    /**
     * The config holds seconds and this returns milliseconds. For example "1500000000" gives
     * 1500000000000. A null or non-numeric value makes Long.parseLong throw NumberFormatException,
     * which yields 0.
     */
    public long getAmericaReleaseTimestamp() {
        long timestamp = 0;
        try {
            timestamp = 1000 * Long.parseLong(americaReleaseTimestamp);
        } catch (NumberFormatException ignored) {
        }
        return timestamp;
    }

    public SharingUrl getAppShare() {
        return appShare;
    }

    public String getAppStoreUrl() {
        return appStoreUrl;
    }

    public String getApplicationFeedbackEmail() {
        return applicationFeedbackEmail;
    }

    public List<CmsBadge> getAvailableBadges() {
        return availableBadges == null ? new ArrayList<CmsBadge>() : new ArrayList<>(availableBadges);
    }

    public List<LoginType> getAvailableLoginTypes() {
        return availableLoginTypes == null ? new ArrayList<LoginType>() : new ArrayList<>(availableLoginTypes);
    }

    public List<SoldaniaGroup> getAvailableSoldaniaGroups() {
        return availableSoldaniaGroups == null ? new ArrayList<SoldaniaGroup>() : new ArrayList<>(availableSoldaniaGroups);
    }

    public List<SoldaniaTip> getAvailableSoldaniaTips() {
        return availableSoldaniaTips == null ? new ArrayList<SoldaniaTip>() : new ArrayList<>(availableSoldaniaTips);
    }

    public List<SoldaniaVehicleMakeGroup> getAvailableSoldaniaVehicleMakeGroups() {
        return avaliableSoldaniaMakeGroups == null ?
                new ArrayList<SoldaniaVehicleMakeGroup>() : new ArrayList<>(avaliableSoldaniaMakeGroups);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getBadgeCardImageUrl() {
        return badgeCardImageUrl;
    }

    public String getCardImageUrl() {
        return cardImageUrl;
    }

    public String getCharset() {
        return charset;
    }

    public CrmGeolocation getCrmGeolocation() {
        return crmGeolocation;
    }

    public List<CrmLoyaltyMessage> getCrmValvoTix() {
        return crmValvoTix == null ? new ArrayList<CrmLoyaltyMessage>()
                : new ArrayList<>(crmValvoTix);
    }

    public CrmOfferReminderConfig getCrmOfferReminderConfig() {
        return crmOfferReminderConfig;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencySign() {
        return currencySign;
    }

    /**
     * A missing position reads as 0.
     */
    public int getCurrencySymbolPosition() {
        return currencySymbolPosition != null ? currencySymbolPosition : 0;
    }

    public List<CustomerService> getCustomerServices() {
        return customerServices == null ? new ArrayList<CustomerService>()
                : new ArrayList<>(customerServices);
    }

    public String getDateFormat() {
        // Only null falls back to the default. An empty string from the config is returned as is.
        return dateFormat == null ? "dd/MM/yyyy" : dateFormat;
    }

    public String getDateShortFormat() {
        return dateShortFormat == null ? "MM/yyyy" : dateShortFormat;
    }

    public String getDecimalSeparator() {
        // Both null and empty fall back to ".", unlike the date and time formats, which only
        // replace null.
        return StringUtils.isEmpty(decimalSeparator) ? "." : decimalSeparator;
    }

    public String getDefaultProfileAvatar() {
        return defaultProfileAvatar;
    }

    public DigitalLoyaltyCard getDigitalLoyaltyCard() {
        return digitalLoyaltyCard;
    }

    public Integer getDistanceUnit() {
        // A missing unit uses the environment default.
        return distanceUnit == null ? EnvironmentHolder.DEFAULT_UNIT : distanceUnit;
    }

    public String getEmailSharingImageUrl() {
        return emailSharingImageUrl;
    }

    public Integer getEmailValidationExpiration() {
        return emailValidationExpiration;
    }

    public Boolean getEnableSso() {
        // The config sends an integer, so any value above 0 means enabled. Null, 0 or a negative
        // value means disabled.
        return enableSso != null && enableSso > 0;
    }

    public SharingUrl getFacebookShare() {
        return facebookShare;
    }

    public String getFontColor() {
        return fontColor;
    }

    public Integer getForceGlobalConfigDownload() {
        return forceGlobalConfigDownload;
    }

    public String getForgetPasswordUrl() {
        return forgetPasswordUrl;
    }

    public FrnConfig getFrn() {
        return frn;
    }

    public List<CmsFuel> getFuels() {
        return fuels == null ? new ArrayList<CmsFuel>() : new ArrayList<>(fuels);
    }

    public String getGooglePlayUrl() {
        return googlePlayUrl;
    }

    public HtmlContainer getHtmlContainerA() {
        return htmlContainerA;
    }

    public HtmlContainer getHtmlContainerB() {
        return htmlContainerB;
    }

    public HtmlContainer getHtmlContainerC() {
        return htmlContainerC;
    }

    public HtmlContainer getHtmlContainerD() {
        return htmlContainerD;
    }

    public Integer getInappMinAge() {
        return inappMinAge;
    }

    public String getInappRegistrationUrl() {
        return inappRegistrationUrl;
    }

    public MigrationStateEnum getIncentiveStatus() {
        // The raw string is mapped through MigrationStateEnum.fromString, so absent or unknown
        // values are handled by that method.
        return MigrationStateEnum.fromString(incentiveStatus);
    }

    public LionLoyalty getLionLoyalty() {
        return lionLoyalty;
    }

    public Integer getLoginAttemptsMaxCount() {
        return loginAttemptsMaxCount;
    }

    public String getLoyaltyFeedbackEmail() {
        return loyaltyFeedbackEmail;
    }

    public String getLoyaltyLogoUrl() {
        return loyaltyLogoUrl;
    }

    public List<MelveToItem> getMelveToItems() {
        // Returns the stored list itself, not a copy, unlike the other list getters.
        return melveToItems == null ? new ArrayList<MelveToItem>() : melveToItems;
    }

    public AbstractPayments getMobilePayments() {
        // Exposed through the AbstractPayments type, while the field holds the MobilePayments
        // parsed from "mobile_payments".
        return mobilePayments;
    }

    public NewsAndProducts getNewsAndProducts() {
        return newsAndProducts;
    }

    public List<ShellApp> getOtherShellApps() {
        return otherShellApps == null ? new ArrayList<ShellApp>() : new ArrayList<>(otherShellApps);
    }

    public List<PaymentErrorCodes> getPaymentErrorCodes() {
        return paymentErrorCodes == null ? new ArrayList<PaymentErrorCodes>()
                : new ArrayList<>(paymentErrorCodes);
    }

    public String getPaymentsFeedbackEmail() {
        // Backed by the "mpp_feedback_email" key.
        return mppFeedbackEmail;
    }

    public String getPlaceholderFamilyPackshot() {
        return placeholderFamilyPackshot;
    }

    public RateMe getRateMe() {
        return rateMe;
    }

    public List<ReminderType> getReminderTypes() {
        return reminderTypes == null ? new ArrayList<ReminderType>() : new ArrayList<>(reminderTypes);
    }

    public Double getRouteRadius() {
        return routeRadius;
    }

    public ShakeFeedback getShakeFeedback() {
        return shakeFeedback;
    }

    public String getShellWebsite() {
        return shellWebsite;
    }

    public SoldaNia getSoldania() {
        return soldania;
    }

    public List<CmsShopOfferV2> getShopOfferV2List() {
        return shopOfferV2List == null ? new ArrayList<CmsShopOfferV2>()
                : new ArrayList<>(shopOfferV2List);
    }

    public List<CmsShopOffer> getObveNex() {
        return obveNex == null ? new ArrayList<CmsShopOffer>() : new ArrayList<>(obveNex);
    }

    public int getObveNexDaysVisibleAfterExpiring() {
        // A missing value reads as 0 days.
        return obveNexDaysVisibleAfterExpiring == null ? 0 : obveNexDaysVisibleAfterExpiring;
    }

    public ObveNexV2Html5 getObveNexV2Html5() {
        return obveNexV2Html5;
    }

    public Boolean getShowEuroshellCardSelector() {
        // A missing flag reads as false.
        return showEuroshellCardSelector == null ? false : showEuroshellCardSelector;
    }

    public Smiles getSmiles() {
        return smiles;
    }

    public List<SocialMedia> getSocialMedias() {
        return socialMedias == null ? new ArrayList<SocialMedia>()
                : new ArrayList<>(socialMedias);
    }

    public SolLoyalty getSolLoyalty() {
        return solLoyalty;
    }

    public SsoApp getSsoApp() {
        return ssoApp;
    }

    public String getStationFeedbackEmail() {
        return stationFeedbackEmail;
    }

    public RalveTor getRalveTor() {
        return ralveTor;
    }

    public RalveTorEVCharging getRalveTorEVCharging() {
        return ralveTorEVCharging;
    }

    public RalveTorPopUp getRalveTorPopUp() {
        return ralveTorPopUp;
    }

    public Integer getStationRadius() {
        return stationRadius;
    }

    public String getSystemFont() {
        return systemFont;
    }

    public TellShellConfig getTellShellConfig() {
        return tellShellConfig;
    }

    public String getThousandSeparator() {
        // Both null and empty fall back to ",".
        return StringUtils.isEmpty(thousandSeparator) ? "," : thousandSeparator;
    }

    public String getTimeFormat() {
        return timeFormat == null ? "HH:mm:ss" : timeFormat;
    }

    public String getTimeShortFormat() {
        return timeShortFormat == null ? "HH:mm" : timeShortFormat;
    }

    public SharingUrl getTwitterShare() {
        return twitterShare;
    }

    public Boolean getUniversalFont() {
        return universalFont;
    }

    public Integer getVehicleAlertWarning() {
        return vehicleAlertWarning;
    }

    public String getVideoImageUrl() {
        return videoImageUrl;
    }

    public String getVideoUrl() {
        // Surrounding whitespace from the config is removed. Null stays null.
        return videoUrl != null ? videoUrl.trim() : null;
    }

    public Integer getVolumeUnit() {
        // A missing unit uses the environment default.
        return volumeUnit == null ? EnvironmentHolder.DEFAULT_UNIT : volumeUnit;
    }

    public VrnSearch getVrnSearch() {
        return vrnSearch;
    }

    public WhatsNew getWhatsNew() {
        return whatsNew;
    }

    public boolean isOptInMarket() {
        // A missing flag counts as not opt-in, so isOptOutMarket is true in that case.
        return isOptInMarket != null && isOptInMarket;
    }

    public boolean isOptOutMarket() {
        return !isOptInMarket();
    }

    public boolean isSolLoyaltyOffersEnabled() {
        // Checks each step for null, so an absent loyalty block or absent offers flag gives false.
        return solLoyalty != null && solLoyalty.getOffers() != null && solLoyalty.getOffers();
    }

    public void setAmenities(List<CmsAmenity> amenities) {
        this.amenities = amenities;
    }

    public void setCrmValvoTix(List<CrmLoyaltyMessage> crmValvoTix) {
        this.crmValvoTix = crmValvoTix;
    }

    public void setDecimalSeparator(String decimalSeparator) {
        this.decimalSeparator = decimalSeparator;
    }

    public void setDigitalLoyaltyCard(DigitalLoyaltyCard digitalLoyaltyCard) {
        this.digitalLoyaltyCard = digitalLoyaltyCard;
    }

    public void setFuels(List<CmsFuel> fuels) {
        this.fuels = fuels;
    }

    public void setSoldania(SoldaNia soldania) {
        this.soldania = soldania;
    }

    public void setShopOfferV2List(List<CmsShopOfferV2> shopOfferV2List) {
        this.shopOfferV2List = shopOfferV2List;
    }

    public void setObveNex(List<CmsShopOffer> obveNex) {
        this.obveNex = obveNex;
    }

    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }
}
