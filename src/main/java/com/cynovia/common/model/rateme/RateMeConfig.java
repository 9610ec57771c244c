package com.cynovia.common.model.rateme;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import urls.UrlBuilder;

/**
 * Stored rate me state; one row per generated id.
 */
@DatabaseTable
public class RateMeConfig {

	@DatabaseField(generatedId = true)
	private int id;

	/** The suspension period originally configured. */
	@DatabaseField
	private int originalSuspensionPeriod;

	/** The date which should restart the monitoring. */
	@DatabaseField
	private Date trackingResumptionDate;

	/** The date which should be used to show the rate me UI again. */
	@DatabaseField
	private Date remindMeLaterDate;

	/** Indicates if the notification has been shown yet. */
	@DatabaseField
	private boolean notificationShowFlag;

    /**
     * If this field is true, the user will never be presented again with the rating dialog.
     */
    @DatabaseField
    private boolean neverRemind;

	/**
	 * Indicates if the user chose the remind me later option.
	 */
	@DatabaseField
	private boolean remindMeLater;

	/**
	 * Stores the app version in which the rateme UI was shown.
	 */
	@DatabaseField
	private String ratedInVersion;

	public int getOriginalSuspensionPeriod() {
		return originalSuspensionPeriod;
	}

	/**
	 * Returns an empty string in place of null, so version checks never see null.
	 */
	public String getRatedInVersion() {
		return ratedInVersion == null ? "" : ratedInVersion;
	}

	public Date getRemindMeLaterDate() {
		return remindMeLaterDate;
	}

	public Date getTrackingResumptionDate() {
		return trackingResumptionDate;
	}

	public boolean isNeverRemind() {
		return neverRemind;
	}

	public boolean isNotificationShowFlag() {
		return notificationShowFlag;
	}

	public boolean isRemindMeLater() {
		return remindMeLater;
	}

	public void setNeverRemind(boolean neverRemind) {
		this.neverRemind = neverRemind;
	}

	public void setNotificationShowFlag(boolean notifiedFlag) {
		this.notificationShowFlag = notifiedFlag;
	}

	public void setOriginalSuspensionPeriod(int nDays) {
		this.originalSuspensionPeriod = nDays;
	}

	public void setRatedInVersion(String version) {
		this.ratedInVersion = version;
	}

	public void setRemindMeLater(boolean remindMeLater) {
		this.remindMeLater = remindMeLater;
	}

	public void setRemindMeLaterDate(Date remindMeLater) {
		this.remindMeLaterDate = remindMeLater;
	}

	public void setTrackingResumptionDate(Date nResumptionDate) {
		this.trackingResumptionDate = nResumptionDate;
	}

	@Override
	public String toString() {
		Map<String, String> params = new HashMap<>();

		params.put("ratedInVersion", ratedInVersion + "");
		params.put("notificationShowFlag", notificationShowFlag + "");
        params.put("neverRemind", neverRemind + "");
		params.put("remindMeLater", remindMeLater + "");
		// A null date gives an empty value, not "null", in the description.
		params.put("remindMeLaterDate", remindMeLaterDate != null ? remindMeLaterDate.toString() : "");
		params.put("trackingResumptionDate", trackingResumptionDate != null ? trackingResumptionDate.toString() : "");

		String description = "";
		// Map order is not fixed, so the lines of the description may come out in any order.
		for (String key : params.keySet()) {
			description = UrlBuilder.appendEntry(new StringBuilder().append(description).append(key).append(": "),
					params.get(key), "\n");
		}

		return description;
	}
}
