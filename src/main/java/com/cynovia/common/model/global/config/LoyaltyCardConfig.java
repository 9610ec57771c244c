/*
 * Holds one loyalty card's display settings as read from JSON through Gson's serialized names,
 * plus a comparator that orders cards by prefix length. Only the name and prefix can be changed
 * after loading; the other fields are read-only. The prefix getter turns null into an empty
 * string, and the comparator relies on that to measure every card.
 */
package com.cynovia.common.model.global.config;

import com.google.gson.annotations.SerializedName;

import com.cynovia.common.model.global.BarcodeFormat;

import java.util.Comparator;

public class LoyaltyCardConfig {
    @SerializedName("barcode_format")
    private BarcodeFormat barcodeFormat;
    @SerializedName("card_colour")
    private String        cardColour;
    @SerializedName("card_name")
    private String        cardName;
    @SerializedName("card_prefix")
    private String        cardPrefix;
    @SerializedName("highlighted_text_colour")
    private String        highlightedTextColour;
    @SerializedName("text_colour")
    private String        textColour;

    /**
     * @return the barcodeFormat
     */
    public BarcodeFormat getBarcodeFormat() {
        return barcodeFormat;
    }

    /**
     * @return the cardColour
     */
    public String getCardColour() {
        return cardColour;
    }

    /**
     * @return the cardName
     */
    public String getCardName() {
        return cardName;
    }

    /**
     * @return the cardPrefix
     */
    public String getCardPrefix() {
        // Null becomes an empty string, so callers such as PrefixComparator can call length()
        // without a null check; a card without a prefix counts as length 0.
        return cardPrefix == null ? "" : cardPrefix;
    }

    /**
     * @return the highlightedTextColour
     */
    public String getHighlightedTextColour() {
        return highlightedTextColour;
    }

    /**
     * @return the textColour
     */
    public String getTextColour() {
        return textColour;
    }

    /**
     * @param cardName
     *            the cardName to set
     */
    public void setCardName(final String cardName) {
        this.cardName = cardName;
    }

    /**
     * @param cardPrefix
     *            the cardPrefix to set
     */
    public void setCardPrefix(final String cardPrefix) {
        this.cardPrefix = cardPrefix;
    }

    /**
     * Sorts the longest prefix first: prefixes "12345" and "12" compare as -1, so the
     * five-character one comes before. Equal lengths return 0 and keep their relative order in a
     * stable sort such as Collections.sort.
     */
    public static class PrefixComparator implements Comparator<LoyaltyCardConfig> {

        @Override
        public int compare(final LoyaltyCardConfig lhs, final LoyaltyCardConfig rhs) {
            int lhsPrefixSize = lhs.getCardPrefix().length();
            int rhsPrefixSize = rhs.getCardPrefix().length();

            if (lhsPrefixSize > rhsPrefixSize) {
                return -1;
            }

            if (lhsPrefixSize < rhsPrefixSize) {
                return 1;
            }

            return 0;
        }

    }
}
