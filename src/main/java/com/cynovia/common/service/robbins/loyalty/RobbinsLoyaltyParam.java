/*
 * Holds the loyalty request data and extends RobbinsCaptureBaseParam. The same fields serve Gson,
 * which writes them as GeneralUserId, OnlineStatus and LoyaltyId, and ORMLite, which stores them
 * as table columns.
 */
package com.cynovia.common.service.robbins.loyalty;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

@DatabaseTable
public class RobbinsLoyaltyParam extends RobbinsCaptureBaseParam {
	
	@SerializedName("GeneralUserId")
	@DatabaseField
	private String anonUserId;
	
	@SerializedName("OnlineStatus")	
	@DatabaseField
	private boolean onlineStatus;
	
	@SerializedName("LoyaltyId")	
	@DatabaseField
	private String loyaltyId;

	/**
	 * ORMLite needs a no-argument constructor to build rows when reading them back.
	 */
	public RobbinsLoyaltyParam() {
		super();
	}

	public RobbinsLoyaltyParam(String anonUserId, boolean onlineStatus, String loyaltyId) {
		super();
		this.anonUserId = anonUserId;
		this.onlineStatus = onlineStatus;
		this.loyaltyId = loyaltyId;
	}

	public String getAnonUserId() {
		return anonUserId;
	}
	
	public String getLoyaltyId() {
		return loyaltyId;
	}

	public boolean isOnlineStatus() {
		return onlineStatus;
	}
	
	public void setAnonUserId(String anonUserId) {
		this.anonUserId = anonUserId;
	}

	public void setLoyaltyId(String loyaltyId) {
		this.loyaltyId = loyaltyId;
	}

	public void setOnlineStatus(boolean onlineStatus) {
		this.onlineStatus = onlineStatus;
	}
}
