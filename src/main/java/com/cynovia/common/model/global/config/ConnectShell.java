/*
 * Carries three strings that Gson reads from channel_icon, channel_name and url. There are no
 * setters, so only deserialisation fills them, and absent keys stay null.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

public class ConnectShell {

	@SerializedName("channel_icon")
	private String channelIcon;

	@SerializedName("channel_name")
	private String channelName;

	@SerializedName("url")
	private String url;

	public String getChannelIcon() {
		return channelIcon;
	}

	public String getChannelName() {
		return channelName;
	}

	public String getUrl() {
		return url;
	}
}
