/*
 * Holds the locally stored part of the global configuration as a Gson-mapped model. Each field is
 * filled from the JSON key named in its @SerializedName annotation, and the getters turn that raw
 * data into values callers can use directly. Most list getters return a fresh ArrayList, which is
 * empty when the key was absent, so callers may change the result without touching the stored
 * data. Scalar getters substitute defaults for missing formats, separators, units and flags, while
 * object-valued getters return the stored reference, which may be null. A few getters also read
 * other state, such as the login state or the screen width, so their result can change between
 * calls.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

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

import util.StringUtils;

import loyalty.lion2.LoginState;

import mapper.ErrorMapper;

import config.EnvironmentHolder;

/**
 * Wrapper for global config local data.
 */
public class LocalConfig {

    /**
     * JSON keys differ from field names here, so renaming a field is harmless, but changing an
     * annotation string changes which key is read; an absent key leaves the field null.
     */
    @SerializedName("sampus2")
    private Sampus sampus;

    @SerializedName("motor_sports")
    private List<MsExperience> cylero;

    @SerializedName("station_locator")
    private RalveTor ralveTor;

    @SerializedName("station_locator_electric_vehicle_charging")
    private RalveTorEVCharging ralveTorEVCharging;

    @SerializedName("station_locator_popup")
    private RalveTorPopUp ralveTorPopUp;

    @SerializedName("available_badges")
    private List<CmsBadge> availableBadges;

    @SerializedName("available_shell_drive_groups")
    private List<SoldaniaGroup> availableSoldaniaGroups;

    @SerializedName("available_shell_drive_driving_tips")
    private List<SoldaniaTip> availableSoldaniaTips;

    /**
     * Read only through getAvailableSoldaniaVehicleMakeGroups, whose name differs from this
     * field's.
     */
    @SerializedName("available_shell_drive_vehicle_make_groups")
    private List<SoldaniaVehicleMakeGroup> avaliableSoldaniaMakeGroups;

    @SerializedName("available_reminder_types")
    private List<ReminderType> reminderTypes;

    @SerializedName("lion_loyalty")
    private LionLoyalty lionLoyalty;

    @SerializedName("sol_loyalty")
    private SolLoyalty solLoyalty;

    @SerializedName("vrn_search")
    private VrnSearch vrnSearch;

    @SerializedName("aliases")
    private List<SoldaniaChallengeAlias> aliasList;

    @SerializedName("html_box_a")
    private HtmlContainer htmlContainerA;

    @SerializedName("html_box_b")
    private HtmlContainer htmlContainerB;

    @SerializedName("html_box_c")
    private HtmlContainer htmlContainerC;

    @SerializedName("html_box_d")
    private HtmlContainer htmlContainerD;

    /**
     * Kept as the raw string; getIncentiveStatus converts it with MigrationStateEnum.fromString on
     * every call.
     */
    @SerializedName("incentive_screen_status")
    private String incentiveStatus;

    @SerializedName("available_motorist_types")
    private List<MotoristType> userTypeList;

    @SerializedName("whats_new")
    private WhatsNew whatsNew;

    @SerializedName("smiles")
    private Smiles smiles;

    @SerializedName("digital_loyalty_card")
    private DigitalLoyaltyCard digitalLoyaltyCard;

    @SerializedName("other_shell_apps")
    private List<ShellApp> otherShellApps;

    @SerializedName("customer_service")
    private List<CustomerService> customerServices;

    @SerializedName("vehicle_alert_warning")
    private Integer vehicleAlertWarning;

    @SerializedName("available_amenities")
    private List<CmsAmenity> amenities;

    @SerializedName("available_fuels")
    private List<CmsFuel> fuels;

    /**
     * Boxed so that a missing key stays null; getShowEuroshellCardSelector turns that null into
     * false.
     */
    @SerializedName("show_euroshell_card_selector")
    private Boolean showEuroshellCardSelector;

    @SerializedName("shop_offers_v2_html5")
    private ObveNexV2Html5 obveNexV2Html5;

    @SerializedName("shop_offers_v2_list")
    private List<CmsShopOfferV2> shopOfferV2List;

    @SerializedName("shop_offers")
    private List<CmsShopOffer> obveNex;

    @SerializedName("shop_offer_days_visible_after_expiring")
    private Integer obveNexDaysVisibleAfterExpiring;

    @SerializedName("forget_password_url")
    private String forgetPasswordUrl;

