package com.cynovia.common.model.whatsnew;

/**
 * Extends WhatsNewItem for using in the whats new model
 */
public class OldUserWhatsNewItem extends WhatsNewItem {

	/**
	 * Mapped from the "old_users" list of the JSON payload.
	 */
	public OldUserWhatsNewItem() {
		super();
	}
}
