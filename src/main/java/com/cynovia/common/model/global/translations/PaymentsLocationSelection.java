package com.cynovia.common.model.global.translations;

import serialization.JsonName;

/**
 * Translated strings for choosing where the payment happens. Each option has a main text and a
 * subtext.
 */
public class PaymentsLocationSelection {

	@JsonName("title")
	public String title;

	@JsonName("subtitle")
	public String subtitle;

	@JsonName("pump_text")
	public String pumpText;

	@JsonName("shop_text")
	public String shopText;

	@JsonName("pump_subtext")
	public String pumpSubtext;

	@JsonName("shop_subtext")
	public String shopSubtext;
}
