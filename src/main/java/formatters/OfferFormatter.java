package formatters;

import com.telnono.motoristphoenix.model.loyalty.lion.LionOffer;

/**
 * Builds the one-line subtitle shown under a Lion offer's title in lists, cards and details.
 */
public final class OfferFormatter {

    private OfferFormatter() {
    }

    /**
     * The offer's custom text when it has one, otherwise its description; never null.
     */
    public static String format(LionOffer offer) {
        String text = offer.getCustomText();
        if (text == null || text.trim().isEmpty()) {
            text = offer.getDescription();
        }
        return text != null ? text : "";
    }
}
