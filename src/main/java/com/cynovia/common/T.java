/*
 * Holds one global static slot per screen or feature area, each typed by a model class from the
 * translations package and tied to a snake_case JSON key through Gson's @SerializedName. Callers
 * read a group straight off the class, such as T.menu, and anything that fills the slots writes
 * them the same way. There are no methods, so nothing makes loading happen before reading. Every
 * slot is mutable state shared by the whole process, and all of them except paymentsSafetyTutorial
 * stay null until something assigns them.
 */
package com.cynovia.common;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.ui.loyalty.ShopOfferDetail;
import com.cynovia.common.model.global.translations.B2bPaymentsEuroshellOnly;
import com.cynovia.common.model.global.translations.B2bTransactionValues;
import com.cynovia.common.model.global.translations.BackendCheck;
import com.cynovia.common.model.global.translations.BadgesDetailScreen;
import com.cynovia.common.model.global.translations.BadgesFilterScreen;
import com.cynovia.common.model.global.translations.BadgesGeneral;
import com.cynovia.common.model.global.translations.BadgesHomeScreen;
import com.cynovia.common.model.global.translations.BottomBar;
import com.cynovia.common.model.global.translations.Carousel;
import com.cynovia.common.model.global.translations.ChangeOver;
import com.cynovia.common.model.global.translations.ClubSmartCatalogue;
import com.cynovia.common.model.global.translations.ConnectedCar;
import com.cynovia.common.model.global.translations.CrmOfferReminder;
import com.cynovia.common.model.global.translations.Dashboard;
import com.cynovia.common.model.global.translations.DashboardCards;
import com.cynovia.common.model.global.translations.DriveActiveJourney;
import com.cynovia.common.model.global.translations.DriveChallenge;
import com.cynovia.common.model.global.translations.DriveChallengeDetails;
import com.cynovia.common.model.global.translations.DriveChallengeLeaderboard;
import com.cynovia.common.model.global.translations.DriveChallengesOverview;
import com.cynovia.common.model.global.translations.DriveCompareUsers;
import com.cynovia.common.model.global.translations.DriveDashboard;
import com.cynovia.common.model.global.translations.DriveGeneral;
import com.cynovia.common.model.global.translations.DriveGeneralAlerts;
import com.cynovia.common.model.global.translations.DriveHomeScreen;
import com.cynovia.common.model.global.translations.DriveJourneyAnalysis;
import com.cynovia.common.model.global.translations.DriveJourneyDetails;
import com.cynovia.common.model.global.translations.DriveLeaderboard;
import com.cynovia.common.model.global.translations.DrivePerformanceOverview;
import com.cynovia.common.model.global.translations.DrivePerformanceTierExplanation;
import com.cynovia.common.model.global.translations.DrivePersonalizeVehicle;
import com.cynovia.common.model.global.translations.DriveRanking;
import com.cynovia.common.model.global.translations.DriveRankingOverview;
import com.cynovia.common.model.global.translations.DriveSelectBusiness;
import com.cynovia.common.model.global.translations.DriveSettings;
import com.cynovia.common.model.global.translations.DriveSignIn;
import com.cynovia.common.model.global.translations.DriveSocial;
import com.cynovia.common.model.global.translations.DriveWalkthrough;
import com.cynovia.common.model.global.translations.Frn;
import com.cynovia.common.model.global.translations.FrnForgotPassword;
import com.cynovia.common.model.global.translations.FrnHowToJoin;
import com.cynovia.common.model.global.translations.FrnLogIn;
import com.cynovia.common.model.global.translations.FrnNoCard;
import com.cynovia.common.model.global.translations.FrnNotLoggedIn;
import com.cynovia.common.model.global.translations.FrnOfferDetailsExplanation;
import com.cynovia.common.model.global.translations.FrnOfferReferAFriend;
import com.cynovia.common.model.global.translations.FrnRequestCard;
import com.cynovia.common.model.global.translations.FrnRewardsInProgress;
import com.cynovia.common.model.global.translations.FrnSignUp;
import com.cynovia.common.model.global.translations.FrnSignedIn;
import com.cynovia.common.model.global.translations.FrnTransactions;
import com.cynovia.common.model.global.translations.FuelRewardsNotAvailable;
import com.cynovia.common.model.global.translations.FuelRewardsOfferDialog;
import com.cynovia.common.model.global.translations.GenderRobbins;
import com.cynovia.common.model.global.translations.GeneralAlerts;
import com.cynovia.common.model.global.translations.GoPlusConsent;
import com.cynovia.common.model.global.translations.LegalAgreement;
import com.cynovia.common.model.global.translations.LoyaltyCashForPointsHelp;
import com.cynovia.common.model.global.translations.LoyaltyLionBoostPopup;
import com.cynovia.common.model.global.translations.LoyaltyLionConditionalReward;
import com.cynovia.common.model.global.translations.LoyaltyLionDailyOffers;
import com.cynovia.common.model.global.translations.LoyaltyLionDailyOffersInfo;
import com.cynovia.common.model.global.translations.LoyaltyLionDashboardCard;
import com.cynovia.common.model.global.translations.LoyaltyLionDigitalCard;
import com.cynovia.common.model.global.translations.LoyaltyLionFuelRewardsInfo;
import com.cynovia.common.model.global.translations.LoyaltyLionHelpCenter;
import com.cynovia.common.model.global.translations.LoyaltyLionLocalization;
import com.cynovia.common.model.global.translations.LoyaltyLionOverview;
import com.cynovia.common.model.global.translations.LoyaltyLionParticipatingStations;
import com.cynovia.common.model.global.translations.LoyaltyLionRewardsOverview;
import com.cynovia.common.model.global.translations.LoyaltyLionTermsConditions;
import com.cynovia.common.model.global.translations.LoyaltyLionTransactions;
import com.cynovia.common.model.global.translations.LoyaltyLionTransactionsDetails;
import com.cynovia.common.model.global.translations.LoyaltyLionTutorial;
import com.cynovia.common.model.global.translations.LoyaltyOverview;
import com.cynovia.common.model.global.translations.LubematchRecommendations;
import com.cynovia.common.model.global.translations.LubematchSearch;
import com.cynovia.common.model.global.translations.Menu;
import com.cynovia.common.model.global.translations.MelveToConnection;
import com.cynovia.common.model.global.translations.MelvetoAddVehicle;
import com.cynovia.common.model.global.translations.MelvetoAddVehiclePhoto;
import com.cynovia.common.model.global.translations.MelvetoAddVehicleSearch;
import com.cynovia.common.model.global.translations.MelvetoAlerts;
import com.cynovia.common.model.global.translations.MelvetoCvpVehicleDetails;
import com.cynovia.common.model.global.translations.MelvetoEditVehicle;
import com.cynovia.common.model.global.translations.MelvetoLogin;
import com.cynovia.common.model.global.translations.MelvetoOverview;
import com.cynovia.common.model.global.translations.MelvetoProfileCompletion;
import com.cynovia.common.model.global.translations.MotoristRecommendations;
import com.cynovia.common.model.global.translations.CyleroDashboard;
import com.cynovia.common.model.global.translations.CyleroExperienceDetails;
import com.cynovia.common.model.global.translations.CyleroExperienceList;
import com.cynovia.common.model.global.translations.CyleroVideoPreparation;
import com.cynovia.common.model.global.translations.MyMessageDetails;
import com.cynovia.common.model.global.translations.MyOffersInteraction;
import com.cynovia.common.model.global.translations.MyOffersList;
import com.cynovia.common.model.global.translations.MyOffersOfferDetails;
import com.cynovia.common.model.global.translations.NewsProducts;
import com.cynovia.common.model.global.translations.PaymentsAccessCode;
import com.cynovia.common.model.global.translations.PaymentsAccountLocked;
import com.cynovia.common.model.global.translations.PaymentsAndroidPay;
import com.cynovia.common.model.global.translations.PaymentsAttachLoyaltyCardOverlay;
import com.cynovia.common.model.global.translations.PaymentsB2BInfo;
import com.cynovia.common.model.global.translations.PaymentsCarwash;
import com.cynovia.common.model.global.translations.PaymentsCarwashDetails;
import com.cynovia.common.model.global.translations.PaymentsChasePayReattach;
import com.cynovia.common.model.global.translations.PaymentsCheckInStationAndPumpSelection;
import com.cynovia.common.model.global.translations.PaymentsCommon;
import com.cynovia.common.model.global.translations.PaymentsCreatePin;
import com.cynovia.common.model.global.translations.PaymentsEnterCode;
import com.cynovia.common.model.global.translations.PaymentsErrors;
import com.cynovia.common.model.global.translations.PaymentsFRLogin;
import com.cynovia.common.model.global.translations.PaymentsFaq;
import com.cynovia.common.model.global.translations.PaymentsForgotPassword;
import com.cynovia.common.model.global.translations.PaymentsFrLoginSuccess;
import com.cynovia.common.model.global.translations.PaymentsFrRegister;
import com.cynovia.common.model.global.translations.PaymentsFuellingValue;
import com.cynovia.common.model.global.translations.PaymentsGeofencesActions;
import com.cynovia.common.model.global.translations.PaymentsGeofencesNotifications;
import com.cynovia.common.model.global.translations.PaymentsGpsConfirmation;
import com.cynovia.common.model.global.translations.PaymentsHelpCenter;
import com.cynovia.common.model.global.translations.PaymentsInitiatePayment;
import com.cynovia.common.model.global.translations.PaymentsLocationSelection;
import com.cynovia.common.model.global.translations.PaymentsLogin;
import com.cynovia.common.model.global.translations.PaymentsLogoutDialog;
import com.cynovia.common.model.global.translations.PaymentsMainMenu;
import com.cynovia.common.model.global.translations.PaymentsMultipleLoyaltyCardOverlay;
import com.cynovia.common.model.global.translations.PaymentsPageAlerts;
import com.cynovia.common.model.global.translations.PaymentsPersonalisedComunicationsAlert;
import com.cynovia.common.model.global.translations.PaymentsPinSetupSuccess;
import com.cynovia.common.model.global.translations.PaymentsPinStatus;
import com.cynovia.common.model.global.translations.PaymentsPinVerification;
import com.cynovia.common.model.global.translations.PaymentsPreferredPaymentMethod;
import com.cynovia.common.model.global.translations.PaymentsQrSafetyMessage;
import com.cynovia.common.model.global.translations.PaymentsQrScanCode;
import com.cynovia.common.model.global.translations.PaymentsReceipts;
import com.cynovia.common.model.global.translations.PaymentsReconnectPaypal;
import com.cynovia.common.model.global.translations.PaymentsRegister;
import com.cynovia.common.model.global.translations.PaymentsRegisterEdit;
import com.cynovia.common.model.global.translations.PaymentsRegisterReview;
import com.cynovia.common.model.global.translations.PaymentsReservePump;
import com.cynovia.common.model.global.translations.PaymentsSafetyTutorial;
import com.cynovia.common.model.global.translations.PaymentsSafetyVideo;
import com.cynovia.common.model.global.translations.PaymentsSampusConfirmation;
import com.cynovia.common.model.global.translations.PaymentsSampusConfirmationIndoor;
import com.cynovia.common.model.global.translations.PaymentsSampusReceipt;
import com.cynovia.common.model.global.translations.PaymentsSecurityQuestions;
import com.cynovia.common.model.global.translations.PaymentsSelectPayment;
import com.cynovia.common.model.global.translations.PaymentsSelectStationMap;
import com.cynovia.common.model.global.translations.PaymentsSendMessage;
import com.cynovia.common.model.global.translations.PaymentsSetPassword;
import com.cynovia.common.model.global.translations.PaymentsSettings;
import com.cynovia.common.model.global.translations.PaymentsSettingsChangeLoyalty;
import com.cynovia.common.model.global.translations.PaymentsSettingsChangePin;
import com.cynovia.common.model.global.translations.PaymentsSettingsChase;
import com.cynovia.common.model.global.translations.PaymentsSettingsDetails;
import com.cynovia.common.model.global.translations.PaymentsSettingsEmail;
import com.cynovia.common.model.global.translations.PaymentsSettingsLastName;
import com.cynovia.common.model.global.translations.PaymentsSettingsLoyaltyLogin;
import com.cynovia.common.model.global.translations.PaymentsSettingsName;
import com.cynovia.common.model.global.translations.PaymentsSettingsPassword;
import com.cynovia.common.model.global.translations.PaymentsSettingsPaymentMethods;
import com.cynovia.common.model.global.translations.PaymentsStartFuelling;
import com.cynovia.common.model.global.translations.PaymentsTransactionDetails;
import com.cynovia.common.model.global.translations.PaymentsTransactionLoading;
import com.cynovia.common.model.global.translations.PaymentsTransactionMessages;
import com.cynovia.common.model.global.translations.PaymentsWalkthrough;
import com.cynovia.common.model.global.translations.PermissionDetails;
import com.cynovia.common.model.global.translations.RateMe;
import com.cynovia.common.model.global.translations.SafetyMessage;
import com.cynovia.common.model.global.translations.SettingTermsConditions;
import com.cynovia.common.model.global.translations.Settings;
import com.cynovia.common.model.global.translations.SettingsAbout;
import com.cynovia.common.model.global.translations.SettingsAccountPersonalDetails;
import com.cynovia.common.model.global.translations.SettingsChangeEmail;
import com.cynovia.common.model.global.translations.SettingsChangePassword;
import com.cynovia.common.model.global.translations.SettingsLanguage;
import com.cynovia.common.model.global.translations.ShakeFeedback;
import com.cynovia.common.model.global.translations.ShortcutItems;
import com.cynovia.common.model.global.translations.SmilesDashboard;
import com.cynovia.common.model.global.translations.SmilesGiftDetail;
import com.cynovia.common.model.global.translations.SmilesGifts;
import com.cynovia.common.model.global.translations.Social;
import com.cynovia.common.model.global.translations.SolAwardTypes;
import com.cynovia.common.model.global.translations.SolCatalog;
import com.cynovia.common.model.global.translations.SolForgotPassword;
import com.cynovia.common.model.global.translations.SolGiftCatalogue;
import com.cynovia.common.model.global.translations.SolLogIn;
import com.cynovia.common.model.global.translations.SolMain;
import com.cynovia.common.model.global.translations.SolNoCard;
import com.cynovia.common.model.global.translations.SolRegisterCard;
import com.cynovia.common.model.global.translations.SolSetupPassword;
import com.cynovia.common.model.global.translations.SolShellShop;
import com.cynovia.common.model.global.translations.SolSignedIn;
import com.cynovia.common.model.global.translations.SolTransactionDetail;
import com.cynovia.common.model.global.translations.SolTransactions;
import com.cynovia.common.model.global.translations.SplashScreen;
import com.cynovia.common.model.global.translations.SsoCompleteProfile;
import com.cynovia.common.model.global.translations.SsoDriveDisplayName;
import com.cynovia.common.model.global.translations.SsoDriveDriverType;
import com.cynovia.common.model.global.translations.SsoGeneral;
import com.cynovia.common.model.global.translations.SsoLoyalty;
import com.cynovia.common.model.global.translations.SsoLoyaltyCardBlocked;
import com.cynovia.common.model.global.translations.DradaTix;
import com.cynovia.common.model.global.translations.DradaTixStart;
import com.cynovia.common.model.global.translations.SsoNoInternet;
import com.cynovia.common.model.global.translations.SsoPaymentsLoyaltyPopup;
import com.cynovia.common.model.global.translations.SsoProfile;
import com.cynovia.common.model.global.translations.SsoServiceAccess;
import com.cynovia.common.model.global.translations.SsoServiceConnect;
import com.cynovia.common.model.global.translations.SsoServiceConnected;
import com.cynovia.common.model.global.translations.SsoSetupCompleted;
import com.cynovia.common.model.global.translations.SsoSocialAccount;
import com.cynovia.common.model.global.translations.RalveTor;
import com.cynovia.common.model.global.translations.RalveTorElectricCharging;
import com.cynovia.common.model.global.translations.RalveTorFilters;
import com.cynovia.common.model.global.translations.RalveTorInteraction;
import com.cynovia.common.model.global.translations.RalveTorList;
import com.cynovia.common.model.global.translations.RalveTorSaved;
import com.cynovia.common.model.global.translations.RalveTorSearch;
import com.cynovia.common.model.global.translations.RalveTorStationDetails;
import com.cynovia.common.model.global.translations.RalveTorStationFeedback;
import com.cynovia.common.model.global.translations.TellShellApplicationFeedback;
import com.cynovia.common.model.global.translations.TellShellDashboard;
import com.cynovia.common.model.global.translations.TellShellLoyaltyFeedback;
import com.cynovia.common.model.global.translations.TellShellMppFeedback;
import com.cynovia.common.model.global.translations.UserProfiling;
import com.cynovia.common.model.global.translations.UserProfilingEurocard;
import com.cynovia.common.model.global.translations.VehicleChangeImage;
import com.cynovia.common.model.global.translations.WalkthroughLocationAlert;
import com.cynovia.common.model.global.translations.WelcomeLanguageSelect;
import com.cynovia.common.model.global.translations.WhatsNew;

