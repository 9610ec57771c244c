package com.cynovia.common.service.apigee;

import a6.b_2;

/**
 * Holds the "faultstring" text inside an Apigee fault.
 */
public class FaultString {

	@b_2("faultstring")
	private String faultString;

}
