/*
 * Member access and refresh tokens with a ttl, read from JSON and stored in "frnV2MemberToken".
 * The token also keeps a foreign reference back to its FrnV2FrnUser, which is stored but has no
 * getter or setter here.
 */
package com.telnono.motoristphoenix.model.frnv2;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@SuppressWarnings("unused")
@DatabaseTable(tableName = "frnV2MemberToken")
public class FrnV2MemberToken {

    /**
     * Generated key; setId exists so that callers can point an object at an existing row.
     */
    @DatabaseField(generatedId = true)
    private Long id;

    @SerializedName("memberAccessToken")
    @DatabaseField
    private String memberAccessToken;

    @SerializedName("memberRefreshToken")
    @DatabaseField
    private String memberRefreshToken;

    /**
     * Stored exactly as received; this class does not convert it or check it against the current
     * time.
     */
    @SerializedName("ttl")
    @DatabaseField
    private Long ttl;

    /**
     * Back reference to the owning user with auto-create and auto-refresh. The user's own token
     * field refers to this class as well.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private FrnV2FrnUser frnV2FrnUser;

    public Long getId() {
        return id;
    }

    public String getMemberAccessToken() {
        return memberAccessToken;
    }

    public String getMemberRefreshToken() {
        return memberRefreshToken;
    }

    public Long getTtl() {
        return ttl;
    }

    /**
     * Setting an id that matches an existing row makes ORMLite update or refresh operations target
     * that row.
     */
    public void setId(final Long id) {
        this.id = id;
    }

    public void setMemberAccessToken(final String memberAccessToken) {
        this.memberAccessToken = memberAccessToken;
    }

    public void setMemberRefreshToken(final String memberRefreshToken) {
        this.memberRefreshToken = memberRefreshToken;
    }

    public void setTtl(final Long ttl) {
        this.ttl = ttl;
    }
}
