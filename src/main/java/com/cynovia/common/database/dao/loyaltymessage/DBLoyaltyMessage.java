package com.cynovia.common.database.dao.loyaltymessage;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * DBLoyalty Message class
 */
@DatabaseTable
public class DBLoyaltyMessage {
    /**
     * The loyalty message uid.
     */
    @DatabaseField(id = true)
    private String uid;

    /**
     * The loyalty message is read.
     */
    @DatabaseField
    private Boolean isRead;

    /**
     * The loyalty message is new.
     */
    @DatabaseField
    private Boolean isNew;

    /**
     * Get the uid of the loyalty message.
     *
     * @return The data uid.
     */
    public String getUid() {
        return uid;
    }

    /**
     * See if the loyalty message is read.
     *
     * @return If it is read.
     */
    public boolean getRead() {
        // A missing or never-set flag counts as unread, so stored rows without the column read as
        // false.
        if (isRead == null) {
            return false;
        }
        return isRead;
    }

    /**
     * See if the loyalty message is new.
     *
     * @return If it is new.
     */
    public boolean getNew() {
        // Unlike the read flag, a null value here counts as new, so a message starts as new until
        // explicitly set.
        if (isNew == null) {
            return true;
        }
        return isNew;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setRead(Boolean read) {
        isRead = read;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    /**
     * Identity is the uid alone, so uid must be set before equals or hashCode is called or they
     * throw.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DBLoyaltyMessage that = (DBLoyaltyMessage) o;

        return uid.equals(that.uid);

    }

    @Override
    public int hashCode() {
        return uid.hashCode();
    }
}