/**
 * Final and with no declared constructor, so Java supplies a public no-argument one, but an
 * instance holds no state of its own: every field is static, and all reads and writes go to the
 * one copy per class loader. Gson skips static fields unless its builder is set to exclude a
 * different set of modifiers, so the keys below bind only through a Gson instance configured that
 * way or through direct assignment. The fields are not volatile, so a value written on one thread
 * is guaranteed visible on another only after a happens-before edge such as a lock or a thread
 * start.
 */
public final class T {

    /**
     * Starts null, like every slot here except paymentsSafetyTutorial. Code that dereferences
     * T.splashScreen before it is assigned throws NullPointerException, so a reader that may run
     * early has to check for null first.
     */
    @SerializedName("splash_screen")
    public static SplashScreen splashScreen;

    /**
     * Gson compares each key with the JSON object's member names exactly and case-sensitively, so
     * a member named Carousel or carousels would not reach this field.
     */
    @SerializedName("carousel")
    public static Carousel carousel;

    /**
     * The annotation, not the field name, decides the JSON key. Renaming welcomeLanguageSelect
     * changes only the Java callers. Editing the string changes which payload member is read, and
     * the old member is then ignored.
     */
    @SerializedName("welcome_language_select")
    public static WelcomeLanguageSelect welcomeLanguageSelect;

