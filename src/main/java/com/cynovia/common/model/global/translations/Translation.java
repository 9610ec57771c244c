/*
 * Holds the parsed translation catalogue. Gson maps each top-level JSON key named in a
 * @SerializedName annotation onto one public field, and each field's type holds the strings for
 * one screen or feature area. Data flows one way: from a JSON object into a new instance, whose
 * fields are then read directly. There are no methods, no shared state and no required call order.
 * A key absent from the JSON leaves its field null, and a JSON key with no matching annotation is
 * skipped, so the annotations here fix which sections are read.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.ui.loyalty.ShopOfferDetail;

/**
 * Every field is public and is assigned by Gson through reflection, not by code in this class, so
 * unused-symbol checks are silenced here. The class is final and declares no constructor, so Gson
 * creates it through the implicit no-argument constructor before filling the fields.
 */
@SuppressWarnings("unused")
public final class Translation {

    /**
     * Gson matches fields by key, not by position, so the order of declarations has no effect on
     * parsing and a new section can go anywhere. Gson does reject a class that declares the same
     * serialized name on two fields, so each key string must appear only once in this class.
     */
    @SerializedName("carousel")
    public Carousel carousel;

    @SerializedName("welcome_language_select")
    public WelcomeLanguageSelect welcomeLanguageSelect;

    @SerializedName("sol_transaction_detail")
    public SolTransactionDetail solTransactionDetail;

    @SerializedName("rate_me")
    public RateMe rateMe;

    @SerializedName("menu")
    public Menu menu;

    @SerializedName("bottom_bar")
    public BottomBar bottomBar;

    /**
     * The four tell_shell_ keys here each bind to a type of their own. A string added to one
     * feedback type is therefore read only from that key's JSON object and stays out of the other
     * three sections.
     */
    @SerializedName("tell_shell_dashboard")
    public TellShellDashboard tellShellDashboard;

    @SerializedName("tell_shell_mpp_feedback")
    public TellShellMppFeedback tellShellMppFeedback;

    @SerializedName("tell_shell_loyalty_feedback")
    public TellShellLoyaltyFeedback tellShellLoyaltyFeedback;

    @SerializedName("tell_shell_application_feedback")
    public TellShellApplicationFeedback tellShellApplicationFeedback;

    @SerializedName("shortcut_items")
    public ShortcutItems shortcutItems;

    @SerializedName("dashboard")
    public Dashboard dashboard;

    @SerializedName("dashboard_cards")
    public DashboardCards dashboardCards;

    @SerializedName("payments_faq")
    public PaymentsFaq paymentsFaq;

    /**
     * This payments_settings_ key sits apart from the other payments_settings_ keys further down.
     * Because matching is by name, the placement changes nothing, and each of those keys still
     * fills only its own field.
     */
    @SerializedName("payments_settings_password")
    public PaymentsSettingsPassword paymentsSettingsPassword;

    @SerializedName("payments_errors")
    public PaymentsErrors paymentsErrors;

    @SerializedName("whats_new")
    public WhatsNew whatsNew;

    @SerializedName("social")
    public Social social;

    @SerializedName("news_products")
    public NewsProducts newsProducts;

    @SerializedName("payments_carwash")
    public PaymentsCarwash paymentsCarwash;

    @SerializedName("payments_carwash_details")
    public PaymentsCarwashDetails paymentsCarwashDetails;

    @SerializedName("payments_transaction_details")
    public PaymentsTransactionDetails paymentsTransactionDetails;

    @SerializedName("payments_reserve_pump")
    public PaymentsReservePump paymentsReservePump;

    @SerializedName("payments_settings")
    public PaymentsSettings paymentsSettings;

    @SerializedName("payments_settings_name")
    public PaymentsSettingsName paymentsSettingsName;

    @SerializedName("payments_settings_last_name")
    public PaymentsSettingsLastName paymentsSettingsLastName;

    @SerializedName("payments_settings_email")
    public PaymentsSettingsEmail paymentsSettingsEmail;

    @SerializedName("payments_settings_change_pin")
    public PaymentsSettingsChangePin paymentsSettingsChangePin;

    @SerializedName("payments_settings_chase")
    public PaymentsSettingsChase paymentsSettingsChase;

    @SerializedName("payments_settings_change_loyalty")
    public PaymentsSettingsChangeLoyalty paymentsSettingsChangeLoyalty;

