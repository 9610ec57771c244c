package com.telnono.motoristphoenix.ui.mobilepayment.authentication.adapters;

/**
 * Each key pairs the string it types with its letter caption; the blank-number keys (KEY_EMPTY,
 * KEY_CLEAR, KEY_QR) cannot be reached through getKeyFromString except as its KEY_CLEAR fallback.
 */
public enum KeyboardEnum {
    KEY_1("1", ""),

    KEY_2("2", "ABC"),

    KEY_3("3", "DEF"),

    KEY_4("4", "GHI"),

    KEY_5("5", "JKL"),

    KEY_6("6", "MNO"),

    KEY_7("7", "PQRS"),

    KEY_8("8", "TUV"),

    KEY_9("9", "WXYZ"),

    KEY_EMPTY("", ""),

    KEY_0("0", ""),

    KEY_CLEAR("", ""),

    KEY_A("A", "A"),

    KEY_B("B", "B"),

    KEY_C("C", "C"),

    KEY_QR("", "");

    private String keyNumber;
    private String keyText;

    KeyboardEnum(String keyNumber, String keyText) {
        this.keyNumber = keyNumber;
        this.keyText = keyText;
    }

    /**
     * @return the keyNumber
     */
    public final String getKeyNumber() {
        return keyNumber;
    }

    /**
     * @param keyNumber the keyNumber to set
     */
    public final void setKeyNumber(String keyNumber) {
        this.keyNumber = keyNumber;
    }

    /**
     * @return the keyText
     */
    public final String getKeyText() {
        return keyText;
    }

    /**
     * @param keyText the keyText to set
     */
    public final void setKeyText(String keyText) {
        this.keyText = keyText;
    }

    // Falls back to KEY_CLEAR when no key has the given number
    public static KeyboardEnum getKeyFromString(String keyNumber) {
        // Compares by keyNumber in declaration order, so an empty string matches KEY_EMPTY before
        // KEY_CLEAR. A null argument never matches and returns KEY_CLEAR.
        for (int i = 0; i < values().length; i++) {
            KeyboardEnum key = values()[i];
            if (key.getKeyNumber().equals(keyNumber)) {
                return key;
            }
        }
        return KEY_CLEAR;
    }
}
