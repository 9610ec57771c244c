package com.cynovia.common.model.global.translations;

import serialization.JsonName;

public final class PaymentsMainMenu {

	@JsonName("top_title")
	public String topTitle;

	@JsonName("top_subtitle")
	public String topSubtitle;

	@JsonName("android_pay")
	public String androidPay;

	/**
	 * Read from the key "chase_pay". It pairs with the Chase Pay outage keys below.
	 */
	@JsonName("chase_pay")
	public String chasePay;

	@JsonName("overlay_title")
	public String overlayTitle;

	@JsonName("overlay_subtitle")
	public String overlaySubtitle;

	@JsonName("b2b_fuelling_value_subtitle")
	public String b2bFuellingValueSubtitle;

	@JsonName("reward_banner_text")
	public String rewardBannerText;

	/**
	 * A separate key from "reward_banner_text", so the amount and the sentence can be given apart.
	 */
	@JsonName("reward_banner_amount")
	public String rewardBannerAmount;

	@JsonName("change_payment_button")
	public String changePaymentButton;

	@JsonName("alert_location_disabled_title")
	public String alertLocationDisabledTitle;

	/**
	 * This key holds the alert body. Its title and its settings button come from the keys on
	 * either side.
	 */
	@JsonName("alert_location_disabled")
	public String alertLocationDisabled;

	@JsonName("alert_location_disabled_settings")
	public String alertLocationDisabledSettings;

	@JsonName("title_alert_unknown_error")
	public String titleAlertUnknownError;

	@JsonName("payments_unknown_error")
	public String paymentsUnknownError;

	@JsonName("button_ok_unknown_error")
	public String buttonOkUnknownError;

	@JsonName("alert_message_loyalty_card_added")
	public String alertMessageLoyaltyCardAdded;

	@JsonName("alert_message_loyalty_adding_card")
	public String alertMessageLoyaltyAddingCard;

	@JsonName("button_title_fill_up_go")
	public String buttonTitleFillUpGo;

	@JsonName("button_subtitle_fill_up_go")
	public String buttonSubtitleFillUpGo;

	@JsonName("button_title_payment_method")
	public String buttonTitlePaymentMethod;

	@JsonName("button_subtitle_payment_method")
	public String buttonSubtitlePaymentMethod;

	@JsonName("button_title_fueling_value")
	public String buttonTitleFuelingValue;

	@JsonName("button_subtitle_fueling_value")
	public String buttonSubtitleFuelingValue;

	@JsonName("button_title_receipts")
	public String buttonTitleReceipts;

	@JsonName("button_subtitle_receipts")
	public String buttonSubtitleReceipts;

	/**
	 * The receipts button has two subtitle keys: one for when receipts exist and one for when
	 * there are none.
	 */
	@JsonName("button_subtitle_no_receipts")
	public String buttonSubtitleNoReceipts;

	@JsonName("button_title_settings")
	public String buttonTitleSettings;

	@JsonName("button_subtitle_settings")
	public String buttonSubtitleSettings;

	@JsonName("title_chasepay_service_down_error")
	public String titleChasepayServiceDownError;

	@JsonName("msg_chasepay_service_down_error")
	public String msgChasepayServiceDownError;

	@JsonName("b2b_pan_last_digits")
	public String b2bPanLastDigits;

	/**
	 * The Java name leaves out "card" from the key. Binding follows the key string, so the field
	 * name can change without affecting which value is read.
	 */
	@JsonName("b2b_alert_unblocked_card_title")
	public String b2bAlertUnblockedTitle;

	/**
	 * The Java name leaves out "card" here as well. The key is "b2b_alert_unblocked_card_message".
	 */
	@JsonName("b2b_alert_unblocked_card_message")
	public String b2bAlertUnblockedMessage;

	@JsonName("b2b_alert_temporary_blocked_card_title")
	public String b2bAlertTemporaryBlockedCardTitle;

	@JsonName("b2b_alert_temporary_blocked_card_message")
	public String b2bAlertTemporaryBlockedCardMessage;

	@JsonName("b2b_alert_removed_card_title")
	public String b2bAlertRemovedCardTitle;

	@JsonName("b2b_alert_removed_card_message")
	public String b2bAlertRemovedCardMessage;

	/**
	 * The first-time B2B alert is built from four keys: title, message, info button and dismiss
	 * button.
	 */
	@JsonName("b2b_alert_first_time_title")
	public String b2bAlertFirstTimeTitle;

	@JsonName("b2b_alert_first_time_message")
	public String b2bAlertFirstTimeMessage;

	@JsonName("b2b_alert_first_time_info_button")
	public String b2bAlertFirstTimeInfoButton;

	@JsonName("b2b_alert_first_time_dismiss_button")
	public String b2bAlertFirstTimeDismissButton;
}
