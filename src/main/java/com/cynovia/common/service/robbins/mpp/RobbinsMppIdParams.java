/*
 * Holds the general user id and mobile payment id for the MobilePayment post. Gson serializes the
 * fields under their annotated keys, and ORMLite stores them as table columns.
 */
package com.cynovia.common.service.robbins.mpp;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

@DatabaseTable
public class RobbinsMppIdParams extends RobbinsCaptureBaseParam {
	
	/**
	 * The key is spelled "GeneraluserId" with a lowercase u. Editing this annotation changes the
	 * JSON key that is sent.
	 */
	@SerializedName("GeneraluserId")
	@DatabaseField
	private String generalUserId;
	
	@SerializedName("MobilePaymentId")	
	@DatabaseField
	private String mobilePaymentId;
	
	/**
	 * ORMLite needs a no-argument constructor to rebuild stored rows.
	 */
	public RobbinsMppIdParams() {
		super();
	}

	public RobbinsMppIdParams(String generalUserId, String mobilePaymentId) {
		super();
		this.generalUserId = generalUserId;
		this.mobilePaymentId = mobilePaymentId;
	}

	public String getGeneralUserId() {
		return generalUserId;
	}

	public String getMobilePaymentId() {
		return mobilePaymentId;
	}

	public void setGeneralUserId(String generalUserId) {
		this.generalUserId = generalUserId;
	}

	public void setMobilePaymentId(String mobilePaymentId) {
		this.mobilePaymentId = mobilePaymentId;
	}
}
