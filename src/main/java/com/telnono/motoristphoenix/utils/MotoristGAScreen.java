/*
 * Ties each analytics screen of the motorist app to the classes that display it, and hands those
 * pairs to GAScreen's mapping. Each constant stores one GAScreen value and one or more classes.
 * The constructor only stores them, so nothing is registered until fillMapping runs; it then walks
 * every constant in declaration order and calls GAScreen.fillMapping once for each class. Several
 * classes, such as SoldaniaActivity and LoyaltyFeedbackActivity, appear under more than one
 * constant and so are passed more than once. Which screen such a class ends up with therefore
 * depends on how GAScreen.fillMapping handles a class it has already seen.
 */
package com.telnono.motoristphoenix.utils;

import com.telnono.motoristphoenix.ui.badges.BadgesActivity;
import com.telnono.motoristphoenix.ui.badges.BadgesDetailsActivity;
import com.telnono.motoristphoenix.ui.badges.BadgesFilterActivity;
import com.telnono.motoristphoenix.ui.home.HomeActivity;
import com.telnono.motoristphoenix.ui.loyalty.authentication.ForgotPasswordActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionFAQActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.LionHelpCenterActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionFuelRewardInfoActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.details.LionOfferDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.loyaltycard.GoPlusCardLoyaltyActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.offerslist.LionRewardsAndOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.overview.LionOverviewActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionDetailActivity;
import com.telnono.motoristphoenix.ui.loyalty.lion.transactions.LionTransactionHistoryActivity;
import com.telnono.motoristphoenix.ui.loyalty.loyaltytutorial.AbstractLoyaltyTutorialActivity;
import com.telnono.motoristphoenix.ui.loyalty.myoffers.MyOffersActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.AbstractBaseOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.offerdetails.MyShopOfferDetailsActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineAboutFaqActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineChangePasswordActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.SmartOnlineHelpFaqActivity;
import com.telnono.motoristphoenix.ui.loyalty.pullupmenu.smartonline.transactions.SmartOnlineTransactionsActivity;
import com.telnono.motoristphoenix.ui.loyalty.registration.smartonline.RegistrationEmailConfirmationActivity;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsActivity;
import com.telnono.motoristphoenix.ui.newsandpromotions.MotoristNewsAndPromotionsDetailsActivity;
import com.telnono.motoristphoenix.ui.soldania.home.SoldaniaActivity;
import com.telnono.motoristphoenix.ui.soldania.personaldetails.MotoristPersonalDetailsActivity;
import com.telnono.motoristphoenix.ui.soldania.rankings.leaderboard.LeaderboardListActivity;
import com.telnono.motoristphoenix.ui.soldania.recordroute.SoldaniaNewRouteActivity;
import com.telnono.motoristphoenix.ui.soldania.routedetails.SoldaniaRouteDetailsActivity;
import com.telnono.motoristphoenix.ui.soldania.tips.DriveTipDetailsActivity;
import com.telnono.motoristphoenix.ui.soldania.tutorial.SoldaniaTutorialActivity;
import com.telnono.motoristphoenix.ui.start.MotoristWelcomeActivity;
import com.telnono.motoristphoenix.ui.tellshell.MotoristTellShellActivity;
import com.telnono.motoristphoenix.ui.tellshell.loyaltyfeedback.LoyaltyFeedbackActivity;
import com.telnono.motoristphoenix.ui.tellshell.mppfeedback.MppFeedbackActivity;
import com.telnono.motoristphoenix.ui.vehiclesearch.MotoristVehicleSearchActivity;
import com.telnono.motoristphoenix.ui.vehiclesearch.MotoristVehicleSearchAdvancedSearchActivity;
import com.telnono.motoristphoenix.ui.vehiclesearch.MotoristVehicleSearchAdvancedSearchChooseMakeActivity;
import com.cynovia.common.ui.melveto.MelveToAddVehicleAddImageActivity;
import com.cynovia.common.ui.newsandpromotions.NewsAndPromotionsActivity;
import com.cynovia.common.ui.newsandpromotions.NewsAndPromotionsDetailsActivity;
import com.cynovia.common.ui.personaldetails.PersonalDetailsActivity;
import com.cynovia.common.ui.settings.SettingsFaqActivity;
import com.cynovia.common.ui.settings.SettingsMoreAppsActivity;
import com.cynovia.common.ui.shellmap.RalveTorActivity;
import com.cynovia.common.ui.start.CountryLanguageActivity;
import com.cynovia.common.ui.tellshell.TellShellActivity;
import com.cynovia.common.ui.tellshell.appfeedback.AppFeedbackActivity;
import com.cynovia.common.ui.usertype.EuroCardActivity;
import com.cynovia.common.ui.usertype.UserTypeActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchAdvancedSearchChooseMakeActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchEquipmentTypeActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRecentSearchesActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchRegistrationNumberActivity;
import com.cynovia.common.ui.vehiclesearch.VehicleSearchSubcategoryActivity;
import com.cynovia.common.util.googleanalitics.GAScreen;

