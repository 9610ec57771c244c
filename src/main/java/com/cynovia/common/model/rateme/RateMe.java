/*
 * Holds rating-prompt settings read from JSON through Gson: a list of actions and two integer
 * periods. toString builds a multi-line text from these settings.
 */
package com.cynovia.common.model.rateme;

import com.google.gson.annotations.SerializedName;

import strings.StringAppender;

import urls.UrlBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RateMe {

	@SerializedName("actions")
	private List<CmsRateMeAction> actions;

	@SerializedName("remindPeriod")
	private int remindMeLaterPeriod;

	@SerializedName("suspensionPeriod")
	private int suspensionPeriod;

	/**
	 * Builds and returns the description of this configuration.
	 * 
	 * @return The description.
	 */
	@Override
	public String toString() {
		// HashMap iteration order is not defined, so the three lines can come out in any order.
		Map<String, String> params = new HashMap<>();

		params.put("remindLaterPeriod", remindMeLaterPeriod + "");
		params.put("suspensionPeriod", suspensionPeriod + "");
		String actionsAsString = "";
		// getActions covers the case where actions was never set.
		for (CmsRateMeAction action : getActions()) {
			// Each action is written on its own line, led by the "   " string and ended by a
			// newline.
			actionsAsString = StringAppender.appendTo(actionsAsString, "   ").append(action.toString())
					.append("\n").toString();
		}
		params.put("actions: ", actionsAsString);

		String description = "";
		for (String key : params.keySet()) {
			description = UrlBuilder.appendEntry(new StringBuilder().append(description).append(key).append(": "),
					params.get(key), "\n");
		}

		return description;
	}

	/**
	 * Never returns null and always returns a new list, so changing the result leaves the stored
	 * actions untouched.
	 */
	public List<CmsRateMeAction> getActions() {
		if (actions == null) {
			return new ArrayList<>();
		} else {
			return new ArrayList<>(actions);
		}
	}

	public int getRemindMeLaterPeriod() {
		return remindMeLaterPeriod;
	}

	public int getSuspensionPeriod() {
		return suspensionPeriod;
	}
}
