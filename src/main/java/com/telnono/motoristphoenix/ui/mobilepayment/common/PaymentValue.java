package com.telnono.motoristphoenix.ui.mobilepayment.common;

import java.io.Serializable;

/**
 * A payment value that can be selected.
 */
public class PaymentValue implements Serializable {
	/**
	 * Default serial version.
	 */
	private static final long serialVersionUID = -3136313493038695114L;
	/**
	 * The value.
	 */
	private Integer value;
	/**
	 * If is selected.
	 */
	private Boolean selected = false;

	/**
	 * Default constructor.
	 */
	public PaymentValue() {
		//nothing to be done here
	}

	/**
	 * Constructor.
	 *
	 * @param value
	 * 		The value
	 * @param selected
	 * 		value selected
	 */
	public PaymentValue(int value, boolean selected) {
		// The int is boxed, so objects built here always have a non-null value; the no-arg
		// constructor leaves it null.
		this.value = value;
		this.selected = selected;
	}

	/**
	 * Gets the value.
	 *
	 * @return {@link #value}.
	 */
	public Integer getValue() {
		return value;
	}

	/**
	 * Sets the value.
	 *
	 * @param value
	 * 		{@link #value}.
	 */
	public void setValue(Integer value) {
		this.value = value;
	}

	/**
	 * Gets if the value is selected.
	 *
	 * @return {@link #selected}
	 */
	public Boolean getSelected() {
		return selected;
	}

	/**
	 * Sets if the value is selected.
	 *
	 * @param selected
	 * 		{@link #selected}
	 */
	public void setSelected(Boolean selected) {
		this.selected = selected;
	}

    @Override
    public boolean equals(Object o) {
        // Equality and the hash use value alone, so two entries with the same amount but different
        // selection compare equal; a null value throws NullPointerException here and in hashCode.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PaymentValue that = (PaymentValue) o;

        return value.equals(that.value);
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
