package config;

import com.cynovia.common.util.TranslationLoader;
import com.cynovia.common.database.dao.ralvetor.DBSelectedAmenity;
import com.cynovia.common.database.dao.ralvetor.DBSelectedCardHolder;
import com.cynovia.common.database.dao.ralvetor.DBSelectedFuel;
import com.cynovia.common.database.dao.ralvetor.DBSelectedVehicleType;
import com.cynovia.common.model.global.config.AboutFaq;
import com.cynovia.common.model.global.config.Faq;
import com.cynovia.common.model.global.config.Feature;
import com.cynovia.common.model.global.config.FeatureEnum;
import com.cynovia.common.model.global.config.GlobalConfig;
import com.cynovia.common.model.global.config.HelpFaq;
import com.cynovia.common.model.global.config.LocalConfig;
import com.cynovia.common.model.global.config.PaymentsFaq;
import com.cynovia.common.model.global.dashboard.DashboardOrder;
import com.cynovia.common.model.global.ralvetor.CmsAmenity;
import com.cynovia.common.model.global.ralvetor.CmsCardHolder;
import com.cynovia.common.model.global.ralvetor.CmsFuel;
import com.cynovia.common.model.global.ralvetor.CmsVehicleType;
import com.cynovia.common.model.global.ralvetor.Filter;
import com.cynovia.common.model.market.Market;
import com.cynovia.common.model.rateme.RateMeConfig;
import com.cynovia.common.model.robbins.RobbinsAccount;
import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.common.model.robbins.RobbinsAuthorization;
import com.cynovia.common.model.robbins.RobbinsVehicle;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.nortaren.SelectedFilterStore;
import app.ralvetor.filter.AmenityFilter;
import app.ralvetor.filter.CardHolderFilter;
import app.ralvetor.filter.FuelFilter;
import app.ralvetor.filter.VehicleTypeFilter;

/**
 * The application's state in memory: the chosen market, the global config downloaded for it, the
 * Robbins anonymous user and authorization, and the station filters built from the config.
 */
public class AppConfig {

    /** The market (country and language) the user chose. */
    public static Market currentMarket;

    /** The Robbins anonymous user of this device, once created or loaded. */
    public static RobbinsAnonymousUser anonymousUser;

    public static DashboardOrder dashboardOrder;

    public static RateMeConfig rateMeConfig;

    public static AboutFaq aboutFaq;

    public static HelpFaq helpFaq;

    /** The FAQ categories of the global config that are present, in their numbered order. */
    public static List<Faq> faqs = new ArrayList<>();

    /** Whether the activity lifecycle callbacks forward their events. */
    public static boolean callbacksEnabled = true;

    public static boolean mobilePaymentsFlag;

    /** The payments FAQs of the global config, by the help center's FAQ types. */
    public static PaymentsFaq paymentsFaq;
    public static PaymentsFaq generalFaq;
    public static PaymentsFaq rewardsFaq;
    public static PaymentsFaq supportFaq;

    /** The FAQ the loyalty help center shows. */
    public static Faq helpCenterFaq;

    /** Set when the loyalty screens were opened from the payment settings. */
    public static boolean openedLoyaltyFromSettings;

    /** Whether analytics events are switched off for this run. */
    public static boolean analyticsDisabled;

    private static GlobalConfig globalConfig;

    private static RobbinsAuthorization authorization;

    private static RobbinsAccount account;

    private static List<RobbinsVehicle> vehicles = new ArrayList<>();

    private static ArrayList<FuelFilter> fuelFilters = new ArrayList<>();
    private static ArrayList<AmenityFilter> amenityFilters = new ArrayList<>();
    private static ArrayList<VehicleTypeFilter> vehicleTypeFilters = new ArrayList<>();
    private static ArrayList<CardHolderFilter> cardHolderFilters = new ArrayList<>();

    protected AppConfig() {
    }

    public static GlobalConfig getGlobalConfig() {
        return globalConfig;
    }

