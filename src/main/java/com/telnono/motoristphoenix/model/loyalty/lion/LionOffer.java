/*
 * Models a loyalty offer or reward that Gson reads from JSON and ORMLite stores as a table row,
 * with its qualifying-visit counters and media loaded eagerly as child rows. The classification
 * methods combine campaignType, offerType and the achieved and achieveRequired flags, so one offer
 * may answer true to several of them, and getGAType and isReward are built on those answers.
 * equals and hashCode rest only on customerOfferId. getValidTo turns a far-future sentinel expiry
 * into null. isExpirable and ExpiryDateComparator both rely on that, and the comparator puts dated
 * offers first and breaks ties by title and then by id.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import util.StringUtils;

import android.text.TextUtils;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

@DatabaseTable
public class LionOffer implements Serializable {

	/**
	 * Each column constant is both the JSON key and the database column name, and is public so
	 * code outside this class can name the same column.
	 */
	public static final String ACHIEVED_COLUMN = "achieved";
	public static final String OFFER_TYPE_COLUMN = "offerType";
	public static final String CAMPAIGN_TYPE_COLUMN = "campaignType";
	private static final String NON_EXPIRABLE_OFFER_DATE_STRING = "9999-12-30T23:59:59.000Z";

	// Sentinel expiry date used for offers that never expire
	private static final Date nonExpirableDate;

	static {
		Date date = null;
		// Parses the sentinel once, in UTC, with lenient parsing off. If parsing fails,
		// nonExpirableDate stays null, and getValidTo then returns validTo unchanged because no
		// date equals null.
		try {
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
			dateFormat.setLenient(false);
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			date = dateFormat.parse(NON_EXPIRABLE_OFFER_DATE_STRING);
		} catch (ParseException ignore) {}

		nonExpirableDate = date;
	}

	private static final long serialVersionUID = 9185478767818527474L;

	/**
	 * Primary key of the table and the only field that equals and hashCode compare.
	 */
	@SerializedName("customerOfferId")
	@DatabaseField(id = true)
	protected Long customerOfferId;

	@SerializedName("offerId")
	@DatabaseField
	protected Long offerId;

	@SerializedName(ACHIEVED_COLUMN)
	@DatabaseField(columnName = ACHIEVED_COLUMN)
	private Boolean achieved;

	@SerializedName("achieveRequired")
	@DatabaseField
	private Boolean achieveRequired;

	@SerializedName(CAMPAIGN_TYPE_COLUMN)
	@DatabaseField(columnName = CAMPAIGN_TYPE_COLUMN)
	protected CampaignType campaignType;

	@SerializedName("activationAllowed")
	@DatabaseField
	private Boolean activationAllowed;

	@SerializedName("deactivationAllowed")
	@DatabaseField
	private Boolean deactivationAllowed;

	@SerializedName("active")
	@DatabaseField
	private Boolean active;

	@SerializedName("description")
	@DatabaseField
	private String description;

	@SerializedName("title")
	@DatabaseField
	private String title;

	@SerializedName("validTo")
	@DatabaseField
	protected Date validTo;

	@SerializedName("validFrom")
	@DatabaseField
	protected Date validFrom;

	@SerializedName(OFFER_TYPE_COLUMN)
	@DatabaseField(columnName = OFFER_TYPE_COLUMN)
	private OfferType offerType;

	@SerializedName("customText")
	@DatabaseField
	private String customText;

	/**
	 * Both child collections are loaded eagerly with the offer. Either may be null after JSON
	 * parsing when its key is missing, which getVisits and getMedia handle by creating empty
	 * lists.
	 */
	@ForeignCollectionField(eager = true)
	@SerializedName("qvs")
	private Collection<LionQualifyingVisits> visits;

	@ForeignCollectionField(eager = true)
	@SerializedName("media")
	private Collection<LionMedia> media;

	public LionOffer() {
	}

	public enum OfferType {
		@SerializedName("PARTNER_BMO")
		REGULAR_PARTNER_OFFER,
		@SerializedName("PARTNER_SURPRISE")
		SURPRISE_PARTNER_OFFER,
		@SerializedName("SURPRISE")
		SURPRISE,
		@SerializedName("GFR_COUNTER")
		GFR_COUNTER,
		@SerializedName("BASIC_MASS")
		BASIC_MASS
	}

	public enum CampaignType {
		@SerializedName("CONDITIONAL_FUEL_REWARD")
		CONDITIONAL_FUEL_REWARD,
		@SerializedName("LOYALTY")
		LOYALTY,
		@SerializedName("GOODWILL")
		GOODWILL,
		/**
		 * DAILY_OFFER is read from the JSON value BASIC_MASS, the same value that
		 * OfferType.BASIC_MASS uses.
		 */
		@SerializedName("BASIC_MASS")
		DAILY_OFFER,
		@SerializedName("BONUS")
		BONUS,
		@SerializedName("VISIT_BOOST")
		VISIT_BOOST,
		@SerializedName("PARTNER")
		PARTNER
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) return true;
		if (object == null || getClass() != object.getClass()) return false;
		LionOffer that = (LionOffer) object;
		// Two offers with null ids are equal, which matches hashCode returning 0 for both.
		return customerOfferId != null ? customerOfferId.equals(that.customerOfferId) : that.customerOfferId
				== null;
	}

	public String getBadgeText(){
		// Returns the custom text only when it is non-empty and at most six characters long, so
		// "2X" comes back while a seven-character text such as "SPECIAL" gives null.
		if(customText != null && !StringUtils.isEmpty(customText) && customText.length() < 7){
			return customText;
		}
		return null;
	}

	public LionMedia getFirstMediaImage() {
		// getMedia never returns null, so an offer without media falls through to null.
		for(LionMedia media : getMedia()) {
			if(media.getType() == LionMedia.Type.IMAGE) {
				return media;
			}
		}
		return null;
	}

	public LionQualifyingVisits getFirstQualifyingVisits() {
		List<LionQualifyingVisits> rv = getVisits();
		// Works on the copy from getVisits, so an empty or null visits field yields null rather
		// than throwing.
		return rv.size() > 0 ? rv.get(0) : null;
	}

	public LionQualifyingVisits getFuelRewardQualifyingVisits() {
		for(LionQualifyingVisits lvc : getVisits()) {
			// Returns the first entry whose rule is QUALIFYING_VISIT, skipping product-purchase
			// rules and entries with no rule type.
			if(lvc.getAchievementRuleType() == LionQualifyingVisits.AchievementRuleType.QUALIFYING_VISIT){
				return lvc;
			}
		}
		return null;
	}

	public String getGAType() {
		// Order matters here. A LOYALTY offer is either conditional or surprise, depending on
		// achieveRequired. A SURPRISE_PARTNER_OFFER reports Surprise whatever its campaign.
		// Anything unmatched, including conditional fuel, visit boost, partner offers and a null
		// campaign, falls back to Fuel.
		if (isConditionalReward()) {
			return "Conditional";
		} else if (isSurpriseReward()) {
			return "Surprise";
		} else if (isGoodwillReward()) {
			return "Goodwill";
		} else if (isMemberBenefitOffer()) {
			return "MemberBenefit";
		}

		return "Fuel";
	}


	public Collection<LionMedia> getMedia() {
		// Replaces a null collection with an empty list and returns the live collection, so
		// callers that add to it change this offer.
		if (media == null) {
			media = new ArrayList<>();
		}
		return media;
	}

	public List<LionQualifyingVisits> getVisits() {
		if (visits == null) {
			visits = new ArrayList<>();
		}
		// Unlike getMedia, this returns a copy, so changes to the returned list do not reach the
		// offer; setVisits replaces the stored visits.
		return new ArrayList<>(visits);
	}

	public boolean isExpired() {
		Date now = new Date();
		// A null validTo counts as not expired, and the sentinel date lies far enough ahead that
		// never-expiring offers also stay unexpired.
		return validTo != null && validTo.before(now);
	}

	/**
	 * Shallow copy: visits and media collections are shared with the source.
	 */
	public LionOffer(LionOffer from) {
		this.customerOfferId = from.customerOfferId;
		this.offerId = from.offerId;
		this.achieved = from.achieved;
		this.achieveRequired = from.achieveRequired;
		this.campaignType = from.campaignType;
		this.activationAllowed = from.activationAllowed;
		this.deactivationAllowed = from.deactivationAllowed;
		this.active = from.active;
		this.description = from.description;
		this.title = from.title;
		this.validTo = from.validTo;
		this.validFrom = from.validFrom;
		this.offerType = from.offerType;
		this.customText = from.customText;
		this.visits = from.visits;
		this.media = from.media;
	}

	public String getCustomText() {
		return customText;
	}

	public String getDescription() {
		return description;
	}

	public Long getId() {
		// Maps a null id to 0, so all offers without an id compare equal in compareByUniqueId.
		return customerOfferId != null ? customerOfferId : 0L;
	}

	public Long getOfferId(){
		return offerId != null ? offerId : 0L;
	}

	public OfferType getOfferType() {
		return offerType;
	}

	public String getTitle() {
		// Never returns null, which lets the comparator call TextUtils.isEmpty and compareTo
		// without null checks.
		return title == null ? "" : title;
	}

	public Date getValidFrom() {
		return validFrom;
	}

	public Date getValidTo() {
		// Returns null for the sentinel, so callers see the same null for a missing expiry and for
		// a never-expiring offer.
		return validTo != null && validTo.equals(nonExpirableDate) ? null : validTo;
	}


	@Override
	public int hashCode() {
		return customerOfferId != null ? customerOfferId.hashCode() : 0;
	}

	public boolean isAchieveRequired() {
		return achieveRequired != null && achieveRequired;
	}

	public Boolean isAchieved() {
		return achieved != null ? achieved : false;
	}

	public boolean isActivatable() {
		// True when either activation or deactivation is allowed, so an offer that can only be
		// deactivated still counts as activatable.
		return (activationAllowed != null && activationAllowed) || (deactivationAllowed != null && deactivationAllowed);
	}

	public boolean isActivated() {
		// Requires both achieved and active to be true, so an active offer that is not achieved is
		// not reported as activated.
		return isAchieved() && active != null && active;
	}

	public boolean isBonusOffer() {
		return campaignType == CampaignType.BONUS;
	}

	public boolean isConditionalFuelReward() {
		// Conditional fuel rewards split on achieved: not yet achieved here, achieved in
		// isFuelReward.
		return campaignType == CampaignType.CONDITIONAL_FUEL_REWARD && !isAchieved();
	}

	public boolean isConditionalReward() {
		// LOYALTY offers split on achieveRequired: required here, not required in
		// isSurpriseReward.
		return campaignType == CampaignType.LOYALTY && isAchieveRequired();
	}

	public boolean isDailyOffer() {
		return campaignType == CampaignType.DAILY_OFFER;
	}

	public boolean isExpirable() {
		return getValidTo() != null;
	}

	public boolean isFuelReward() {
		return campaignType == CampaignType.CONDITIONAL_FUEL_REWARD && isAchieved();
	}

	public boolean isGoodwillReward() {
		return campaignType == CampaignType.GOODWILL;
	}

	public boolean isMemberBenefitOffer() {
		return campaignType == CampaignType.DAILY_OFFER || campaignType == CampaignType.BONUS;
	}

	public boolean isPartnerOffer() {
		return campaignType == CampaignType.PARTNER;
	}

	public boolean isReward(){
		// Daily, bonus and visit boost offers are not rewards by this test unless their offerType
		// is SURPRISE_PARTNER_OFFER.
		return isSurpriseReward() || isGoodwillReward() || isFuelReward() || isConditionalReward() || isPartnerOffer();
	}

	public boolean isSurpriseReward() {
		// The offerType check ignores campaignType, so a surprise partner offer counts as a
		// surprise reward even under the PARTNER campaign.
		return (campaignType == CampaignType.LOYALTY && !isAchieveRequired()) || offerType == OfferType.SURPRISE_PARTNER_OFFER;
	}

	public boolean isVisitBoostReward(){
		return campaignType == CampaignType.VISIT_BOOST;
	}

	public void setActive(Boolean active) {
		this.active = active;
	}

	public void setVisits(List<LionQualifyingVisits> visits){
		this.visits = visits;
	}

	/**
	 * Sorts by soonest expiry, with never-expiring offers after all dated ones. For example, an
	 * offer ending tomorrow precedes one ending next month, and both precede an offer whose
	 * getValidTo is null.
	 */
	public static class ExpiryDateComparator implements Comparator<LionOffer> {

		@Override
		public int compare(LionOffer lhs, LionOffer rhs) {
			Date lhsDate = lhs.getValidTo();
			Date rhsDate = rhs.getValidTo();

			// Two non-expiring offers are ordered by title and id.
			if (lhsDate == null && rhsDate == null) {
				return compareByTitleAndUniqueId(lhs, rhs);
			} else if (lhsDate == null) {
				// A null left date means the left offer never expires, so it sorts after the dated
				// right offer.
				return 1;
			} else if (rhsDate == null) {
				return -1;
			}

			int dateComparison = lhsDate.compareTo(rhsDate);
			return dateComparison == 0 ? compareByTitleAndUniqueId(lhs, rhs) : dateComparison;
		}

		private int compareByTitleAndUniqueId(LionOffer lhs, LionOffer rhs) {
			String lhsOfferName = lhs.getTitle();
			String rhsOfferName = rhs.getTitle();

			// If the names are not similar sort by name, otherwise sort by unique id.
			if (!TextUtils.isEmpty(lhsOfferName) && !TextUtils.isEmpty(rhsOfferName)) {
				int titleComparison = lhsOfferName.compareTo(rhsOfferName);
				return titleComparison == 0 ? compareByUniqueId(lhs, rhs) : titleComparison;
			}
			// Reached when either title is empty; getTitle gives "" for a null title, so such
			// pairs are ordered by id alone.
			return compareByUniqueId(lhs, rhs);
		}

		private int compareByUniqueId(LionOffer lhs, LionOffer rhs) {
			// getId never returns null, so compareTo cannot meet a null, and equal ids return 0.
			return lhs.getId().compareTo(rhs.getId());
		}
	}
}
