/*
 * Describes one Smiles gift that Gson builds from the service reply and ORMLite stores as a row of
 * its own table. The service-filled texts, plus offerNr, offerUsed, validTo, giftChosen and itemNr
 * set through setters, decide the gift's state: isClaimed and isRedeemed read offerUsed and
 * giftChosen as case-insensitive "true" flags. A gift with product id "0" is the empty placeholder
 * made by createEmptyGift. Equality and hashing look only at productId, so gifts from different
 * replies with the same id count as the same gift in sets and maps.
 */
package com.telnono.motoristphoenix.model.loyalty.smiles;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.cynovia.common.T;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * This model represents an single gift of smiles.
 */
@DatabaseTable
public class SmilesGift implements Serializable {

    /**
     * Fixed so that serialized gifts stay readable after the class changes.
     */
    private static final long serialVersionUID = -7215669457685023783L;

    /**
     * Flags are stored as strings; setClaimed writes exactly these two values.
     */
    protected static final String TRUE = "true";
    protected static final String FALSE = "false";
    private static final String EMPTY_PRODUCT_ID = "0";

    /**
     * ORMLite assigns this on insert, so it is null for gifts that have only been parsed and not
     * stored.
     */
    @DatabaseField(generatedId = true)
    protected Long dbId;

    /**
     * Gson accepts either "ProductID" or "productId" when reading and writes "ProductID".
     */
    @SerializedName(alternate = "productId", value = "ProductID")
    @DatabaseField
    protected String productId;


    @SerializedName("productTileTitle")
    @DatabaseField
    protected String title;

    @SerializedName("productText")
    @DatabaseField
    protected String shortDescription;

    @SerializedName("openDetails")
    @DatabaseField
    protected String openDetails;

    @SerializedName("rectangleImage")
    @DatabaseField
    protected String image;

    @SerializedName("conditions")
    @DatabaseField
    protected String generalConditionsValue;

    @SerializedName("confirmButton")
    @DatabaseField
    protected String activateButtonTitle;

    @SerializedName("cancelButton")
    @DatabaseField
    protected String cancelButton;

    @SerializedName("activatedMessage")
    @DatabaseField
    protected String activatedDescription;

    @SerializedName("activatedMessageTitle")
    @DatabaseField
    protected String activatedButtonTitle;

    @SerializedName("usedCouponTitle")
    @DatabaseField
    protected String redeemedSubtitle;

    @SerializedName("usedOfferText")
    @DatabaseField
    protected String redeemedShortDescription;

    @SerializedName("usedOfferTitle")
    @DatabaseField
    protected String redeemedTitle;

    @SerializedName("changeGift")
    @DatabaseField
    protected String changeGift;

    /**
     * These three fields carry no serialized name and are filled through the setters below.
     */
    @DatabaseField
    protected String offerNr;

    @DatabaseField
    protected String offerUsed;

    @DatabaseField
    protected Date validTo;

    @SerializedName("GiftChosen")
    @DatabaseField
    protected String giftChosen;

    @SerializedName("ItemNr")
    @DatabaseField
    protected String itemNr;


    /**
     * Create the empty gift.
     *
     * @return Returns the empty gift model.
     */
    public static SmilesGift createEmptyGift() {
        // Uses the same "0" id that isEmptyGift checks, and fills only the title, change-gift and
        // short description texts.
        SmilesGift empty = new SmilesGift();
        empty.productId = EMPTY_PRODUCT_ID;
        empty.title = T.smilesGifts.emptyGiftTitle;
        empty.changeGift = T.smilesGifts.emptyGiftSubtitle;
        empty.shortDescription = T.smilesGiftDetail.emptyGiftText;
        return empty;
    }

    /**
     * Case-insensitive, so "TRUE" and "True" count too; null counts as false.
     */
    private boolean isTrue(String value) {
        return value != null && TRUE.equalsIgnoreCase(value);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SmilesGift that = (SmilesGift) o;

        // Only productId decides equality, so productId must be set before a gift is compared or
        // put in a hash-based collection.
        return productId.equals(that.productId);

    }

    /**
     * Check if the gift is the empty one.
     *
     * @return Returns true if the gift is the empty one.
     */
    public boolean isEmptyGift() {
        return EMPTY_PRODUCT_ID.equals(productId);
    }

    public void setClaimed(boolean bool) {
        // Writes the lowercase flag that isClaimed and isRedeemed read back.
        this.giftChosen = bool ? TRUE : FALSE;
    }

    public String getActivateButtonTitle() {
        return activateButtonTitle;
    }

    public String getActivatedButtonTitle() {
        return activatedButtonTitle;
    }

    public String getActivatedDescription() {
        return activatedDescription;
    }

    public String getCancelButton() {
        return cancelButton;
    }

    public String getChangeGift() {
        return changeGift;
    }

    public String getGeneralConditionsValue() {
        return generalConditionsValue;
    }

    public String getGiftChosen() {
        return giftChosen;
    }

    public String getImage() {
        return image;
    }

    public String getItemNr() {
        return itemNr;
    }

    public String getOfferNr() {
        return offerNr;
    }

    public String getOpenDetails() {
        return openDetails;
    }

    public String getProductId() {
        return productId;
    }

    public String getRedeemedShortDescription() {
        return redeemedShortDescription;
    }

    public String getRedeemedSubtitle() {
        return redeemedSubtitle;
    }

    public String getRedeemedTitle() {
        return redeemedTitle;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTitle() {
        return title;
    }

    public Date getValidTo() {
        return validTo;
    }

    @Override
    public int hashCode() {
        // Matches equals by hashing productId alone.
        return productId.hashCode();
    }

    public boolean isClaimed() {
        // Claimed means chosen but not yet used: giftChosen "true" with offerUsed null or "false"
        // is claimed, and once offerUsed is "true" the gift counts as redeemed instead.
        return !(isTrue(offerUsed)) && (isTrue(giftChosen));
    }

    public boolean isRedeemed() {
        // Needs both flags true; a gift with offerUsed "true" but giftChosen not "true" is neither
        // claimed nor redeemed.
        return isTrue(offerUsed) && (isTrue(giftChosen));
    }

    public void setGiftChosen(String giftChosen) {
        this.giftChosen = giftChosen;
    }

    public void setItemNr(String itemNr) {
        this.itemNr = itemNr;
    }

    public void setOfferNr(String offerNr) {
        this.offerNr = offerNr;
    }

    public void setOfferUsed(String offerUsed) {
        this.offerUsed = offerUsed;
    }

    public void setValidTo(Date validTo) {
        this.validTo = validTo;
    }

    /**
     * Orders gifts by their item numbers read as ints, for example "2" before "10", which a string
     * comparison would reverse.
     */
    public static class ItemNrComparator implements Comparator<SmilesGift> {

        @Override
        public int compare(SmilesGift o1, SmilesGift o2) {
            // Both itemNr values must hold decimal integers, since parseInt throws for null or any
            // other text.
            return Integer.parseInt(o1.getItemNr()) - Integer.parseInt(o2.getItemNr());
        }
    }
}
