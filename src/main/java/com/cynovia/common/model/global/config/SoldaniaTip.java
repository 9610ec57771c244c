/*
 * Describes one tip item read from JSON by Gson, with text, media URLs, a category, a sort order
 * and a list of parameter entries. Identity rests only on the id field: equals and hashCode both
 * use it and ignore everything else. The image URL is not returned raw but passed with the current
 * screen width through ErrorMapper.resolveImageUrl. OrderComparator sorts tips by category name
 * first and sort order second. The class is Serializable, and so is its parameter type.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.util.DeviceUtils;

import util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import mapper.ErrorMapper;

public class SoldaniaTip implements Serializable {
    /**
     * These four constants are parameter identifiers; their strings are used as given and not
     * interpreted here.
     */
    public static final String HIGH_SPEED_ACCELERATION_PARAMETER = "hahs";
    public static final String HIGH_SPEED_BRAKING_PARAMETER = "hbhs";
    public static final String LOW_SPEED_ACCELERATION_PARAMETER = "hals";
    public static final String LOW_SPEED_BRAKING_PARAMETER = "hbls";

    @SerializedName("body_text")
    private String bodyText;
    @SerializedName("category_id")
    private Long categoryId;
    @SerializedName("category_name")
    private String categoryName;
    /**
     * The JSON key id maps to this field, which alone decides equality and hash code.
     */
    @SerializedName("id")
    private Long dynamoId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("name")
    private String name;
    @SerializedName("parameter")
    private List<SoldaniaTipParameter> parameters;
    @SerializedName("sort_order")
    private Integer sortOrder;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("video_url")
    private String videoUrl;

    public String getBodyText() {
        return bodyText;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public Long getDynamoId() {
        return dynamoId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public String getName() {
        return name;
    }

    public List<SoldaniaTipParameter> getParameters() {
        // A missing list gives a fresh empty ArrayList on every call, so anything added to that
        // returned list is not stored in the tip.
        return parameters == null ? new ArrayList<>() : parameters;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SoldaniaTip that = (SoldaniaTip) o;

        // Two tips with null ids count as equal, matching hashCode, which gives 0 for a null id.
        return dynamoId != null ? dynamoId.equals(that.dynamoId) : that.dynamoId == null;
    }

    public String getImageUrl() {
        // Only a URL that StringUtils.isEmpty reports as non-empty goes to
        // ErrorMapper.resolveImageUrl along with DeviceUtils.getScreenWidth(); otherwise the
        // stored value, null or empty, comes back unchanged. The result can therefore differ
        // between devices.
        if (!StringUtils.isEmpty(imageUrl)) {
            return ErrorMapper.resolveImageUrl(DeviceUtils.getScreenWidth(), imageUrl);
        }

        return imageUrl;
    }

    @Override
    public int hashCode() {
        return dynamoId != null ? dynamoId.hashCode() : 0;
    }

    /**
     * Requires a non-null category name on both tips, and a non-null sort order whenever the names
     * match; a null in either place throws NullPointerException. For example, tips in category "A"
     * with orders 2 and 1 sort as 1 then 2, and every "A" tip comes before any "B" tip.
     */
    public static class OrderComparator implements Comparator<SoldaniaTip> {

        @Override
        public int compare(SoldaniaTip lhs, SoldaniaTip rhs) {
            if (lhs.getCategoryName().equals(rhs.getCategoryName())) {
                return lhs.getSortOrder().compareTo(rhs.getSortOrder());
            } else {
                return lhs.getCategoryName().compareTo(rhs.getCategoryName());
            }

        }
    }
}
