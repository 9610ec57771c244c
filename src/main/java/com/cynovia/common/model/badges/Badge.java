/*
 * Holds one badge, built from a CmsBadge or copied with cloneBadge, together with when it was
 * awarded and how visible it is. A null awardedDate means locked, and visibility starts as VISIBLE
 * until setVisibility changes it. Getters replace an unset name, category, sort order or
 * accumulative flag with defaults, while equality, hashing and toString use only id.
 * SortOrderComparator orders badges by the defaulted sort order.
 */
package com.cynovia.common.model.badges;

import com.cynovia.common.model.global.config.CmsBadge;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

public class Badge implements Serializable {
	private static final long serialVersionUID = 8437898413666705061L;
	
	/**
	 * Only MYSTERY and HIDDEN are tested, by isMystery and isHidden; VISIBLE is the default.
	 */
	public enum Visibility { VISIBLE, MYSTERY, HIDDEN };

	protected Long id;
	protected Long familyId;
	private String name;
	private String description;
	private String objective;
	private String unlockedImageUrl;
	private String lockedImageUrl;
	private String mysteryImageUrl;
	private Integer sortOrder;
	private String familyName;
	private Boolean isFamilyAccumulative;
	private String category;
	private Date awardedDate;
	private Visibility visibility = Visibility.VISIBLE;

	public Badge() { }

	/**
	 * Copies every field except visibility, so the copy starts as VISIBLE; awardedDate is the same
	 * Date instance, not a new one.
	 */
	public Badge cloneBadge() {
		Badge badge = new Badge();
		badge.id = id;
		badge.name = name;
		badge.description = description;
		badge.objective = objective;
		badge.awardedDate = awardedDate;
		badge.unlockedImageUrl = unlockedImageUrl;
		badge.lockedImageUrl = lockedImageUrl;
		badge.mysteryImageUrl = mysteryImageUrl;
		badge.sortOrder = sortOrder;
		badge.familyId = familyId;
		badge.familyName = familyName;
		badge.isFamilyAccumulative = isFamilyAccumulative;
		badge.category = category;
		return badge;
	}

	/**
	 * Two badges are equal when their ids hold the same long value, whatever their name, award
	 * date or visibility.
	 */
	@Override
	public boolean equals(Object o) {
		return (o instanceof Badge) && (((Badge) o).id.longValue() == this.id.longValue());
	}
	
	/**
	 * Transforms a {@link CmsBadge} into a {@link Badge}.
	 */
	public Badge(CmsBadge badge) {
		// Only CMS fields are copied, so awardedDate stays null and the new badge is locked until
		// setAwardedDate is called.
		id = badge.getId();
		name = badge.getName();
		description = badge.getDescription();
		objective = badge.getObjective();
		unlockedImageUrl = badge.getUnlockedImageUrl();
		lockedImageUrl = badge.getLockedImageUrl();
		mysteryImageUrl = badge.getMysteryImageUrl();
		sortOrder = badge.getSortOrder();
		familyId = badge.getFamilyId();
		familyName = badge.getFamilyName();
		isFamilyAccumulative = badge.isFamilyAccumulative();
		category = badge.getCategory();
	}

	/**
	 * Returns the award time in epoch milliseconds, or null while the badge is locked.
	 */
	public Long getAwardedDate() {
		return awardedDate != null ? awardedDate.getTime() : null;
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
	
	/**
	 * An unset sort order becomes Integer.MAX_VALUE, so SortOrderComparator places such badges
	 * after every badge that has an order.
	 */
	public Integer getSortOrder() {
		return sortOrder != null ? sortOrder : Integer.MAX_VALUE;
	}
	
	public String getUnlockedImageUrl() {
		return unlockedImageUrl;
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}

	public boolean isFamilyAccumulative() {
		return (isFamilyAccumulative != null) ? isFamilyAccumulative : false;
	}

	public boolean isHidden() {
		return visibility == Visibility.HIDDEN;
	}
	
	public boolean isLocked() {
		return awardedDate == null;
	}

	public boolean isMystery() {
		return visibility == Visibility.MYSTERY;
	}

	public void setAwardedDate(Date awardedDate) {
		this.awardedDate = awardedDate;
	}

	public void setVisibility(Visibility visibility) {
		this.visibility = visibility;
	}

	@Override
	public String toString() {
		return "b:" + id;
	}

	/**
	 * Sorts ascending by getSortOrder; equal orders, including two unset ones, compare as 0 and
	 * keep whatever order the sort gives ties.
	 */
	public static class SortOrderComparator implements Comparator<Badge> {
		@Override
		public int compare(Badge lhs, Badge rhs) {
			return lhs.getSortOrder().compareTo(rhs.getSortOrder());
		}
	}
}