    @SerializedName("payments_settings_loyalty_login")
    public PaymentsSettingsLoyaltyLogin paymentsSettingsLoyaltyLogin;

    @SerializedName("payments_settings_details")
    public PaymentsSettingsDetails paymentsSettingsDetails;

    @SerializedName("payments_settings_payment_methods")
    public PaymentsSettingsPaymentMethods paymentsSettingsPaymentMethods;

    /**
     * payments_walkthrough and payments_safety_walkthrough are different keys with different
     * types. A string placed under one JSON object is never visible through the other field.
     */
    @SerializedName("payments_walkthrough")
    public PaymentsWalkthrough paymentsWalkthrough;

    @SerializedName("payments_logout_dialog")
    public PaymentsLogoutDialog paymentsLogoutDialog;

    @SerializedName("payments_transaction_loading")
    public PaymentsTransactionLoading paymentsTransactionLoading;

    @SerializedName("payments_transaction_messages")
    public PaymentsTransactionMessages paymentsTransactionMessages;

    @SerializedName("payments_sampus_receipt")
    public PaymentsSampusReceipt paymentsSampusReceipt;

    @SerializedName("payments_receipts")
    public PaymentsReceipts paymentsReceipts;

    /**
     * The field name differs in spelling from both the key and the type. Callers use the field
     * name as written, and parsing follows the key "cylero_dashboard".
     */
    @SerializedName("cylero_dashboard")
    public CyleroDashboard motorsportaDashboard;

    @SerializedName("payments_android_pay")
    public PaymentsAndroidPay paymentsAndroidPay;

    @SerializedName("payments_reconnect_paypal")
    public PaymentsReconnectPaypal paymentsReconnectPaypal;

    @SerializedName("payments_chase_pay_reattach")
    public PaymentsChasePayReattach paymentsChasePayReattach;

    @SerializedName("payments_select_payment")
    public PaymentsSelectPayment paymentsSelectPayment;

    @SerializedName("payments_common")
    public PaymentsCommon paymentsCommon;

    @SerializedName("payments_main_menu")
    public PaymentsMainMenu paymentsMainMenu;

    @SerializedName("payments_location_selection")
    public PaymentsLocationSelection paymentsLocationSelection;

    @SerializedName("payments_start_fuelling")
    public PaymentsStartFuelling paymentsStartFuelling;

    @SerializedName("payments_set_password")
    public PaymentsSetPassword paymentsSetPassword;

    @SerializedName("payments_security_questions")
    public PaymentsSecurityQuestions paymentsSecurityQuestions;

    @SerializedName("payments_create_pin")
    public PaymentsCreatePin paymentsCreatePin;

    @SerializedName("payments_access_code")
    public PaymentsAccessCode paymentsAccessCode;

    @SerializedName("payments_select_station_map")
    public PaymentsSelectStationMap paymentsSelectStationMap;

    @SerializedName("payments_forgot_password")
    public PaymentsForgotPassword paymentsForgotPassword;

    @SerializedName("payments_login")
    public PaymentsLogin paymentsLogin;

    @SerializedName("payments_sampus_confirmation")
    public PaymentsSampusConfirmation paymentsSampusConfirmation;

    /**
     * Gson compares the whole key, so payments_sampus_confirmation and this longer
     * payments_sampus_confirmation_indoor key never capture each other's object. Each object fills
     * its own type.
     */
    @SerializedName("payments_sampus_confirmation_indoor")
    public PaymentsSampusConfirmationIndoor paymentsSampusConfirmationIndoor;

    @SerializedName("payments_initiate_payment")
    public PaymentsInitiatePayment paymentsInitiatePayment;

    @SerializedName("payments_enter_code")
    public PaymentsEnterCode paymentsEnterCode;

    @SerializedName("payments_pin_status")
    public PaymentsPinStatus paymentsPinStatus;

    @SerializedName("payments_preferred_payment_method")
    public PaymentsPreferredPaymentMethod paymentsPreferredPaymentMethod;

    @SerializedName("payments_qr_scan_code")
    public PaymentsQrScanCode paymentsQrScanCode;

    @SerializedName("payments_qr_safety_message")
    public PaymentsQrSafetyMessage paymentsQrSafetyMessage;

