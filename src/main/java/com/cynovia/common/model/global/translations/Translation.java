package com.cynovia.common.model.global.translations;

import json.JsonName;

import com.telnono.motoristphoenix.ui.loyalty.ShopOfferDetail;

@SuppressWarnings("unused")
public final class Translation {

    @JsonName("carousel")
    public Carousel carousel;

    @JsonName("welcome_language_select")
    public WelcomeLanguageSelect welcomeLanguageSelect;

    @JsonName("sol_transaction_detail")
    public SolTransactionDetail solTransactionDetail;

    @JsonName("rate_me")
    public RateMe rateMe;

    @JsonName("menu")
    public Menu menu;

    @JsonName("bottom_bar")
    public BottomBar bottomBar;

    @JsonName("tell_shell_dashboard")
    public TellShellDashboard tellShellDashboard;

    @JsonName("tell_shell_mpp_feedback")
    public TellShellMppFeedback tellShellMppFeedback;

    @JsonName("tell_shell_loyalty_feedback")
    public TellShellLoyaltyFeedback tellShellLoyaltyFeedback;

    @JsonName("tell_shell_application_feedback")
    public TellShellApplicationFeedback tellShellApplicationFeedback;

    @JsonName("shortcut_items")
    public ShortcutItems shortcutItems;

    @JsonName("dashboard")
    public Dashboard dashboard;

    @JsonName("dashboard_cards")
    public DashboardCards dashboardCards;

    @JsonName("payments_faq")
    public PaymentsFaq paymentsFaq;

    @JsonName("payments_settings_password")
    public PaymentsSettingsPassword paymentsSettingsPassword;

    @JsonName("payments_errors")
    public PaymentsErrors paymentsErrors;

    @JsonName("whats_new")
    public WhatsNew whatsNew;

    @JsonName("social")
    public Social social;

    @JsonName("news_products")
    public NewsProducts newsProducts;

    @JsonName("payments_carwash")
    public PaymentsCarwash paymentsCarwash;

    @JsonName("payments_carwash_details")
    public PaymentsCarwashDetails paymentsCarwashDetails;

    @JsonName("payments_transaction_details")
    public PaymentsTransactionDetails paymentsTransactionDetails;

    @JsonName("payments_reserve_pump")
    public PaymentsReservePump paymentsReservePump;

    @JsonName("payments_settings")
    public PaymentsSettings paymentsSettings;

    @JsonName("payments_settings_name")
    public PaymentsSettingsName paymentsSettingsName;

    @JsonName("payments_settings_last_name")
    public PaymentsSettingsLastName paymentsSettingsLastName;

    @JsonName("payments_settings_email")
    public PaymentsSettingsEmail paymentsSettingsEmail;

    @JsonName("payments_settings_change_pin")
    public PaymentsSettingsChangePin paymentsSettingsChangePin;

    @JsonName("payments_settings_chase")
    public PaymentsSettingsChase paymentsSettingsChase;

    @JsonName("payments_settings_change_loyalty")
    public PaymentsSettingsChangeLoyalty paymentsSettingsChangeLoyalty;

    @JsonName("payments_settings_loyalty_login")
    public PaymentsSettingsLoyaltyLogin paymentsSettingsLoyaltyLogin;

    @JsonName("payments_settings_details")
    public PaymentsSettingsDetails paymentsSettingsDetails;

    @JsonName("payments_settings_payment_methods")
    public PaymentsSettingsPaymentMethods paymentsSettingsPaymentMethods;

    @JsonName("payments_walkthrough")
    public PaymentsWalkthrough paymentsWalkthrough;

    @JsonName("payments_logout_dialog")
    public PaymentsLogoutDialog paymentsLogoutDialog;

    @JsonName("payments_transaction_loading")
    public PaymentsTransactionLoading paymentsTransactionLoading;

    @JsonName("payments_transaction_messages")
    public PaymentsTransactionMessages paymentsTransactionMessages;

    @JsonName("payments_sampus_receipt")
    public PaymentsSampusReceipt paymentsSampusReceipt;

    @JsonName("payments_receipts")
    public PaymentsReceipts paymentsReceipts;

    /**
     * The field name differs in spelling from both the key and the type. Callers use the field
     * name as written, and parsing follows the key "cylero_dashboard".
     */
    @JsonName("cylero_dashboard")
    public CyleroDashboard motorsportaDashboard;

    @JsonName("payments_android_pay")
    public PaymentsAndroidPay paymentsAndroidPay;

