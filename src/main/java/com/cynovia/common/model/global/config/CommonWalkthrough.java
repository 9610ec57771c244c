/*
 * Declares the four text accessors a walkthrough item must expose.
 */
package com.cynovia.common.model.global.config;

public interface CommonWalkthrough {

	String getDescription();

	String getImageUrl();

	String getTitle();

	String getVideoUrl();
}
