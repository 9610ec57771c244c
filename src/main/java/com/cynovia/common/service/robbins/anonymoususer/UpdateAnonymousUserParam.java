/*
 * Request body for updating a general user. Gson writes each field under the server's property
 * name, taking most values from an existing user plus a caller-supplied market.
 */
package com.cynovia.common.service.robbins.anonymoususer;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class UpdateAnonymousUserParam extends RobbinsGuidBaseParam
{
    /**
     * A fixed OData type tag, sent with every update so the server knows the entity type.
     */
    @SerializedName("odata.type")
    private String type = "Robbins.DataModel.GeneralUser";

    @SerializedName("Id")
    private String id;

    @SerializedName("Market")
    private String market;

    @SerializedName("AccountId")
    private String accountId;

    @SerializedName("Active")
    private Boolean active;

    @SerializedName("Region_Id")
    private String regionId;

    @SerializedName("CollectBadges")
    private Boolean collectBadges;

    @SerializedName("EuroCardId")
    private String euroCardId;

    public UpdateAnonymousUserParam(RobbinsAnonymousUser anonymousUser, String market,
            String guid)
    {
        // The guid goes to the base param, where the update service reads it to build the URL;
        // anonymousUser must be non-null.
        super(guid);
        this.market = market;
        this.euroCardId = anonymousUser.getEuroCardId();
        this.id = anonymousUser.getId();
        this.accountId = anonymousUser.getAccountId();
        this.active = anonymousUser.getActive();
        this.collectBadges = anonymousUser.areCollectBadgesEnabled();
    }
}