    /**
     * Gson ignores payload members that match no key here, so an extra group in the JSON does not
     * fail the read; that group simply has no slot.
     */
    @SerializedName("social")
    public static Social social;

    /**
     * When T is serialized with static fields included, Gson writes each slot under its annotated
     * key and leaves out null slots unless serializeNulls is set. Output produced before loading
     * can therefore lack most of the keys.
     */
    @SerializedName("bottom_bar")
    public static BottomBar bottomBar;

    /**
     * A key missing from a later payload leaves the slot with whatever it held before. After a
     * reload, T.dashboard can still carry text from an earlier load instead of becoming null; only
     * a member that is present with the value null clears it.
     */
    @SerializedName("dashboard")
    public static Dashboard dashboard;

    /**
     * Assigning the slot swaps in a whole new Menu object. A caller that copied T.menu into its
     * own field keeps pointing at the old object and sees none of the new text until it reads the
     * slot again.
     */
    @SerializedName("menu")
    public static Menu menu;

    /**
     * Each slot gets its own object decoded from its own member, so two groups never share one
     * instance unless code assigns the same reference to both.
     */
    @SerializedName("shortcut_items")
    public static ShortcutItems shortcutItems;

    @SerializedName("general_alerts")
    public static GeneralAlerts generalAlerts;