    @JsonName("payments_reconnect_paypal")
    public PaymentsReconnectPaypal paymentsReconnectPaypal;

    @JsonName("payments_chase_pay_reattach")
    public PaymentsChasePayReattach paymentsChasePayReattach;

    @JsonName("payments_select_payment")
    public PaymentsSelectPayment paymentsSelectPayment;

    @JsonName("payments_common")
    public PaymentsCommon paymentsCommon;

    @JsonName("payments_main_menu")
    public PaymentsMainMenu paymentsMainMenu;

    @JsonName("payments_location_selection")
    public PaymentsLocationSelection paymentsLocationSelection;

    @JsonName("payments_start_fuelling")
    public PaymentsStartFuelling paymentsStartFuelling;

    @JsonName("payments_set_password")
    public PaymentsSetPassword paymentsSetPassword;

    @JsonName("payments_security_questions")
    public PaymentsSecurityQuestions paymentsSecurityQuestions;

    @JsonName("payments_create_pin")
    public PaymentsCreatePin paymentsCreatePin;

    @JsonName("payments_access_code")
    public PaymentsAccessCode paymentsAccessCode;

    @JsonName("payments_select_station_map")
    public PaymentsSelectStationMap paymentsSelectStationMap;

    @JsonName("payments_forgot_password")
    public PaymentsForgotPassword paymentsForgotPassword;

    @JsonName("payments_login")
    public PaymentsLogin paymentsLogin;

    @JsonName("payments_sampus_confirmation")
    public PaymentsSampusConfirmation paymentsSampusConfirmation;

    @JsonName("payments_sampus_confirmation_indoor")
    public PaymentsSampusConfirmationIndoor paymentsSampusConfirmationIndoor;

    @JsonName("payments_initiate_payment")
    public PaymentsInitiatePayment paymentsInitiatePayment;

    @JsonName("payments_enter_code")
    public PaymentsEnterCode paymentsEnterCode;

    @JsonName("payments_pin_status")
    public PaymentsPinStatus paymentsPinStatus;

    @JsonName("payments_preferred_payment_method")
    public PaymentsPreferredPaymentMethod paymentsPreferredPaymentMethod;

    @JsonName("payments_qr_scan_code")
    public PaymentsQrScanCode paymentsQrScanCode;

    @JsonName("payments_qr_safety_message")
    public PaymentsQrSafetyMessage paymentsQrSafetyMessage;

    @JsonName("payments_pin_verification")
    public PaymentsPinVerification paymentsPinVerification;

    @JsonName("payments_account_locked")
    public PaymentsAccountLocked paymentsAccountLocked;

    /**
     * The type is spelled PaymentsFRLogin while the field uses Fr. Both spellings stand as
     * written, so searches for the type must use the capitalised form.
     */
    @JsonName("payments_fr_login")
    public PaymentsFRLogin paymentsFrLogin;

    @JsonName("payments_fr_login_success")
    public PaymentsFrLoginSuccess paymentsFrLoginSuccess;

    @JsonName("payments_fr_register")
    public PaymentsFrRegister paymentsFrRegister;

    @JsonName("payments_pin_setup_success")
    public PaymentsPinSetupSuccess paymentsPinSetupSuccess;

    @JsonName("payments_multiple_loyalty_card_overlay")
    public PaymentsMultipleLoyaltyCardOverlay paymentsMultipleLoyaltyCardOverlay;

    @JsonName("payments_attach_loyalty_card_overlay")
    public PaymentsAttachLoyaltyCardOverlay paymentsAttachLoyaltyCardOverlay;

    @JsonName("payments_b2b_info")
    public PaymentsB2BInfo paymentsB2BInfo;

    @JsonName("payments_register")
    public PaymentsRegister paymentsRegister;

    @JsonName("payments_register_edit")
    public PaymentsRegisterEdit paymentsRegisterEdit;

    @JsonName("payments_register_review")
    public PaymentsRegisterReview paymentsRegisterReview;

    @JsonName("payments_gps_confirmation")
    public PaymentsGpsConfirmation paymentsGpsConfirmation;

    @JsonName("payments_geofences_notifications")
    public PaymentsGeofencesNotifications paymentsGeofencesNotifications;

    @JsonName("payments_geofences_actions")
    public PaymentsGeofencesActions paymentsGeofencesActions;

    @JsonName("payments_page_alerts")
    public PaymentsPageAlerts paymentsPageAlerts;

