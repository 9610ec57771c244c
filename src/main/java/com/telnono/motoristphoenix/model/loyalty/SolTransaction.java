/*
 * Holds one loyalty transaction that Gson fills from the API's JSON names and ORMLite stores as a
 * table row. The id is generated on insert, the user is a foreign key whose row deletion cascades
 * to its transactions, and product details are a foreign collection loaded eagerly with each
 * transaction. The getters smooth over missing data: null totals read as zero, the sign falls back
 * to minus, and the detail list is handed out as a fresh copy.
 */
package com.telnono.motoristphoenix.model.loyalty;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

/**
 * Transaction Entity
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
@DatabaseTable
public class SolTransaction implements Serializable {

    /**
     * The serial version
     */
    private static final long serialVersionUID = -4585840800647685841L;
    /**
     * The total discount save column mame
     */
    public static final String TOTAL_DISCOUNT_SAVE_COLUMN_NAME = "totalDiscountSave";
    /**
     * The total invoiceable amount column name
     */
    public static final String TOTAL_INVOICEABLE_AMOUNT_COLUMN_NAME = "totalInvoiceableAmount";

    /**
     * The id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * The points
     */
    @DatabaseField
    private Long points;

    /**
     * The station name
     */
    @DatabaseField
    @SerializedName("station_name")
    private String stationName;

    /**
     * The total discount save
     */
    @SerializedName("total_discount_save")
    @DatabaseField(columnName = TOTAL_DISCOUNT_SAVE_COLUMN_NAME)
    private Float totalDiscountSave;

    /**
     * The total invoiceable amount
     */
    @SerializedName("total_invoicable_amount")
    @DatabaseField(columnName = TOTAL_INVOICEABLE_AMOUNT_COLUMN_NAME)
    private Float totalInvoiceableAmount;

    /**
     * The transaction date
     */
    @SerializedName("transaction_date")
    @DatabaseField(dataType = DataType.DATE_LONG)
    private Date transactionDate;

    /**
     * The transaction type
     */
    @SerializedName("type")
    @DatabaseField
    private SolTransactionType transactionType;

    /**
     * The user
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true, columnDefinition = "long references SolUser(id) on delete cascade")
    private transient SolUser user;

    /**
     * List of transaction details
     */
    @ForeignCollectionField(eager = true)
    @SerializedName("product_details")
    private Collection<SolTransactionDetails> productDetails = new ArrayList<>();

    /**
     * ORMLite assigns this on insert, so it is null for a transaction built from JSON that has not
     * been stored yet.
     */
    public Long getId() {
        return id;
    }

    public Long getPoints() {
        return points;
    }

    /**
     * A new ArrayList is built on each call, so adding or removing entries in the result leaves
     * the stored collection untouched; the detail objects themselves are shared.
     */
    public List<SolTransactionDetails> getProductDetails() {
        return new ArrayList<>(productDetails);
    }

    public String getStationName() {
        return stationName;
    }

    /**
     * A missing "total_discount_save" leaves the Float null, and this returns 0.0f instead of
     * failing on unboxing; a stored 12.5f comes back as 12.5f.
     */
    public float getTotalDiscountSave() {
        float totalDiscount = 0;
        if (totalDiscountSave != null) {
            totalDiscount = totalDiscountSave;
        }
        return totalDiscount;
    }

    /**
     * Same null-to-zero rule as the discount total, for "total_invoicable_amount".
     */
    public float getTotalInvoiceableAmount() {
        float totalInvoiceable = 0;
        if (totalInvoiceableAmount != null) {
            totalInvoiceable = totalInvoiceableAmount;
        }
        return totalInvoiceable;
    }

    public Date getTransactionDate() {
        return transactionDate;
    }

    /**
     * Getter for the transaction sign.
     *
     * @return A string with the transaction type sign.
     */
    public String getTransactionSign() {
        // Only AWARD_TYPE gives "+"; REDEMPTION_TYPE and a null type both give "-".
        return SolTransactionType.AWARD_TYPE == transactionType ? "+" : "-";
    }

    public SolTransactionType getTransactionType() {
        return transactionType;
    }

    public SolUser getUser() {
        return user;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPoints(Long points) {
        this.points = points;
    }

    /**
     * The caller's list itself becomes the collection, so later changes the caller makes to it
     * show up in getProductDetails.
     */
    public void setProductDetails(List<SolTransactionDetails> productDetails) {
        this.productDetails = productDetails;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public void setTransactionDate(Date transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setTransactionType(SolTransactionType transactionType) {
        this.transactionType = transactionType;
    }

    /**
     * The user field is transient, so Java serialization and Gson skip it; it persists only
     * through the ORMLite foreign column.
     */
    public void setUser(SolUser user) {
        this.user = user;
    }

    @Override
    public String toString() {
        // Amounts, points, type and details are left out of this text.
        return "id: " + id + ", date: " + transactionDate + ", station_name: " + stationName;
    }
}
