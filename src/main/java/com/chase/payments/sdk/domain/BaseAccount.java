package com.chase.payments.sdk.domain;

import android.content.Context;
import android.text.TextUtils;

import com.cynovia.sitibv.motorist.R;

import java.io.Serializable;

/**
 * A class to hold account information for allowed accounts
 *
 */
public class BaseAccount implements Serializable
{

	private String id;
	private String name;
	private String mask;
	private String statusDescription;
	private String productName;
	private boolean isEligible;
	private boolean isDefault;
	private String ineligibilityReason;
	private String cardImageURL;
	private String guid;
	/**
	 * Stays false unless set through the twelve-argument constructor or setIsCMAPending.
	 */
	private boolean isCMAPending = false;


	private String cardForegroundDisplayColor;
	/**
	 * Represent a cardholder account
	 */
	public BaseAccount()
	{
	}
	/**
	 * Represent a cardholder account
	 *
	 * @param id Account id value
	 * @param name Card nick-name given by cardholder
	 * @param mask Card mask the credit card
	 * @param isDefault Is card default payment instrument
	 * @param isEligible Is card eligible to make transaction
	 * @param statusDescription Human readable field to indicate satus of card.
	 * @param productName Product name of the card
	 * @param ineligibilityReason code as to why this account cannot be used
	 * @param cardImageURL Link to account's card-image
	 * @param guid Card globally unique identifier
	 */

	public BaseAccount(String id, String name, String mask, boolean isDefault, boolean isEligible, String statusDescription, String productName, String ineligibilityReason, String cardImageURL, String guid)
	{
		super();
		this.id = id;
		this.name = name;
		this.mask = mask;
		this.statusDescription = statusDescription;
		this.productName = productName;
		this.isEligible = isEligible;
		this.isDefault = isDefault;
		this.ineligibilityReason = ineligibilityReason;
		this.cardImageURL=cardImageURL;
		this.guid = guid;
	}

	public BaseAccount(String id, String name, String mask, boolean isDefault, boolean isEligible, String statusDescription, String productName, String ineligibilityReason, String cardImageURL, String guid, boolean isCMAPending, String cardForegroundDisplayColor)
	{
		super();
		this.id = id;
		this.name = name;
		this.mask = mask;
		this.statusDescription = statusDescription;
		this.productName = productName;
		this.isEligible = isEligible;
		this.isDefault = isDefault;
		this.ineligibilityReason = ineligibilityReason;
		this.cardImageURL=cardImageURL;
		this.guid = guid;
		this.isCMAPending = isCMAPending;
		this.cardForegroundDisplayColor = cardForegroundDisplayColor;

	}

	/**
	 * Fields not passed here stay null or false, including name, mask and guid, which
	 * getCardImageURL reads.
	 */
	public BaseAccount(String id, String productName, boolean isEligible, boolean isDefault) {
		this.id = id;
		this.productName = productName;
		this.isEligible = isEligible;
		this.isDefault = isDefault;
	}

	public BaseAccount(String productName, boolean isEligible, boolean isDefault) {
		this.productName = productName;
		this.isEligible = isEligible;
		this.isDefault = isDefault;
	}

	/**
	 * The id and isCMAPending are left untouched, so an update keeps the account identity and
	 * pending flag while replacing every other display field.
	 */
	public void updateAccount(String name, String mask, boolean isDefault, boolean isEligible, String statusDescription, String productName, String ineligibilityReason, String cardImageURL, String guid)
	{
		this.name = name;
		this.mask = mask;
		this.statusDescription = statusDescription;
		this.productName = productName;
		this.isEligible = isEligible;
		this.isDefault = isDefault;
		this.ineligibilityReason = ineligibilityReason;
		this.cardImageURL = cardImageURL;
		this.guid = guid;
	}

	// Getters and Setters

	/**
	 * @return ID of the account
	 */
	public String getId() {
		return this.id;
	}

