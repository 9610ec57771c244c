package com.cynovia.common.model.global.config;

import a6.b_2;

/**
 * Deserialized link entry; every field may be null when absent.
 */
public class ConnectShell {

	@b_2("channel_icon")
	private String channelIcon;

	@b_2("channel_name")
	private String channelName;

	@b_2("url")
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