    @SerializedName("payments_pin_verification")
    public PaymentsPinVerification paymentsPinVerification;

    @SerializedName("payments_account_locked")
    public PaymentsAccountLocked paymentsAccountLocked;

    /**
     * The type is written PaymentsFRLogin while the field is paymentsFrLogin and the next type is
     * PaymentsFrLoginSuccess. Java names are case-sensitive, so each must be referenced exactly as
     * declared; parsing depends only on the key.
     */
    @SerializedName("payments_fr_login")
    public PaymentsFRLogin paymentsFrLogin;

    @SerializedName("payments_fr_login_success")
    public PaymentsFrLoginSuccess paymentsFrLoginSuccess;

    @SerializedName("payments_fr_register")
    public PaymentsFrRegister paymentsFrRegister;

    @SerializedName("payments_pin_setup_success")
    public PaymentsPinSetupSuccess paymentsPinSetupSuccess;

    @SerializedName("payments_multiple_loyalty_card_overlay")
    public PaymentsMultipleLoyaltyCardOverlay paymentsMultipleLoyaltyCardOverlay;

    @SerializedName("payments_attach_loyalty_card_overlay")
    public PaymentsAttachLoyaltyCardOverlay paymentsAttachLoyaltyCardOverlay;

    @SerializedName("payments_b2b_info")
    public PaymentsB2BInfo paymentsB2BInfo;

    @SerializedName("payments_register")
    public PaymentsRegister paymentsRegister;

    @SerializedName("payments_register_edit")
    public PaymentsRegisterEdit paymentsRegisterEdit;

    @SerializedName("payments_register_review")
    public PaymentsRegisterReview paymentsRegisterReview;

    @SerializedName("payments_gps_confirmation")
    public PaymentsGpsConfirmation paymentsGpsConfirmation;

    @SerializedName("payments_geofences_notifications")
    public PaymentsGeofencesNotifications paymentsGeofencesNotifications;

    @SerializedName("payments_geofences_actions")
    public PaymentsGeofencesActions paymentsGeofencesActions;

    @SerializedName("payments_page_alerts")
    public PaymentsPageAlerts paymentsPageAlerts;

    /**
     * Gson compares this key with the JSON exactly and case-sensitively. The field and type names
     * repeat its spelling, and changing any letter of the key would leave this field null for the
     * served JSON.
     */
    @SerializedName("payments_personalised_comunications_alert")
    public PaymentsPersonalisedComunicationsAlert paymentsPersonalisedComunicationsAlert;

    @SerializedName("payments_fuelling_value")
    public PaymentsFuellingValue paymentsFuellingValue;

    @SerializedName("payments_help_center")
    public PaymentsHelpCenter paymentsHelpCenter;

    @SerializedName("payments_check_in_station_and_pump_selection")
    public PaymentsCheckInStationAndPumpSelection paymentsCheckInStationAndPumpSelection;

    /**
     * The key ends in walkthrough while the field and type say Tutorial. Code refers to
     * paymentsSafetyTutorial, and the JSON object is read from payments_safety_walkthrough.
     */
    @SerializedName("payments_safety_walkthrough")
    public PaymentsSafetyTutorial paymentsSafetyTutorial;

    @SerializedName("payments_safety_video")
    public PaymentsSafetyVideo paymentsSafetyVideo;

    @SerializedName("drive_select_business")
    public DriveSelectBusiness driveSelectBusiness;

    @SerializedName("general_alerts")
    public GeneralAlerts generalAlerts;

    /**
     * The nine station_locator keys from here down bind to fields and types named RalveTor. Code
     * reaching these strings uses the ralveTor field names, while the JSON side uses the
     * station_locator keys.
     */
    @SerializedName("station_locator")
    public RalveTor ralveTor;

    @SerializedName("station_locator_interaction")
    public RalveTorInteraction ralveTorInteraction;

    @SerializedName("station_locator_electric_charging")
    public RalveTorElectricCharging ralveTorElectricCharging;

    @SerializedName("station_locator_filters")
    public RalveTorFilters ralveTorFilters;

    @SerializedName("station_locator_list")
    public RalveTorList ralveTorList;

    @SerializedName("station_locator_saved")
    public RalveTorSaved ralveTorSaved;

    @SerializedName("station_locator_search")
    public RalveTorSearch ralveTorSearch;