    /**
     * "comunications" keeps the same spelling in the key, the type and the field. Changing only
     * one of them breaks the match with the JSON key or with code that refers to the type.
     */
    @JsonName("payments_personalised_comunications_alert")
    public PaymentsPersonalisedComunicationsAlert paymentsPersonalisedComunicationsAlert;

    @JsonName("payments_fuelling_value")
    public PaymentsFuellingValue paymentsFuellingValue;

    @JsonName("payments_help_center")
    public PaymentsHelpCenter paymentsHelpCenter;

    @JsonName("payments_check_in_station_and_pump_selection")
    public PaymentsCheckInStationAndPumpSelection paymentsCheckInStationAndPumpSelection;

    /**
     * The key says walkthrough while the type and field say tutorial. The JSON section is found
     * only through "payments_safety_walkthrough".
     */
    @JsonName("payments_safety_walkthrough")
    public PaymentsSafetyTutorial paymentsSafetyTutorial;

    @JsonName("payments_safety_video")
    public PaymentsSafetyVideo paymentsSafetyVideo;

    @JsonName("drive_select_business")
    public DriveSelectBusiness driveSelectBusiness;

    @JsonName("general_alerts")
    public GeneralAlerts generalAlerts;

    @JsonName("station_locator")
    public RalveTor ralveTor;

    @JsonName("station_locator_interaction")
    public RalveTorInteraction ralveTorInteraction;

    @JsonName("station_locator_electric_charging")
    public RalveTorElectricCharging ralveTorElectricCharging;

    @JsonName("station_locator_filters")
    public RalveTorFilters ralveTorFilters;

    @JsonName("station_locator_list")
    public RalveTorList ralveTorList;

    @JsonName("station_locator_saved")
    public RalveTorSaved ralveTorSaved;

    @JsonName("station_locator_search")
    public RalveTorSearch ralveTorSearch;

    @JsonName("station_locator_station_details")
    public RalveTorStationDetails ralveTorStationDetails;

    @JsonName("station_locator_station_feedback")
    public RalveTorStationFeedback ralveTorStationFeedback;

    /**
     * The key is plural ("my_messages") but the type is MyMessageDetails. Keep both names as they
     * are when you search or refactor.
     */
    @JsonName("my_messages_details")
    public MyMessageDetails myMessagesDetails;

    @JsonName("my_offers_interaction")
    public MyOffersInteraction myOffersInteraction;

    @JsonName("my_offers_list")
    public MyOffersList myOffersList;

    @JsonName("my_offers_offer_details")
    public MyOffersOfferDetails myOffersOfferDetails;

    @JsonName("crm_offer_reminder")
    public CrmOfferReminder crmOfferReminder;

    @JsonName("settings")
    public Settings settings;

    @JsonName("sol_shell_shop")
    public SolShellShop solShellShop;

    @JsonName("legal_agreement")
    public LegalAgreement legalAgreement;

    @JsonName("safety_message")
    public SafetyMessage safetyMessage;

    @JsonName("walkthrough_location_alert")
    public WalkthroughLocationAlert walkthroughLocationAlert;

    @JsonName("vehicle_change_image")
    public VehicleChangeImage vehicleChangeImage;

    @JsonName("settings_about")
    public SettingsAbout settingsAbout;

    /**
     * The key is "permissions_details" and the type is PermissionDetails. The field follows the
     * key's plural form.
     */
    @JsonName("permissions_details")
    public PermissionDetails permissionsDetails;

    @JsonName("go_plus_consent")
    public GoPlusConsent goPlusConsent;

    @JsonName("cylero_experience_list")
    public CyleroExperienceList cyleroExperienceList;

    @JsonName("cylero_experience_details")
    public CyleroExperienceDetails cyleroExperienceDetails;

    @JsonName("cylero_video_preparation")
    public CyleroVideoPreparation cyleroVideoPreparation;

    /**
     * This is the only section type imported from a UI package rather than from this package.
     * Moving or renaming ShopOfferDetail means updating this import.
     */
    @JsonName("shop_offer_detail")
    public ShopOfferDetail shopOfferDetail;

    @JsonName("smiles_gifts")
    public SmilesGifts smilesGifts;

    @JsonName("loyalty_cash_for_points_help")
    public LoyaltyCashForPointsHelp loyaltyCashForPointsHelp;

    @JsonName("loyalty_lion_boost_popup")
    public LoyaltyLionBoostPopup loyaltyLionBoostPopup;

