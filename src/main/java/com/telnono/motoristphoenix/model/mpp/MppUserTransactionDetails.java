/*
 * Holds the full details of one user transaction. Amounts, tax, site, loyalty, product and savings
 * values are kept as text, alongside nested carwash, non-fuel and tax objects and arrays of fuel
 * savings and product lines. All state is plain fields set and read through accessors, and nothing
 * is derived, so amounts and discounts need not agree. String getters map null to "", while object
 * and array getters return null when unset. Two separate timestamp fields exist, each with its own
 * accessor pair.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppUserTransactionDetails {
    private MppCarwashDetails carwashDetails;
    private String currency;
    private String extraDiscount;
    private MppFuelSavings[] fuelSavings;
    private String grossAmount;
    private String grossUnitPrice;
    private String loyaltyPointsAwarded;
    private String loyaltyProgram;
    private String merchantId;
    private String netAmount;
    private MppNonFuelItem nonFuelItem;
    private String normalPrice;
    /**
     * Free text like the other amounts; getOtherSavings maps null to "".
     */
    private String otherSavings;

    /**
     * Set through setPan but read through getPanLastDigits, so the getter returns exactly what
     * setPan stored, not a shortened form.
     */
    private String pan;
    private String productDescription;
    private MppProductDetails[] productDetailLines;
    private String productId;
    /**
     * Backs getTimestamp and setTimestamp (lower-case s). It is independent of timeStamp, so
     * setting one leaves the other reading "".
     */
    private String sTimestamp;
    private String siteAddress;
    private String siteName;
    private String taxAmount;
    private MppTaxDetails taxLine;
    private String taxRate;
    /**
     * Backs getTimeStamp and setTimeStamp (capital S). Example: after setTimeStamp("t1") alone,
     * getTimeStamp returns "t1" while getTimestamp returns "".
     */
    private String timeStamp;
    private String totalAmount;
    private String totalDiscount;
    /**
     * Primitive int, so it reads 0 until setTransactionType is called.
     */
    private int transactionType;
    private String unitOfMeasure;
    private String volumeQty;

    public MppCarwashDetails getCarwashDetails() {
        return carwashDetails;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getExtraDiscount() {
        return extraDiscount == null ? "" : extraDiscount;
    }

    /**
     * Returns the stored array without copying, or null when unset.
     */
    public MppFuelSavings[] getFuelSavings() {
        return fuelSavings;
    }

    public String getGrossAmount() {
        return grossAmount == null ? "" : grossAmount;
    }

    public String getGrossUnitPrice() {
        return grossUnitPrice == null ? "" : grossUnitPrice;
    }

    public String getLoyaltyPointsAwarded() {
        return loyaltyPointsAwarded == null ? "" : loyaltyPointsAwarded;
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

    public MppNonFuelItem getNonFuelItem() {
        return nonFuelItem;
    }

    public String getNormalPrice() {
        return normalPrice == null ? "" : normalPrice;
    }

    public String getOtherSavings() {
        return otherSavings == null ? "" : otherSavings;
    }

    /**
     * Returns pan as stored, or "" when setPan was never called or was given null; no digits are
     * cut off here.
     */
    public String getPanLastDigits() {
        return pan == null ? "" : pan;
    }

    public String getProductDescription() {
        return productDescription == null ? "" : productDescription;
    }

    /**
     * Returns the stored array itself; an element may still be null, so callers must check each
     * element before calling its getters.
     */
    public MppProductDetails[] getProductDetailLines() {
        return productDetailLines;
    }

    public String getProductId() {
        return productId == null ? "" : productId;
    }

    public String getSiteAddress() {
        return siteAddress == null ? "" : siteAddress;
    }

    public String getSiteName() {
        return siteName == null ? "" : siteName;
    }

    public String getTaxAmount() {
        return taxAmount == null ? "" : taxAmount;
    }

    public MppTaxDetails getTaxLine() {
        return taxLine;
    }

    public String getTaxRate() {
        return taxRate == null ? "" : taxRate;
    }

    /**
     * Reads only the capital-S field and never falls back to the value given to setTimestamp.
     */
    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    /**
     * Reads only sTimestamp and never falls back to timeStamp.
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

    public void setExtraDiscount(String extraDiscount) {
        this.extraDiscount = extraDiscount;
    }

    public void setFuelSavings(MppFuelSavings[] fuelSavings) {
        this.fuelSavings = fuelSavings;
    }

    public void setGrossAmount(String grossAmount) {
        this.grossAmount = grossAmount;
    }

    public void setGrossUnitPrice(String grossUnitPrice) {
        this.grossUnitPrice = grossUnitPrice;
    }

    public void setLoyaltyPointsAwarded(String loyaltyPointsAwarded) {
        this.loyaltyPointsAwarded = loyaltyPointsAwarded;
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

    public void setNonFuelItem(MppNonFuelItem nonFuelItem) {
        this.nonFuelItem = nonFuelItem;
    }

    public void setNormalPrice(String normalPrice) {
        this.normalPrice = normalPrice;
    }

    public void setOtherSavings(String otherSavings) {
        this.otherSavings = otherSavings;
    }

    /**
     * Stores into pan without checking length or content.
     */
    public void setPan(String pan) {
        this.pan = pan;
    }

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * Keeps the caller's array reference, so later edits to that array show through
     * getProductDetailLines.
     */
    public void setProductDetailLines(MppProductDetails[] productDetailLines) {
        this.productDetailLines = productDetailLines;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSiteAddress(String siteAddress) {
        this.siteAddress = siteAddress;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTaxLine(MppTaxDetails taxLine) {
        this.taxLine = taxLine;
    }

    public void setTaxRate(String taxRate) {
        this.taxRate = taxRate;
    }

    /**
     * getTimeStamp returns the value only if it was set here, not through setTimestamp.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * Writes sTimestamp only; unlike MppUserTransaction.setTimestamp, it does not copy the value
     * into a second field.
     */
    public void setTimestamp(String timestamp) {
        this.sTimestamp = timestamp;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalDiscount(String totalDiscount) {
        this.totalDiscount = totalDiscount;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setUnitOfMeasure(String unitOfMeasure) {
        this.unitOfMeasure = unitOfMeasure;
    }

    public void setVolumeQty(String volumeQty) {
        this.volumeQty = volumeQty;
    }
}