    @SerializedName("station_locator_station_details")
    public RalveTorStationDetails ralveTorStationDetails;

    @SerializedName("station_locator_station_feedback")
    public RalveTorStationFeedback ralveTorStationFeedback;

    @SerializedName("my_messages_details")
    public MyMessageDetails myMessagesDetails;

    @SerializedName("my_offers_interaction")
    public MyOffersInteraction myOffersInteraction;

    @SerializedName("my_offers_list")
    public MyOffersList myOffersList;

    @SerializedName("my_offers_offer_details")
    public MyOffersOfferDetails myOffersOfferDetails;

    @SerializedName("crm_offer_reminder")
    public CrmOfferReminder crmOfferReminder;

    @SerializedName("settings")
    public Settings settings;

    @SerializedName("sol_shell_shop")
    public SolShellShop solShellShop;

    @SerializedName("legal_agreement")
    public LegalAgreement legalAgreement;

    @SerializedName("safety_message")
    public SafetyMessage safetyMessage;

    @SerializedName("walkthrough_location_alert")
    public WalkthroughLocationAlert walkthroughLocationAlert;

    @SerializedName("vehicle_change_image")
    public VehicleChangeImage vehicleChangeImage;

    @SerializedName("settings_about")
    public SettingsAbout settingsAbout;

    @SerializedName("permissions_details")
    public PermissionDetails permissionsDetails;

    @SerializedName("go_plus_consent")
    public GoPlusConsent goPlusConsent;

    @SerializedName("cylero_experience_list")
    public CyleroExperienceList cyleroExperienceList;

    @SerializedName("cylero_experience_details")
    public CyleroExperienceDetails cyleroExperienceDetails;

    @SerializedName("cylero_video_preparation")
    public CyleroVideoPreparation cyleroVideoPreparation;

    /**
     * ShopOfferDetail is the only section type imported from a UI package rather than resolved in
     * this package. Moving or renaming that class therefore requires a change to the import here.
     * It is still parsed from shop_offer_detail like every other section.
     */
    @SerializedName("shop_offer_detail")
    public ShopOfferDetail shopOfferDetail;

    @SerializedName("smiles_gifts")
    public SmilesGifts smilesGifts;

    @SerializedName("loyalty_cash_for_points_help")
    public LoyaltyCashForPointsHelp loyaltyCashForPointsHelp;

    @SerializedName("loyalty_lion_boost_popup")
    public LoyaltyLionBoostPopup loyaltyLionBoostPopup;

    @SerializedName("loyalty_lion_dashboard_card")
    public LoyaltyLionDashboardCard loyaltyLionDashboardCard;

    @SerializedName("loyalty_lion_digital_card")
    public LoyaltyLionDigitalCard loyaltyLionDigitalCard;

    @SerializedName("loyalty_lion_overview")
    public LoyaltyLionOverview loyaltyLionOverview;

    @SerializedName("loyalty_lion_localization")
    public LoyaltyLionLocalization loyaltyLionLocalization;

    @SerializedName("shake_feedback")
    public ShakeFeedback shakeFeedback;

    @SerializedName("settings_language")
    public SettingsLanguage settingsLanguage;

    @SerializedName("settings_change_email")
    public SettingsChangeEmail settingsChangeEmail;

    @SerializedName("settings_change_password")
    public SettingsChangePassword settingsChangePassword;

    @SerializedName("sso_general")
    public SsoGeneral ssoGeneral;

    @SerializedName("sso_profile")
    public SsoProfile ssoProfile;

    @SerializedName("smiles_dashboard")
    public SmilesDashboard smilesDashboard;

    @SerializedName("lubematch_recommendations")
    public LubematchRecommendations lubematchRecommendations;

    @SerializedName("lubematch_search")
    public LubematchSearch lubematchSearch;

    @SerializedName("drive_settings")
    public DriveSettings driveSettings;

    @SerializedName("settings_account_personal_details")
    public SettingsAccountPersonalDetails settingsAccountPersonalDetails;

    @SerializedName("setting_terms_conditions")
    public SettingTermsConditions settingTermsConditions;

    /**
     * The key says prompt while the field and type say Dialog. Code uses fuelRewardsOfferDialog,
     * and Gson reads the object under fuel_rewards_offer_prompt.
     */
    @SerializedName("fuel_rewards_offer_prompt")
    public FuelRewardsOfferDialog fuelRewardsOfferDialog;