    /**
     * Keeps the config and rebuilds what is derived from it: the FAQs and the station filters.
     * A null config clears them.
     */
    public static void setGlobalConfig(GlobalConfig config) {
        globalConfig = config;
        faqs = new ArrayList<>();
        fuelFilters = new ArrayList<>();
        amenityFilters = new ArrayList<>();
        vehicleTypeFilters = new ArrayList<>();
        cardHolderFilters = new ArrayList<>();
        if (config == null) {
            aboutFaq = null;
            helpFaq = null;
            paymentsFaq = null;
            generalFaq = null;
            rewardsFaq = null;
            supportFaq = null;
            helpCenterFaq = null;
            return;
        }
        // The texts of the market's language go into T, where the screens read them.
        TranslationLoader.applyTranslations(config.getTranslations());
        aboutFaq = config.getAbout();
        helpFaq = config.getHelp();
        paymentsFaq = config.getPaymentsFaq();
        generalFaq = config.getGeneralFaq();
        rewardsFaq = config.getFrFaq();
        supportFaq = config.getSampusFaq();
        helpCenterFaq = config.getSdcFaq();
        Faq[] categories = {config.getFaqCategory1(), config.getFaqCategory2(), config.getFaqCategory3(),
                config.getFaqCategory4(), config.getFaqCategory5(), config.getFaqCategory6(), config.getFaqCategory7(),
                config.getFaqCategory8(), config.getFaqCategory9(), config.getFaqCategory10()};
        for (Faq faq : categories) {
            if (faq != null) {
                faqs.add(faq);
            }
        }
        LocalConfig local = config.getConfig();
        if (local != null) {
            for (CmsFuel fuel : local.getFuels()) {
                fuelFilters.add(new FuelFilter(fuel, false));
            }
            for (CmsAmenity amenity : local.getAmenities()) {
                amenityFilters.add(new AmenityFilter(amenity, false));
            }
        }
        if (config.getVehiclesFilter() != null) {
            for (CmsVehicleType vehicleType : config.getVehiclesFilter()) {
                vehicleTypeFilters.add(new VehicleTypeFilter(vehicleType));
            }
        }
        if (config.getCardFilters() != null) {
            for (CmsCardHolder cardHolder : config.getCardFilters()) {
                cardHolderFilters.add(new CardHolderFilter(cardHolder));
            }
        }
        selectStoredFilters(fuelFilters, amenityFilters, vehicleTypeFilters, cardHolderFilters);
    }