    @SerializedName("whats_new")
    public static WhatsNew whatsNew;

    /**
     * When Gson binds static fields, it assigns each one as it reads the matching member. If a
     * later member fails to parse, slots read before the failure already hold new values while
     * later ones keep their old values, so the class can be left with a mix of the two loads.
     */
    @SerializedName("tell_shell_dashboard")
    public static TellShellDashboard tellShellDashboard;

    @SerializedName("tell_shell_application_feedback")
    public static TellShellApplicationFeedback tellShellApplicationFeedback;

    @SerializedName("tell_shell_loyalty_feedback")
    public static TellShellLoyaltyFeedback tellShellLoyaltyFeedback;

    @SerializedName("tell_shell_mpp_feedback")
    public static TellShellMppFeedback tellShellMppFeedback;

    @SerializedName("user_profiling")
    public static UserProfiling userProfiling;

    @SerializedName("user_profiling_eurocard")
    public static UserProfilingEurocard userProfilingEurocard;

    /**
     * settings and settings_about are separate members. Gson does not nest or merge keys that
     * share a prefix, so every settings_ group must appear as its own member of the same JSON
     * object.
     */
    @SerializedName("settings")
    public static Settings settings;

    @SerializedName("settings_about")
    public static SettingsAbout settingsAbout;

    /**
     * The key begins with setting in the singular, unlike its neighbours, and the payload has to
     * spell it that way for this slot to fill.
     */
    @SerializedName("setting_terms_conditions")
    public static SettingTermsConditions settingTermsConditions;

    @SerializedName("settings_account_personal_details")
    public static SettingsAccountPersonalDetails settingsAccountPersonalDetails;

    @SerializedName("settings_language")
    public static SettingsLanguage settingsLanguage;

    @SerializedName("settings_change_password")
    public static SettingsChangePassword settingsChangePassword;

    @SerializedName("settings_change_email")
    public static SettingsChangeEmail settingsChangeEmail;

    @SerializedName("legal_agreement")
    public static LegalAgreement legalAgreement;

    @SerializedName("smiles_dashboard")
    public static SmilesDashboard smilesDashboard;

    @SerializedName("clubsmart_catalogue")
    public static ClubSmartCatalogue clubSmartCatalogue;

    @SerializedName("smiles_gifts")
    public static SmilesGifts smilesGifts;

    @SerializedName("rate_me")
    public static RateMe rateMe;

    @SerializedName("smiles_gift_detail")
    public static SmilesGiftDetail smilesGiftDetail;

    @SerializedName("b2b_payments_euroshell_only")
    public static B2bPaymentsEuroshellOnly b2bPaymentsEuroshellOnly;

    @SerializedName("b2b_transaction_values")
    public static B2bTransactionValues b2bTransactionValues;

    @SerializedName("crm_offer_reminder")
    public static CrmOfferReminder crmOfferReminder;

    /**
     * The key says prompt and the type says Dialog. Searching the code for the key will not turn
     * up the type name; only this annotation links the two.
     */
    @SerializedName("fuel_rewards_offer_prompt")
    public static FuelRewardsOfferDialog fuelRewardsOfferDialog;

    @SerializedName("backend_check")
    public static BackendCheck backendCheck;

    /**
     * sol_main is a member of its own, not a parent object holding the sol_ groups that follow.
     * Each of those groups maps its own sol_-prefixed member.
     */
    @SerializedName("sol_main")
    public static SolMain solMain;

    @SerializedName("sol_catalog")
    public static SolCatalog solCatalog;

    @SerializedName("sol_log_in")
    public static SolLogIn solLogIn;

    @SerializedName("sol_forgot_password")
    public static SolForgotPassword solForgotPassword;

    @SerializedName("sol_setup_password")
    public static SolSetupPassword solSetupPassword;

    @SerializedName("sol_gift_catalogue")
    public static SolGiftCatalogue solGiftCatalogue;

    @SerializedName("sol_no_card")
    public static SolNoCard solNoCard;

    @SerializedName("sol_register_card")
    public static SolRegisterCard solRegisterCard;

    @SerializedName("sol_signed_in")
    public static SolSignedIn solSignedIn;

    @SerializedName("sol_transactions")
    public static SolTransactions solTransactions;

    @SerializedName("sol_transaction_detail")
    public static SolTransactionDetail solTransactionDetail;

    @SerializedName("sol_award_types")
    public static SolAwardTypes solAwardTypes;

    @SerializedName("sol_shell_shop")
    public static SolShellShop solShellShop;

