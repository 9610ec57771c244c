/*
 * Concrete Robbins service using the base parameter type and untyped Object results, with no
 * overrides.
 */
package com.cynovia.common.service.robbins;

public class RobbinsTestWebService extends RobbinsWebServiceV3<RobbinsBaseParam, Object> {
}
