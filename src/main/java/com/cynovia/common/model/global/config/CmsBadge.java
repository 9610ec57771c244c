/*
 * Serializable badge definition that Gson fills from CMS JSON, with names, images, category and
 * family data. Identity rests on the id alone, which drives both equals and hashCode, and a nested
 * comparator orders badges by sort position, putting unordered ones last. The name, category, sort
 * order and accumulative-flag getters replace missing values with defaults.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

public class CmsBadge implements Serializable {

	private static final long serialVersionUID = 8437898413666705061L;
	
	@SerializedName("id")
	protected Long id;
	
	@SerializedName("badge_families_id")
	protected Long familyId;
	
	@SerializedName("localized_name")
	private String name;
	
	@SerializedName("description")
	private String description;
	
	@SerializedName("objective")
	private String objective;
	
	@SerializedName("locked_image_url")
	private String lockedImageUrl;
	
	@SerializedName("unlocked_image_url")
	private String unlockedImageUrl;
	
	@SerializedName("mystery_image_url")
	private String mysteryImageUrl;

	@SerializedName("badge_categories_name")
	private String category;

	@SerializedName("badge_families_name")
	private String familyName;

	@SerializedName("badge_families_is_accumulative")
	private Boolean isFamilyAccumulative;

	@SerializedName("sort_order")
	private Integer sortOrder;

	/**
	 * Badges with the same id are equal whatever their other fields; hashCode also uses only the
	 * id, so the two agree in hash sets and maps.
	 */
	@Override
	public boolean equals(Object badge) {
		return badge instanceof  CmsBadge && ((CmsBadge) badge).id.longValue() == this.id.longValue();
	}

	/**
	 * Null becomes an empty string, as it does in getName.
	 */
	public String getCategory() {
		return category == null ? "" : category;
	}
	
	public String getDescription() {
		return description;
	}
	
	public Long getFamilyId() {
		return familyId;
	}

	public String getFamilyName() {
		return familyName;
	}

	public Long getId() {
		return id;
	}
	
	public String getLockedImageUrl() {
		return lockedImageUrl;
	}
	
	public String getMysteryImageUrl() {
		return mysteryImageUrl;
	}
	
	public String getName() {
		return name == null ? "" : name;
	}
	
	public String getObjective() {
		return objective;
	}
	
	/**
	 * A missing order becomes Integer.MAX_VALUE, so such badges sort after every ordered one.
	 */
	public Integer getSortOrder() {
		return sortOrder != null ? sortOrder : Integer.MAX_VALUE;
	}
	
	public String getUnlockedImageUrl() {
		return unlockedImageUrl;
	}

	@Override
	public int hashCode() {
		return this.id.hashCode();
	}

	public boolean isFamilyAccumulative() {
		return isFamilyAccumulative != null ? isFamilyAccumulative : false;
	}

	public static class SortOrderComparator implements Comparator<CmsBadge> {

		@Override
		public int compare(CmsBadge badge1, CmsBadge badge2) {
			// Ascending by getSortOrder, e.g. orders 2, missing, 1 sort as 1, 2, missing.
			return badge1.getSortOrder().compareTo(badge2.getSortOrder());
		}

	}
	
}
