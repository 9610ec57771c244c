package com.telnono.motoristphoenix.ui.mobilepayment.common;

import com.cynovia.common.T;
import com.cynovia.sitibv.motorist.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Class that represents the different types of payment method.
 */
public enum PaymentMethod {
	/**
	 * Ids are not contiguous; getById matches on the number, never on ordinal, so gaps such as 2
	 * and 3 are fine.
	 */
	PAYPAL(1, T.paymentsSelectPayment.payPal, R.drawable.paypal_icon, R.drawable.paypal_logo, T.paymentsSelectPayment.payPal, "touchstonepaypal", "touchstonepaypal"),
	ANDROID(4, T.paymentsSelectPayment.androidPay, R.drawable.google_pay_button, R.drawable.google_pay_button, "AndroidPay", "android_pay", "androidpay"),
	CHASE(5, T.paymentsSelectPayment.chasePay, R.drawable.chase_pay_mark_small, R.drawable.chase_pay_mark_small, "ChasePay", "chase", "chase"),
	/**
	 * For B2B the hybris id differs from its instrument name, so lookups by hybris id and by
	 * instrument name are not interchangeable.
	 */
	B2B(6, T.paymentsSelectPayment.euroShell, R.drawable.euroshell_icon, R.drawable.euroshell_icon, "B2B", "B2B", "euroShell");

	/**
	 * It represents the payment method identifier.
	 */
	private int id;
	/**
	 * It represents the name. The title to display on the views.
	 */
	private String name;
	/**
	 * It represents the icon that must be shown with the value.
	 */
	private int iconResId;
	/**
	 * It represents the logo that must be shown with the value.
	 */
	private int logoResId;
	/**
	 * Name of the payment method for the analytics.
	 */
	private String analyticsName;
	/**
	 * It represents the payment instrument name, used to look up a payment method.
	 */
	private final String paymentInstrumentName;
	/**
	 * Hybris identifier of the payment method.
	 */
	private String hybrisId;
	/**
	 * Whether the pin of this payment method has been verified.
	 */
	private boolean isPinVerified;

	/**
	 * Only isPinVerified is mutable state; since enum constants are singletons, setting it affects
	 * every holder of the constant.
	 */
	PaymentMethod(int id, String name, int iconResId, int logoResId, String analyticsName, String paymentInstrumentName, String hybrisId) {
		this.id = id;
		this.name = name;
		this.iconResId = iconResId;
		this.logoResId = logoResId;
		this.analyticsName = analyticsName;
		this.paymentInstrumentName = paymentInstrumentName;
		this.hybrisId = hybrisId;
	}

	/**
	 * Walks the array from the end, so the result is reversed: {1, 5} gives [CHASE, PAYPAL].
	 * Unknown ids are dropped silently and a null array yields an empty list.
	 */
	public static List<PaymentMethod> parseArray(int[] paymentMethodIds) {
		List<PaymentMethod> paymentResponseList = new ArrayList<>();
		if (paymentMethodIds != null) {
			for (int i = paymentMethodIds.length - 1; i >= 0; i--) {
				try {
					paymentResponseList.add(getById(paymentMethodIds[i]));
				} catch (IllegalArgumentException illegalArgumentException) {
					// These two calls have no effect; the bad id is simply skipped.
					PaymentMethod.class.getSimpleName();
					illegalArgumentException.getMessage();
				}
			}
		}
		return paymentResponseList;
	}

	/**
	 * Throws IllegalArgumentException rather than returning null when no constant has this id.
	 */
	public static PaymentMethod getById(int id) throws IllegalArgumentException {
		for (PaymentMethod paymentMethod : PaymentMethod.values()) {
			if (paymentMethod.getId() == id) {
				return paymentMethod;
			}
		}
		throw new IllegalArgumentException("Invalid payment method id: " + id);
	}

	/**
	 * A null id never matches, because equals is called on the stored hybris id, so null ends in
	 * the exception.
	 */
	public static PaymentMethod getByHybrisId(String id) throws IllegalArgumentException {
		for (PaymentMethod paymentMethod : PaymentMethod.values()) {
			if (paymentMethod.getHybrisId().equals(id)) {
				return paymentMethod;
			}
		}
		throw new IllegalArgumentException("Invalid payment method id: " + id);
	}

	/**
	 * Matching is exact and case-sensitive; "AndroidPay" does not match "android_pay".
	 */
	public static PaymentMethod getByPaymentInstrument(String paymentInstrumentName) throws IllegalArgumentException {
		for (PaymentMethod paymentMethod : PaymentMethod.values()) {
			if (paymentMethod.getPaymentInstrumentName().equals(paymentInstrumentName)) {
				return paymentMethod;
			}
		}
		throw new IllegalArgumentException("Invalid payment method with instrument name: " + paymentInstrumentName);
	}

	/**
	 * Gets the id.
	 *
	 * @return the id.
	 */
	public final int getId() {
		return id;
	}

	/**
	 * Gets the id as string.
	 *
	 * @return The id as string.
	 */
	public final String getIdAsString() {
		return String.valueOf(id);
	}

	/**
	 * Gets the name.
	 *
	 * @return the name.
	 */
	public final String getName() {
		return name;
	}

	/**
	 * Gets the icon res id.
	 *
	 * @return the iconResId.
	 */
	public final int getIconResId() {
		return iconResId;
	}

	/**
	 * Gets the logo res id.
	 *
	 * @return the logoResId.
	 */
	public final int getLogoResId() {
		return logoResId;
	}

	/**
	 * Gets the analytics name.
	 *
	 * @return the analyticsName.
	 */
	public final String getAnalyticsName() {
		return analyticsName;
	}

	/**
	 * Gets the payment instrument name.
	 *
	 * @return The payment instrument name.
	 */
	public final String getPaymentInstrumentName() {
		return paymentInstrumentName;
	}

	/**
	 * Gets the hybris id.
	 *
	 * @return The hybris id.
	 */
	public final String getHybrisId() {
		return hybrisId;
	}

	/**
	 * Gets the is pin verified.
	 *
	 * @return True if the pin is verified.
	 */
	public final boolean isPinVerified() {
		return isPinVerified;
	}

	/**
	 * Sets the is pin verified.
	 *
	 * @param isPinVerified
	 * 		{@value True} if the pin is verified.
	 */
	public final void setPinVerified(boolean isPinVerified) {
		this.isPinVerified = isPinVerified;
	}
}
