/*
 * Lists the screen identifiers reported to analytics and resolves UI classes to them. A constant
 * may carry the classes it stands for. findScreen checks results cached in a static map first.
 * Otherwise it scans constants in declaration order for the first whose class is the given class
 * or a supertype of it, then caches that answer, caching null when nothing matches. fillMapping
 * adds a mapping only for a class not yet cached, so it must run before the first lookup of that
 * class to take effect, and sendScreenClass chains the lookup with send, which passes the constant
 * to the AnalyticsTracker singleton.
 */
package com.cynovia.common.util.googleanalitics;

import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.cynovia.common.ui.start.WelcomeActivity;

import java.util.HashMap;
import java.util.Objects;

import analytics2.AnalyticsTracker;
import settingsui.SettingsBaseFragment;

/**
 * Only LanguageSelection, Welcome, Dashboard and Settings name classes; every other constant is
 * built with no arguments, so the class scan never selects it and it is reached only through
 * fillMapping or by calling send on it directly.
 */
public enum GAScreen {
	LanguageSelection(CountryLanguageActivity.class),
	Welcome(WelcomeActivity.class),
	Dashboard(HomeActivity.class),
	Settings(SettingsBaseFragment.class),
	Menu,
	AuthorizingError,
	AccountLockedByPIN,
	AccountLockedByPassword,
	ActiveDrive,
	AddPhoto,
	AddVehicle,
	AddVehiclePhoto,
	AddVehicleSearch,
	AdvancedSearch,
	Authentication,
	RequestingCancellationSc,
	Authorising,
	Authorization,
	CancelBySite,
	CancelConfirmed,
	Cancelling,
	ChangeLoyaltyAccount,
	ChangeMail,
	ChangePass,
	ChangePassword,
	ChooseAMake,
	ChooseAModel,
	ClubHelp,
	ClubSurvey,
	ClubSurveyEnd,
	CreateNewPin,
	DCAbout,
	DeepLinking,
	DriversClub,
	DriveTipDetail,
	DriveTips,
	EmailConfirmation,
	EnterCode,
	EnterNewPIN,
	EnterOldPIN,
	FRNBanner,
	FRNLogin,
	FindSubVehicle,
	FindVehicle,
	ForgotPassword,
	FuelDispensed,
	Fuelling,
	FuellingValue,
	Help,
	HelpCenter,
	InvalidCode,
	JourneyDetails,
	LeaderboardDetail,
	LoyaltyPopUp,
	MapView,
	MelveTo,
	ModelAndMake,
	MoreApps,
	MultipleAccounts,
	MyOfferDetails,
	MyOffers,
	MyTransactions,
	NewsAndProducts,
	NewsAndProductsBanner,
	NewsAndProductsDetails,
	Overview,
	ReceiptListSc,
	PersDetails,
	PersonalDetails,
	ProfileCreation,
	ReceiptDetail,
	ReceiptList,
	RecentSearches,
	Recommendation,
	Registration,
	VehicleReminders,
	SOLAbout,
	SOLBanner,
	SOLForgotPassword,
	SOLLogin,
	SOLNoCard,
	SOLTcPopup,
	SafetyVideo,
	ScanQR,
	SecurityPin,
	SendMessage,
	SetAmount,
	PSResetPassword1,
	SoldaNiaSettings,
	Smiles,
	SmilesDetails,
	StartFueling,
	RalveTor,
	RalveTorDetails,
	RalveTorFavorites,
	RalveTorFilter,
	RalveTorListView,
	RalveTorSearch,
	StayInVehicle,
	TechnicalProblem,
	TellShell,
	mPaymentsSurvey,
	mPaymentsSurveyEnd,
	TellShellAppSurvey,
	TimeOut,
	TransactionDetails,
	VehiclePopUp,
	VehicleRegistrationNumber,
	Walkthrough,
	WalletIssue,
	WhereToBuy,
	YourCardNumber,
	YourDetails,
	MpTutorial,
	MpForgotPassword,
	MpRegistrationCreatePin,
	MpMain,
	MpTransactions,
	MpSettings,
	MpChangeUserDetails,
	MpChangeLoyaltyAccount,
	MpHelpCenter,
	MpFaq,
	MpTransactionDetail,

