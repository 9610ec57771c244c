package com.telnono.motoristphoenix.model.loyalty;

/**
 * Transaction Type for the SOL API
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
public enum SolTransactionType {
    /**
     * The integers are the API's type codes that fromInteger matches against.
     */
    AWARD_TYPE(0),
    REDEMPTION_TYPE(1);


    private Integer json;

    SolTransactionType(Integer value) {
        this.json = value;
    }

    /**
     * Return the constant associated to the integer
     *
     * @param value The integer with the constant
     * @return The constant
     */
    public static SolTransactionType fromInteger(Integer value) {
        for (SolTransactionType solValue : SolTransactionType.values()) {
            // Called on the constant's own value, so a null argument simply finds no match and the
            // method returns null.
            if (solValue.json.equals(value)) {
                return solValue;
            }
        }
        return null;
    }
}
