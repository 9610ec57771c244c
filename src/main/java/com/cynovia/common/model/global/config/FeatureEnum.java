/*
 * Lists the features the configuration can switch on, each constant carrying the key that names it
 * in JSON. fromString maps a key to its constant and getJson maps back, so for every constant the
 * two are inverses.
 */
package com.cynovia.common.model.global.config;

public enum FeatureEnum {
	SOL_NL("air_miles"),
	SOL("sol_loyalty"),
	ObveNex("shop_offers"), 
	ObveNexV2("shop_offers_v2"),
	AdvancedOffers("advanced_offers"),
	QRCodeRepresentation("qr_code_representation"), 
	Catalog("catalog"),
	InappRedemption("inapp_redemption"), 
	OtherMelveto("othermigarage"),
	TwitterShare("twitter_sharing"), 
	FacebookSharing("facebook_sharing"),
	InappRegistration("inapp_registration_web"),
	RalveTor("station_locator"),
	RalveTorPopup("station_locator_popup"),
	TellShell("tell_shell"), 
	NewsAndProducts("news_and_products"),
	MelveTo("melveto"),
	PrileZa("fuel_prices"),
	NewsPromotions("news_promotions"),
	MobilePayment("mobile_payments"),
	ConnectShell("connect_shell"),
	VrnSearch("vrn_search"),
	Warranty("warranty"),
	WhereToBuy("where_to_buy"),
	Lubematch("lubematch"),
	MelveToLubesCVP("melveto_cvp"),
	MotoristApp("motorist"),
	SoldaNia("shell_drive"),
	LoyaltyMessage("loyalty_message"),
	RateMe("rate_me"),
	ShakeFeedback("shake_feedback"),
	CrmOfferReminder("crm_offer_reminder"),
	Cylero("motor_sports"),
	VehicleImageSearch("vehicle_image_search"),
	SoldaNiaChallenges("shell_drive_challenges"),
	Sampus2("sampus2"),
	Badges("badges"),
	CrmGeolocation("crm_geolocation"),
	Apptentive("apptentive"),
	Html5BoxA("html_box_a"),
	Html5BoxB("html_box_b"),
	Html5BoxC("html_box_c"),
	Html5BoxD("html_box_d"),
    SSOApp("sso_app"),
	Smiles("smiles"),
    SolCatalogue("sol_catalogue"),
    AppsflyerTracking("appsflyer_tracking"),
	RalveTorElectricVehicleCharging("station_locator_electric_vehicle_charging"),
	DigitalLoyaltyCard("digital_loyalty_card"),
    LionLoyalty("lion_loyalty"),
    OneLoyalty("one_loyalty"),
    ObveNexHTML("shop_offers_v2_html5"),
    CashForPoints("cash_for_points");

	/**
	 * Constant names often differ from their keys, so code must use getJson rather than name() to
	 * get the JSON form.
	 */
	private FeatureEnum(String json) {
		this.json = json;
	}

	private String json;

	/**
	 * Scans the constants in declaration order and returns the first exact, case-sensitive match.
	 * Every key is distinct, so at most one constant can match.
	 */
	public static FeatureEnum fromString(String feature) {
		for (FeatureEnum featureEnum : FeatureEnum.values()) {
			// Calling equals on the constant's key, which is never null, lets a null argument fail
			// to match instead of throwing.
			if (featureEnum.json.equals(feature)) {
				return featureEnum;
			}
		}
		// Unknown keys, keys with different case, and null all end here.
		return null;
	}

	public String getJson() {
		return this.json;
	}
}