    HSSESafetyWalkthroughSc1,
    HSSESafetyWalkthroughSc2,
    HSSESafetyWalkthroughSc3,
    HSSESafetyWalkthroughSc4,
	//Drive
	DriveIntroWizard,
	DriveLoginAndRegister,
	DriveProfileCompletion,
	DriveDriverType,
	DriveEuroCardHolder,
	DriveSelectBusiness,
	DriveDashboardScreen,
	StartDriveHomeScreen,
	PerformanceScreen,
	RankingScreen,
	DriveTipScreen,
	PerformanceOverview,
	JourneyHistoryList,
	RankingComparison,
	RatingExplanation,
	Deeplinking,
	Background,
	Foreground,
	MelveToLoginAndRegister,
	DriveIDShellRegistration,
	MelveToIDShellRegistration,
	DriveIDShellForgotPassword,
	DriveIDShellLogin,
	MelveToIDShellForgotPassword,
	MelveToIDShellLogin,
	MotoristIDShellSettings,
	MelveToIDShellSettings,
	ChangeSetAmount,
	ChallengeOverview,
	ChallengeView,
	ChallengeDetails,
	ChallengeLeaderboard,
	LeaderboardOverview,
	PumpNumber,
	Question,
    HSSESafetySc,
	EnterPin,
	ForgottenPin,
    MyMessages,
    ListOverview,
	ContentDetails,
	ContentLoading,
	ContentPlayback,
	MelveToAddVehicleSearch,
	MelveToChooseAMake,
	MelveToChooseAModel,
	MelveToAddVehiclePhoto,
	Recommendations,
	EditVehicle,
	ReviewAndSubmit,
	RegistrationPayment,
	PaymentSettings,
	PMConsentPopup,
	MyBadgesView,
	BadgeDetails,
	BadgesFilters,
	ConfirmPay,
	ConfirmPump,
	StationFound,
	MoreThanOneFound,
	AndroidFingerprint,
	LocationError,
	LocationSearch,
	AddPayment,
	SelectPayment,
	TwoStations,
	TechnicalIssueSc,
	CCSplashScreen,
	CCNearestStation,
	CCNoLocationService,
	CCNoFuagSetup,
	CCNoPaymentMethodSetup,
	CCNoMarketSelected,
	CCNoFuag,
	CCFuagHome,
	CCAuthenticationLoginPIN,
	CCAuthenticationLoginTouchId,
	CCAuthenticationLoginFail,
	CCFuellingValueSelection,
	CCAuthenticationApplePay,
	CCSafetyMessage,
	CCLocatingStation,
	CCStationPumpNumberInput,
	CCSPumpNumberInput,
	CCInvalidNumber,
	CCAuthorisingPump,
	CCStartFuelling,
	CCCancellationRejected,
	CCCancellationConfirmed,
	CCVehicleMoving,
	CCCancellingFuelling,
	CCTransactionError,
	CCReceipt,
	AddmPaymentsPIN,
	ConnectServices,
	CCMultipleStationScreen,
	CCMultipleStationsPumpScreen,
	CCConfirmationScreen,
	LocatingStationScreen,
	CCSingleStationScreen,
    CCHSSESafetySc,
	AmsIncentiveSc,
	AmsInvitationSc,
	AmsCompletionSc,

    PSHome,
	PSHelpCenter,
	PSSettingsPayment,
	PSSettingsChasePay,
	PSSettings,
	PSFRID,
	PSReceiptOverview,
	PSProgressiveOfferDetails,
	PSLoyaltyOverview,
	PSRegMail,
	PSRegSQuestion,
	PSRegReview,
	PSFRCreateAccount,
	PSRegCreatePin,
	PSRegCreatePin2,
	PSRegAccountCreated,
	PSRegSelectPayment,
	PSFRConnected,
	PSRegName,
	PSRegLastName,
	PSRegNameAndLastName,
	PSRegZip,
	PSRegPhone,
	PSRegPassword,
	PSRegSAnswer,
	PSInOrOut,
	PSOutReceipt,
	PSPayInTheShop,
	PSQRSc,
	PSAuthorizePayment,
	PSStartFuelingSc,
	PSInReceipt,
	PSLoginScreen,
	PSSQuestion,
	PSAccountCreationError,
	PSReConnect,
	PSAddPayment,
	PSNoStationRetrieve,
	PSMultipleStations,
	PSSelectStation,
	PSEnterPump,
	PSConfirmPayment,
	PSReservingPump,
	PSErrorSc,
	PSOutStartFuelingSc,
	PSOutStartFuelingCodeSc,
	OverviewConfirmPay,
	B2BFirsttimeDiscoverySc,
	B2BFuelProductNamesSc,
	B2BFirsttimeDiscoveryInfoSc,
	B2BMaxFuelAmountSc,
	B2BPaymentDetailSc,
	B2BDeliveryNoteDetailsSc,
    
