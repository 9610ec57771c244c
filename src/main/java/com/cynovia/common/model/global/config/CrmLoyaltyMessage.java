/*
 * Represents a loyalty message with text, an image and a validity window, filled by Gson or by the
 * all-fields constructor. Unlike the offer classes, start_date and expiration_date are Date
 * fields, so the Gson instance's date handling parses them.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class CrmLoyaltyMessage {

    @SerializedName("uid")
    private String uid;

    @SerializedName("image")
    private String image;

    @SerializedName("title")
    private String title;

    @SerializedName("body")
    private String body;

    @SerializedName("start_date")
    private Date startDate;

    @SerializedName("expiration_date")
    private Date expirationDate;

    public CrmLoyaltyMessage() {
    }

    /**
     * The Date arguments are stored as given, so later changes to those objects show through the
     * getters.
     */
    public CrmLoyaltyMessage(String uid, String image, String title, String body,
                             Date startDate, Date expirationDate) {
        this.uid = uid;
        this.image = image;
        this.title = title;
        this.body = body;
        this.startDate = startDate;
        this.expirationDate = expirationDate;
    }

    public String getBody() {
        return body;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public String getImage() {
        return image;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }

    @Override
    public String toString() {
        // Only title and body are printed; uid, image and the dates are left out.
        return "title= " + title + "; body=" + body;
    }
}
