/*
 * Main menu labels that Gson reads from JSON keys, plus MenuLinks, a set of String constants that
 * repeat those same keys so other code can refer to a menu entry by key. The two places must stay
 * in step: renaming a key in an annotation without changing its constant splits them.
 */
package com.cynovia.common.model.global.translations;

import com.google.gson.annotations.SerializedName;

/**
 * These are content strings for main menu.
 */
public final class Menu {

    @SerializedName("link_lion")
    public String linkLion;

    @SerializedName("link_badges")
    public String linkBadges;

    @SerializedName("link_loyalty")
    public String linkLoyalty;

    @SerializedName("link_news_products")
    public String linkNewsProducts;

    @SerializedName("link_payments")
    public String linkPayments;

    @SerializedName("link_settings")
    public String linkSettings;

    /**
     * The field linkRalveTor reads the link_station_locator key, and its constant is
     * STATION_LOCATOR.
     */
    @SerializedName("link_station_locator")
    public String linkRalveTor;

    @SerializedName("link_tell_shell")
    public String linkTellShell;

    @SerializedName("link_melveto")
    public String linkMelveto;

    /**
     * alert_long_press is the only annotated key in this class with no constant in MenuLinks.
     */
    @SerializedName("alert_long_press")
    public String alertLongPress;

    @SerializedName("link_lion_pullupbar")
    public String linkLionPullUpBar;

    @SerializedName("link_smiles")
    public String linkSmiles;

    @SerializedName("link_my_offers")
    public String linkMyOffers;


    /**
     * This inner class holds only constants. As static final Strings with literal values they are
     * compile-time constants, reachable as Menu.MenuLinks.LION without any Menu instance.
     */
    public class MenuLinks{
        public static final String LION = "link_lion";
        public static final String BADGES = "link_badges";
        public static final String LOYALTY = "link_loyalty";
        public static final String NEWS_PRODUCTS = "link_news_products";
        public static final String PAYMENTS = "link_payments";
        public static final String SETTINGS = "link_settings";
        public static final String STATION_LOCATOR = "link_station_locator";
        public static final String TELL_SHELL = "link_tell_shell";
        public static final String MELVETO = "link_melveto";
        public static final String SMILES = "link_smiles";
        public static final String MY_OFFERS = "link_my_offers";
        public static final String LION_PULLUPBAR = "link_lion_pullupbar";
    }
}