    AttachExistingmPayments,
    SSOWhatsNew,
    LoginOrSignupMPP,
    GetStartedMPP,
    SelectPaymentMPP,
    PaymentConnectedMPP,
    PaymentPIN,
    LoginOrSignupDrive,
    GetStartedDrive,
    DriveProfile,
    ConnectDetails,
    CVPscreen,
    ConnectDrive,
    DriveConnected,
    FUAGConnected,
    LoginOrSignupLoyalty,
    GetStartedLoyalty,
    
    ServiceAccessCardGoPlus,
    GoPlusDashboardPage,
    GoPlusLandingPage,
    GoPlusCard,
    RewardsSeeAll,
    RewardsProductDetail,
    FuelRewardsInfo,
    MemberBenefitsSeeAll,
    MemberBenefitsDetails,
    TransactionHistory,
    TransactionDetail,
    SDCInfo,
    
    PSINConfirmPaymentSc,
    
    ProfileScreenAllDone,
    SsoEmailConfirmation,

    B2BOdometerInputSc,
    B2BFleetIDInputSc,
    B2BOdometerInput,
    B2BFleetIDInput
	;


	// Cache of resolved screens per class; a null value marks a class without a screen
	private static HashMap screenByClass = new HashMap();

	/**
	 * Classes this constant stands for; a class matches when it equals one of these or extends or
	 * implements it.
	 */
	private Class<?>[] screenClasses;

	/**
	 * Varargs: a constant declared without arguments receives an empty array, not null.
	 */
	GAScreen(Class<?>...screenClasses) {
		this.screenClasses = screenClasses;
	}

	/**
	 * Keeps any existing entry, including a null cached by a failed findScreen, so a mapping
	 * registered after the class was looked up is ignored; a registered mapping in turn takes
	 * precedence over the class scan.
	 */
	public static void fillMapping(Class<?> c, GAScreen screen) {
		if (!screenByClass.containsKey(c)) {
			screenByClass.put(c, screen);
		}
	}

	public static GAScreen findScreen(Class<?> c) {
		// containsKey rather than get, so a cached null (a known unmapped class) returns null
		// without repeating the scan.
		if (screenByClass.containsKey(c)) {
			return (GAScreen) screenByClass.get(c);
		}

		// First match in declaration order wins: a subclass of SettingsBaseFragment resolves to
		// Settings, and a class matching several constants would be cached under the earliest
		// declared one.
		for (GAScreen screen : values()) {
			if (screen.screenClasses != null) {
				for (Class<?> cls : screen.screenClasses) {
					// Class.isAssignableFrom throws NullPointerException for a null argument, so a
					// null class that is not already cached fails here.
					if (cls.isAssignableFrom(c)) {
						screenByClass.put(c, screen);
						return screen;
					}
				}
			}
		}
		Objects.toString(c);
		// Caching the miss makes later lookups of this class return null straight away and stops
		// fillMapping from adding a mapping for it.
		screenByClass.put(c, null);
		return null;
	}

	/**
	 * Does nothing for a class with no screen, so callers can pass unmapped activity or fragment
	 * classes.
	 */
	public static void sendScreenClass(Class<?> activityClass) {
		GAScreen gaScreen = GAScreen.findScreen(activityClass);
		if (gaScreen != null) {
			gaScreen.send();
		}
	}

	/**
	 * Reports this constant itself, so a screen with no classes can still be sent directly.
	 */
	public void send() {
		AnalyticsTracker.getInstance().trackScreen(this);
	}
}
