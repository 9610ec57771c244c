package com.telnono.motoristphoenix.model.loyalty;

/**
 * The delivery type list for SOL API
 * <p><b>Project</b>: MotoristPhoenix</p>
 */
public enum SolDeliveryType {
    /**
     * The digital original from api is "DIGITAL"
     */
    DIGITAL_TYPE("DIGITAL"),

    /**
     * The non digital original from api is "NON-DIGITAL"
     */
    NON_DIGITAL_TYPE("NON-DIGITAL");


    private String json;

    SolDeliveryType(String s) {
        this.json = s;
    }

    /**
     * Return the constant associated to the string
     *
     * @param name The text with the constant
     * @return The constant
     */
    public static SolDeliveryType fromString(String name) {
        // The match is exact and case-sensitive against the API text; an unknown or null name
        // returns null rather than a default.
        for (SolDeliveryType solDeliveryType : SolDeliveryType.values()) {
            if (solDeliveryType.json.equals(name)) {
                return solDeliveryType;
            }
        }
        return null;
    }

    /**
     * Return the text associate to the constant
     *
     * @return The text
     */
    public String getName() {
        return this.json;
    }
}
