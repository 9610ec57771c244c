/*
 * Stores one progress counter for an offer: a current value measured against a target under one
 * achievement rule, kept as an ORMLite row linked back to its LionOffer. Gson fills the rule,
 * current and target from JSON, while the generated database id and the offer link exist only on
 * the ORMLite side. getTarget turns a missing target into 0, but getCurrent passes null through.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class LionQualifyingVisits implements Serializable{

	private static final long serialVersionUID = -2688725409955762096L;

	public enum AchievementRuleType {
		@SerializedName("PRODUCT_PURCHASE")
		PRODUCT_PURCHASE,
		@SerializedName("PRODUCT_PURCHASE_VALUE")
		PRODUCT_PURCHASE_VALUE,
		@SerializedName("QUALIFYING_VISIT")
		QUALIFYING_VISIT
	}

	@DatabaseField(generatedId = true)
	private Long dbId;

	@SerializedName("achievementRuleType")
	@DatabaseField
	private AchievementRuleType achievementRuleType;

	@SerializedName("current")
	@DatabaseField
	private Integer current;

	@SerializedName("target")
	@DatabaseField
	private Integer target;

	/**
	 * Marking the back-reference transient keeps it out of Java serialization and, by Gson's
	 * default, out of JSON.
	 */
	@DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
	private transient LionOffer lionOffer;

	public static LionQualifyingVisits createFuelLionQualifyingVisits(final int current, final int target){
		// Builds a QUALIFYING_VISIT entry with no database id and no owning offer; for example,
		// (2, 5) gives current 2 and target 5.
		LionQualifyingVisits lionQualifyingVisits = new LionQualifyingVisits();
		lionQualifyingVisits.current = current;
		lionQualifyingVisits.target = target;
		lionQualifyingVisits.achievementRuleType = AchievementRuleType.QUALIFYING_VISIT;
		return lionQualifyingVisits;
	}

	public AchievementRuleType getAchievementRuleType() {
		return achievementRuleType;
	}

	public Integer getCurrent() {
		return current;
	}

	public Integer getTarget() {
		return target != null ? target : 0;
	}

	public void setCurrent(Integer current) {
		this.current = current;
	}
}
