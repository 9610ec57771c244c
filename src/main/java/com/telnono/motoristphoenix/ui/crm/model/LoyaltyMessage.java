package com.telnono.motoristphoenix.ui.crm.model;

import com.cynovia.common.database.dao.loyaltymessage.DBLoyaltyMessage;
import com.cynovia.common.model.global.config.CrmLoyaltyMessage;

import java.io.Serializable;
import java.util.Date;

/**
 * A CRM loyalty message as listed: the configured content joined with the locally stored state
 * (new and read flags). A message with no stored row is new and unread.
 */
public class LoyaltyMessage implements Serializable {

    private String uid;
    private String image;
    private String title;
    private String body;
    private Date startDate;
    private Date expirationDate;
    private boolean isNew = true;
    private boolean read;

    public LoyaltyMessage(CrmLoyaltyMessage config, DBLoyaltyMessage dbMessage) {
        uid = config.getUid();
        image = config.getImage();
        title = config.getTitle();
        body = config.getBody();
        startDate = config.getStartDate();
        expirationDate = config.getExpirationDate();
        if (dbMessage != null) {
            isNew = dbMessage.getNew();
            read = dbMessage.getRead();
        }
    }

    public String getUid() {
        return uid;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    /**
     * The body as a list row shows it: the HTML text without its images.
     */
    public String getBodyForList() {
        return body == null ? "" : body.replaceAll("(?i)<img[^>]*>", "");
    }

    public Date getStartDate() {
        return startDate;
    }

    public Date getExpirationDate() {
        return expirationDate;
    }

    public boolean getNew() {
        return isNew;
    }

    public void setNew(boolean isNew) {
        this.isNew = isNew;
    }

    public boolean getRead() {
        return read;
    }
}
