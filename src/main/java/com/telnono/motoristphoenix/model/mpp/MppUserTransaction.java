/*
 * Holds the summary of one user transaction: amounts, site, loyalty, unit and volume as text, plus
 * an optional MppCarwashDetails. Nothing is computed, and values come back as set. String getters
 * turn null into "", while getCarwashDetails returns null when unset. Unlike in
 * MppTransactionDetails, getTransactionId here also maps null to "".
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppUserTransaction {

    private MppCarwashDetails carwashDetails;
    private String currency;
    private String grossAmount;
    private String loyaltyProgram;
    private String merchantId;
    private String netAmount;
    /**
     * Read by getTimestamp; setTimestamp fills it together with timestamp.
     */
    private String sTimestamp;
    private String siteAddress;
    private String siteName;
    private String timestamp;
    private String totalAmount;
    private String totalDiscount;
    private String transactionId;
    /**
     * This class has no setter for the field, so getTransactionType returns 0 unless the field is
     * assigned some other way.
     */
    private int transactionType;
    private String unitOfMeasure;
    private String volumeQty;

    /**
     * Writes the same value to both timestamp fields so they stay equal. getTimestamp reads only
     * sTimestamp, so if this setter stopped writing sTimestamp, the getter would return "" for
     * every timestamp.
     */
    public void setTimestamp(String timestamp) {
        this.sTimestamp = timestamp;
        this.timestamp = timestamp;
    }

    public MppCarwashDetails getCarwashDetails() {
        return carwashDetails;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getGrossAmount() {
        return grossAmount == null ? "" : grossAmount;
    }

    public String getLoyaltyProgram() {
        return loyaltyProgram == null ? "" : loyaltyProgram;
    }

    public String getMerchantId() {
        return merchantId == null ? "" : merchantId;
    }

    public String getNetAmount() {
        return netAmount == null ? "" : netAmount;
    }

    public String getSiteAddress() {
        return siteAddress == null ? "" : siteAddress;
    }

    public String getSiteName() {
        return siteName == null ? "" : siteName;
    }

    /**
     * Returns "" when setTimestamp was never called or was given null; the text is not parsed or
     * formatted.
     */
    public String getTimestamp() {
        return sTimestamp == null ? "" : sTimestamp;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount == null ? "" : totalDiscount;
    }

    /**
     * Maps null to "", so an unset id and an empty id look the same to callers.
     */
    public String getTransactionId() {
        return transactionId == null ? "" : transactionId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure == null ? "" : unitOfMeasure;
    }

    public String getVolumeQty() {
        return volumeQty == null ? "" : volumeQty;
    }

    public void setCarwashDetails(MppCarwashDetails carwashDetails) {
        this.carwashDetails = carwashDetails;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setLoyaltyProgram(String loyaltyProgram) {
        this.loyaltyProgram = loyaltyProgram;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setNetAmount(String netAmount) {
        this.netAmount = netAmount;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setVolumeQty(String volumeQty) {
        this.volumeQty = volumeQty;
    }
}
