package com.cynovia.common.model.global.config;

/**
 * Wraps a nullable integer; two instances are equal when both values are equal or both are null.
 */
public class CmsPaymentValue {
	
	private Integer value;

	public CmsPaymentValue(){}
	
	@Override
	public boolean equals(Object other) {
		
		if (this == other){
			// If same object
			return true;
		} else if (other == null || getClass() != other.getClass()) {
			// If null or different class
			return false;
		}

		CmsPaymentValue that = (CmsPaymentValue) other;

		// Return whether 'value' field is the same
		return value != null ? value.equals(that.value) : that.value == null;
	}
	
	public CmsPaymentValue(int value) {
		this.value = value;
	}

	public Integer getValue() {
		return value;
	}
	
	@Override
	public int hashCode() {
		// Kept in line with equals, so a null value hashes to 0.
		return value != null ? value.hashCode() : 0;
	}

	public void setValue(Integer value) {
		this.value = value;
	}
	
}