    /**
     * The only slot whose type comes from the UI loyalty package rather than the translations
     * package, so this class depends on that UI class. Moving or renaming ShopOfferDetail also
     * means changing its import above.
     */
    @SerializedName("shop_offer_detail")
    public static ShopOfferDetail shopOfferDetail;

    @SerializedName("loyalty_overview")
    public static LoyaltyOverview loyaltyOverview;

    @SerializedName("loyalty_cash_for_points_help")
    public static LoyaltyCashForPointsHelp loyaltyCashForPointsHelp;

    /* Station Locator */

    @SerializedName("station_locator")
    public static RalveTor ralveTor;

    /**
     * The station locator slots keep station_locator_ keys, while their fields and types use the
     * RalveTor prefix. Code reaches them as ralveTorSaved and the like, and the JSON side never
     * sees that prefix.
     */
    @SerializedName("station_locator_saved")
    public static RalveTorSaved ralveTorSaved;

    @SerializedName("station_locator_list")
    public static RalveTorList ralveTorList;

    @SerializedName("station_locator_filters")
    public static RalveTorFilters ralveTorFilters;

    @SerializedName("station_locator_search")
    public static RalveTorSearch ralveTorSearch;

    @SerializedName("station_locator_station_details")
    public static RalveTorStationDetails ralveTorStationDetails;

    @SerializedName("station_locator_interaction")
    public static RalveTorInteraction ralveTorInteraction;

    @SerializedName("station_locator_electric_charging")
    public static RalveTorElectricCharging ralveTorElectricCharging;

    @SerializedName("station_locator_station_feedback")
    public static RalveTorStationFeedback ralveTorStationFeedback;

    /**
     * The badges slots are independent of one another. Nothing here copies badges_general into the
     * screen-specific groups, so this class does not fill a string missing from one group with a
     * string from another.
     */
    @SerializedName("badges_home_screen")
    public static BadgesHomeScreen badgesHomeScreen;

    @SerializedName("badges_filter_screen")
    public static BadgesFilterScreen badgesFilterScreen;

    @SerializedName("badges_detail_screen")
    public static BadgesDetailScreen badgesDetailScreen;

    @SerializedName("badges_general")
    public static BadgesGeneral badgesGeneral;

    /**
     * The key permissions_details is plural and the type PermissionDetails is singular. The key
     * must stay plural to match the payload member.
     */
    @SerializedName("permissions_details")
    public static PermissionDetails permissionsDetails;

    @SerializedName("gender_robbins")
    public static GenderRobbins genderRobbins;

    @SerializedName("frn_not_logged_in")
    public static FrnNotLoggedIn frnNotLoggedIn;

    @SerializedName("frn_log_in")
    public static FrnLogIn frnLogIn;

    @SerializedName("frn_sign_up")
    public static FrnSignUp frnSignUp;

    @SerializedName("frn_request_card")
    public static FrnRequestCard frnRequestCard;

    @SerializedName("frn_no_card")
    public static FrnNoCard frnNoCard;

    @SerializedName("frn_forgot_password")
    public static FrnForgotPassword frnForgotPassword;

    @SerializedName("frn_offer_details_explanation")
    public static FrnOfferDetailsExplanation frnOfferDetailsExplanation;

    @SerializedName("frn_signed_in")
    public static FrnSignedIn frnSignedIn;

    /**
     * To Gson, the bare key frn and the frn_-prefixed keys around it are unrelated members. This
     * slot gets its own Frn object and does not contain the other frn groups.
     */
    @SerializedName("frn")
    public static Frn frn;

    @SerializedName("frn_rewards_in_progress")
    public static FrnRewardsInProgress frnRewardsInProgress;

    @SerializedName("frn_how_to_join")
    public static FrnHowToJoin frnHowToJoin;

    @SerializedName("frn_transactions")
    public static FrnTransactions frnTransactions;

    @SerializedName("frn_offer_refer_a_friend")
    public static FrnOfferReferAFriend frnOfferReferAFriend;

    /**
     * This key sits among the frn_ slots but belongs to a different key family. Where a field is
     * declared in the class has no effect on which member fills it.
     */
    @SerializedName("fuel_rewards_not_available")
    public static FuelRewardsNotAvailable fuelRewardsNotAvailable;

    /**
     * Each loyalty_lion_ slot from here on decodes into its own model type. Text that two of these
     * screens share has to appear in each group's member separately.
     */
    @SerializedName("loyalty_lion_overview")
    public static LoyaltyLionOverview loyaltyLionOverview;

    @SerializedName("loyalty_lion_daily_offers")
    public static LoyaltyLionDailyOffers loyaltyLionDailyOffers;

    @SerializedName("loyalty_lion_daily_offers_info")
    public static LoyaltyLionDailyOffersInfo loyaltyLionDailyOffersInfo;

    @SerializedName("loyalty_lion_fuel_rewards_info")
    public static LoyaltyLionFuelRewardsInfo loyaltyLionFuelRewardsInfo;

    @SerializedName("loyalty_lion_digital_card")
    public static LoyaltyLionDigitalCard loyaltyLionDigitalCard;

    @SerializedName("loyalty_lion_boost_popup")
    public static LoyaltyLionBoostPopup loyaltyLionBoostPopup;

    @SerializedName("loyalty_lion_participating_stations")
    public static LoyaltyLionParticipatingStations loyaltyLionParticipatingStations;

    @SerializedName("loyalty_lion_dashboard_card")
    public static LoyaltyLionDashboardCard loyaltyLionDashboardCard;

    @SerializedName("loyalty_lion_tutorial")
    public static LoyaltyLionTutorial loyaltyLionTutorial;

    @SerializedName("loyalty_lion_transactions")
    public static LoyaltyLionTransactions loyaltyLionTransactions;

    @SerializedName("loyalty_lion_transactions_details")
    public static LoyaltyLionTransactionsDetails loyaltyLionTransactionsDetails;

    @SerializedName("loyalty_lion_conditional_reward")
    public static LoyaltyLionConditionalReward loyaltyLionConditionalReward;

    @SerializedName("loyalty_lion_terms_conditions")
    public static LoyaltyLionTermsConditions loyaltyLionTermsConditions;

    @SerializedName("loyalty_lion_help_center")
    public static LoyaltyLionHelpCenter loyaltyLionHelpCenter;

