package com.cynovia.common.model.badges;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Collection of selected filters regarding badge property. 
 */
public class BadgeFilter implements Parcelable {
	
	public static enum Status { ALL, LOCKED, UNLOCKED }

	public static final Parcelable.Creator<BadgeFilter> CREATOR = new Parcelable.Creator<BadgeFilter>() {
		@Override
		public BadgeFilter createFromParcel(Parcel source) {
			return new BadgeFilter(source);
		}

		@Override
		public BadgeFilter[] newArray(int size) {
			return new BadgeFilter[size];
		}
	};

	private static final Status defaultStatus = Status.ALL;
	private Status selectedStatus;
	private List<String> allCategories = new ArrayList<String>();
	private List<String> selectedCategories = new ArrayList<String>();

	public BadgeFilter(List<String> categories) {
		selectedStatus = Status.ALL;
		allCategories.addAll(categories);
	}

	/**
	 * Status is an ordinal, with -1 for null; it must match writeToParcel and the Status
	 * declaration order.
	 */
	protected BadgeFilter(Parcel source) {
		int status = source.readInt();
		selectedStatus = status == -1 ? null : Status.values()[status];
		allCategories = source.createStringArrayList();
		selectedCategories = source.createStringArrayList();
	}

	/**
	 * @return true if no categories are selected. False otherwise.
	 */
	public boolean areAllCategoriesSelected() {
		// An empty selection means all categories are selected.
		return selectedCategories.size() == 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Deselects the given category.
	 * @param category Category to deselect.
	 */
	public void deselectCategory(String category) {
		selectedCategories.remove(category);
	}

	public List<String> getAllCategories() {
		return allCategories;
	}

	public List<String> getSelectedCategories() {
		return selectedCategories;
	}

	public Status getStatus() {
		return selectedStatus;
	}

	/**
	 * @return true if this object has any filters selected.
	 */
	public boolean hasFiltersSelected() {
		// Any status other than ALL, or any selected category, counts as a filter.
		return defaultStatus != selectedStatus || selectedCategories.size() != 0;
	}

	/**
	 * @param category Category to check.
	 * @return true if the category is one of the selected ones.
	 */
	public boolean isSelected(String category) {
		return selectedCategories.contains(category);
	}

	/**
	 * Selects the given category.
	 * @param category Category to select.
	 */
	public void selectCategory(String category) {
		// Keeps the selection free of duplicates.
		if (!selectedCategories.contains(category)) {
			selectedCategories.add(category);
		}
	}

	public void setStatus(Status status) {
		selectedStatus = status;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(selectedStatus == null ? -1 : selectedStatus.ordinal());
		dest.writeStringList(allCategories);
		dest.writeStringList(selectedCategories);
	}

	/**
	 * Categories are compared as sets, ignoring order; allCategories plays no part.
	 */
	@Override
	public boolean equals(Object o) {
		boolean equals = o instanceof BadgeFilter;
		if (equals) {
			BadgeFilter other = (BadgeFilter) o;
			equals &= other.getStatus() == this.getStatus();
			equals &= other.getSelectedCategories().containsAll(this.getSelectedCategories());
			equals &= this.getSelectedCategories().containsAll(other.getSelectedCategories());
		}
		return equals;
	}

	@Override
	public int hashCode() {
		// A null status hashes to 0. Categories are hashed as a set, matching equals.
		return (selectedStatus == null ? 0 : selectedStatus.hashCode()) * 31
				+ new HashSet<String>(selectedCategories).hashCode();
	}
}
