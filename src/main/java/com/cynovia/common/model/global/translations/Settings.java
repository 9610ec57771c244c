/*
 * Holds the localized strings for the settings screens, filled by Gson from one JSON object whose
 * keys come from each @SerializedName annotation, not from the Java field names. Gson builds the
 * object through the implicit no-argument constructor and writes the public fields by reflection.
 * A key missing from the JSON leaves its field null, and JSON keys with no matching annotation are
 * ignored. Most callers read the public fields directly. The getters at the end return the same
 * fields unchanged, so a field and its getter never disagree.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class Settings {

    /**
     * Gson binds by the annotation string, so renaming a field is harmless, but editing the key
     * text stops that string from loading from existing translation data.
     */
    @SerializedName("title_offers")
    public String titleOffers;

    @SerializedName("title_app_settings")
    public String titleAppSettings;

    @SerializedName("title_general_settings")
    public String titleGeneralSettings;
    
    @SerializedName("title_country_metrics")
    public String titleCountryMetrics;

    @SerializedName("title_menu_drivers_club")
    public String titleMenuDriversClub;

    @SerializedName("title_notifications")
    public String titleNotifications;

    @SerializedName("title_alert_offers")
    public String titleAlertOffers;

    @SerializedName("text_alert_offers")
    public String textAlertOffers;

    /**
     * This field and the next are bound to the shop-offer keys even though their names do not echo
     * those keys, so trace them by key text.
     */
    @SerializedName("title_alert_shop_offers")
    public String titleAlertObveNex;

    @SerializedName("text_alert_shop_offers")
    public String textAlertObveNex;

    @SerializedName("title_help_categories")
    public String titleHelpCategories;

    @SerializedName("link_select_language")
    public String linkSelectLanguage;

    @SerializedName("link_more_apps")
    public String linkMoreApps;

    @SerializedName("link_about")
    public String linkAbout;

    @SerializedName("link_terms_conditions")
    public String linkTermsConditions;

    @SerializedName("link_privacy")
    public String linkPrivacy;

    @SerializedName("link_share_app")
    public String linkShareApp;

    @SerializedName("link_help")
    public String linkHelp;

    /**
     * The gallons/litres and miles/kilometers labels are four independent keys with no fallback
     * between them, so one label of a pair can be null while the other is set.
     */
    @SerializedName("button_gallons")
    public String buttonGallons;

    @SerializedName("button_litres")
    public String buttonLitres;

    @SerializedName("button_miles")
    public String buttonMiles;

    @SerializedName("button_kilometers")
    public String buttonKilometers;

    @SerializedName("link_change_password")
    public String linkChangePassword;

    @SerializedName("link_change_email")
    public String linkChangeEmail;

    @SerializedName("link_update_personal_details")
    public String linkUpdatePersonalDetails;

    @SerializedName("link_twitter_connection")
    public String linkTwitterConnection;

    @SerializedName("push_notifications")
    public String pushNotifications;

    @SerializedName("email_marketing_notification")
    public String emailMarketingNotification;

    @SerializedName("marketing_communication")
    public String marketingCommunication;

    @SerializedName("profile_logged_in_subtitle")
    public String profileLoggedInSubtitle;

    @SerializedName("profile_logged_out_subtitle")
    public String profileLoggedOutSubtitle;

    @SerializedName("profile_logged_out_title")
    public String profileLoggedOutTitle;

    @SerializedName("log_out_success")
    public String logOutSuccess;

    @SerializedName("accept_badges_collect_title")
    public String acceptBadgesCollectTitle;

    @SerializedName("accept_badges_collect_text")
    public String acceptBadgesCollectText;

    @SerializedName("accept_badges_collect_switch_label")
    public String acceptBadgesCollectSwitchLabel;

    @SerializedName("check_challenges_notifications")
    public String checkChallengesNotifications;

    @SerializedName("check_personalised_offers")
    public String checkPersonalisedOffers;

    @SerializedName("check_personalised_communications")
    public String checkPersonalisedCommunications;

    @SerializedName("check_shell_notifications")
    public String checkShellNotifications;

    /**
     * The on and off labels load separately; nothing substitutes one for the other when a key is
     * absent.
     */
    @SerializedName("switch_on")
    public String switchOn;

    @SerializedName("switch_off")
    public String switchOff;

    @SerializedName("country_metrics")
    public String countryMetrics;

    @SerializedName("update_account_error_text")
    public String updateAccountErrorText;

    @SerializedName("accept_shell_notifications_text")
    public String acceptShellNotificationsText;

    /**
     * The prompt text and its yes and no answers are three separate keys, so a dialog built from
     * them can show some null parts.
     */
    @SerializedName("accept_shell_notifications_text_yes")
    public String acceptShellNotificationsTextYes;

    @SerializedName("accept_shell_notifications_text_no")
    public String acceptShellNotificationsTextNo;

    @SerializedName("header_country_language")
    public String headerCountryLanguage;

    @SerializedName("header_metrics_measurements")
    public String headerMetricsMeasurements;

    /**
     * Returns the stored field as it is, which is null when the JSON had no
     * header_metrics_measurements entry; no default text is supplied.
     */
    public String getHeaderMetricsMeasurements() {
        return headerMetricsMeasurements;
    }

    /**
     * Like the other getters, this is a plain read of the public field, so direct writes to the
     * field also change what it returns.
     */
    public String getTitleCountryMetrics() {
        return titleCountryMetrics;
    }

    public String getCountryMetrics() {
        return countryMetrics;
    }

    public String getProfileLoggedOutTitle() {
        return profileLoggedOutTitle;
    }

    public String getProfileLoggedInSubtitle() {
        return profileLoggedInSubtitle;
    }


    public String getProfileLoggedOutSubtitle() {
        return profileLoggedOutSubtitle;
    }

    public String getTitleGeneralSettings() {
        return titleGeneralSettings;
    }
}
