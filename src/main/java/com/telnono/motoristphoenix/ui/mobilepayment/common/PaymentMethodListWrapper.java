package com.telnono.motoristphoenix.ui.mobilepayment.common;

/**
 * Model class wrapping the items of a payment method list.
 */
public class PaymentMethodListWrapper {
	/**
	 * The title of the item.
	 */
	private String title;
	/**
	 * The payment method related to the element.
	 */
	private PaymentMethod paymentMethod;
	/**
	 * The type of element.
	 */
	private ElementType type;

	/**
	 * It represents the different types of elements of the payment method list.
	 */
	public enum ElementType {
		/* The title of a section. */ HEADER,
		/* An add item. */ ADD,
		/* It represents a divider item. */ DIVIDER,
		/* A payment method item. */ PAYMENT_METHOD;
	}

	/**
	 * Default constructor.
	 *
	 * @param title
	 * 		The title to show in the view.
	 * @param paymentMethod
	 * 		The payment method related to the element.
	 * @param type
	 * 		The type of element.
	 */
	public PaymentMethodListWrapper(String title, PaymentMethod paymentMethod, ElementType type) {
		// All three values may be null; a HEADER, ADD or DIVIDER entry can carry no payment
		// method.
		this.title = title;
		this.paymentMethod = paymentMethod;
		this.type = type;
	}

	/**
	 * Gets the title.
	 *
	 * @return The title of the header item.
	 */
	public final String getTitle() {
		return title;
	}

	/**
	 * Gets the payment method.
	 *
	 * @return The payment method.
	 */
	public final PaymentMethod getPaymentMethod() {
		return paymentMethod;
	}

	/**
	 * Gets the element type.
	 *
	 * @return The type of element.
	 */
	public final ElementType getType() {
		return type;
	}
}
