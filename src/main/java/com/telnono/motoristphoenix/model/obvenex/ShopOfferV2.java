/*
 * Models an offer whose content comes from a CMS record and whose activation date comes from an
 * optional database record. Once activated, an offer stays usable for a burndown window counted
 * from the activation date. It counts as expired when either that window has run out or its end
 * date has passed. isBurndownTimerExpired, isExpired, isUsed and isValid compare against the clock
 * at call time, so their results change as time passes. Equality and hashing use the id alone.
 */
package com.telnono.motoristphoenix.model.obvenex;

import com.cynovia.common.database.dao.shopoffer.DBShopOfferV2;
import com.cynovia.common.model.global.BarcodeFormat;
import com.cynovia.common.model.global.config.CmsShopOfferV2;

import java.io.Serializable;
import java.util.Date;

public class ShopOfferV2 implements Serializable, MyOffer {

    /**
     * Burndown length in seconds, used when the CMS gives none or a value of zero or less.
     */
    protected static final int DEFAULT_BURNDOWN = 300;

    protected String id;
    protected Date startDate;
    protected Date endDate;
    private String title;
    private String description;
    private String image;
    private String pushNotificationText;
    private String barcodeNumber;
    private BarcodeFormat barcodeFormat;
    protected Integer burndownTimeInSeconds;
    private String termsAndConditions;
    /**
     * Null until the offer is activated; isActivated checks only this field.
     */
    protected Date activationDate;

    public ShopOfferV2(CmsShopOfferV2 cmsOffer, DBShopOfferV2 dbShopOffer) {
        id = cmsOffer.getUid();
        startDate = cmsOffer.getStartDate();
        endDate = cmsOffer.getEndDate();
        title = cmsOffer.getTitle();
        description = cmsOffer.getDescription();
        image = cmsOffer.getImage();
        pushNotificationText = cmsOffer.getPushNotificationText();
        barcodeNumber = cmsOffer.getBarCodeNumber();
        barcodeFormat = cmsOffer.getBarcodeFormat();
        burndownTimeInSeconds = cmsOffer.getBurndownTimer();
        // For example, a CMS value of null, 0 or -5 becomes 300, while 120 is kept.
        burndownTimeInSeconds = (burndownTimeInSeconds != null && burndownTimeInSeconds > 0) ? burndownTimeInSeconds : DEFAULT_BURNDOWN;
        termsAndConditions = cmsOffer.getParticipatingStations();
        // With no database record the offer starts out not activated.
        if (dbShopOffer != null) {
            activationDate = dbShopOffer.getActivationDate();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        // Uses getClass rather than instanceof, so a subclass instance never equals a ShopOfferV2
        // with the same id.
        if (o == null || getClass() != o.getClass()) return false;

        ShopOfferV2 shopOffer = (ShopOfferV2) o;

        return (id != null ? id.equals(shopOffer.id) : shopOffer.id == null);
    }

    @Override
    public long getActivatedTimeToExpire() {
        long result;
        // An activated offer expires burndown seconds after activation, e.g. activation at 1000000
        // ms with 300 s gives 1300000 ms; otherwise the end date's milliseconds are returned.
        if (activationDate != null && burndownTimeInSeconds > 0) {
            result = activationDate.getTime() + burndownTimeInSeconds * 1000L;
        } else {
            result = getEndDate().getTime();
        }
        return result;
    }

    public boolean isBurndownTimerExpired() {
        boolean result = false;
        if (activationDate != null) {
            Date expiration = new Date(getActivatedTimeToExpire());
            // Counts as expired when the computed moment is now or already past, since !after also
            // covers equality.
            result = isActivated() && !expiration.after(new Date());
        }
        return result;
    }

    /**
     * Sets only the id; every other field stays null, including burndownTimeInSeconds.
     */
    public ShopOfferV2(String uid) {
        id = uid;
    }

    public Date getActivationDate() {
        return activationDate;
    }

    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    public String getBarcodeNumber() {
        return barcodeNumber;
    }

    public int getBurndownTimeInSeconds() {
        return burndownTimeInSeconds;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public Date getEndDate() {
        return endDate;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getImageUrl() {
        return image;
    }

    public String getPushNotificationText() {
        return pushNotificationText;
    }

    public Date getStartDate() {
        return startDate;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        return (id != null ? id.hashCode() : 0);
    }

    @Override
    public boolean isActivated() {
        return activationDate != null;
    }

    @Override
    public boolean isExpired() {
        // endDate must be non-null; a passed end date and a run-out burndown window both count as
        // expired.
        return (endDate.before(new Date()) || isBurndownTimerExpired());
    }

    @Override
    public boolean isUsed() {
        // isBurndownTimerExpired already requires activation, so this is true exactly when the
        // burndown window has run out.
        return isActivated() && isBurndownTimerExpired();
    }

    public boolean isValid() {
        // Valid only after the start date and while not expired; startDate must be non-null.
        return startDate.before(new Date()) && !isExpired();
    }

    /**
     * A non-null date activates the offer and starts its burndown window from that date; null
     * makes it not activated.
     */
    public void setActivationDate(Date activationDate) {
        this.activationDate = activationDate;
    }
}
