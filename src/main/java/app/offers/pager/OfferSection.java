package app.offers.pager;

import com.telnono.motoristphoenix.ui.loyalty.myoffers.adapters.AbstractOfferViewItem;
import com.cynovia.common.T;
import com.cynovia.common.model.global.translations.DashboardCards;

import java.util.ArrayList;
import java.util.List;

/**
 * Defines the models for offer sections
 */
public final class OfferSection {
    /**
     * Defines the list of items to be shown into the offer fragment
     */
    private List<AbstractOfferViewItem> items = new ArrayList<>();

    /**
     * The title of the section
     */
    private String title;

    /**
     * The subtitle of the section
     */
    private String subtitle;

    /**
     * Creates an empty offer section with default titles and subtitles
     */
    public OfferSection() {
        // The placeholder shown when there are no sections has no items and uses the translated
        // no-offers texts.
        DashboardCards translations = T.dashboardCards;
        this.title = translations.textCardMyOffersNoOffers;
        this.subtitle = translations.textCardCheckBack;
    }

    /**
     * Creates an offer section
     *
     * @param items    the items of that section
     * @param title    the name of the section
     * @param subtitle the subtitle of the section
     */
    public OfferSection(List<AbstractOfferViewItem> items, String title, String subtitle) {
        DashboardCards translations = T.dashboardCards;
        // These default lookups are overwritten or unused; the title and subtitle given as
        // arguments are what the section keeps.
        this.title = translations.textCardMyOffersNoOffers;
        String noOffers = translations.textCardCheckBack;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Creates an offer section with default titles and subtitles
     *
     * @param items the items to show
     */
    public OfferSection(ArrayList<AbstractOfferViewItem> items) {
        // The section keeps the given items but always shows the default no-offers title and
        // subtitle.
        DashboardCards translations = T.dashboardCards;
        String title = translations.textCardMyOffersNoOffers;
        String subtitle = translations.textCardCheckBack;
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Get the list of items
     */
    public final List<AbstractOfferViewItem> getItems() {
        return items;
    }

    /**
     * Name of the section
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Subtitle
     */
    public final String getSubtitle() {
        return subtitle;
    }

}
