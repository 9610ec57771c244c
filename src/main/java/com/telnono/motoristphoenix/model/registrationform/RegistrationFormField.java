/*
 * Holds one registration form entry as Gson reads it: an id from the order_id key, a type picked
 * from the enum by its JSON string, and a params object with the entry's settings.
 */
package com.telnono.motoristphoenix.model.registrationform;

import com.google.gson.annotations.SerializedName;

public class RegistrationFormField {

	@SerializedName("order_id")
	private Integer id;

	/**
	 * Neither type nor params has a SerializedName, so Gson uses the field names themselves as the
	 * JSON keys.
	 */
	private RegistrationFieldType type;

	private RegistrationFormParams params;

	/**
	 * Gson picks a constant by its SerializedName string, so legal_text gives LEGAL_FIELD and
	 * info_text_field gives INFO_FIELD; renaming a constant keeps the mapping, changing a string
	 * breaks it.
	 */
	public enum RegistrationFieldType {

		@SerializedName("text_field")
		TEXT_FIELD,

		@SerializedName("date_field")
		DATE_FIELD,

		@SerializedName("select_field")
		SELECT_FIELD,

		@SerializedName("legal_text")
		LEGAL_FIELD,

		@SerializedName("info_text_field")
		INFO_FIELD
	}

	public Integer getId() {
		return id;
	}

	public RegistrationFormParams getParams() {
		return params;
	}

	public RegistrationFieldType getType() {
		return type;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setParams(RegistrationFormParams params) {
		this.params = params;
	}

	public void setType(RegistrationFieldType type) {
		this.type = type;
	}

	@Override
	public String toString() {
		return "RegistrationFormField [id=" + id + ", type=" + type + ", params=" + params + "]";
	}

}