    @SerializedName("payments_send_message")
    public PaymentsSendMessage paymentsSendMessage;

    /**
     * The key carries the payments_ prefix, but the field and type are plain connectedCar and
     * ConnectedCar. Searching by key alone will not find the readers of this field.
     */
    @SerializedName("payments_connected_car")
    public ConnectedCar connectedCar;

    @SerializedName("fuel_rewards_not_available")
    public FuelRewardsNotAvailable fuelRewardsNotAvailable;

    @SerializedName("drive_home_screen")
    public DriveHomeScreen driveHomeScreen;

    @SerializedName("drive_walkthrough")
    public DriveWalkthrough driveWalkthrough;

    @SerializedName("smiles_gift_detail")
    public SmilesGiftDetail smilesGiftDetail;

    @SerializedName("loyalty_lion_fuel_rewards_info")
    public LoyaltyLionFuelRewardsInfo loyaltyLionFuelRewardsInfo;

    @SerializedName("loyalty_lion_tutorial")
    public LoyaltyLionTutorial loyaltyLionTutorial;

    /**
     * UserProfiling and UserProfilingEurocard both declare instruction_text and ok_button. Since
     * they hang off different keys, each section's copies are read from its own JSON object, and
     * one section can be missing while the other is present.
     */
    @SerializedName("user_profiling")
    public UserProfiling userProfiling;

    @SerializedName("user_profiling_eurocard")
    public UserProfilingEurocard userProfilingEurocard;

    @SerializedName("gender_robbins")
    public GenderRobbins genderRobbins;

    @SerializedName("backend_check")
    public BackendCheck backendCheck;

    @SerializedName("clubsmart_catalogue")
    public ClubSmartCatalogue clubSmartCatalogue;

    @SerializedName("sol_gift_catalogue")
    public SolGiftCatalogue solGiftCatalogue;

    @SerializedName("drive_active_journey")
    public DriveActiveJourney driveActiveJourney;

    @SerializedName("drive_journey_details")
    public DriveJourneyDetails driveJourneyDetails;

    @SerializedName("drive_dashboard")
    public DriveDashboard driveDashboard;

    @SerializedName("drive_general")
    public DriveGeneral driveGeneral;

    @SerializedName("drive_general_alerts")
    public DriveGeneralAlerts driveGeneralAlerts;

    @SerializedName("drive_social")
    public DriveSocial driveSocial;

    @SerializedName("sol_no_card")
    public SolNoCard solNoCard;

    @SerializedName("sol_signed_in")
    public SolSignedIn solSignedIn;

    /**
     * This key uses "mi_garage", while the keys that follow use "melveto". Each key must match
     * the JSON exactly, so the two spellings cannot be unified here alone.
     */
    @SerializedName("mi_garage_connection")
    public MelveToConnection melveToConnection;

    @SerializedName("melveto_edit_vehicle")
    public MelvetoEditVehicle melvetoEditVehicle;

    @SerializedName("melveto_add_vehicle")
    public MelvetoAddVehicle melvetoAddVehicle;

    @SerializedName("melveto_add_vehicle_photo")
    public MelvetoAddVehiclePhoto melvetoAddVehiclePhoto;

    @SerializedName("melveto_add_vehicle_search")
    public MelvetoAddVehicleSearch melvetoAddVehicleSearch;

    /**
     * The key is "motorist_vehicle_details", not a melveto key, even though the type and field
     * are named Melveto. Parsing uses the key and code uses the field name.
     */
    @SerializedName("motorist_vehicle_details")
    public MelvetoCvpVehicleDetails melvetoCvpVehicleDetails;

    @SerializedName("melveto_overview")
    public MelvetoOverview melvetoOverview;

    @SerializedName("melveto_login")
    public MelvetoLogin melvetoLogin;

    @SerializedName("melveto_alerts")
    public MelvetoAlerts melvetoAlerts;

    @SerializedName("melveto_profile_completion")
    public MelvetoProfileCompletion melvetoProfileCompletion;

    @SerializedName("drive_ranking")
    public DriveRanking driveRanking;

    @SerializedName("drive_leaderboard")
    public DriveLeaderboard driveLeaderboard;

