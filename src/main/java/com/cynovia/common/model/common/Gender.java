package com.cynovia.common.model.common;

/**
 * The account's gender, stored on the account by its one-letter value ("M" or "F").
 */
public enum Gender {
    MALE("M"),
    FEMALE("F");

    private final String value;

    Gender(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * @return the gender stored under the given value, or null for none or an unknown one.
     */
    public static Gender fromValue(String value) {
        for (Gender gender : values()) {
            if (gender.value.equals(value)) {
                return gender;
            }
        }
        return null;
    }
}
