/*
 * Response model for customer info, filled by Gson: a login user, an offer opt-in status and a
 * list of Link entries. findLinkByRel returns the first link whose rel matches, ignoring case. It
 * returns null when there are no links or none matches. offerOptinStatus has no setter, so only
 * deserialization fills it.
 */
package com.telnono.motoristphoenix.service.loyalty.getcustomerinfo;

import com.google.gson.annotations.SerializedName;

import com.telnono.motoristphoenix.model.loyalty.SolUser;

import java.util.List;

public class UserWrapper {

    @SerializedName("login")
    private SolUser login;

    @SerializedName("offer_optin_status")
    private Integer offerOptinStatus;

    @SerializedName("links")
    private List<Link> links;

    public UserWrapper() {

    }

    /**
     * @param rel the rel
     * @return the link
     */
    public final Link findLinkByRel(String rel) {
        // The loop stops at the first match in list order, so with duplicate rels the earlier link
        // is returned.
        Link requestedLink = null;
        if (this.links != null) {
            for (Link link : this.links) {
                if (link.isRelType(rel)) {
                    requestedLink = link;
                    break;
                }
            }
        }
        return requestedLink;
    }


    /**
     * @return the offerOptinStatus
     */
    public final Integer getOfferOptinStatus() {
        return offerOptinStatus;
    }

    /**
     * @return the login
     */
    public final SolUser getLogin() {
        return login;
    }

    /**
     * @param links the links to set
     */
    public final void setLinks(List<Link> links) {
        this.links = links;
    }

    /**
     * @param login the login to set
     */
    public final void setLogin(SolUser login) {
        this.login = login;
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder()
            .append("FrnV2UserWrapper [")
            .append("login=").append(this.login)
            .append(", offerOptinStatus=").append(this.offerOptinStatus)
            .append(", links=")
            .append(this.links)
            .append("]");

        return builder.toString();
    }
}