    @SerializedName("drive_journey_analysis")
    public DriveJourneyAnalysis driveJourneyAnalysis;

    @SerializedName("drive_performance_overview")
    public DrivePerformanceOverview drivePerformanceOverview;

    @SerializedName("drive_challenges_overview")
    public DriveChallengesOverview driveChallengesOverview;

    /**
     * The field is spelled driveSingIn while the key and type use SignIn. Callers must use the
     * field spelling, and parsing follows the key drive_sign_in.
     */
    @SerializedName("drive_sign_in")
    public DriveSignIn driveSingIn;

    @SerializedName("drive_personalize_vehicle")
    public DrivePersonalizeVehicle drivePersonalizeVehicle;

    @SerializedName("drive_ranking_overview")
    public DriveRankingOverview driveRankingOverview;

    @SerializedName("drive_performance_tier_explanation")
    public DrivePerformanceTierExplanation drivePerformanceTierExplanation;

    @SerializedName("b2b_transaction_values")
    public B2bTransactionValues b2bTransactionValues;

    @SerializedName("drive_compare_users")
    public DriveCompareUsers driveCompareUsers;

    @SerializedName("drive_challenge_details")
    public DriveChallengeDetails driveChallengeDetails;

    @SerializedName("drive_challenge_leaderboard")
    public DriveChallengeLeaderboard driveChallengeLeaderboard;

    @SerializedName("drive_challenge")
    public DriveChallenge driveChallenge;

    @SerializedName("splash_screen")
    public SplashScreen splashScreen;

    @SerializedName("badges_home_screen")
    public BadgesHomeScreen badgesHomeScreen;

    @SerializedName("badges_detail_screen")
    public BadgesDetailScreen badgesDetailScreen;

    @SerializedName("badges_general")
    public BadgesGeneral badgesGeneral;

    @SerializedName("badges_filter_screen")
    public BadgesFilterScreen badgesFilterScreen;

    @SerializedName("change_over")
    public ChangeOver changeOver;

    @SerializedName("frn_request_card")
    public FrnRequestCard frnRequestCard;

    @SerializedName("frn_transactions")
    public FrnTransactions frnTransactions;

    /**
     * The plain key frn sits alongside the many frn_ keys. Because matching is whole-key, it fills
     * only this field and does not collect the frn_ objects.
     */
    @SerializedName("frn")
    public Frn frn;

    @SerializedName("frn_forgot_password")
    public FrnForgotPassword frnForgotPassword;

    @SerializedName("frn_log_in")
    public FrnLogIn frnLogIn;

    @SerializedName("frn_how_to_join")
    public FrnHowToJoin frnHowToJoin;

    @SerializedName("frn_offer_refer_a_friend")
    public FrnOfferReferAFriend frnOfferReferAFriend;

    @SerializedName("frn_offer_details_explanation")
    public FrnOfferDetailsExplanation frnOfferDetailsExplanation;

    /**
     * frn_no_card and frn_signed_in use types separate from sol_no_card and sol_signed_in. Strings
     * added to one family are not read into the other.
     */
    @SerializedName("frn_no_card")
    public FrnNoCard frnNoCard;

    @SerializedName("frn_signed_in")
    public FrnSignedIn frnSignedIn;

    @SerializedName("frn_not_logged_in")
    public FrnNotLoggedIn frnNotLoggedIn;

    @SerializedName("frn_sign_up")
    public FrnSignUp frnSignUp;

    @SerializedName("frn_rewards_in_progress")
    public FrnRewardsInProgress frnRewardsInProgress;

    @SerializedName("b2b_payments_euroshell_only")
    public B2bPaymentsEuroshellOnly b2bPaymentsEuroshellOnly;

    @SerializedName("motorist_recommendations")
    public MotoristRecommendations motoristRecommendations;

    @SerializedName("loyalty_overview")
    public LoyaltyOverview loyaltyOverview;

    @SerializedName("loyalty_lion_rewards_overview")
    public LoyaltyLionRewardsOverview loyaltyLionRewardsOverview;

    @SerializedName("loyalty_lion_daily_offers")
    public LoyaltyLionDailyOffers loyaltyLionDailyOffers;

    @SerializedName("loyalty_lion_daily_offers_info")
    public LoyaltyLionDailyOffersInfo loyaltyLionDailyOffersInfo;

