package com.cynovia.common.model.global.translations;

import json.JsonName;

/**
 * Share texts, one per channel (mail, twitter, facebook) for each shared item: app, offer, station
 * locator and drive challenge.
 */
public final class Social {

    @JsonName("app_share_mail")
    public String appShareMail;

    @JsonName("app_share_motorist")
    public String appShareMotorist;

    @JsonName("app_share_twitter")
    public String appShareTwitter;

    @JsonName("app_share_facebook")
    public String appShareFacebook;

    @JsonName("offer_share_twitter")
    public String offerShareTwitter;

    @JsonName("offer_share_facebook")
    public String offerShareFacebook;

    @JsonName("offer_share_mail")
    public String offerShareMail;

    /**
     * Subject and body used for mail sharing, separate from the per-item mail texts above.
     */
    @JsonName("mail_subject")
    public String mailSubject;

    @JsonName("mail_text")
    public String mailText;

    @JsonName("station_locator_share_twitter")
    public String ralveTorShareTwitter;

    @JsonName("station_locator_share_facebook")
    public String ralveTorShareFacebook;

    @JsonName("station_locator_share_mail")
    public String ralveTorShareMail;

    @JsonName("drive_challenge_share_twitter")
    public String drivePritaVelTwitter;

    @JsonName("drive_challenge_share_facebook")
    public String drivePritaVelFacebook;

    @JsonName("drive_challenge_share_mail")
    public String drivePritaVelMail;
}
