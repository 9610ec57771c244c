package com.telnono.motoristphoenix.model.obvenex;

import java.io.Serializable;
import java.util.Date;

/**
 * A shop offer as shown in my offers: the CMS content (title, texts, images, dates, code) joined
 * with the locally stored state (the "new" flag and whether the user accepted it).
 */
public class ShopOffer implements Serializable {

    private String uid;
    private Date startDate;
    private Date endDate;
    private String title;
    private String description;
    private String listImageUrl;
    private String detailImageUrl;
    private String code;
    private boolean isNew = true;
    private boolean acceptedStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Date getStartDate() {
        return startDate;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getListImageUrl() {
        return listImageUrl;
    }

    public void setListImageUrl(String listImageUrl) {
        this.listImageUrl = listImageUrl;
    }

    public String getDetailImageUrl() {
        return detailImageUrl;
    }

    public void setDetailImageUrl(String detailImageUrl) {
        this.detailImageUrl = detailImageUrl;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getAcceptedStatus() {
        return acceptedStatus;
    }

    public void setAcceptedStatus(boolean acceptedStatus) {
        this.acceptedStatus = acceptedStatus;
    }

    /**
     * An offer with no end date never expires.
     */
    public boolean isExpired() {
        return endDate != null && endDate.before(new Date());
    }

    /**
     * Valid once started and until it expires.
     */
    public boolean isValid() {
        return (startDate == null || !startDate.after(new Date())) && !isExpired();
    }
}
