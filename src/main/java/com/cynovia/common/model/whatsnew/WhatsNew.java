/*
 * Gson-parsed what's new content, split into walkthrough pages under "new_users" and update items
 * under "old_users".
 */
package com.cynovia.common.model.whatsnew;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class to represent What's new content parsed from JSON
 */
public class WhatsNew {

	public enum WhatsNewType {
		WALKTHROUGH, WHATS_NEW_TYPE
	}

	@SerializedName("new_users")
	private List<NewUserWhatsNewItem> walkThroughPages;

	@SerializedName("old_users")
	private List<OldUserWhatsNewItem> whatsNewItems;

	public WhatsNew() {

	}

	public List<NewUserWhatsNewItem> getWalkThroughPages() {
		// Returns a fresh copy, or an empty list when the key was absent. Callers never get null,
		// and changes to the result do not touch this object.
		return walkThroughPages == null ? new ArrayList<NewUserWhatsNewItem>() : new ArrayList<NewUserWhatsNewItem>(walkThroughPages);
	}

	public List<OldUserWhatsNewItem> getWhatsNewItems() {
		return whatsNewItems == null ? new ArrayList<OldUserWhatsNewItem>() : new ArrayList<OldUserWhatsNewItem>(whatsNewItems);
	}

}
