/*
 * Maps the integer codes 0 and 1 used in JSON to enum constants.
 */
package com.cynovia.common.model.news;

public enum NewsType {
    NEWS_TYPE(0), PRODUCTS_TYPE(1);

    private Integer json;

    private NewsType(Integer type) {
        this.json = type;
    }

    /**
     * Returns null when nothing matches, including for a null value.
     */
    public static NewsType fromInteger(Integer value) {
        for (NewsType type : NewsType.values()) {
            if (type.json.equals(value)) {
                return type;
            }
        }
        return null;
    }
}
