package com.cynovia.common.model.whatsnew;

/**
 * Extends WhatsNewItem for using in the whats new model
 */
public class NewUserWhatsNewItem extends WhatsNewItem {

	/**
	 * Mapped from the "new_users" list of the JSON payload.
	 */
	public NewUserWhatsNewItem() {
		super();
	}
}
