package com.telnono.motoristphoenix.model.registrationform;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the available fields for a registration form field element.
 */
public class RegistrationFormParams implements Serializable {
	/** The serial version UID. */
	private static final long serialVersionUID = 7079418950525158179L;

	@SerializedName("date_format")
	private String dateFormat;

	@SerializedName("default_value")
	private String defaultValue;

	@SerializedName("field_id")
	private String fieldId;

	@SerializedName("text")
	private String infoText;

	private Boolean required;

	private List<RegistrationFormRewardOption> options;

	/**
	 * The JSON key is "multiple", and the value may be null when the key is absent.
	 */
	@SerializedName("multiple")
	private Boolean multipleChoise;

	@SerializedName("before_text")
	private String label;

	@SerializedName("max_length")
	private Integer maxLength;

	/**
	 * Read from the "data_format" key rather than a key named text. True marks a textual field,
	 * and isNumeric returns its negation.
	 */
	@SerializedName("data_format")
	private Boolean text;

	@SerializedName(value = "value")
	private String value;

	/**
	 * Gets the date format with the day and year letters in lower case.
	 * 
	 * @return the date format.
	 */
	public String getDateFormat() {
		// Upper-case D and Y are lowered so that, for example, "DD/MM/YYYY" becomes "dd/MM/yyyy".
		// Upper-case M is kept because it means month. This throws if no date format was set.
		return dateFormat.replaceAll("D", "d").replaceAll("Y", "y");
	}

	/**
	 * Gets the default value.
	 * 
	 * @return the default value.
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * Gets the id used in the field.
	 * 
	 * @return the field id.
	 */
	public String getFieldId() {
		return fieldId;
	}

	/**
	 * Gets the info text to be displayed.
	 * 
	 * @return the info text.
	 */
	public String getInfoText() {
		return infoText;
	}

	/**
	 * Gets the field label.
	 * 
	 * @return the label.
	 */
	public String getLabel() {
		return label;
	}

	/**
	 * Gets the max length for a text field.
	 * 
	 * @return the max lenght.
	 */
	public Integer getMaxLength() {
		return maxLength;
	}

	/**
	 * Gets the options list.
	 * 
	 * @return the list of options.
	 */
	public List<RegistrationFormRewardOption> getOptions() {
		return options;
	}

	/**
	 * Gets the field value.
	 * 
	 * @return the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Indicates if the combo allows multiple choices.
	 * 
	 * @return true if the combo allows multiple choices, false otherwise.
	 */
	public Boolean isMultipleChoise() {
		return multipleChoise;
	}

	/**
	 * Indicates if the field is numeric.
	 * 
	 * @return true if its numeric, false otherwise.
	 */
	public Boolean isNumeric() {
		// Unboxing the negation throws when "data_format" was absent, so this only works once the
		// text flag is known.
		return !text;
	}

	/**
	 * Indicates if the field is required.
	 * 
	 * @return true if required, false otherwise.
	 */
	public Boolean isRequired() {
		return required;
	}

	/**
	 * Indicates if the field is textual.
	 * 
	 * @return true if textual, false otherwise.
	 */
	public Boolean isText() {
		return text;
	}

	/**
	 * Sets the date format contained in this field.
	 * 
	 * @param dateFormat
	 */
	public void setDateFormat(String dateFormat) {
		this.dateFormat = dateFormat;
	}

	/**
	 * Sets the default value.
	 * 
	 * @param defaultValue
	 *            the value to set.
	 */
	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/**
	 * Sets the field id.
	 * 
	 * @param fieldId
	 */
	public void setFieldId(String fieldId) {
		this.fieldId = fieldId;
	}

	/**
	 * Sets the info text.
	 * 
	 * @param infoText
	 */
	public void setInfoText(String infoText) {
		this.infoText = infoText;
	}

	/**
	 * Sets the field label.
	 * 
	 * @param label
	 */
	public void setLabel(String label) {
		this.label = label;
	}

	/**
	 * Sets the maximun length.
	 * 
	 * @param maxLength
	 */
	public void setMaxLength(Integer maxLength) {
		this.maxLength = maxLength;
	}

	/**
	 * Sets the multiple choice value.
	 * 
	 * @param multipleChoise
	 */
	public void setMultipleChoise(Boolean multipleChoise) {
		this.multipleChoise = multipleChoise;
	}

	/**
	 * Sets the options list.
	 * 
	 * @param options
	 */
	public void setOptions(List<RegistrationFormRewardOption> options) {
		this.options = options;
	}

	/**
	 * Sets the required value.
	 * 
	 * @param required
	 *            the value.
	 */
	public void setRequired(Boolean required) {
		this.required = required;
	}

	/**
	 * Sets the text value.
	 * 
	 * @param text
	 */
	public void setText(Boolean text) {
		this.text = text;
	}

	/**
	 * Sets the value.
	 * 
	 * @param value
	 *            the value to set.
	 */
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "RegistrationFormParams [fieldId=" + fieldId + ", label=" + label + ", text=" + text + "]";
	}

}