    @SerializedName("system_font")
    private String systemFont;

    @SerializedName("available_login_types")
    private List<LoginType> availableLoginTypes;

    @SerializedName("america_app_android_bundle_id")
    private String americaAppBundleId;

    /**
     * Stored as text; getAmericaReleaseTimestamp parses it and multiplies by 1000, falling back to
     * 0 when it is not a number.
     */
    @SerializedName("america_app_release_timestamp")
    private String americaReleaseTimestamp;

    @SerializedName("app_store_url")
    private String appStoreUrl;

    @SerializedName("google_play_url")
    private String googlePlayUrl;

    @SerializedName("social_media")
    private List<SocialMedia> socialMedias;

    @SerializedName("background_image_url")
    private String backgroundImageUrl;

    @SerializedName("video_image_url")
    private String videoImageUrl;

    @SerializedName("video_url")
    private String videoUrl;

    @SerializedName("card_image_url")
    private String cardImageUrl;

    @SerializedName("badge_card_image_url")
    private String badgeCardImageUrl;

    @SerializedName("news_and_products")
    private NewsAndProducts newsAndProducts;

    @SerializedName("email_sharing_image_url")
    private String emailSharingImageUrl;

    @SerializedName("loyalty_logo_url")
    private String loyaltyLogoUrl;

    @SerializedName("crm_geolocation")
    private CrmGeolocation crmGeolocation;

    @SerializedName("loyalty_message")
    private List<CrmLoyaltyMessage> crmValvoTix;

    @SerializedName("melveto")
    private List<MelveToItem> melveToItems;

    @SerializedName("app_sharing")
    private SharingUrl appShare;

    @SerializedName("facebook_sharing")
    private SharingUrl facebookShare;

    @SerializedName("twitter_sharing")
    private SharingUrl twitterShare;

    @SerializedName("shell_drive")
    private SoldaNia soldania;

    @SerializedName("rate_me")
    private RateMe rateMe;

    @SerializedName("default_profile_avatar")
    private String defaultProfileAvatar;

    /**
     * Exposed through getPaymentsFeedbackEmail rather than a getter named after this field.
     */
    @SerializedName("mpp_feedback_email")
    private String mppFeedbackEmail;

    @SerializedName("loyalty_feedback_email")
    private String loyaltyFeedbackEmail;

    @SerializedName("application_feedback_email")
    private String applicationFeedbackEmail;

    @SerializedName("frn_loyalty")
    private FrnConfig frn;

    @SerializedName("station_feedback_email")
    private String stationFeedbackEmail;

    @SerializedName("inapp_registration_url")
    private String inappRegistrationUrl;

    @SerializedName("inapp_min_age")
    private Integer inappMinAge;

    @SerializedName("station_radius")
    private Integer stationRadius;

    @SerializedName("route_radius")
    private Double routeRadius;

    @SerializedName("distance_unit")
    private Integer distanceUnit;

    @SerializedName("volume_unit")
    private Integer volumeUnit;

    @SerializedName("shake_feedback")
    private ShakeFeedback shakeFeedback;

    @SerializedName("login_attempts_max_count")
    private Integer loginAttemptsMaxCount;

    @SerializedName("tell_shell")
    private TellShellConfig tellShellConfig;

    @SerializedName("placeholder_hero_shot_family_pack_image_url")
    private String placeholderFamilyPackshot;

    @SerializedName("crm_offer_reminder")
    private CrmOfferReminderConfig crmOfferReminderConfig;

    @SerializedName("payment_error_codes")
    private List<PaymentErrorCodes> paymentErrorCodes;

    @SerializedName("shell_website")
    private String shellWebsite;

    @SerializedName("email_validation_expiration")
    private Integer emailValidationExpiration;

    @SerializedName("mobile_payments")
    private MobilePayments mobilePayments;

    @SerializedName("address_format")
    private String addressFormat;

    @SerializedName("date_long_format")
    private String dateFormat;

    @SerializedName("date_short_format")
    private String dateShortFormat;

    @SerializedName("time_long_format")
    private String timeFormat;

    @SerializedName("time_short_format")
    private String timeShortFormat;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_sign")
    private String currencySign;

    @SerializedName("force_global_config_download")
    private Integer forceGlobalConfigDownload;

    /**
     * An integer flag; getEnableSso treats any positive value as enabled.
     */
    @SerializedName("enable_sso")
    private Integer enableSso;

