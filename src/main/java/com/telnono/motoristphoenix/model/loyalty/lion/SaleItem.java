/*
 * ORMLite row for one sale line of a transaction, holding amounts, VAT details, offer state and
 * product. Items are tied to their transaction through an indexed integer column rather than an
 * ORMLite foreign field, so callers look them up by that column name.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class SaleItem {

    /**
     * Column name of transactionId, public so that queries can filter items by transaction without
     * repeating the string.
     */
    public static final String FOREIGN_TRANSACTION_ID_COLUMN_NAME = "transactionsId";

    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private String detailType;

    /**
     * The wrapper types let amount, originalAmount, vatRate and quantity stay null when absent,
     * unlike the boolean flags, which default to false.
     */
    @DatabaseField
    private Float amount;

    @DatabaseField
    private Float originalAmount;

    @DatabaseField
    private Float vatRate;

    @DatabaseField
    private Float quantity;

    @DatabaseField
    private boolean isValid;

    @DatabaseField
    private boolean hasOfferActive;

    @DatabaseField
    private String offerReason;

    @DatabaseField
    private String offerId;

    @DatabaseField
    private Long productId;

    @DatabaseField
    private String productName;

    @DatabaseField
    private ProductType productType;

    /**
     * Not set by the full constructor, so it stays null until setVatType is called.
     */
    @DatabaseField
    private String vatType;

    /**
     * Stored under the column name transactionsId rather than the field name, and indexed for
     * lookups by transaction.
     */
    @DatabaseField(index = true, columnName = FOREIGN_TRANSACTION_ID_COLUMN_NAME)
    private int transactionId;

    /**
     * No-argument constructor for ORMLite, which creates the object first and then fills its
     * fields.
     */
    public SaleItem() {
    }

    public SaleItem(String detailType, Float amount, Float originalAmount, Float vatRate,
                    Float quantity, boolean isValid, boolean hasOfferActive, String offerReason,
                    String offerId, Long productId, String productName, ProductType productType,
                    int transactionId) {
        this.detailType = detailType;
        this.amount = amount;
        this.originalAmount = originalAmount;
        this.vatRate = vatRate;
        this.quantity = quantity;
        this.isValid = isValid;
        this.hasOfferActive = hasOfferActive;
        this.offerReason = offerReason;
        this.offerId = offerId;
        this.productId = productId;
        this.productName = productName;
        this.productType = productType;
        this.transactionId = transactionId;
    }

    public Float getAmount() {
        return amount;
    }

    public String getDetailType() {
        return detailType;
    }

    public Long getId() {
        return id;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferReason() {
        return offerReason;
    }

    public Float getOriginalAmount() {
        return originalAmount;
    }

    public Long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public ProductType getProductType() {
        return productType;
    }

    public Float getQuantity() {
        return quantity;
    }

    public int getTransactionId() {
        return transactionId;
    }

    public Float getVatRate() {
        return vatRate;
    }

    public String getVatType() {
        return vatType;
    }

    public void setVatType(String vatType) {
        this.vatType = vatType;
    }

    public boolean hasOfferActive() {
        return hasOfferActive;
    }

    public boolean isValid() {
        return isValid;
    }
}
