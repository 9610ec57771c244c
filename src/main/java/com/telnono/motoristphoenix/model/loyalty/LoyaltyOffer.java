package com.telnono.motoristphoenix.model.loyalty;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.telnono.motoristphoenix.model.obvenex.MyOffer;
import com.telnono.motoristphoenix.model.smartonline.SmartOnlinePromotion;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;

/**
 * Loyalty coupons
 */
@DatabaseTable
public class LoyaltyOffer implements Serializable, MyOffer {

    public static final String SMARTONLINE_PROMOTION_ID_FIELD = "smartOnlinePromotion";

    public static final String NEW_FIELD = "isNew";

    private static final long serialVersionUID = 6079934647219285346L;


    /**
     * Unique identification of this promotions
     */
    @DatabaseField(id = true)
    protected String promotionId;

    /**
     * Flag to determine if the Promotion is new in the Database and has never been loaded.
     */
    @DatabaseField(columnName = NEW_FIELD)
    protected Boolean isNew = Boolean.TRUE;

    /**
     * A reference to the promotion entity
     */
    @DatabaseField(columnName = SMARTONLINE_PROMOTION_ID_FIELD, foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    protected SmartOnlinePromotion smartOnlinePromotion;

    /**
     * ORMLite Constructor
     */
    public LoyaltyOffer() {

    }

    /**
     * Creates a new promotion
     *
     * @param promotionId               The promo id
     * @param smartOnlineOffer The promotion
     */
    public LoyaltyOffer(String promotionId, SmartOnlinePromotion smartOnlineOffer) {
        this.promotionId = promotionId;
        this.smartOnlinePromotion = smartOnlineOffer;
    }

    /**
     * Returns the end date of this offer in milliseconds.
     *
     * @return time in ms.
     */
    @Override
    public long getActivatedTimeToExpire() {
        // Throws a NullPointerException when getEndDate() returns null, i.e. when there is no
        // promotion or it has no expiration date.
        return getEndDate().getTime();
    }

    /**
     * Returns the end date of this promotion.
     *
     * @return The endDate
     */
    @Override
    public Date getEndDate() {
        // if smart online promotion is null or expiration date is null return null;
        if (smartOnlinePromotion == null || smartOnlinePromotion.getExpirationDate() == null) {
            return null;
        }
        Date date = smartOnlinePromotion.getExpirationDate();
        // The end of day is computed in the device's default time zone, so the same stored
        // expiration can give different instants on devices in different zones.
        Calendar calendar = Calendar.getInstance(); // gets a calendar using the default time zone and locale.
        calendar.setTime(date);
        // Moves the expiration to the last second of its day so the offer stays valid for the
        // whole final day, e.g. an expiration of 10:00 on a day becomes 23:59:59 that day.
        // Milliseconds are kept from the source date.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);

        return calendar.getTime();
    }

    /**
     * Description of the current loyalty offer
     *
     * @return the description
     */
    public String getDescription() {
        // Unlike the getters that check for null, this dereferences smartOnlinePromotion directly
        // and throws if it is not set.
        return smartOnlinePromotion.getDescription();
    }

    /**
     * Returns the id for this offer
     *
     * @return A string with the id of the offer
     */
    @Override
    public String getId() {
        return getPromotionId();
    }

    /**
     * Returns the offer image url from the smartOnlinePromotion
     *
     * @return The imageUrl
     */
    @Override
    public String getImageUrl() {
        return smartOnlinePromotion.getMainImageUrl();
    }

    /**
     * The promotion id
     *
     * @return The promotion
     */
    public String getPromotionId() {
        // The id comes from the linked promotion, not from the stored promotionId field, so an
        // offer without a promotion reports a null id even when its primary key is set.
        if (smartOnlinePromotion != null) {
            return smartOnlinePromotion.getPromotionId();
        }
        return null;
    }

    /**
     * The loyalty coupon
     *
     * @return The smartOnlinePromotion
     */
    public SmartOnlinePromotion getSmartOnlinePromotion() {
        return smartOnlinePromotion;
    }

    /**
     * Returns the starting date of this promotion.
     *
     * @return The start date
     */
    public Date getStartDate() {
        if (smartOnlinePromotion != null) {
            return smartOnlinePromotion.getStartDate();
        }
        return null;
    }

    /**
     * Title of the current loyalty offer
     *
     * @return the title
     */
    @Override
    public String getTitle() {
        return smartOnlinePromotion.getTitle();
    }

    /**
     * Tells if this offer has been accepted by the user.
     *
     * @return True if it's accepted
     */
    @Override
    public boolean isActivated() {
        // Throws if smartOnlinePromotion is null. If getAcceptedStatus returns a Boolean, a null
        // value also throws during unboxing.
        return smartOnlinePromotion.getAcceptedStatus();
    }

    /**
     * Getter for the new property
     *
     * @return The newness state of this offer
     */
    public Boolean isNew() {
        return isNew;
    }

    /**
     * Tells if this offer has been used, i.e. if it has been awarded.
     *
     * @return True if it's been used
     */
    @Override
    public boolean isUsed() {
        // Guarded against a missing promotion, so an offer without one counts as not used.
        return smartOnlinePromotion != null && smartOnlinePromotion.getAwarded();
    }

    /**
     * Sets the promotion id
     *
     * @param promoId The new promo id
     */
    public void promotionId(String promoId) {
        // This writes only the primary-key field; getPromotionId and getId still read the id from
        // the linked promotion.
        this.promotionId = promoId;
    }

    /**
     * Sets the newness state of the offer
     *
     * @param isNew True for newness.
     */
    public void setNew(Boolean isNew) {
        this.isNew = isNew;
    }

    /**
     * A check to see if an offer has expired.
     */
    @Override
    public boolean isExpired() {
        Date currentDate = new Date();
        // An offer without an end date never expires. Otherwise an offer is expired
        // only after 23:59:59 of its expiration day.
        Date endDate = getEndDate();
        return endDate != null && endDate.before(currentDate);
    }

    public Date getValidityDate() {
        if (smartOnlinePromotion != null) {
            // The validity date is the promotion's visibility end, which can differ from the
            // expiration used by getEndDate.
            return smartOnlinePromotion.getVisibilityEndDate();
        }
        return null;
    }

    @Override
    public String toString() {
        if (smartOnlinePromotion != null) {
            return "[LoyaltyOffer promoId=" + getPromotionId() + " APIGEE=" + smartOnlinePromotion + "]";
        }
        // An offer without a promotion prints as an empty string.
        return "";
    }

}
