package com.cynovia.common.model.global.config;

import a6.b_2;

import java.util.Date;

/**
 * Dates are mapped straight from the config by the deserializer, not parsed here, and are stored
 * and returned without copying.
 */
public class CrmLoyaltyMessage {

    @b_2("uid")
    private String uid;

    @b_2("image")
    private String image;

    @b_2("title")
    private String title;

    @b_2("body")
    private String body;

    @b_2("start_date")
    private Date startDate;

    @b_2("expiration_date")
    private Date expirationDate;

    public CrmLoyaltyMessage() {
    }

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
        return "title= " + title + "; body=" + body;
    }
}
