package com.cynovia.common.service.apigee;

import a6.b_2;

/**
 * Class that models Apigee errors
 */
public class Fault {

	/**
	 * Wraps the "fault" object of an Apigee error body.
	 */
	@b_2("fault")
	private FaultString fault;

}
