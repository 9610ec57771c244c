/*
 * Holds the "faultstring" text of an Apigee error body, filled by Gson.
 */
package com.cynovia.common.service.apigee;

import com.google.gson.annotations.SerializedName;

public class FaultString {

	@SerializedName("faultstring")
	private String faultString;

}