    @SerializedName("sso_app")
    private SsoApp ssoApp;

    @SerializedName("thousand_separator")
    private String thousandSeparator;

    @SerializedName("decimal_separator")
    private String decimalSeparator;

    @SerializedName("charset")
    private String charset;

    /**
     * Reported as 0 by getCurrencySymbolPosition when the key is absent.
     */
    @SerializedName("currency_symbol_position")
    private Integer currencySymbolPosition;

    /**
     * Null is treated as false by isOptInMarket, which makes the market count as opt-out.
     */
    @SerializedName("opt_in")
    private Boolean isOptInMarket;

    /**
     * These three web change flags are only passed through while no user is logged in; see the
     * matching is...Allowed getters.
     */
    @SerializedName("email_change_allowed_web")
    private Boolean isEmailChangeAllowed;

    @SerializedName("password_change_allowed_web")
    private Boolean isPasswordChangeAllowed;

    @SerializedName("personal_details_change_allowed_web")
    private Boolean isPersonalDetailsChangeAllowed;

    @SerializedName("universal_font")
    private Boolean universalFont;

    @SerializedName("background_color")
    private String backgroundColor;

    @SerializedName("font_color")
    private String fontColor;


    /**
     * Scales the image for this device through ErrorMapper, using the current screen width. A null
     * or empty URL is returned unchanged, so callers must still handle null.
     */
    public String getBackgroundImageUrl() {
        if (!StringUtils.isEmpty(backgroundImageUrl)) {
            return ErrorMapper.resolveImageUrl(DeviceUtils.getScreenWidth(), backgroundImageUrl);
        }
        return backgroundImageUrl;
    }

    /**
     * Copies the list before sorting it with MsExperience.VideoComparator, so the stored order
     * stays as parsed and each call returns a new sorted list; a missing key yields an empty list.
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

    /**
     * A missing value is replaced by a new Sampus.create() result on each call; it is not stored
     * back, so two calls can return different instances and changes made to one are not kept.
     */
    public Sampus getSampus() {
        return sampus == null ? (Sampus) Sampus.create() : sampus;
    }

    /**
     * Unlike the other list getters, this sorts the stored list itself with
     * MotoristType.OrderComparator and returns it, so callers share and can change the field; the
     * empty list for a missing key is new on each call and not kept.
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
     * While logged in this always yields Boolean.FALSE; while logged out it returns the configured
     * value, which is null when the key was absent, so unboxing it directly can throw. The two
     * getters below follow the same logic.
     */
    public Boolean isEmailChangeAllowed() {
        return !LoginState.isLoggedIn() ? isEmailChangeAllowed : Boolean.FALSE;
    }

    public Boolean isPasswordChangeAllowed() {
        return !LoginState.isLoggedIn() ? isPasswordChangeAllowed : Boolean.FALSE;
    }

    public Boolean isPersonalDetailsChangeAllowed() {
        return !LoginState.isLoggedIn() ? isPersonalDetailsChangeAllowed : Boolean.FALSE;
    }

    public String getAddressFormat() {
        return addressFormat;
    }

    /**
     * Returns a copy, so edits to the result never reach the stored list; the same copy-or-empty
     * pattern repeats in most list getters below.
     */
    public List<SoldaniaChallengeAlias> getAliasList() {
        return aliasList == null ? new ArrayList<SoldaniaChallengeAlias>() : new ArrayList<>(aliasList);
    }

    public List<CmsAmenity> getAmenities() {
        return amenities == null ? new ArrayList<CmsAmenity>() : new ArrayList<>(amenities);
    }

    public String getAmericaAppBundleId() {
        return americaAppBundleId;
    }

    /**
     * Parses the stored string and multiplies by 1000, e.g. "1600000000" gives 1600000000000. A
     * null, empty or non-numeric value makes Long.parseLong throw NumberFormatException, which is
     * caught, so the result stays 0.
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
     * Unboxes with a default of 0, so callers get a primitive and never a null.
     */
    public int getCurrencySymbolPosition() {
        return currencySymbolPosition != null ? currencySymbolPosition : 0;
    }

    public List<CustomerService> getCustomerServices() {
        return customerServices == null ? new ArrayList<CustomerService>()
                : new ArrayList<>(customerServices);
    }

    /**
     * Falls back only when the key is absent; an empty string from the config is returned as is,
     * unlike the separator getters, which also replace empty values.
     */
    public String getDateFormat() {
        return dateFormat == null ? "dd/MM/yyyy" : dateFormat;
    }

