/*
 * Maps one promotion from the JSON response (PromotionId, ExpiryDate) to an ORMLite table row
 * whose primary key is the promotion id, linked back to the RobbinsNewsParam it came with.
 */
package com.cynovia.common.service.robbins.news;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class RobbinsNews {

    @SerializedName("ExpiryDate") @DatabaseField private Date expiryDate;
    @SerializedName("PromotionId") @DatabaseField(id = true) private String promotionId;

    /**
     * Back-reference to the owning param. It is transient, so Gson skips it, and ORMLite stores it
     * as a foreign key. ORMLite creates the parent row if needed when this row is created, and
     * reloads the parent when this row is queried.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true) private transient RobbinsNewsParam robbinsNewsParam;

    /**
     * ORMLite and Gson need this no-argument constructor to create an instance before they fill in
     * its fields.
     */
    public RobbinsNews() {
    }

    public RobbinsNews(String promotionId, Date expiryDate) {
        this.promotionId = promotionId;
        this.expiryDate = expiryDate;
    }

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public RobbinsNewsParam getRobbinsNewsParam() {
        return robbinsNewsParam;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setRobbinsNewsParam(RobbinsNewsParam robbinsNewsParam) {
        this.robbinsNewsParam = robbinsNewsParam;
    }
}