    @SerializedName("loyalty_lion_localization")
    public static LoyaltyLionLocalization loyaltyLionLocalization;

    @SerializedName("loyalty_lion_rewards_overview")
    public static LoyaltyLionRewardsOverview loyaltyLionRewardsOverview;

    @SerializedName("sso_profile")
    public static SsoProfile ssoProfile;

    @SerializedName("sso_no_internet")
    public static SsoNoInternet ssoNoInternet;

    @SerializedName("sso_service_access")
    public static SsoServiceAccess ssoServiceAccess;

    /**
     * This slot and the four after it share the SsoServiceConnect type but read different keys, so
     * each gets its own object. A change to SsoServiceConnect's fields affects all five, and a
     * payload must supply each key separately.
     */
    @SerializedName("sso_payments_connect")
    public static SsoServiceConnect ssoPaymentsConnect;

    @SerializedName("sso_my_garage_connect")
    public static SsoServiceConnect ssoMyGarageConnect;

    @SerializedName("sso_drive_connect")
    public static SsoServiceConnect ssoDriveConnect;

    @SerializedName("sso_drive_my_garage_connect")
    public static SsoServiceConnect ssoDriveMyGarageConnect;

    /**
     * The key sso_sol_connect fills ssoLoyaltyConnect, so the sol key family and the loyalty field
     * name meet only at this annotation.
     */
    @SerializedName("sso_sol_connect")
    public static SsoServiceConnect ssoLoyaltyConnect;

    @SerializedName("sso_complete_profile")
    public static SsoCompleteProfile ssoCompleteProfile;

    @SerializedName("sso_setup_completed")
    public static SsoSetupCompleted ssoSetupCompleted;

    @SerializedName("sso_general")
    public static SsoGeneral ssoGeneral;

    @SerializedName("sso_drive_driver_type")
    public static SsoDriveDriverType ssoDriveDriverType;

    @SerializedName("sso_drive_display_name")
    public static SsoDriveDisplayName ssoDriveDisplayName;

    @SerializedName("sso_social_account")
    public static SsoSocialAccount ssoSocialAccount;

    @SerializedName("sso_service_connected")
    public static SsoServiceConnected ssoServiceConnected;

    @SerializedName("drive_compare_users")
    public static DriveCompareUsers driveCompareUsers;

    @SerializedName("drive_general_alerts")
    public static DriveGeneralAlerts driveGeneralAlerts;

    @SerializedName("drive_walkthrough")
    public static DriveWalkthrough driveWalkthrough;

    @SerializedName("drive_ranking")
    public static DriveRanking driveRanking;

    @SerializedName("drive_general")
    public static DriveGeneral driveGeneral;

    @SerializedName("drive_home_screen")
    public static DriveHomeScreen driveHomeScreen;

    @SerializedName("drive_journey_details")
    public static DriveJourneyDetails driveJourneyDetails;

    @SerializedName("drive_dashboard")
    public static DriveDashboard driveDashboard;

    @SerializedName("drive_challenges_overview")
    public static DriveChallengesOverview driveChallengesOverview;

    @SerializedName("drive_ranking_overview")
    public static DriveRankingOverview driveRankingOverview;

    @SerializedName("drive_performance_overview")
    public static DrivePerformanceOverview drivePerformanceOverview;

    @SerializedName("drive_select_business")
    public static DriveSelectBusiness driveSelectBusiness;

    @SerializedName("drive_personalize_vehicle")
    public static DrivePersonalizeVehicle drivePersonalizeVehicle;

    @SerializedName("drive_settings")
    public static DriveSettings driveSettings;

    /**
     * Callers reach this group through driveSingIn, spelled as it stands, while the JSON key stays
     * drive_sign_in.
     */
    @SerializedName("drive_sign_in")
    public static DriveSignIn driveSingIn;

    @SerializedName("drive_performance_tier_explanation")
    public static DrivePerformanceTierExplanation drivePerformanceTierExplanation;

    @SerializedName("drive_challenge")
    public static DriveChallenge driveChallenge;

    @SerializedName("drive_challenge_details")
    public static DriveChallengeDetails driveChallengeDetails;

    @SerializedName("drive_challenge_leaderboard")
    public static DriveChallengeLeaderboard driveChallengeLeaderboard;

    @SerializedName("drive_leaderboard")
    public static DriveLeaderboard driveLeaderboard;

    @SerializedName("drive_social")
    public static DriveSocial driveSocial;

    @SerializedName("drive_journey_analysis")
    public static DriveJourneyAnalysis driveJourneyAnalysis;

    @SerializedName("drive_active_journey")
    public static DriveActiveJourney driveActiveJourney;

    /**
     * dashboard_cards is a different member from dashboard near the top, and the two decode into
     * different types.
     */
    @SerializedName("dashboard_cards")
    public static DashboardCards dashboardCards;

    @SerializedName("lubematch_recommendations")
    public static LubematchRecommendations lubematchRecommendations;

    @SerializedName("lubematch_search")
    public static LubematchSearch lubematchSearch;

    @SerializedName("payments_settings")
    public static PaymentsSettings paymentsSettings;

    @SerializedName("payments_settings_chase")
    public static PaymentsSettingsChase paymentsSettingsChase;

    @SerializedName("payments_settings_change_loyalty")
    public static PaymentsSettingsChangeLoyalty paymentsSettingsChangeLoyalty;

    @SerializedName("payments_settings_loyalty_login")
    public static PaymentsSettingsLoyaltyLogin paymentsSettingsLoyaltyLogin;

    @SerializedName("payments_settings_change_pin")
    public static PaymentsSettingsChangePin paymentsSettingsChangePin;

    @SerializedName("payments_settings_details")
    public static PaymentsSettingsDetails paymentsSettingsDetails;

    @SerializedName("payments_settings_name")
    public static PaymentsSettingsName paymentsSettingsName;

    @SerializedName("payments_settings_last_name")
    public static PaymentsSettingsLastName paymentsSettingsLastName;

    @SerializedName("payments_settings_email")
    public static PaymentsSettingsEmail paymentsSettingsEmail;

    @SerializedName("payments_settings_password")
    public static PaymentsSettingsPassword paymentsSettingsPassword;