	/**
	 * @param id ID of the account
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return is card eligible for purchase
	 */
	public boolean isEligible() {
		return this.isEligible;
	}

	/**
	 * @param isEligible eligibility for purchase of this card
	 */
	public void setIsEligible(boolean isEligible) {
		this.isEligible = isEligible;
	}

	/**
	 * @return status of this card
	 */
	public String getStatusDescription() {
		return this.statusDescription;
	}

	/**
	 * @param statusDescription status description for this card
	 */
	public void setStatusDescription(String statusDescription) {
		this.statusDescription = statusDescription;
	}

	/**
	 * @return ineligibility reason code for this card
	 */
	public String getIneligibilityReason() {
		return this.ineligibilityReason;
	}

	/**
	 * @param ineligibilityReason Reason code as to why this account cannot be used
	 */
	public void setIneligibilityReason(String ineligibilityReason) {
		this.ineligibilityReason = ineligibilityReason;
	}

	/**
	 * @return nickname of this card
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @param name nickname for this card
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return mask string for this card
	 */
	public String getMask() {
		return this.mask;
	}

	/**
	 * @param mask mask for this card
	 */
	public void setMask(String mask) {
		this.mask = mask;
	}

	/**
	 * @param isDefault setter to make this card into default payment card
	 */
	public void setIsDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}

	/**
	 * @return is this card set as default for payment
	 */
	public boolean isDefault() {
		return this.isDefault;
	}

	/**
	 * Get the card image url determined by the screen density
	 * @param context the context
	 * @return the card image url
	 */
	public String getCardImageURL(Context context) {
		//pick the image variant matching the screen density
		float density = context.getResources().getDisplayMetrics().density;

		// Density buckets: up to 0.75 is ldpi, 1 mdpi, 1.5 hdpi, 2 xhdpi, 3 xxhdpi, and anything
		// above 3 falls back to xxxhdpi. For example, density 2.625 gives "xxhdpi".
		return cardImageURL + "/chasepay-mobile/card-art/" + getGuid() + "/" + "image.android-regular-" + ((density <= .75) ? "ldpi" : ((density <= 1)
				? "mdpi" : ((density <= 1.5) ? "hdpi" : ((density <= 2) ? "xhdpi" : ((density <= 3)
				? "xxhdpi" : ((density <= 4) ? "xxxhdpi" : "xxxhdpi")))))) +  ".png";
	}

	/**
	 * @param cardImageURL source URL to get card image
	 */
	public void setCardImageURL(String cardImageURL) {
		this.cardImageURL = cardImageURL;
	}

	/**
     * @return the base card image URL
     */
	public String getBaseImageURL() {
		return this.cardImageURL;
	}

	/**
	 * @return product name of this card
	 */
	public String getProductName(Context context) {
		// An empty value or "UNKNOWN" (compared case-insensitively) is replaced by the localized
		// fallback name.
		if (TextUtils.isEmpty(productName) || productName
				.equalsIgnoreCase("UNKNOWN")) {
			// This overwrites the field, so a getter call mutates state and later reads return the
			// fallback, not the original value.
			productName = context
					.getResources()
					.getString(R.string.chasesdk_unknown_card_name);
		}
		return productName;
	}

	/**
	 * @param productName product name of this card
	 */
	public void setProductName(String productName) {
		this.productName = productName;
	}

	/**
	 * @param guid  to set
	 */
	public void setGuid(String guid) {
		this.guid = guid;
	}

	/**
	 * Get the card guid for this card
	 * @return the card guid
	 */
	public String getGuid()
	{
		return guid;
	}

	public boolean getIsCMAPending() {
		return isCMAPending;
	}

	public void setIsCMAPending(boolean CMAPending) {
		isCMAPending = CMAPending;
	}

	public String getCardForegroundDisplayColor() {
		return cardForegroundDisplayColor;
	}

	public void setCardForegroundDisplayColor(String cardForegroundDisplayColor) {
		this.cardForegroundDisplayColor = cardForegroundDisplayColor;
	}
}
