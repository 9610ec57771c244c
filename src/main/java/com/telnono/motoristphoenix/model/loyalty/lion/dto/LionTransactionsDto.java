/*
 * Top-level Gson object of the Lion transactions reply, holding the transaction list and the total
 * saved.
 */
package com.telnono.motoristphoenix.model.loyalty.lion.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This DTO holds the Lion transactions and the total saved.
 */
@SuppressWarnings("unused")
public class LionTransactionsDto {

    @SerializedName("transactions")
    private Collection<LionTransactionDto> transactions;

    @SerializedName("totalSaved")
    private Float totalSaved;

    /**
     * Returns -1 when totalSaved is missing, so callers can tell an absent total from a real zero.
     */
    public float getTotalSaved() {
        return totalSaved != null ? totalSaved : -1F;
    }

    public List<LionTransactionDto> getTransactions() {
        return new ArrayList<>(transactions);
    }
}