    @SerializedName("payments_settings_payment_methods")
    public static PaymentsSettingsPaymentMethods paymentsSettingsPaymentMethods;

    @SerializedName("payments_preferred_payment_method")
    public static PaymentsPreferredPaymentMethod paymentsPreferredPaymentMethod;

    @SerializedName("payments_register")
    public static PaymentsRegister paymentsRegister;

    @SerializedName("payments_register_edit")
    public static PaymentsRegisterEdit paymentsRegisterEdit;

    @SerializedName("payments_register_review")
    public static PaymentsRegisterReview paymentsRegisterReview;

    @SerializedName("payments_android_pay")
    public static PaymentsAndroidPay paymentsAndroidPay;

    @SerializedName("payments_chase_pay_reattach")
    public static PaymentsChasePayReattach paymentsChasePayReattach;

    @SerializedName("payments_sampus_confirmation")
    public static PaymentsSampusConfirmation paymentsSampusConfirmation;

    @SerializedName("payments_sampus_confirmation_indoor")
    public static PaymentsSampusConfirmationIndoor paymentsSampusConfirmationIndoor;

    @SerializedName("payments_sampus_receipt")
    public static PaymentsSampusReceipt paymentsSampusReceipt;

    @SerializedName("payments_faq")
    public static PaymentsFaq paymentsFaq;

    @SerializedName("payments_account_locked")
    public static PaymentsAccountLocked paymentsAccountLocked;

    @SerializedName("payments_create_pin")
    public static PaymentsCreatePin paymentsCreatePin;

    @SerializedName("payments_pin_verification")
    public static PaymentsPinVerification paymentsPinVerification;

    @SerializedName("payments_pin_status")
    public static PaymentsPinStatus paymentsPinStatus;

    @SerializedName("payments_pin_setup_success")
    public static PaymentsPinSetupSuccess paymentsPinSetupSuccess;

    @SerializedName("payments_initiate_payment")
    public static PaymentsInitiatePayment paymentsInitiatePayment;

    @SerializedName("payments_forgot_password")
    public static PaymentsForgotPassword paymentsForgotPassword;

    @SerializedName("payments_set_password")
    public static PaymentsSetPassword paymentsSetPassword;

    @SerializedName("payments_send_message")
    public static PaymentsSendMessage paymentsSendMessage;

    @SerializedName("payments_transaction_loading")
    public static PaymentsTransactionLoading paymentsTransactionLoading;

    @SerializedName("payments_select_payment")
    public static PaymentsSelectPayment paymentsSelectPayment;

    @SerializedName("payments_location_selection")
    public static PaymentsLocationSelection paymentsLocationSelection;

    @SerializedName("payments_receipts")
    public static PaymentsReceipts paymentsReceipts;

    @SerializedName("payments_safety_video")
    public static PaymentsSafetyVideo paymentsSafetyVideo;

    @SerializedName("payments_transaction_details")
    public static PaymentsTransactionDetails paymentsTransactionDetails;

    @SerializedName("payments_transaction_messages")
    public static PaymentsTransactionMessages paymentsTransactionMessages;

    @SerializedName("sso_payments_loyalty_popup")
    public static SsoPaymentsLoyaltyPopup ssoPaymentsLoyaltyPopup;

    @SerializedName("payments_main_menu")
    public static PaymentsMainMenu paymentsMainMenu;

    @SerializedName("payments_walkthrough")
    public static PaymentsWalkthrough paymentsWalkthrough;

    @SerializedName("payments_b2b_info")
    public static PaymentsB2BInfo paymentsB2BInfo;

    @SerializedName("payments_qr_scan_code")
    public static PaymentsQrScanCode paymentsQrScanCode;

    @SerializedName("payments_geofences_notifications")
    public static PaymentsGeofencesNotifications paymentsGeofencesNotifications;

    @SerializedName("payments_geofences_actions")
    public static PaymentsGeofencesActions paymentsGeofencesActions;

    @SerializedName("payments_reserve_pump")
    public static PaymentsReservePump paymentsReservePump;

    @SerializedName("payments_gps_confirmation")
    public static PaymentsGpsConfirmation paymentsGpsConfirmation;

    /**
     * The type PaymentsFRLogin and the field paymentsFrLogin use different capitalisation. Java is
     * case-sensitive, so imports and references must match each one as written.
     */
    @SerializedName("payments_fr_login")
    public static PaymentsFRLogin paymentsFrLogin;

    @SerializedName("payments_fr_login_success")
    public static PaymentsFrLoginSuccess paymentsFrLoginSuccess;

    @SerializedName("payments_fr_register")
    public static PaymentsFrRegister paymentsFrRegister;

    @SerializedName("payments_reconnect_paypal")
    public static PaymentsReconnectPaypal paymentsReconnectPaypal;

    @SerializedName("payments_common")
    public static PaymentsCommon paymentsCommon;

    @SerializedName("payments_carwash")
    public static PaymentsCarwash paymentsCarwash;

    @SerializedName("payments_carwash_details")
    public static PaymentsCarwashDetails paymentsCarwashDetails;

    @SerializedName("payments_multiple_loyalty_card_overlay")
    public static PaymentsMultipleLoyaltyCardOverlay paymentsMultipleLoyaltyCardOverlay;

    @SerializedName("payments_attach_loyalty_card_overlay")
    public static PaymentsAttachLoyaltyCardOverlay paymentsAttachLoyaltyCardOverlay;

    /**
     * The key must be kept character for character as it appears here to match the payload member.
     * The type and field carry the same spelling.
     */
    @SerializedName("payments_personalised_comunications_alert")
    public static PaymentsPersonalisedComunicationsAlert paymentsPersonalisedComunicationsAlert;

    @SerializedName("payments_select_station_map")
    public static PaymentsSelectStationMap paymentsSelectStationMap;

    @SerializedName("payments_check_in_station_and_pump_selection")
    public static PaymentsCheckInStationAndPumpSelection paymentsCheckInStationAndPumpSelection;

    @SerializedName("payments_start_fuelling")
    public static PaymentsStartFuelling paymentsStartFuelling;

    @SerializedName("payments_fuelling_value")
    public static PaymentsFuellingValue paymentsFuellingValue;

