package com.cynovia.common.service.robbins.anonymoususer;

import serialization.JsonName;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.service.robbins.RobbinsGuidBaseParam;

public class UpdateAnonymousUserParam extends RobbinsGuidBaseParam
{
    /**
     * Fixed type tag serialized with every update so the server reads the body as a GeneralUser.
     */
    @JsonName("odata.type")
    private String type = "Robbins.DataModel.GeneralUser";

    @JsonName("Id")
    private String id;

    @JsonName("Market")
    private String market;

    @JsonName("AccountId")
    private String accountId;

    @JsonName("Active")
    private Boolean active;

    @JsonName("Region_Id")
    private String regionId;

    @JsonName("CollectBadges")
    private Boolean collectBadges;

    @JsonName("EuroCardId")
    private String euroCardId;

    /**
     * Copies fields from the given user; anonymousUser must be non-null. regionId is never set
     * here, so it stays null.
     */
    public UpdateAnonymousUserParam(RobbinsAnonymousUser anonymousUser, String market,
            String guid)
    {
        super(guid);
        this.market = market;
        this.euroCardId = anonymousUser.getEuroCardId();
        this.id = anonymousUser.getId();
        this.accountId = anonymousUser.getAccountId();
        this.active = anonymousUser.getActive();
        this.collectBadges = anonymousUser.areCollectBadgesEnabled();
    }
}
