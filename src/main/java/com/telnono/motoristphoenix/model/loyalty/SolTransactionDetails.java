package com.telnono.motoristphoenix.model.loyalty;

import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One product line of a Smart Online transaction: how many of which product and the points it
 * brought.
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
@DatabaseTable
public class SolTransactionDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id
     */
    @DatabaseField(generatedId = true)
    private Long id;

    /**
     * The product name
     */
    @DatabaseField
    @SerializedName("name")
    private String name;

    /**
     * The quantity bought
     */
    @DatabaseField
    @SerializedName("quantity")
    private Integer quantity;

    /**
     * The points of this product line
     */
    @DatabaseField
    @SerializedName("points")
    private Long points;

    /**
     * The transaction this line belongs to
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = false, columnDefinition = "long references SolTransaction(id) on delete cascade")
    private transient SolTransaction transaction;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Long getPoints() {
        return points;
    }

    public SolTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(SolTransaction transaction) {
        this.transaction = transaction;
    }
}