    @SerializedName("loyalty_lion_conditional_reward")
    public LoyaltyLionConditionalReward loyaltyLionConditionalReward;

    @SerializedName("loyalty_lion_transactions")
    public LoyaltyLionTransactions loyaltyLionTransactions;

    @SerializedName("loyalty_lion_transactions_details")
    public LoyaltyLionTransactionsDetails loyaltyLionTransactionsDetails;

    @SerializedName("loyalty_lion_participating_stations")
    public LoyaltyLionParticipatingStations loyaltyLionParticipatingStations;

    @SerializedName("loyalty_lion_help_center")
    public LoyaltyLionHelpCenter loyaltyLionHelpCenter;

    @SerializedName("loyalty_lion_terms_conditions")
    public LoyaltyLionTermsConditions loyaltyLionTermsConditions;

    @SerializedName("sol_log_in")
    public SolLogIn solLogIn;

    @SerializedName("sol_transactions")
    public SolTransactions solTransactions;

    @SerializedName("sol_catalog")
    public SolCatalog solCatalog;

    @SerializedName("sol_register_card")
    public SolRegisterCard solRegisterCard;

    @SerializedName("sol_setup_password")
    public SolSetupPassword solSetupPassword;

    @SerializedName("sol_award_types")
    public SolAwardTypes solAwardTypes;

    @SerializedName("sol_main")
    public SolMain solMain;

    @SerializedName("sol_forgot_password")
    public SolForgotPassword solForgotPassword;

    @SerializedName("sso_loyalty_card_blocked")
    public SsoLoyaltyCardBlocked ssoLoyaltyCardBlocked;

    /**
     * sso_migration and sso_migration_start bind to fields and types named DradaTix and
     * DradaTixStart. Code uses those names, and Gson uses the sso_migration keys.
     */
    @SerializedName("sso_migration")
    public DradaTix dradaTix;

    @SerializedName("sso_setup_completed")
    public SsoSetupCompleted ssoSetupCompleted;

    @SerializedName("sso_complete_profile")
    public SsoCompleteProfile ssoCompleteProfile;

    @SerializedName("sso_migration_start")
    public DradaTixStart dradaTixStart;

    @SerializedName("sso_drive_driver_type")
    public SsoDriveDriverType ssoDriveDriverType;

    @SerializedName("sso_drive_display_name")
    public SsoDriveDisplayName ssoDriveDisplayName;

    @SerializedName("sso_service_access")
    public SsoServiceAccess ssoServiceAccess;

    /**
     * From here, five keys parse into the same SsoServiceConnect type. Each JSON object fills its
     * own instance with the same set of fields, so a field added to that type is read from all
     * five keys. A value missing in one object leaves it null only in that instance.
     */
    @SerializedName("sso_drive_connect")
    public SsoServiceConnect ssoDriveConnect;

    /**
     * sso_drive_my_garage_connect and sso_my_garage_connect are separate keys with separate
     * fields. The same type does not mean they share values, and one can be null while the other
     * is filled.
     */
    @SerializedName("sso_drive_my_garage_connect")
    public SsoServiceConnect ssoDriveMyGarageConnect;

    /**
     * The key says sol while the field says Loyalty. Code uses ssoLoyaltyConnect, and the JSON
     * object is read from sso_sol_connect.
     */
    @SerializedName("sso_sol_connect")
    public SsoServiceConnect ssoLoyaltyConnect;

    @SerializedName("sso_my_garage_connect")
    public SsoServiceConnect ssoMyGarageConnect;

    @SerializedName("sso_payments_connect")
    public SsoServiceConnect ssoPaymentsConnect;

    @SerializedName("sso_service_connected")
    public SsoServiceConnected ssoServiceConnected;

    @SerializedName("sso_no_internet")
    public SsoNoInternet ssoNoInternet;

    @SerializedName("sso_loyalty")
    public SsoLoyalty ssoLoyalty;

    @SerializedName("sso_payments_loyalty_popup")
    public SsoPaymentsLoyaltyPopup ssoPaymentsLoyaltyPopup;

    /**
     * Every section here is a separate nested object. A caller reading a single string may find
     * the section field null when its key is absent, and may also find the string inside it null.
     */
    @SerializedName("sso_social_account")
    public SsoSocialAccount ssoSocialAccount;
}