    public String getDateShortFormat() {
        return dateShortFormat == null ? "MM/yyyy" : dateShortFormat;
    }

    /**
     * Falls back to "." whenever StringUtils.isEmpty reports the stored value as empty, a broader
     * test than the null check in the date and time format getters; setDecimalSeparator can
     * replace the parsed value.
     */
    public String getDecimalSeparator() {
        return StringUtils.isEmpty(decimalSeparator) ? "." : decimalSeparator;
    }

    public String getDefaultProfileAvatar() {
        return defaultProfileAvatar;
    }

    public DigitalLoyaltyCard getDigitalLoyaltyCard() {
        return digitalLoyaltyCard;
    }

    /**
     * A missing unit falls back to EnvironmentHolder.DEFAULT_UNIT; getVolumeUnit uses the same
     * default.
     */
    public Integer getDistanceUnit() {
        return distanceUnit == null ? EnvironmentHolder.DEFAULT_UNIT : distanceUnit;
    }

    public String getEmailSharingImageUrl() {
        return emailSharingImageUrl;
    }

    public Integer getEmailValidationExpiration() {
        return emailValidationExpiration;
    }

    /**
     * Turns the integer flag into a Boolean: 1 or any larger value gives true, while 0, negatives
     * and a missing key give false.
     */
    public Boolean getEnableSso() {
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

    /**
     * The conversion runs on each call from the raw string; MigrationStateEnum.fromString decides
     * what a null or unknown string maps to.
     */
    public MigrationStateEnum getIncentiveStatus() {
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

    /**
     * Unlike the neighbouring list getters, this returns the stored list itself when it is
     * present, so changes made by callers stay in this config.
     */
    public List<MelveToItem> getMelveToItems() {
        return melveToItems == null ? new ArrayList<MelveToItem>() : melveToItems;
    }

    /**
     * The declared return type is AbstractPayments, so callers see only that type's members unless
     * they cast back to MobilePayments.
     */
    public AbstractPayments getMobilePayments() {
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

    /**
     * Returns the value read from the mpp_feedback_email key.
     */
    public String getPaymentsFeedbackEmail() {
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

    /**
     * A missing value counts as 0 days.
     */
    public int getObveNexDaysVisibleAfterExpiring() {
        return obveNexDaysVisibleAfterExpiring == null ? 0 : obveNexDaysVisibleAfterExpiring;
    }

    public ObveNexV2Html5 getObveNexV2Html5() {
        return obveNexV2Html5;
    }

    /**
     * Null becomes false, so the result is never null despite the boxed type.
     */
    public Boolean getShowEuroshellCardSelector() {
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
        return StringUtils.isEmpty(thousandSeparator) ? "," : thousandSeparator;
    }

    /**
     * As with the date getters, only null is replaced, so an empty configured pattern is returned
     * unchanged.
     */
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
        // Trims surrounding whitespace on every read; null stays null.
        return videoUrl != null ? videoUrl.trim() : null;
    }

    public Integer getVolumeUnit() {
        return volumeUnit == null ? EnvironmentHolder.DEFAULT_UNIT : volumeUnit;
    }

    public VrnSearch getVrnSearch() {
        return vrnSearch;
    }

    public WhatsNew getWhatsNew() {
        return whatsNew;
    }

    /**
     * Only an explicit true counts as an opt-in market; null gives false.
     */
    public boolean isOptInMarket() {
        return isOptInMarket != null && isOptInMarket;
    }

    /**
     * The exact inverse of isOptInMarket, so a missing opt_in key makes the market opt-out.
     */
    public boolean isOptOutMarket() {
        return !isOptInMarket();
    }

    /**
     * Requires the SolLoyalty section and its offers flag to be present and true; a null at either
     * step yields false instead of a NullPointerException.
     */
    public boolean isSolLoyaltyOffersEnabled() {
        return solLoyalty != null && solLoyalty.getOffers() != null && solLoyalty.getOffers();
    }

    /**
     * The setters store the given reference directly, with no null check; a null here reads later
     * as an absent key, e.g. getAmenities then returns an empty list.
     */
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

    /**
     * Replaces the parsed separator; passing null or an empty string brings back the "," default
     * in getThousandSeparator.
     */
    public void setThousandSeparator(String thousandSeparator) {
        this.thousandSeparator = thousandSeparator;
    }
}
