/*
 * Groups vehicle makes under one id, with a localized name, a sort order, a thumbnail and a title,
 * all read from JSON by Gson. The makes list also carries an ORMLite eager foreign-collection
 * annotation, so ORMLite loads the makes together with the group when a group row is read.
 * Equality and hash code depend on the id alone, and a missing makes list is presented as an empty
 * list.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.ForeignCollectionField;

import java.util.ArrayList;
import java.util.List;

public class SoldaniaVehicleMakeGroup {

    @SerializedName("id")
    private Long dynamoId;
    @SerializedName("localized_name")
    private String localizedName;
    @SerializedName("makes")
    @ForeignCollectionField(eager = true)
    private List<SoldaniaVehicleMake> makes;
    @SerializedName("name")
    private String name;
    @SerializedName("sort_order")
    private Integer sortOrder;
    @SerializedName("thumbnail")
    private String thumbnail;
    @SerializedName("title")
    private String title;

    public Long getDynamoId() {
        return dynamoId;
    }

    public String getLocalizedName() {
        return localizedName;
    }

    public List<SoldaniaVehicleMake> getMakes() {
        // A null list gives a new empty ArrayList on each call; anything added to it is not kept
        // in the group.
        return makes == null ? new ArrayList<>() : makes;
    }

    public String getName() {
        return name;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SoldaniaVehicleMakeGroup that = (SoldaniaVehicleMakeGroup) o;

        // Only the id is compared, so two groups with different names but the same id are equal,
        // and two groups with null ids are also equal.
        return dynamoId != null ? dynamoId.equals(that.dynamoId) : that.dynamoId == null;
    }

    @Override
    public int hashCode() {
        return dynamoId != null ? dynamoId.hashCode() : 0;
    }
}
