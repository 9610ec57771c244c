/*
 * Carries the anonymous user id and the promotions list for a news request. The list is read from
 * the JSON key Promotions and stored as an ORMLite foreign collection of RobbinsNews rows that
 * point back here.
 */
package com.cynovia.common.service.robbins.news;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.database.dao.robbins.RobbinsCaptureBaseParam;

import java.util.Collection;

@DatabaseTable
public class RobbinsNewsParam extends RobbinsCaptureBaseParam {
    /**
     * Transient keeps the id out of the JSON body. It is still stored in its database column and
     * is sent as the GeneralUserId header.
     */
    @DatabaseField private transient String anonUserId;

    /**
     * Loaded eagerly with the parent, through up to two nested levels of foreign collections.
     */
    @SerializedName ("Promotions") @ForeignCollectionField(eager = true, maxEagerLevel = 2)
    private Collection<RobbinsNews> news;

    public String getAnonUserId() {
        return anonUserId;
    }

    public Collection<RobbinsNews> getNews() {
        return news;
    }

    public void setAnonUserId(String anonUserId) {
        this.anonUserId = anonUserId;
    }

    public void setNews(Collection<RobbinsNews> news) {
        this.news = news;
    }
}