    @SerializedName("payments_logout_dialog")
    public static PaymentsLogoutDialog paymentsLogoutDialog;

    @SerializedName("payments_security_questions")
    public static PaymentsSecurityQuestions paymentsSecurityQuestions;

    @SerializedName("payments_login")
    public static PaymentsLogin paymentsLogin;

    @SerializedName("payments_errors")
    public static PaymentsErrors paymentsErrors;

    @SerializedName("payments_help_center")
    public static PaymentsHelpCenter paymentsHelpCenter;

    @SerializedName("payments_page_alerts")
    public static PaymentsPageAlerts paymentsPageAlerts;

    /**
     * The key payments_connected_car fills connectedCar, whose name drops the payments prefix, so
     * code looking for a payments-named field will not find it.
     */
    @SerializedName("payments_connected_car")
    public static ConnectedCar connectedCar;

    @SerializedName("sso_loyalty")
    public static SsoLoyalty ssoLoyalty;

    @SerializedName("sso_loyalty_card_blocked")
    public static SsoLoyaltyCardBlocked ssoLoyaltyCardBlocked;

    @SerializedName("payments_access_code")
    public static PaymentsAccessCode paymentsAccessCode;

    @SerializedName("payments_enter_code")
    public static PaymentsEnterCode paymentsEnterCode;

    /**
     * The only slot built at class initialization, so T.paymentsSafetyTutorial is non-null before
     * any payload is read. A payload without payments_safety_walkthrough leaves this default
     * object in place. A payload whose member is JSON null, read by a Gson instance that binds
     * statics, stores null here, because Gson writes null into non-primitive fields.
     */
    @SerializedName("payments_safety_walkthrough")
    public static PaymentsSafetyTutorial paymentsSafetyTutorial = new PaymentsSafetyTutorial();

    @SerializedName("payments_qr_safety_message")
    public static PaymentsQrSafetyMessage paymentsQrSafetyMessage;

    /**
     * The key and type use the cylero prefix but the field is motorsportaDashboard, so callers
     * reach this dashboard text under that name, unlike the three cylero slots after it.
     */
    @SerializedName("cylero_dashboard")
    public static CyleroDashboard motorsportaDashboard;

    @SerializedName("cylero_experience_list")
    public static CyleroExperienceList cyleroExperienceList;

    @SerializedName("cylero_experience_details")
    public static CyleroExperienceDetails cyleroExperienceDetails;

    @SerializedName("cylero_video_preparation")
    public static CyleroVideoPreparation cyleroVideoPreparation;

    @SerializedName("shake_feedback")
    public static ShakeFeedback shakeFeedback;

    @SerializedName("walkthrough_location_alert")
    public static WalkthroughLocationAlert walkthroughLocationAlert;

    @SerializedName("safety_message")
    public static SafetyMessage safetyMessage;

    /**
     * The key america_migration_screen fills changeOver of type ChangeOver. The only link between
     * the key and the field is this annotation.
     */
    @SerializedName("america_migration_screen")
    public static ChangeOver changeOver;

    @SerializedName("news_products")
    public static NewsProducts newsProducts;

    @SerializedName("my_messages_details")
    public static MyMessageDetails myMessagesDetails;

    /**
     * myMessagesDetails takes the plural messages from its key, while its type MyMessageDetails is
     * singular. References must use each name as written.
     */
    @SerializedName("my_offers_list")
    public static MyOffersList myOffersList;

    @SerializedName("my_offers_offer_details")
    public static MyOffersOfferDetails myOffersOfferDetails;

    @SerializedName("my_offers_interaction")
    public static MyOffersInteraction myOffersInteraction;

    /**
     * From here to the end, melveto_ slots are mixed with keys of other prefixes such as
     * go_plus_consent and motorist_recommendations. Each slot still binds by its own key alone.
     */
    @SerializedName("melveto_overview")
    public static MelvetoOverview melvetoOverview;

    @SerializedName("melveto_add_vehicle")
    public static MelvetoAddVehicle melvetoAddVehicle;

    @SerializedName("melveto_add_vehicle_search")
    public static MelvetoAddVehicleSearch melvetoAddVehicleSearch;

    @SerializedName("melveto_add_vehicle_photo")
    public static MelvetoAddVehiclePhoto melvetoAddVehiclePhoto;

    @SerializedName("melveto_edit_vehicle")
    public static MelvetoEditVehicle melvetoEditVehicle;

    /**
     * The key motorist_vehicle_details fills melvetoCvpVehicleDetails. It lacks the melveto prefix
     * the nearby keys carry, so the payload must use the motorist_ spelling.
     */
    @SerializedName("motorist_vehicle_details")
    public static MelvetoCvpVehicleDetails melvetoCvpVehicleDetails;

    @SerializedName("vehicle_change_image")
    public static VehicleChangeImage vehicleChangeImage;

    @SerializedName("go_plus_consent")
    public static GoPlusConsent goPlusConsent;

    @SerializedName("melveto_login")
    public static MelvetoLogin melvetoLogin;

    @SerializedName("motorist_recommendations")
    public static MotoristRecommendations motoristRecommendations;

    @SerializedName("melveto_profile_completion")
    public static MelvetoProfileCompletion melvetoProfileCompletion;

    /**
     * The keys sso_migration and the following sso_migration_start fill dradaTix and
     * dradaTixStart. The sso_ prefix on the key side has no counterpart in the field names.
     */
    @SerializedName("sso_migration")
    public static DradaTix dradaTix;

    @SerializedName("sso_migration_start")
    public static DradaTixStart dradaTixStart;

    /**
     * The key mi_garage_connection fills melveToConnection, whose capital T differs from the
     * Melveto types around it, so references must match that casing.
     */
    @SerializedName("mi_garage_connection")
    public static MelveToConnection melveToConnection;

    /**
     * The last slot. Adding a group needs its type imported above and a field with a key that no
     * other field uses. When Gson builds an adapter for T with statics included, a duplicate key
     * makes it throw IllegalArgumentException while creating that adapter.
     */
    @SerializedName("melveto_alerts")
    public static MelvetoAlerts melvetoAlerts;

}