    /**
     * Selects the filters the user chose (SelectedFilterStore), read off the main thread as the
     * database wants; the selection itself is applied on the main thread, where the screens read it.
     */
    private static void selectStoredFilters(final List<FuelFilter> fuels, final List<AmenityFilter> amenities,
            final List<VehicleTypeFilter> vehicleTypes, final List<CardHolderFilter> cardHolders) {
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    SelectedFilterStore store = new SelectedFilterStore();
                    final List<Integer> fuelIds = new ArrayList<>();
                    for (DBSelectedFuel fuel : store.getSelectedFuels()) {
                        fuelIds.add(fuel.getId());
                    }
                    final List<Integer> amenityIds = new ArrayList<>();
                    for (DBSelectedAmenity amenity : store.getSelectedAmenities()) {
                        amenityIds.add(amenity.getId());
                    }
                    DBSelectedVehicleType vehicleType = store.getSelectedVehicleType();
                    final Integer vehicleTypeId = vehicleType == null ? null : vehicleType.getId();
                    DBSelectedCardHolder cardHolder = store.getSelectedCardHolder();
                    final Integer cardHolderId = cardHolder == null ? null : cardHolder.getId();
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            for (Integer id : fuelIds) {
                                select(fuels, id);
                            }
                            for (Integer id : amenityIds) {
                                select(amenities, id);
                            }
                            select(vehicleTypes, vehicleTypeId);
                            select(cardHolders, cardHolderId);
                        }
                    });
                } catch (SQLException e) {
                    // nothing stored could be read: the filters stay unselected
                }
            }
        });
    }

    private static void select(List<? extends Filter> filters, Integer id) {
        for (Filter filter : filters) {
            if (filter.getId().equals(id)) {
                filter.setSelected(true);
            }
        }
    }

    /** The market part of the global config; null while no config is loaded. */
    public static LocalConfig getConfig() {
        return globalConfig == null ? null : globalConfig.getConfig();
    }

    /** Whether a config is in memory (restored from the cache at start or downloaded). */
    public static boolean isConfigCached() {
        return globalConfig != null;
    }

    public static GlobalConfig getCachedConfig() {
        return globalConfig;
    }

    /** The welcome is done once a market is chosen and its config is loaded. */
    public static boolean isWelcomeCompleted() {
        return currentMarket != null && globalConfig != null;
    }

    /** Whether this device already has its Robbins anonymous user. */
    public static boolean isLoggedIn() {
        return anonymousUser != null;
    }

    /**
     * True when the config's features list holds the feature. With no config nothing is enabled.
     */
    public static boolean isFeatureEnabled(FeatureEnum featureEnum) {
        if (globalConfig == null || globalConfig.getFeatures() == null) {
            return false;
        }
        for (Feature feature : globalConfig.getFeatures()) {
            if (feature != null && feature.getFeature() == featureEnum) {
                return true;
            }
        }
        return false;
    }

    /** The features the config's features list holds, in its order; empty with no config. */
    public static List<FeatureEnum> getEnabledFeatures() {
        List<FeatureEnum> enabled = new ArrayList<>();
        if (globalConfig != null && globalConfig.getFeatures() != null) {
            for (Feature feature : globalConfig.getFeatures()) {
                if (feature != null && feature.getFeature() != null) {
                    enabled.add(feature.getFeature());
                }
            }
        }
        return enabled;
    }

    /** Sampus markets run mobile payments through the Sampus (fuel rewards) flow. */
    public static boolean isSampusMarket() {
        return isFeatureEnabled(FeatureEnum.Sampus2);
    }

    /** Mobile payments (MPP) are on for the market. */
    public static boolean isMppEnabled() {
        return isFeatureEnabled(FeatureEnum.MobilePayment);
    }

    /** Payments are enabled in the market's SSO app settings. */
    public static boolean isPaymentsEnabled() {
        return getConfig() != null && getConfig().getSsoApp() != null && getConfig().getSsoApp().isPaymentsEnabled();
    }

    /** The market's mobile payments run on the v2 platform. */
    public static boolean isPaymentsV2Enabled() {
        return getConfig() != null && getConfig().getMobilePayments() != null
                && "v2".equalsIgnoreCase(getConfig().getMobilePayments().getPlatform());
    }

    public static boolean isAnalyticsDisabled() {
        return analyticsDisabled;
    }

    /** Opt-in markets ask for marketing consent; elsewhere general offers go with the terms. */
    public static boolean isOptInEnabled() {
        return getConfig() != null && getConfig().isOptInMarket();
    }

    /** General offers are accepted with the terms in markets that are not opt-in. */
    public static boolean isGeneralOffersEnabled() {
        return getConfig() != null && getConfig().isOptOutMarket();
    }

    public static RobbinsAuthorization getAuthorization() {
        return authorization;
    }

    public static void setAuthorization(RobbinsAuthorization robbinsAuthorization) {
        authorization = robbinsAuthorization;
    }

    /** The Robbins account of the signed-in user, null when signed out. */
    public static RobbinsAccount getAccount() {
        return account;
    }

    public static void setAccount(RobbinsAccount robbinsAccount) {
        account = robbinsAccount;
    }

    public static void setAnonymousUser(RobbinsAnonymousUser user) {
        anonymousUser = user;
    }

    public static List<RobbinsVehicle> getVehicles() {
        return vehicles;
    }

    public static void setVehicles(List<RobbinsVehicle> list) {
        vehicles = list == null ? new ArrayList<RobbinsVehicle>() : list;
    }

    public static ArrayList<FuelFilter> getFuelFilters() {
        return fuelFilters;
    }

    public static ArrayList<AmenityFilter> getAmenityFilters() {
        return amenityFilters;
    }

    public static ArrayList<VehicleTypeFilter> getVehicleTypes() {
        return vehicleTypeFilters;
    }

    public static VehicleTypeFilter getVehicleTypeFilter(int index) {
        return vehicleTypeFilters.get(index);
    }

    public static ArrayList<CardHolderFilter> getCardHolders() {
        return cardHolderFilters;
    }

    public static CardHolderFilter getCardHolderFilter(int index) {
        return cardHolderFilters.get(index);
    }
}
