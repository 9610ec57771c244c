/*
 * Forms the root of the global configuration that Gson builds from one JSON document. It holds FAQ
 * sections, legal content, feature switches, card and vehicle filter lists, translations and a
 * nested local config. Most getters return the stored objects, which are null for absent keys;
 * getFeatures copies its list, and the id lookups return new empty objects instead of null. Only
 * appVersionInfo and timestamp have setters, while localConfig and translations are public fields.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.ralvetor.CmsCardHolder;
import com.cynovia.common.model.global.ralvetor.CmsVehicleType;
import com.cynovia.common.model.global.translations.Translation;

import java.util.ArrayList;
import java.util.List;

public class GlobalConfig {

	@SerializedName("about")
	private AboutFaq about;

	@SerializedName("app_version_info")
	private AppVersionInfo appVersionInfo;

	@SerializedName("card_types")
	private List<CmsCardHolder> cardFilters;

	@SerializedName("content")
	private Content content;

	/**
	 * The JSON keys use two-digit numbers from 01 to 10, while the field names drop the leading
	 * zero.
	 */
	@SerializedName("faq_categories01")
	private Faq faqCategory1;

	@SerializedName("faq_categories10")
	private Faq faqCategory10;

	@SerializedName("faq_categories02")
	private Faq faqCategory2;

	@SerializedName("faq_categories03")
	private Faq faqCategory3;

	@SerializedName("faq_categories04")
	private Faq faqCategory4;

	@SerializedName("faq_categories05")
	private Faq faqCategory5;

	@SerializedName("faq_categories06")
	private Faq faqCategory6;

	@SerializedName("faq_categories07")
	private Faq faqCategory7;

	@SerializedName("faq_categories08")
	private Faq faqCategory8;

	@SerializedName("faq_categories09")
	private Faq faqCategory9;

	@SerializedName("features")
	private List<Feature> features;

	@SerializedName("sampus2_fr_faq")
	private PaymentsFaq frFaq;

	@SerializedName("sampus2_general_faq")
	private PaymentsFaq generalFaq;

	@SerializedName("help")
	private HelpFaq help;

	/**
	 * Must be non-null before getUserTypeList is called, since that method reads it without a null
	 * check.
	 */
	@SerializedName("config")
	public LocalConfig localConfig;

	@SerializedName("mpp_faq")
	private PaymentsFaq paymentsFaq;

	@SerializedName("sampus2_payments_faq")
	private PaymentsFaq sampusFaq;

	@SerializedName("sdc_link")
	private Faq sdcFaq;

	@SerializedName("timestamp")
	private String timestamp;

	@SerializedName("translations")
	public Translation translations;

	@SerializedName("vehicle_types")
	private List<CmsVehicleType> vehiclesFilter;

	/**
	 * Replaces a null list with an empty one, so after the first call getCardFilters returns that
	 * list instead of null. Null entries and null ids are skipped before the == comparison, which
	 * unboxes the id, and the first matching entry wins. With no match a new default CmsCardHolder
	 * is returned, so the result is never null.
	 */
	public CmsCardHolder getCardById(int id) {
		if (this.cardFilters == null) {
			this.cardFilters = new ArrayList<>();
		}
		for (CmsCardHolder cardFilter : this.cardFilters) {
			if (cardFilter != null
					&& cardFilter.getId() != null
					&& cardFilter.getId() == id) {
				return cardFilter;
			}
		}
		return new CmsCardHolder();
	}

	public List<MotoristType> getUserTypeList() {
		List<MotoristType> userTypeList = localConfig.getUserTypeList();
		// A null list from the local config becomes a new empty list; a non-null one is returned
		// as it is.
		return userTypeList == null ? new ArrayList<>() : userTypeList;
	}

	/**
	 * Same lookup as getCardById, run over the vehicle list, with a new CmsVehicleType as the
	 * fallback.
	 */
	public CmsVehicleType getVehicleById(int id) {
		if (this.vehiclesFilter == null) {
			this.vehiclesFilter = new ArrayList<>();
		}
		for (CmsVehicleType vehicleFilter : this.vehiclesFilter) {
			if (vehicleFilter != null
					&& vehicleFilter.getId() != null
					&& vehicleFilter.getId() == id) {
				return vehicleFilter;
			}
		}
		return new CmsVehicleType();
	}

	public AboutFaq getAbout() {
		return about;
	}

	public AppVersionInfo getAppVersionInfo() {
		return appVersionInfo;
	}

	public LocalConfig getConfig() {
		return localConfig;
	}

	public Content getContent() {
		return content;
	}

	public Faq getFaqCategory1() {
		return faqCategory1;
	}

	public Faq getFaqCategory10() {
		return faqCategory10;
	}

	public Faq getFaqCategory2() {
		return faqCategory2;
	}

	public Faq getFaqCategory3() {
		return faqCategory3;
	}

	public Faq getFaqCategory4() {
		return faqCategory4;
	}

	public Faq getFaqCategory5() {
		return faqCategory5;
	}

	public Faq getFaqCategory6() {
		return faqCategory6;
	}

	public Faq getFaqCategory7() {
		return faqCategory7;
	}

	public Faq getFaqCategory8() {
		return faqCategory8;
	}

	public Faq getFaqCategory9() {
		return faqCategory9;
	}

	public List<Feature> getFeatures() {
		return features == null ? new ArrayList<Feature>() : new ArrayList<>(features);
	}

	public List<CmsCardHolder> getCardFilters() {
		// Returns the stored list directly; it may be null until getCardById has replaced it.
		return cardFilters;
	}

	public List<CmsVehicleType> getVehiclesFilter() {
		return vehiclesFilter;
	}

	public PaymentsFaq getFrFaq() {
		return frFaq;
	}

	public PaymentsFaq getGeneralFaq() {
		return generalFaq;
	}

	public HelpFaq getHelp() {
		return help;
	}

	public PaymentsFaq getPaymentsFaq() {
		return paymentsFaq;
	}

	public PaymentsFaq getSampusFaq() {
		return sampusFaq;
	}

	public Faq getSdcFaq() {
		return sdcFaq;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public Translation getTranslations() {
		return translations;
	}

	public void setAppVersionInfo(AppVersionInfo newAppVersionInfo) {
		this.appVersionInfo = newAppVersionInfo;
	}

	public void setTimestamp(String timeStamp) {
		this.timestamp = timeStamp;
	}

	@Override
	public String toString() {
		// Reports only whether translations exist, not their content, and prints localConfig
		// through its own toString.
		return "[GlobalConfig timestamp=" + timestamp + " translationsSet="
				+ (translations != null) + " localConfig=" + localConfig + "]";
	}
}
