/*
 * Share texts for the app, offers, station locator and a drive challenge over mail, Twitter and
 * Facebook, plus a mail subject and body. Gson binds every field by its key, and a missing key
 * leaves that field null.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

public final class Social {

    @SerializedName("app_share_mail")
    public String appShareMail;

    @SerializedName("app_share_motorist")
    public String appShareMotorist;

    @SerializedName("app_share_twitter")
    public String appShareTwitter;

    @SerializedName("app_share_facebook")
    public String appShareFacebook;

    @SerializedName("offer_share_twitter")
    public String offerShareTwitter;

    @SerializedName("offer_share_facebook")
    public String offerShareFacebook;

    @SerializedName("offer_share_mail")
    public String offerShareMail;

    /**
     * The subject and body are separate keys, so a mail can end up with one set and the other
     * null.
     */
    @SerializedName("mail_subject")
    public String mailSubject;

    @SerializedName("mail_text")
    public String mailText;

    /**
     * These fields and the drive-challenge ones below are named differently from their keys; Gson
     * uses only the annotation strings when loading them.
     */
    @SerializedName("station_locator_share_twitter")
    public String ralveTorShareTwitter;

    @SerializedName("station_locator_share_facebook")
    public String ralveTorShareFacebook;

    @SerializedName("station_locator_share_mail")
    public String ralveTorShareMail;

    @SerializedName("drive_challenge_share_twitter")
    public String drivePritaVelTwitter;

    @SerializedName("drive_challenge_share_facebook")
    public String drivePritaVelFacebook;

    @SerializedName("drive_challenge_share_mail")
    public String drivePritaVelMail;
}