    @JsonName("loyalty_lion_dashboard_card")
    public LoyaltyLionDashboardCard loyaltyLionDashboardCard;

    @JsonName("loyalty_lion_digital_card")
    public LoyaltyLionDigitalCard loyaltyLionDigitalCard;

    @JsonName("loyalty_lion_overview")
    public LoyaltyLionOverview loyaltyLionOverview;

    @JsonName("loyalty_lion_localization")
    public LoyaltyLionLocalization loyaltyLionLocalization;

    @JsonName("shake_feedback")
    public ShakeFeedback shakeFeedback;

    @JsonName("settings_language")
    public SettingsLanguage settingsLanguage;

    @JsonName("settings_change_email")
    public SettingsChangeEmail settingsChangeEmail;

    @JsonName("settings_change_password")
    public SettingsChangePassword settingsChangePassword;

    @JsonName("sso_general")
    public SsoGeneral ssoGeneral;

    @JsonName("sso_profile")
    public SsoProfile ssoProfile;

    @JsonName("smiles_dashboard")
    public SmilesDashboard smilesDashboard;

    @JsonName("lubematch_recommendations")
    public LubematchRecommendations lubematchRecommendations;

    @JsonName("lubematch_search")
    public LubematchSearch lubematchSearch;

    @JsonName("drive_settings")
    public DriveSettings driveSettings;

    @JsonName("settings_account_personal_details")
    public SettingsAccountPersonalDetails settingsAccountPersonalDetails;

    @JsonName("setting_terms_conditions")
    public SettingTermsConditions settingTermsConditions;

    /**
     * The key says "prompt" while the type and field say Dialog. Parsing still goes by
     * "fuel_rewards_offer_prompt".
     */
    @JsonName("fuel_rewards_offer_prompt")
    public FuelRewardsOfferDialog fuelRewardsOfferDialog;

    @JsonName("payments_send_message")
    public PaymentsSendMessage paymentsSendMessage;

    /**
     * This sits under a payments key, but the type and field carry no Payments prefix. Look it up
     * as connectedCar when reading and as "payments_connected_car" in the JSON.
     */
    @JsonName("payments_connected_car")
    public ConnectedCar connectedCar;

    @JsonName("fuel_rewards_not_available")
    public FuelRewardsNotAvailable fuelRewardsNotAvailable;

    @JsonName("drive_home_screen")
    public DriveHomeScreen driveHomeScreen;

    @JsonName("drive_walkthrough")
    public DriveWalkthrough driveWalkthrough;

    @JsonName("smiles_gift_detail")
    public SmilesGiftDetail smilesGiftDetail;

    @JsonName("loyalty_lion_fuel_rewards_info")
    public LoyaltyLionFuelRewardsInfo loyaltyLionFuelRewardsInfo;

    @JsonName("loyalty_lion_tutorial")
    public LoyaltyLionTutorial loyaltyLionTutorial;

    @JsonName("user_profiling")
    public UserProfiling userProfiling;

    @JsonName("user_profiling_eurocard")
    public UserProfilingEurocard userProfilingEurocard;

    @JsonName("gender_robbins")
    public GenderRobbins genderRobbins;

    @JsonName("backend_check")
    public BackendCheck backendCheck;

    @JsonName("clubsmart_catalogue")
    public ClubSmartCatalogue clubSmartCatalogue;

    @JsonName("sol_gift_catalogue")
    public SolGiftCatalogue solGiftCatalogue;

    @JsonName("drive_active_journey")
    public DriveActiveJourney driveActiveJourney;

    @JsonName("drive_journey_details")
    public DriveJourneyDetails driveJourneyDetails;

    @JsonName("drive_dashboard")
    public DriveDashboard driveDashboard;

    @JsonName("drive_general")
    public DriveGeneral driveGeneral;

    @JsonName("drive_general_alerts")
    public DriveGeneralAlerts driveGeneralAlerts;

    @JsonName("drive_social")
    public DriveSocial driveSocial;

    @JsonName("sol_no_card")
    public SolNoCard solNoCard;

    @JsonName("sol_signed_in")
    public SolSignedIn solSignedIn;

    /**
     * This key uses "mi_garage", while the keys that follow use "melveto". Each key must match
     * the JSON exactly, so the two spellings cannot be unified here alone.
     */
    @JsonName("mi_garage_connection")
    public MelveToConnection melveToConnection;

    @JsonName("melveto_edit_vehicle")
    public MelvetoEditVehicle melvetoEditVehicle;

