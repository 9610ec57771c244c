/*
 * Maps a shop offer's accepted and new flags to an ORMLite table keyed by uid, with getters that
 * turn unset columns into fixed defaults.
 */
package com.cynovia.common.database.dao.shopoffer;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class DBShopOffer {
    /**
     * Primary key, so two objects with the same uid address the same row.
     */
    @DatabaseField(id = true)
    private String uid;
    @DatabaseField
    private Boolean acceptedStatus;
    @DatabaseField
    private Boolean isNew;

    /**
     * A null column, as for a row whose flag was never stored, reads as not accepted.
     */
    public boolean getAcceptedStatus() {
        return acceptedStatus == null ? false : acceptedStatus;
    }

    /**
     * A null column reads as true, so an offer counts as new until a false value is stored with
     * setNew.
     */
    public boolean getNew() {
        return isNew == null ? true : isNew;
    }

    public String getUid() {
        return uid;
    }

    public void setAcceptedStatus(Boolean acceptedStatus) {
        this.acceptedStatus = acceptedStatus;
    }

    public void setNew(Boolean aNew) {
        isNew = aNew;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
