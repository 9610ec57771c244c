package com.chase.payments.sdk;

import java.io.Serializable;

/**
 * Stand-in for the Chase Pay SDK's checkout metadata (extra merchant data of a checkout request);
 * the SDK is not served by any registry.
 */
public class CheckoutMetadata implements Serializable {
}