    @JsonName("melveto_add_vehicle")
    public MelvetoAddVehicle melvetoAddVehicle;

    @JsonName("melveto_add_vehicle_photo")
    public MelvetoAddVehiclePhoto melvetoAddVehiclePhoto;

    @JsonName("melveto_add_vehicle_search")
    public MelvetoAddVehicleSearch melvetoAddVehicleSearch;

    /**
     * The key is "motorist_vehicle_details", not a melveto key, even though the type and field
     * are named Melveto. Parsing uses the key and code uses the field name.
     */
    @JsonName("motorist_vehicle_details")
    public MelvetoCvpVehicleDetails melvetoCvpVehicleDetails;

    @JsonName("melveto_overview")
    public MelvetoOverview melvetoOverview;

    @JsonName("melveto_login")
    public MelvetoLogin melvetoLogin;

    @JsonName("melveto_alerts")
    public MelvetoAlerts melvetoAlerts;

    @JsonName("melveto_profile_completion")
    public MelvetoProfileCompletion melvetoProfileCompletion;

    @JsonName("drive_ranking")
    public DriveRanking driveRanking;

    @JsonName("drive_leaderboard")
    public DriveLeaderboard driveLeaderboard;

    @JsonName("drive_journey_analysis")
    public DriveJourneyAnalysis driveJourneyAnalysis;

    @JsonName("drive_performance_overview")
    public DrivePerformanceOverview drivePerformanceOverview;

    @JsonName("drive_challenges_overview")
    public DriveChallengesOverview driveChallengesOverview;

    /**
     * The field is spelled driveSingIn while the key and type say SignIn. Code that reads this
     * section must use the field spelling as it stands.
     */
    @JsonName("drive_sign_in")
    public DriveSignIn driveSingIn;

    @JsonName("drive_personalize_vehicle")
    public DrivePersonalizeVehicle drivePersonalizeVehicle;

    @JsonName("drive_ranking_overview")
    public DriveRankingOverview driveRankingOverview;

    @JsonName("drive_performance_tier_explanation")
    public DrivePerformanceTierExplanation drivePerformanceTierExplanation;

    @JsonName("b2b_transaction_values")
    public B2bTransactionValues b2bTransactionValues;

    @JsonName("drive_compare_users")
    public DriveCompareUsers driveCompareUsers;

    @JsonName("drive_challenge_details")
    public DriveChallengeDetails driveChallengeDetails;

    @JsonName("drive_challenge_leaderboard")
    public DriveChallengeLeaderboard driveChallengeLeaderboard;

    @JsonName("drive_challenge")
    public DriveChallenge driveChallenge;

    @JsonName("splash_screen")
    public SplashScreen splashScreen;

    @JsonName("badges_home_screen")
    public BadgesHomeScreen badgesHomeScreen;

    @JsonName("badges_detail_screen")
    public BadgesDetailScreen badgesDetailScreen;

    @JsonName("badges_general")
    public BadgesGeneral badgesGeneral;

    @JsonName("badges_filter_screen")
    public BadgesFilterScreen badgesFilterScreen;

    @JsonName("change_over")
    public ChangeOver changeOver;

    @JsonName("frn_request_card")
    public FrnRequestCard frnRequestCard;

    @JsonName("frn_transactions")
    public FrnTransactions frnTransactions;

    @JsonName("frn")
    public Frn frn;

    @JsonName("frn_forgot_password")
    public FrnForgotPassword frnForgotPassword;

    @JsonName("frn_log_in")
    public FrnLogIn frnLogIn;

    @JsonName("frn_how_to_join")
    public FrnHowToJoin frnHowToJoin;

    @JsonName("frn_offer_refer_a_friend")
    public FrnOfferReferAFriend frnOfferReferAFriend;

    @JsonName("frn_offer_details_explanation")
    public FrnOfferDetailsExplanation frnOfferDetailsExplanation;

    @JsonName("frn_no_card")
    public FrnNoCard frnNoCard;

    @JsonName("frn_signed_in")
    public FrnSignedIn frnSignedIn;

    @JsonName("frn_not_logged_in")
    public FrnNotLoggedIn frnNotLoggedIn;

    @JsonName("frn_sign_up")
    public FrnSignUp frnSignUp;

    @JsonName("frn_rewards_in_progress")
    public FrnRewardsInProgress frnRewardsInProgress;

    @JsonName("b2b_payments_euroshell_only")
    public B2bPaymentsEuroshellOnly b2bPaymentsEuroshellOnly;

