/*
 * ORMLite table row holding the total amount saved, with a list of transactions attached in
 * memory.
 */
package com.telnono.motoristphoenix.model.loyalty.lion;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable
public class LionTransactions {

    @DatabaseField(generatedId = true)
    private Long id;

    @DatabaseField
    private Float totalSaved;

    /**
     * Has no DatabaseField, so ORMLite does not store it in this table; it is only filled through
     * setTransactions.
     */
    private List<LionTransaction> transactions;

    public LionTransactions() {
    }

    public LionTransactions(Float totalSaved) {
        this.totalSaved = totalSaved;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns -1 when no total is set, so callers can tell a missing value from a real total.
     */
    public float getTotalSaved() {
        return totalSaved != null ? totalSaved.floatValue() : -1;
    }

    public List<LionTransaction> getTransactions() {
        return transactions;
    }

    public void setTransactions(List<LionTransaction> transactions) {
        this.transactions = transactions;
    }
}
