package com.cynovia.common.service.apigee;

import com.google.gson.annotations.SerializedName;

/**
 * Class that models Apigee errors
 */
public class Fault {

	/**
	 * Wraps the "fault" object of an Apigee error body.
	 */
	@SerializedName("fault")
	private FaultString fault;

}
