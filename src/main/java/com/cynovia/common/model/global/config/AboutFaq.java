/*
 * FAQ section Gson fills from the "questions", "thumbnail" and "video_url" keys, handing out
 * questions as a list of the abstract question type.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class AboutFaq extends AbstractFaq {

	@SerializedName("questions")
	protected List<AboutFaqQuestion> questions;

	@SerializedName("thumbnail")
	private String thumbnail;

	@SerializedName("video_url")
	private String videoUrl;

	public String getThumbnail() {
		return thumbnail;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	@Override
	public List<AbstractFaqQuestion> getQuestions() {
		// A new list on each call, empty when the key was absent, so callers can change it without
		// touching the parsed questions.
		return questions == null ? new ArrayList<AbstractFaqQuestion>() : new ArrayList<AbstractFaqQuestion>(questions);
	}

	@Override
	public String toString() {
		return "AboutFaq [questions=" + questions + "]";
	}

}