    @JsonName("motorist_recommendations")
    public MotoristRecommendations motoristRecommendations;

    @JsonName("loyalty_overview")
    public LoyaltyOverview loyaltyOverview;

    @JsonName("loyalty_lion_rewards_overview")
    public LoyaltyLionRewardsOverview loyaltyLionRewardsOverview;

    @JsonName("loyalty_lion_daily_offers")
    public LoyaltyLionDailyOffers loyaltyLionDailyOffers;

    @JsonName("loyalty_lion_daily_offers_info")
    public LoyaltyLionDailyOffersInfo loyaltyLionDailyOffersInfo;

    @JsonName("loyalty_lion_conditional_reward")
    public LoyaltyLionConditionalReward loyaltyLionConditionalReward;

    @JsonName("loyalty_lion_transactions")
    public LoyaltyLionTransactions loyaltyLionTransactions;

    @JsonName("loyalty_lion_transactions_details")
    public LoyaltyLionTransactionsDetails loyaltyLionTransactionsDetails;

    @JsonName("loyalty_lion_participating_stations")
    public LoyaltyLionParticipatingStations loyaltyLionParticipatingStations;

    @JsonName("loyalty_lion_help_center")
    public LoyaltyLionHelpCenter loyaltyLionHelpCenter;

    @JsonName("loyalty_lion_terms_conditions")
    public LoyaltyLionTermsConditions loyaltyLionTermsConditions;

    @JsonName("sol_log_in")
    public SolLogIn solLogIn;

    @JsonName("sol_transactions")
    public SolTransactions solTransactions;

    @JsonName("sol_catalog")
    public SolCatalog solCatalog;

    @JsonName("sol_register_card")
    public SolRegisterCard solRegisterCard;

    @JsonName("sol_setup_password")
    public SolSetupPassword solSetupPassword;

    @JsonName("sol_award_types")
    public SolAwardTypes solAwardTypes;

    @JsonName("sol_main")
    public SolMain solMain;

    @JsonName("sol_forgot_password")
    public SolForgotPassword solForgotPassword;

    @JsonName("sso_loyalty_card_blocked")
    public SsoLoyaltyCardBlocked ssoLoyaltyCardBlocked;

    @JsonName("sso_migration")
    public DradaTix dradaTix;

    @JsonName("sso_setup_completed")
    public SsoSetupCompleted ssoSetupCompleted;

    @JsonName("sso_complete_profile")
    public SsoCompleteProfile ssoCompleteProfile;

    @JsonName("sso_migration_start")
    public DradaTixStart dradaTixStart;

    @JsonName("sso_drive_driver_type")
    public SsoDriveDriverType ssoDriveDriverType;

    @JsonName("sso_drive_display_name")
    public SsoDriveDisplayName ssoDriveDisplayName;

    @JsonName("sso_service_access")
    public SsoServiceAccess ssoServiceAccess;

    /**
     * Five keys from here on share the single type SsoServiceConnect. Every one of these sections
     * must therefore fit that type's fields, and adding a field to the type affects all five.
     */
    @JsonName("sso_drive_connect")
    public SsoServiceConnect ssoDriveConnect;

    /**
     * The key combines drive and my_garage, so it is separate from both "sso_drive_connect" and
     * "sso_my_garage_connect". Each of the three fills its own field.
     */
    @JsonName("sso_drive_my_garage_connect")
    public SsoServiceConnect ssoDriveMyGarageConnect;

    /**
     * The key names "sol" but the field is ssoLoyaltyConnect. The field is filled only from
     * "sso_sol_connect".
     */
    @JsonName("sso_sol_connect")
    public SsoServiceConnect ssoLoyaltyConnect;

    @JsonName("sso_my_garage_connect")
    public SsoServiceConnect ssoMyGarageConnect;

    @JsonName("sso_payments_connect")
    public SsoServiceConnect ssoPaymentsConnect;

    @JsonName("sso_service_connected")
    public SsoServiceConnected ssoServiceConnected;

    @JsonName("sso_no_internet")
    public SsoNoInternet ssoNoInternet;

    @JsonName("sso_loyalty")
    public SsoLoyalty ssoLoyalty;

    @JsonName("sso_payments_loyalty_popup")
    public SsoPaymentsLoyaltyPopup ssoPaymentsLoyaltyPopup;

    @JsonName("sso_social_account")
    public SsoSocialAccount ssoSocialAccount;
}
