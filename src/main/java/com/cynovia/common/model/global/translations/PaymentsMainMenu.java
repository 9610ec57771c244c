/*
 * Holds the translated strings for the payments main menu: headers, payment option labels, alert
 * texts, menu button titles and subtitles, and the b2b card alerts. Gson fills each field from the
 * JSON key in its annotation, and any absent key leaves the field null. The fields are plain
 * public strings with no logic, so formatting and choosing among variants happen wherever they are
 * read. Two fields in one class may not share the same annotation key, because Gson rejects such a
 * class when it builds its adapter.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class PaymentsMainMenu {

	@SerializedName("top_title")
	public String topTitle;

	@SerializedName("top_subtitle")
	public String topSubtitle;

	@SerializedName("android_pay")
	public String androidPay;

	@SerializedName("chase_pay")
	public String chasePay;

	@SerializedName("overlay_title")
	public String overlayTitle;

	@SerializedName("overlay_subtitle")
	public String overlaySubtitle;

	/**
	 * This key also appears in PaymentsGpsConfirmation, but Gson resolves keys per class, so the
	 * two fields are filled separately from their own JSON objects.
	 */
	@SerializedName("b2b_fuelling_value_subtitle")
	public String b2bFuellingValueSubtitle;

	@SerializedName("reward_banner_text")
	public String rewardBannerText;

	/**
	 * The banner amount is kept as a String like every other field here, so any numeric formatting
	 * is already in the translated text.
	 */
	@SerializedName("reward_banner_amount")
	public String rewardBannerAmount;

	@SerializedName("change_payment_button")
	public String changePaymentButton;

	@SerializedName("alert_location_disabled_title")
	public String alertLocationDisabledTitle;

	@SerializedName("alert_location_disabled")
	public String alertLocationDisabled;

	@SerializedName("alert_location_disabled_settings")
	public String alertLocationDisabledSettings;

	/**
	 * The unknown-error alert has its title, message and button under three separate keys, which
	 * may be present or missing independently.
	 */
	@SerializedName("title_alert_unknown_error")
	public String titleAlertUnknownError;

	@SerializedName("payments_unknown_error")
	public String paymentsUnknownError;

	@SerializedName("button_ok_unknown_error")
	public String buttonOkUnknownError;

	@SerializedName("alert_message_loyalty_card_added")
	public String alertMessageLoyaltyCardAdded;

	@SerializedName("alert_message_loyalty_adding_card")
	public String alertMessageLoyaltyAddingCard;

	@SerializedName("button_title_fill_up_go")
	public String buttonTitleFillUpGo;

	@SerializedName("button_subtitle_fill_up_go")
	public String buttonSubtitleFillUpGo;

	@SerializedName("button_title_payment_method")
	public String buttonTitlePaymentMethod;

	@SerializedName("button_subtitle_payment_method")
	public String buttonSubtitlePaymentMethod;

	@SerializedName("button_title_fueling_value")
	public String buttonTitleFuelingValue;

	@SerializedName("button_subtitle_fueling_value")
	public String buttonSubtitleFuelingValue;

	@SerializedName("button_title_receipts")
	public String buttonTitleReceipts;

	@SerializedName("button_subtitle_receipts")
	public String buttonSubtitleReceipts;

	/**
	 * button_subtitle_no_receipts is an alternative to button_subtitle_receipts; both are stored,
	 * and this class does not pick between them.
	 */
	@SerializedName("button_subtitle_no_receipts")
	public String buttonSubtitleNoReceipts;

	@SerializedName("button_title_settings")
	public String buttonTitleSettings;

	@SerializedName("button_subtitle_settings")
	public String buttonSubtitleSettings;

	@SerializedName("title_chasepay_service_down_error")
	public String titleChasepayServiceDownError;

	@SerializedName("msg_chasepay_service_down_error")
	public String msgChasepayServiceDownError;

	@SerializedName("b2b_pan_last_digits")
	public String b2bPanLastDigits;

	/**
	 * The field name leaves out "Card", but the annotation key still contains it, so searching the
	 * JSON by the field name will not find this entry.
	 */
	@SerializedName("b2b_alert_unblocked_card_title")
	public String b2bAlertUnblockedTitle;

	/**
	 * As with the title above, the field name leaves out "Card" that appears in the key.
	 */
	@SerializedName("b2b_alert_unblocked_card_message")
	public String b2bAlertUnblockedMessage;

	@SerializedName("b2b_alert_temporary_blocked_card_title")
	public String b2bAlertTemporaryBlockedCardTitle;

	@SerializedName("b2b_alert_temporary_blocked_card_message")
	public String b2bAlertTemporaryBlockedCardMessage;

	@SerializedName("b2b_alert_removed_card_title")
	public String b2bAlertRemovedCardTitle;

	@SerializedName("b2b_alert_removed_card_message")
	public String b2bAlertRemovedCardMessage;

	/**
	 * The first-time b2b alert uses four keys: title, message, and two button labels.
	 */
	@SerializedName("b2b_alert_first_time_title")
	public String b2bAlertFirstTimeTitle;

	@SerializedName("b2b_alert_first_time_message")
	public String b2bAlertFirstTimeMessage;

	@SerializedName("b2b_alert_first_time_info_button")
	public String b2bAlertFirstTimeInfoButton;

	@SerializedName("b2b_alert_first_time_dismiss_button")
	public String b2bAlertFirstTimeDismissButton;
}
