/*
 * Models the newer offer shape that Gson reads from JSON. Dates are held as strings in yyyy-MM-dd
 * HH:mm form and parsed in UTC on every getter call. Instances come from Gson through the empty
 * constructor or from the all-fields constructor. No setters exist; only subclasses or package
 * code can reach the protected uid and date fields.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.BarcodeFormat;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CmsShopOfferV2 {

    /**
     * Minutes are the finest unit, and a time such as 14:30 means 14:30 UTC whatever the device
     * zone is.
     */
    protected static final String DATE_FORMAT = "yyyy-MM-dd HH:mm";

    @SerializedName("uid")
    protected String uid;

    @SerializedName("start_date")
    protected String startDate;

    @SerializedName("end_date")
    protected String endDate;

    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("push_notification_text")
    private String pushNotificationText;

    /**
     * The JSON key code lands here as text, unlike CmsShopOffer, where code is an Integer.
     */
    @SerializedName("code")
    private String barCodeNumber;

    @SerializedName("barcode_format")
    private BarcodeFormat barcodeFormat;

    @SerializedName("burndown_timer")
    private Integer burndownTimer;

    @SerializedName("participating_stations")
    private String participatingStations;

    /**
     * Builds a new formatter on each call, so concurrent getter calls never share one
     * SimpleDateFormat. Null input and text that does not match the pattern both return null.
     */
    private Date parseDate(String date) {
        if (date == null) {
            return null;
        }
        // The class name is written out, so a subclass static field with the same name would not
        // change the pattern used here.
        DateFormat dateFormat = new SimpleDateFormat(CmsShopOfferV2.DATE_FORMAT, Locale.US);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return dateFormat.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public CmsShopOfferV2() {
        // Empty
    }

    public CmsShopOfferV2(final String uid, final String startDate, final String endDate, final String title,
                          final String description, final String image, final String pushNotificationText,
                          final String barCodeNumber, final BarcodeFormat barcodeFormat, final Integer burndownTimer,
                          final String participatingStations) {
        this.uid = uid;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.description = description;
        this.image = image;
        this.pushNotificationText = pushNotificationText;
        this.barCodeNumber = barCodeNumber;
        this.barcodeFormat = barcodeFormat;
        this.burndownTimer = burndownTimer;
        this.participatingStations = participatingStations;
    }

    public String getBarCodeNumber() {
        return barCodeNumber;
    }

    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    public Integer getBurndownTimer() {
        return burndownTimer;
    }

    public String getDescription() {
        return description;
    }

    public Date getEndDate() {
        return parseDate(endDate);
    }

    public String getImage() {
        return image;
    }

    public String getParticipatingStations() {
        return participatingStations;
    }

    public String getPushNotificationText() {
        return pushNotificationText;
    }

    public Date getStartDate() {
        return parseDate(startDate);
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }
}