import app.settings.offers.SettingsFragment;

import java.util.HashMap;

/**
 * Motorist GA Screen enum.
 */
public enum MotoristGAScreen {
    /**
     * Each entry gives the GAScreen value first and then the classes that show that screen; every
     * listed class is registered against that one value.
     */
    ActiveDrive(GAScreen.ActiveDrive, SoldaniaNewRouteActivity.class),
    /**
     * AddPhoto, AddVehicle and AddVehiclePhoto all name the same activity, so that class is passed
     * to GAScreen.fillMapping three times with three different screens.
     */
    AddPhoto(GAScreen.AddPhoto, MelveToAddVehicleAddImageActivity.class),
    AddVehicle(GAScreen.AddVehicle, MelveToAddVehicleAddImageActivity.class),
    AddVehiclePhoto(GAScreen.AddVehiclePhoto, MelveToAddVehicleAddImageActivity.class),
    AddVehicleSearch(GAScreen.AddVehicleSearch, MotoristVehicleSearchActivity.class),
    AdvancedSearch(GAScreen.AdvancedSearch, MotoristVehicleSearchAdvancedSearchActivity.class),
    ChangePass(GAScreen.ChangePass, SmartOnlineChangePasswordActivity.class),
    ChooseAMake(GAScreen.ChooseAMake, VehicleSearchAdvancedSearchChooseMakeActivity.class),
    /**
     * ChooseAModel names the motorist choose-make activity, while ChooseAMake above names the
     * common one, so the two screens stay apart only because the classes differ.
     */
    ChooseAModel(GAScreen.ChooseAModel, MotoristVehicleSearchAdvancedSearchChooseMakeActivity.class),
    ClubHelp(GAScreen.ClubHelp, SmartOnlineHelpFaqActivity.class),
    ClubSurvey(GAScreen.ClubSurvey, LoyaltyFeedbackActivity.class),
    DriveTipDetail(GAScreen.DriveTipDetail, DriveTipDetailsActivity.class),
    DriveDriverType(GAScreen.DriveDriverType, UserTypeActivity.class),
    DriveEuroCardHolder(GAScreen.DriveEuroCardHolder, EuroCardActivity.class),
    EmailConfirmation(GAScreen.EmailConfirmation, RegistrationEmailConfirmationActivity.class),
    FindSubVehicle(GAScreen.FindSubVehicle, VehicleSearchSubcategoryActivity.class),
    FindVehicle(GAScreen.FindVehicle, VehicleSearchEquipmentTypeActivity.class),
    Help(GAScreen.Help, SettingsFaqActivity.class),
    JourneyDetails(GAScreen.JourneyDetails, SoldaniaRouteDetailsActivity.class),
    MapView(GAScreen.MapView, SoldaniaRouteDetailsActivity.class),
    MoreApps(GAScreen.MoreApps, SettingsMoreAppsActivity.class),
    /**
     * Both the concrete details activity and its abstract base class are registered, so either
     * class can be looked up and gives the same screen.
     */
    MyOfferDetails(GAScreen.MyOfferDetails, MyShopOfferDetailsActivity.class, AbstractBaseOfferDetailsActivity.class),
    MyOffers(GAScreen.MyOffers, MyOffersActivity.class),
    MyTransactions(GAScreen.MyTransactions, SmartOnlineTransactionsActivity.class),
    /**
     * The common activity and the motorist variant are both listed, so each of them maps to the
     * same screen.
     */
    NewsAndProducts(GAScreen.NewsAndProducts, NewsAndPromotionsActivity.class, MotoristNewsAndPromotionsActivity.class),
    NewsAndProductsDetails(GAScreen.NewsAndProductsDetails, NewsAndPromotionsDetailsActivity.class, MotoristNewsAndPromotionsDetailsActivity.class),
    PersDetails(GAScreen.PersDetails, PersonalDetailsActivity.class),
    RecentSearches(GAScreen.RecentSearches, VehicleSearchRecentSearchesActivity.class),
    SOLAbout(GAScreen.SOLAbout, SmartOnlineAboutFaqActivity.class),
    SOLForgotPassword(GAScreen.SOLForgotPassword, ForgotPasswordActivity.class),
    SOLNoCard(GAScreen.SOLNoCard, AbstractLoyaltyTutorialActivity.class),
    SoldaNiaSettings(GAScreen.SoldaNiaSettings, MotoristPersonalDetailsActivity.class),
    /**
     * The order of classes within one constant does not matter; each is passed with the same
     * screen value.
     */
    TellShell(GAScreen.TellShell, MotoristTellShellActivity.class, TellShellActivity.class),
    TellShellAppSurvey(GAScreen.TellShellAppSurvey, AppFeedbackActivity.class),
    VehicleRegistrationNumber(GAScreen.VehicleRegistrationNumber, VehicleSearchRegistrationNumberActivity.class),
    mPaymentsSurvey(GAScreen.mPaymentsSurvey, MppFeedbackActivity.class),
    LanguageSelection(GAScreen.LanguageSelection, CountryLanguageActivity.class),
    Welcome(GAScreen.Welcome, MotoristWelcomeActivity.class),
    Dashboard(GAScreen.Dashboard, HomeActivity.class),
    /**
     * The class list is typed as Class<?>, so an entry need not be an activity; this one comes
     * from another package.
     */
    Settings(GAScreen.Settings, SettingsFragment.class),
    /**
     * ClubSurveyEnd reuses the activity already listed for ClubSurvey, so that class is registered
     * twice with different screens.
     */
    ClubSurveyEnd(GAScreen.ClubSurveyEnd, LoyaltyFeedbackActivity.class),
    LeaderboardDetail(GAScreen.LeaderboardDetail, LeaderboardListActivity.class),
    ModelAndMake(GAScreen.ModelAndMake, MotoristVehicleSearchActivity.class),
    ProfileCreation(GAScreen.ProfileCreation, UserTypeActivity.class),
    RalveTor(GAScreen.RalveTor, RalveTorActivity.class),
    DriveIntroWizard(GAScreen.DriveIntroWizard, SoldaniaTutorialActivity.class),
    /**
     * The constant's name differs from its GAScreen value (DriveDashboardScreen). This and the
     * next four constants all name SoldaniaActivity, so that one activity is passed five times, in
     * this order.
     */
    StartDriveHomeScreen(GAScreen.DriveDashboardScreen, SoldaniaActivity.class),
    PerformanceScreen(GAScreen.PerformanceScreen, SoldaniaActivity.class),
    RankingScreen(GAScreen.RankingScreen, SoldaniaActivity.class),
    DriveTipScreen(GAScreen.DriveTipScreen, SoldaniaActivity.class),
    JourneyHistoryList(GAScreen.JourneyHistoryList, SoldaniaActivity.class),
    /**
     * WhereToBuy shares RalveTorActivity with RalveTor just above and is registered after it.
     */
    WhereToBuy(GAScreen.WhereToBuy, RalveTorActivity.class),
    MyBadgesView(GAScreen.MyBadgesView, BadgesActivity.class),
    BadgesFilters(GAScreen.BadgesFilters, BadgesFilterActivity.class),
    BadgeDetails(GAScreen.BadgeDetails, BadgesDetailsActivity.class),
    /**
     * GoPlusDashboardPage names HomeActivity, as Dashboard does, so HomeActivity is also passed
     * with two screens.
     */
    GoPlusDashboardPage(GAScreen.GoPlusDashboardPage, HomeActivity.class),
    GoPlusLandingPage(GAScreen.GoPlusLandingPage, LionOverviewActivity.class),
    GoPlusCard(GAScreen.GoPlusCard, GoPlusCardLoyaltyActivity.class),
    RewardsSeeAll(GAScreen.RewardsSeeAll, LionRewardsAndOffersActivity.class),
    RewardsProductDetail(GAScreen.RewardsProductDetail, LionOfferDetailActivity.class),
    FuelRewardsInfo(GAScreen.FuelRewardsInfo, LionFuelRewardInfoActivity.class),
    MemberBenefitsSeeAll(GAScreen.MemberBenefitsSeeAll, LionRewardsAndOffersActivity.class),
    MemberBenefitsDetails(GAScreen.MemberBenefitsDetails, LionOfferDetailActivity.class),
    TransactionHistory(GAScreen.TransactionHistory, LionTransactionHistoryActivity.class),
    TransactionDetail(GAScreen.TransactionDetail, LionTransactionDetailActivity.class),
    /**
     * GoPlusHelp reuses GAScreen.Help, which Help also uses, so LionFAQActivity and
     * SettingsFaqActivity both map to the same screen.
     */
    GoPlusHelp(GAScreen.Help, LionFAQActivity.class),
    SDCInfo(GAScreen.SDCInfo, LionHelpCenterActivity.class);

    /**
     * The analytics screen that this constant reports.
     */
    private GAScreen screenGa;
    /**
     * Filled from the constructor's varargs. Every constant passes at least one class, so the
     * array is never empty here.
     */
    private Class<?>[] screenClasses;

    private static HashMap<Class<?>, GAScreen> sMotoristMapping = new HashMap<>();

    /**
     * The varargs allow any number of classes per screen. The array is stored as passed, not
     * copied.
     */
    MotoristGAScreen(GAScreen screenGa, Class<?>... screenClasses) {
        this.screenClasses = screenClasses;
        this.screenGa = screenGa;
    }

    /**
     * Registers every class of every constant with GAScreen; a class listed under several
     * constants is passed once per constant, in declaration order. Calling this again passes the
     * same pairs again.
     */
    public static void fillMapping() {
        for (MotoristGAScreen s : MotoristGAScreen.values()) {
            // Guards against a constant built with an explicit null array; none of the constants
            // declared here do so.
            if (s.screenClasses != null) {
                for (Class<?> c : s.screenClasses) {
                    GAScreen.fillMapping(c, s.screenGa);
                }
            }
        }
    }
}
