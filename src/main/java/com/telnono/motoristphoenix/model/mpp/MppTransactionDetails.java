/*
 * Holds the details of one transaction. Amounts, tax, site, loyalty and product data are kept as
 * text, alongside nested carwash, non-fuel, tax and fuel-savings objects and an array of
 * MppProductDetails lines. Its state is only fields with accessors, and nothing is computed or
 * cross-checked, so totals, discounts and tax are stored exactly as set and need not agree. Most
 * string getters map null to "". Object and array getters return null when unset, and
 * getTransactionId returns the raw value.
 */
package com.telnono.motoristphoenix.model.mpp;

public class MppTransactionDetails {

    private MppCarwashDetails carwashDetails;
    private String currency;
    private String extraDiscount;
    /**
     * The array is stored and returned by reference with no copy, so changes a caller makes to the
     * returned array are seen by this object.
     */
    private MppFuelSavings[] fuelSavings;
    private String loyaltyPointsAwarded;
    private String loyaltyProgram;
    private String merchantId;
    private String netAmount;
    private MppNonFuelItem nonFuelItem;
    private String normalPrice;
    /**
     * Written only through setLastPanDigits and read only through getPanLastDigits; no accessor
     * carries the field's own name.
     */
    private String pan;
    private String productDescription;
    private MppProductDetails[] productDetailLines;
    private String siteAddress;
    private String siteName;
    private String taxAmount;
    private MppTaxDetails taxLine;
    private String taxRate;
    private String timeStamp;
    private String totalAmount;
    private String totalDiscount;
    private String transactionId;
    /**
     * Primitive int, so it reads 0 until setTransactionType is called; there is no null state to
     * mark it as unset.
     */
    private int transactionType;
    private String unitOfMeasure;
    private String volumeQty;

    /**
     * Returns null when unset, so callers must check before dereferencing, unlike with the string
     * getters.
     */
    public MppCarwashDetails getCarwashDetails() {
        return carwashDetails;
    }

    public String getCurrency() {
        return currency == null ? "" : currency;
    }

    public String getExtraDiscount() {
        return extraDiscount == null ? "" : extraDiscount;
    }

    public MppFuelSavings[] getFuelSavings() {
        return fuelSavings;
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

    /**
     * Returns the stored pan value, or "" if none was set. It does not trim or shorten the value,
     * so whatever was given to setLastPanDigits comes back unchanged.
     */
    public String getPanLastDigits() {
        return pan == null ? "" : pan;
    }

    public String getProductDescription() {
        return productDescription == null ? "" : productDescription;
    }

    /**
     * Returns the stored array itself, or null when unset; an empty array and null both mean no
     * lines but need different checks.
     */
    public MppProductDetails[] getProductDetailLines() {
        return productDetailLines;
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

    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    public String getTotalAmount() {
        return totalAmount == null ? "" : totalAmount;
    }

    public String getTotalDiscount() {
        return totalDiscount == null ? "" : totalDiscount;
    }

    /**
     * Unlike the other string getters here, returns null when unset instead of "", so a caller
     * using equals or length on the result needs a null check.
     */
    public String getTransactionId() {
        return transactionId;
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

    /**
     * Assigns the pan field; the value is not checked for length or digits.
     */
    public void setLastPanDigits(String lastPanDigits) {
        this.pan = lastPanDigits;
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

    public void setProductDescription(String productDescription) {
        this.productDescription = productDescription;
    }

    /**
     * Keeps a reference to the caller's array, so later edits to that array show through
     * getProductDetailLines.
     */
    public void setProductDetailLines(MppProductDetails[] productDetailLines) {
        this.productDetailLines = productDetailLines;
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

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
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
