/*
 * Declares an empty public class with no fields or methods.
 */
package com.cynovia.common.model.rateme;

public class RateMeActionsParams {

}
