/*
 * Wraps one FeatureEnum value; toString gives its JSON key, or an empty string when unset.
 */
package com.cynovia.common.model.global.config;

public class Feature {

	private FeatureEnum feature;

	public FeatureEnum getFeature() {
		return feature;
	}

    public void setFeature(FeatureEnum feature) {
        this.feature = feature;
    }

    @Override
    public String toString() {
        return feature != null ? feature.getJson() : "";
    }
}
