/*
 * Maps a named group from JSON with an id, an icon URL and a sort order, and offers two orderings.
 * Equality and hash code use only the id, the natural order compares names, and OrderComparator
 * compares sort orders.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.Comparator;

public class SoldaniaGroup implements Comparable<SoldaniaGroup> {
	@SerializedName("id")
    private String id;
	@SerializedName("name")
    private String name;
	@SerializedName("icon_url")
	private String iconUrl;
	@SerializedName("sort_order")
	private Integer sortOrder;

	@SuppressWarnings("unused")
	public String getIconUrl() {
		return iconUrl;
	}

	@SuppressWarnings("unused")
	public String getId() {
		return id;
	}

	@SuppressWarnings("unused")
	public String getName() {
		return name;
	}
	
	@SuppressWarnings("unused")
	public Integer getSortOrder() {
		return sortOrder;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o)
			return true;
		if (o == null || getClass() != o.getClass())
			return false;

		SoldaniaGroup that = (SoldaniaGroup) o;

		// Two groups that both have a null id count as equal; a null id hashes to 0 to match.
		return id != null ? id.equals(that.id) : that.id == null;

	}

	@Override
	public int hashCode() {
		return id != null ? id.hashCode() : 0;
	}

	@Override
	public int compareTo(SoldaniaGroup that) {
		// Needs a non-null name on this group. Two groups with the same name compare as 0 even
		// when their ids differ and equals returns false.
		return this.getName().compareTo(that.getName());
	}

	public static class OrderComparator implements Comparator<SoldaniaGroup> {

		@Override
		public int compare(SoldaniaGroup o1, SoldaniaGroup o2) {
			// Unboxes both sortOrder values, so every group being compared needs its sort_order
			// key present.
			return o1.getSortOrder().compareTo(o2.getSortOrder());
		}

	}

}
