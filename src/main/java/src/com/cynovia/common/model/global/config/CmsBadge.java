package com.cynovia.common.model.global.config;

import json.JsonName;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Equality and hashing use only id, so two badges with the same id count as one in sets and maps.
 */
public class CmsBadge implements Serializable {

	private static final long serialVersionUID = 8437898413666705061L;
	
	@JsonName("id")
	protected Long id;
	
	@JsonName("badge_families_id")
	protected Long familyId;
	
	@JsonName("localized_name")
	private String name;
	
	@JsonName("description")
	private String description;
	
	@JsonName("objective")
	private String objective;
	
	@JsonName("locked_image_url")
	private String lockedImageUrl;
	
	@JsonName("unlocked_image_url")
	private String unlockedImageUrl;
	
	@JsonName("mystery_image_url")
	private String mysteryImageUrl;

	@JsonName("badge_categories_name")
	private String category;

	@JsonName("badge_families_name")
	private String familyName;

	@JsonName("badge_families_is_accumulative")
	private Boolean isFamilyAccumulative;

	@JsonName("sort_order")
	private Integer sortOrder;

	@Override
	public boolean equals(Object badge) {
		// Throws a NullPointerException when either badge has a null id.
		return badge instanceof  CmsBadge && ((CmsBadge) badge).id.longValue() == this.id.longValue();
	}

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
	
	public Integer getSortOrder() {
		// A missing sort order sorts last.
		return sortOrder != null ? sortOrder : Integer.MAX_VALUE;
	}
	
	public String getUnlockedImageUrl() {
		return unlockedImageUrl;
	}

	@Override
	public int hashCode() {
		// Throws a NullPointerException when id is null.
		return this.id.hashCode();
	}

	public boolean isFamilyAccumulative() {
		return isFamilyAccumulative != null ? isFamilyAccumulative : false;
	}

	/**
	 * Sorts ascending by sort order, with unordered badges placed last.
	 */
	public static class SortOrderComparator implements Comparator<CmsBadge> {

		@Override
		public int compare(CmsBadge badge1, CmsBadge badge2) {
			return badge1.getSortOrder().compareTo(badge2.getSortOrder());
		}

	}
	
}
