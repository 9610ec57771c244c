package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * Holds translated strings for choosing a pump or a shop location, filled by Gson by key. Each
 * option has its own text and subtext key.
 */
public class PaymentsLocationSelection {

	@SerializedName("title")
	public String title;

	@SerializedName("subtitle")
	public String subtitle;

	@SerializedName("pump_text")
	public String pumpText;

	@SerializedName("shop_text")
	public String shopText;

	@SerializedName("pump_subtext")
	public String pumpSubtext;

	@SerializedName("shop_subtext")
	public String shopSubtext;
}
