package com.cynovia.common.model.global.translations;

import json.JsonName;

public final class Settings {

    /**
     * Fields start as null in Java and stay null unless the payload carries the matching key, so
     * readers should expect null for any absent string.
     */
    @JsonName("title_offers")
    public String titleOffers;

    @JsonName("title_app_settings")
    public String titleAppSettings;

    @JsonName("title_general_settings")
    public String titleGeneralSettings;
    
    @JsonName("title_country_metrics")
    public String titleCountryMetrics;

    @JsonName("title_menu_drivers_club")
    public String titleMenuDriversClub;

    @JsonName("title_notifications")
    public String titleNotifications;

    @JsonName("title_alert_offers")
    public String titleAlertOffers;

    @JsonName("text_alert_offers")
    public String textAlertOffers;

    @JsonName("title_alert_shop_offers")
    public String titleAlertObveNex;

    @JsonName("text_alert_shop_offers")
    public String textAlertObveNex;

    @JsonName("title_help_categories")
    public String titleHelpCategories;

    @JsonName("link_select_language")
    public String linkSelectLanguage;

    @JsonName("link_more_apps")
    public String linkMoreApps;

    @JsonName("link_about")
    public String linkAbout;

    @JsonName("link_terms_conditions")
    public String linkTermsConditions;

    @JsonName("link_privacy")
    public String linkPrivacy;

    @JsonName("link_share_app")
    public String linkShareApp;

    @JsonName("link_help")
    public String linkHelp;

    /**
     * The gallons/litres and miles/kilometers pairs are separate keys, so each unit label can be
     * translated on its own.
     */
    @JsonName("button_gallons")
    public String buttonGallons;

    @JsonName("button_litres")
    public String buttonLitres;

    @JsonName("button_miles")
    public String buttonMiles;

    @JsonName("button_kilometers")
    public String buttonKilometers;

    @JsonName("link_change_password")
    public String linkChangePassword;

    @JsonName("link_change_email")
    public String linkChangeEmail;

    @JsonName("link_update_personal_details")
    public String linkUpdatePersonalDetails;

    @JsonName("link_twitter_connection")
    public String linkTwitterConnection;

    @JsonName("push_notifications")
    public String pushNotifications;

    @JsonName("email_marketing_notification")
    public String emailMarketingNotification;

    @JsonName("marketing_communication")
    public String marketingCommunication;

    @JsonName("profile_logged_in_subtitle")
    public String profileLoggedInSubtitle;

    @JsonName("profile_logged_out_subtitle")
    public String profileLoggedOutSubtitle;

    @JsonName("profile_logged_out_title")
    public String profileLoggedOutTitle;

    @JsonName("log_out_success")
    public String logOutSuccess;

    @JsonName("accept_badges_collect_title")
    public String acceptBadgesCollectTitle;

    @JsonName("accept_badges_collect_text")
    public String acceptBadgesCollectText;

    @JsonName("accept_badges_collect_switch_label")
    public String acceptBadgesCollectSwitchLabel;

    @JsonName("check_challenges_notifications")
    public String checkChallengesNotifications;

    @JsonName("check_personalised_offers")
    public String checkPersonalisedOffers;

    @JsonName("check_personalised_communications")
    public String checkPersonalisedCommunications;

    @JsonName("check_shell_notifications")
    public String checkShellNotifications;

    /**
     * These two labels are shared across switches instead of being repeated per setting.
     */
    @JsonName("switch_on")
    public String switchOn;

    @JsonName("switch_off")
    public String switchOff;

    @JsonName("country_metrics")
    public String countryMetrics;

    @JsonName("update_account_error_text")
    public String updateAccountErrorText;

    @JsonName("accept_shell_notifications_text")
    public String acceptShellNotificationsText;

    /**
     * The yes and no answers are separate keys from the prompt text above.
     */
    @JsonName("accept_shell_notifications_text_yes")
    public String acceptShellNotificationsTextYes;

    @JsonName("accept_shell_notifications_text_no")
    public String acceptShellNotificationsTextNo;

    @JsonName("header_country_language")
    public String headerCountryLanguage;

    @JsonName("header_metrics_measurements")
    public String headerMetricsMeasurements;

    /**
     * The getters return the public field as it stands, with no fallback, so a missing key comes
     * back as null.
     */
    public String getHeaderMetricsMeasurements() {
        return headerMetricsMeasurements;
    }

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
