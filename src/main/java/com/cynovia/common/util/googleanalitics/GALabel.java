/*
 * Holds the text patterns used to build analytics labels: each constant wraps one printf-style
 * pattern, usually of the form Key=%s or several such pairs. format hands that pattern and the
 * caller's arguments to util.StringUtils.format to produce the label string. The constants carry
 * no other state, and toString gives a debug description rather than label text, so callers
 * needing the label must go through format.
 */
package com.cynovia.common.util.googleanalitics;

import util.StringUtils;

/**
 * The key written into a label comes from the pattern, not the constant name: Change yields
 * MethodChanged=..., DynamoAmenityOrFuelName yields Item=... and FilterButton yields Button=...
 */
public enum GALabel {
	/**
	 * Error and WalletErrorRequestTime both write the key WalletError; the plain Error key belongs
	 * to Error2.
	 */
	Error("WalletError=%s"),
	WalletErrorRequestTime("WalletError=%s, RequestTime=%s"),
	MpLoyaltyTransaction("LoyaltyUser=%s, JlrInfluence=%s"),
	BarType("BarType=%s"), Amenity("Amenity=%s"),
	Amount("Amount=%s"),
	App("App=%s"),
	Article("Article=%s"),
	AverageScore("AverageScore=%s"),
	AwardType("AwardType=%s"),
	CardHolder("CardHolder=%s"),
	ClipTitle("ClipTitle=%s"),
	CompanyName("CompanyName=%s"),
	/**
	 * Count, NewVehicleCount, ChallengeId and ChallengeTime use %d, the printf placeholder for an
	 * integral value, where every other pattern uses %s.
	 */
	Count("Count=%d"),
	Distance("Distance=%s"),
	DriveTabName("DriveTabName=%s"),
	DriveTipName("DriveTipName=%s"),
	DriveTipNameAndSocialName("DriveTipName=%s, SocialType=%s"),
	DriverType("DriverType=%s"),
	Fuel("Fuel=%s"),
	Gender("Gender=%s"),
	LoyaltyOffer("LoyaltyOffer=%s"),
	Logout("Logout=%s"),
	MakeName("MakeName=%s"),
	Market("Market=%s"),
	ModelName("ModelName=%s"),
	MotoristDriversClub("MotoristDriversClub=%s"),
	NewVehicleCount("NewVehicleCount=%d"),
	OptIn("OptIn=%s"),
	ProfileType("ProfileType=%s"),
	PublicDisplayState("PublicDisplayState=%s"),
	Question("Question=%s"),
	ReplaySpeed("ReplaySpeed=%s"),
	ReminderType("ReminderType=%s"),
	RequestTime("RequestTime=%s"),
	Reset("Reset=%s"),
	SearchItem("SearchItem=%s"),
	Selected("Selected=%s"),
	ShopOffer("ShopOffer=%s"),
	SmilesOfferProductID("SmilesOffer-ProductID=%s"),
	SocialLoginType("SocialLoginType=%s"),
	SocialType("SocialType=%s"),
	State("State=%s"),
	Station("Station=%s"),
	VehicleCategory("VehicleCategory=%s"),
	VehicleType("VehicleType=%s"),
	Volume("Volume=%s"),
	RobbinsID("RobbinsID=%s"),
	CarrierName("CarrierName=%s"),
	ConnectionType("ConnectionType=%s"),
	WalkthroughPage("WalkthroughPage=%s"),
	ParentSc("ParentSc=%s"),
	ArticleTimeAndId("ArticleTime=%s, ArticleID=%s"),
	StationAddress("StationAddress=%s, JlrInfluence=%s"),
	LoginSocialType("LoginSocialType=%s"),
	LoginSocialTypeAndConnectionType("LoginSocialType=%s, ConnectionType=%s"),
	CardStatus("CardStatus=%s"),
	ContentIdAndContentName("ContentID=%s, ContentName=%s"),
	TimeContentIdAndContentName("VideoSpentTime=%s, ContentID=%s, ContentName=%s"),
	TimeContentIdAndContentNameAndType("LoadingSpentTime=%s, ContentID=%s, ContentName=%s, Type=%s"),
	RecommendatioAndType("Recommendation=%s, Type=%s"),
	PaymentMethod("PaymentMethod=%s"),
	Response("Response=%s"),
	ChallengeId("ChallengeID=%d"),
	/**
	 * ChallengeTime, LeaderboardTime and BadgeViewAndIdAndName separate their pairs with
	 * semicolons, unlike the comma-separated multi-value patterns.
	 */
	ChallengeTime("Time=%s; ChallengeID=%d"),
	LeaderboardTime("Time=%s; LeaderboardName=%s"),
	FilterType("FilterType=%s"),
	BadgeViewAndIdAndName("View=%s; BadgeID=%s; BadgeName=%s"),
	BadgeIdAndName("BadgeID=%s, BadgeName=%s"),
	Screen("Screen=%s"),
	Title("Title=%s"),
	PumpNumber("PumpNumber=%s"),
	ScreenName("ScreenName=%s"),
    Cvp("CVP=%s"),
    Option("Option=%s"),
    VehicleMake("VehicleMake=%s"),
    ScreenAndVehicleMake("Screen=%s, VehicleMake=%s"),
    PaymentMethodAndVehicleMake("PaymentMethod=%s, VehicleMake=%s"),
    FuellingValueAndVehicleMake("FuellingValue=%s, VehicleMake=%s"),
    StationAddressAndVehicleMake("StationAddress=%s, VehicleMake=%s"),
    Change("MethodChanged=%s"),
    Time("Time=%s"),
    ErrorCode("ErrorCode=%s"),
    Service("Service=%s"),
	Error2("Error=%s"),
	 Alias("Alias=%s"),
    Cheat("Cheat=%s"),
    DynamoAmenityOrFuelName("Item=%s"), FilterButton("Button=%s"),GotoExternalApp("Link=%s"),
    ShellFRShell("ShellFR&Shell=%s"),
    PromoLabel("PromoMail=%s"),
    EnterFrom("EnterFrom=%s"),
    ChangeTo("ChangeTo=%s"),
    ErrorMessage("ErrorMessage=%s"),
    CarWash("CarWash=%s"),
	Address("Address=%s"),
	Price("Price=%s"),
    DriveProfile("DriveProfile=%s"),
    Method("Method=%s"),
	Authenticated("Authenticated=%s"),
	OfferIDAndRewardType("OfferID=%s, Reward=%s"),
	OfferID("OfferID=%s"),
    OfferIDAndStationID("OfferID=%s, Station=%s"),
	/**
	 * Keys are case-sensitive text: this pattern writes path in lower case while PathAndVehicle
	 * writes Path, and Tab writes tab.
	 */
	VehicleMakeAndPath("VehicleMake=%s, path=%s"),
    PathAndVehicle("Path=%s, VehicleMake=%s"),
    VehicleMakeAndSafetyScreenNumber("VehicleMake=%s, SafetyScreenNumber=%s"),
    StationsDetectedAndVehicle("NumberOfStationsDetected=%s, VehicleMake=%s"),
    StationCodeAndVehicle("StationCode=%s, VehicleMake=%s"),
    SuppressSafetyScreen("SuppressSafetyScreen=%s"),
    VehicleAndSuppressSafetyScreen("VehicleMake=%s, SuppressSafetyScreen=%s"),
    PathPaymentInstrumentB2BCardAndDefaultPayment("Path=%s, PaymentInstrument=%s, B2BPaymentCard=%s, WasDefaultMethod=%s"),
    PathAndB2BCard("Path=%s, B2BPaymentCard=%s"),
    B2BProductNameAndDefault("B2BPaymentInstrumentName=%s, IsDefaultMethod=%s"),
    B2BProductNamesNumber("B2BProductNamesNumber=%s"),
    FaqCategory("Category=%s"),
    ErrorSource("ErrorSource=%s"),
    ClickResponse("ClickResponse=%s"),
    ClickCatItem("ClickCatItem=%s"),
    B2BHelpNumber("B2BHelpNumber=%s"),
    FRLoginContext("FRLoginContext=%s"),
    NewPINContext("NewPINContext=%s"),
    UserContext("UserContext=%s"),
    AccessCode("AccessCode=%s"),
    Tab("tab=%s"),
    CarWashPrice("CarWash=%s, Price=%s"),
    MessageID("MessageID=%s"),
    MenuItem("MenuItem=%s"),
    CategoryType("CategoryType=%s"),
    ChangeOverPhase("ChangeOverPhase=%s"),
    UserStatus("UserStatus=%s"),
    ChangeOverPath("ChangeOverPath=%s"),
    Status("Status=%s"),
    AccessPath("AccessPath=%s"),
    Services("Services=%s"),
    /**
     * Has no key text, only two values joined by a hyphen: with printf substitution, format("en",
     * "GB") gives en-GB.
     */
    CountryLanguage("%s-%s"),
	SignInStatus("SignInStatus=%s"),
	PointOfEntry("PointOfEntry=%s"),
	EnablementStart("EnablementStart=%s"),
	EnablementDone("EnablementDone=%s"),
	Biometrics("Biometrics=%s"),
	CardChange("CardChange=%s"),
	CardStatusChange("CardStatusChange=%s"),
	RewardType("RewardType=%s"),
	QandA("Q&A=%s"),
	SSO("SSO=%s"),
	Inputs("Inputs=%s"),

	MppErrorCode("MPPErrorcode=%s"),

    //Consts
    Success("%s"),
    Failure("%s");

    /**
     * The pattern given at construction; fixed per constant and read only by toString and format.
     */
    private final String value;

    GALabel(String value) {
        this.value = value;
    }

    /**
     * Debug form only, labelled CvpFeature: Amount.toString() returns CvpFeature [ name=Amount
     * value=Amount=%s] with the placeholder unfilled.
     */
    @Override
    public String toString () {
        return "CvpFeature [ name="+name()+" value="+value+"]";
    }

    /**
     * Arguments fill the placeholders in order, so callers pass as many as the pattern has; with
     * printf substitution, WalletErrorRequestTime.format("E12", 250) gives WalletError=E12,
     * RequestTime=250.
     */
    public String format (Object...values) {
        return StringUtils.format(value, values);
    }
}
