package com.telnono.motoristphoenix.model.registrationform;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents a registration form.
 */
public class RegistrationForm {
	/**
	 * Filled from the "form_fields" JSON key. It stays null when that key is absent, so callers
	 * must check before iterating.
	 */
	@SerializedName("form_fields")
	private List<RegistrationFormField> fieldList;

	/**
	 * Returns a list of form fields.
	 * 
	 * @return the list of form fields.
	 */
	public List<RegistrationFormField> getFieldList() {
		return fieldList;
	}

	/**
	 * Sets the list of form fields.
	 * 
	 * @param fieldList
	 *            the list of form fields to set.
	 */
	public void setFieldList(List<RegistrationFormField> fieldList) {
		this.fieldList = fieldList;
	}

}
