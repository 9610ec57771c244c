/*
 * Carries the result of a fueling status check: a status string, a payment transaction id and a
 * transaction details object, all passed in together and kept as given.
 */
package com.telnono.motoristphoenix.model.mpp;

public class CheckFuelingStatusWrapper {
    private String paytransIdInRs;
    private String status;
    private MppTransactionDetails transactionDetails;

    /**
     * Arguments are stored unchanged, null included; status comes first and the id second, unlike
     * the field order.
     */
    public CheckFuelingStatusWrapper(String status, String paytransIdInRs, MppTransactionDetails transactionDetails) {
        this.status = status;
        this.paytransIdInRs = paytransIdInRs;
        this.transactionDetails = transactionDetails;
    }

    public String getPaytransIdInRs() {
        return paytransIdInRs;
    }

    public String getStatus() {
        return status;
    }

    public MppTransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public void setPaytransIdInRs(String paytransIdInRs) {
        this.paytransIdInRs = paytransIdInRs;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTransactionDetails(MppTransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}
