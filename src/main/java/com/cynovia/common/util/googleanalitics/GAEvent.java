/*
 * Defines a fixed catalogue of tracking events, each bundling a screen, a category, an action, an
 * optional label and an optional mobile-payments value that are handed together to
 * AnalyticsTracker when the event is sent. Callers pick a constant and call send with any runtime
 * values, or call sendTimedEvent, which turns a duration in milliseconds into a bucket and puts it
 * in front of those values. Six constructor overloads all funnel into the five-argument one and
 * fill the parts they omit with null. Each constant is one shared instance whose fields are read
 * on every send, and setScreen can replace a constant's screen for all later sends. Only the five
 * stored values and the call's arguments reach the tracker; the constant's own name does not.
 */
package com.cynovia.common.util.googleanalitics;

import java.util.Objects;

import analytics2.AnalyticsTracker;

/**
 * A constant's name is only a Java identifier: send never passes name() to the tracker. Two
 * constants built from the same screen, category, action, label and mobile-payments values
 * therefore produce identical tracker calls. Many screen, category and action combinations recur
 * with only the label or the mobile-payments value changed, and that extra part is then the only
 * thing that separates those events in the tracker call. Constants whose screen is passed as null
 * or omitted reach the tracker with a null screen unless setScreen gives them one first.
 */
public enum GAEvent {

    /**
     * Both LanguageSelection events use the same screen, action SelectMarket and label Market.
     * They differ only in category, Settings here and Welcome on the next constant, so the
     * category alone separates them in the tracker call.
     */
    LanguageSelectionSettingsSelectMarketMarket(GAScreen.LanguageSelection, GACategory.Settings, GAAction.SelectMarket, GALabel.Market),
    LanguageSelectionWelcomeSelectMarketMarket(GAScreen.LanguageSelection, GACategory.Welcome, GAAction.SelectMarket, GALabel.Market),
    /**
     * The three-argument constructor stores a null label and a null mobile-payments value here.
     * The SelectProfile event after it carries GALabel.ProfileType. That action and label pair
     * comes back under PersDetails with a different screen and category.
     */
    ProfileCreationWelcomeConfirmProfile(GAScreen.ProfileCreation, GACategory.Welcome, GAAction.ConfirmProfile),
    ProfileCreationWelcomeSelectProfileProfileType(GAScreen.ProfileCreation, GACategory.Welcome, GAAction.SelectProfile, GALabel.ProfileType),
    /**
     * The Welcome events all pair GAScreen.Welcome with GACategory.Welcome and vary only the
     * action. Just CarrierName, DontShowSafety, InstallRobbinsId and the opt-in continue variant
     * add a label; the rest reach the tracker with a null label and a null mobile-payments value.
     */
    WelcomeWelcomeCarrierName(GAScreen.Welcome, GACategory.Welcome, GAAction.CarrierName, GALabel.CarrierName),
    WelcomeWelcomeChangeMarket(GAScreen.Welcome, GACategory.Welcome, GAAction.ChangeMarket),
    /**
     * WelcomeWelcomeClickContinue and WelcomeWelcomeClickContinueOptIn share screen, category and
     * action. Only the second adds GALabel.OptIn, so the label is the sole difference between
     * them. Passing extra args to the plain one still leaves its label field null.
     */
    WelcomeWelcomeClickContinue(GAScreen.Welcome, GACategory.Welcome, GAAction.ClickContinue),
    WelcomeWelcomeClickContinueOptIn(GAScreen.Welcome, GACategory.Welcome, GAAction.ClickContinue, GALabel.OptIn),
    WelcomeWelcomeDontShowSafetyState(GAScreen.Welcome, GACategory.Welcome, GAAction.DontShowSafety, GALabel.State),
    WelcomeWelcomeGrantLocPermission(GAScreen.Welcome, GACategory.Welcome, GAAction.GrantLocPermission),
    WelcomeWelcomeInstallRobbinsId(GAScreen.Welcome, GACategory.Welcome, GAAction.InstallRobbinsId, GALabel.RobbinsID),
    WelcomeWelcomeOpenGO(GAScreen.Welcome, GACategory.Welcome, GAAction.OpenGO),
    /**
     * OpenPP and OpenTC appear here under the Welcome screen and category. The same GAAction
     * constants come back under Settings, and OpenTC also under HelpCenter, so screen and category
     * are what tell those occurrences apart.
     */
    WelcomeWelcomeOpenPP(GAScreen.Welcome, GACategory.Welcome, GAAction.OpenPP),


    WelcomeWelcomeOpenTC(GAScreen.Welcome, GACategory.Welcome, GAAction.OpenTC),

    /**
     * Dashboard card events come in image and subtitle pairs per category, using
     * GAAction.ClickCardImage and GAAction.ClickCardSubtitle on GAScreen.Dashboard. Within a pair
     * only the action differs; across pairs only the category differs. Labels are added only where
     * a card identifies something, as for the offer, news, HTML container and motorsport cards.
     */
    DashboardMelveToClickCardImage(GAScreen.Dashboard, GACategory.MelveTo, GAAction.ClickCardImage),
    DashboardMelveToClickCardSubtitle(GAScreen.Dashboard, GACategory.MelveTo, GAAction.ClickCardSubtitle),

    /**
     * The loyalty-offer image event carries GALabel.LoyaltyOffer.
     * DashboardMyOffersClickCardImageShopOffer further down keeps the same screen, category and
     * action with GALabel.ShopOffer, so the label is what separates the two kinds of offer card.
     */
    DashboardMyOffersClickCardImageLoyaltyOffer(GAScreen.Dashboard, GACategory.MyOffers, GAAction.ClickCardImage, GALabel.LoyaltyOffer),
    DashboardMyOffersClickCardSubtitle(GAScreen.Dashboard, GACategory.MyOffers, GAAction.ClickCardSubtitle),
    /**
     * The new-offers alert uses GALabel.Count. No number is stored in the constant, so any count
     * can only come through the args given to send.
     */
    DashboardMyOffersClickNewOffersAlertCount(GAScreen.Dashboard, GACategory.MyOffers, GAAction.ClickNewOffersAlert, GALabel.Count),

    DashboardNewsAndProductsClickCardImageArticle(GAScreen.Dashboard, GACategory.NewsAndProducts, GAAction.ClickCardImage, GALabel.Article),
    DashboardNewsAndProductsClickCardSubtitle(GAScreen.Dashboard, GACategory.NewsAndProducts, GAAction.ClickCardSubtitle),
    /**
     * Despite its name, DashboardSoldaniaClickCard is filed under GACategory.Menu with
     * GAAction.ClickDriveDashboardCard and label CardStatus, not under a Soldania category. The
     * matching menu entry, MenuSoldaniaClickItem, uses the same Menu category with a different
     * action.
     */
    DashboardSoldaniaClickCard(GAScreen.Dashboard, GACategory.Menu, GAAction.ClickDriveDashboardCard, GALabel.CardStatus),

    /**
     * The Smiles, RalveTor and WhereToBuy card pairs follow the plain image-and-subtitle pattern
     * without labels. RalveTor adds a third Dashboard event, StartNavigation, whose action is
     * shared with the RalveTor map screen event further down.
     */
    DashboardSmilesClickCardImage(GAScreen.Dashboard, GACategory.Smiles, GAAction.ClickCardImage),
    DashboardSmilesClickCardSubtitle(GAScreen.Dashboard, GACategory.Smiles, GAAction.ClickCardSubtitle),

    DashboardRalveTorClickCardImage(GAScreen.Dashboard, GACategory.RalveTor, GAAction.ClickCardImage),
    DashboardRalveTorClickCardSubtitle(GAScreen.Dashboard, GACategory.RalveTor, GAAction.ClickCardSubtitle),
    DashboardRalveTorStartNavigation(GAScreen.Dashboard, GACategory.RalveTor, GAAction.StartNavigation),

    DashboardTellShellClickCardImage(GAScreen.Dashboard, GACategory.TellShell, GAAction.ClickCardImage),
    DashboardTellShellClickCardSubtitle(GAScreen.Dashboard, GACategory.TellShell, GAAction.ClickCardSubtitle),

    DashboardWhereToBuyClickCardImage(GAScreen.Dashboard, GACategory.WhereToBuy, GAAction.ClickCardImage),
    DashboardWhereToBuyClickCardSubtitle(GAScreen.Dashboard, GACategory.WhereToBuy, GAAction.ClickCardSubtitle),

    /**
     * This subtitle event refers to GACategory.melveTo with a lower-case first letter. Java names
     * are case-sensitive, so that is a separate constant from GACategory.MelveTo used by the
     * DashboardMelveTo pair, and the two subtitle events send different category values.
     */
    DashboardmiGarageClickCardSubtitle(GAScreen.Dashboard, GACategory.melveTo, GAAction.ClickCardSubtitle),

    /**
     * Shop-offer counterpart of the loyalty-offer image event: the screen, category and action are
     * identical, and GALabel.ShopOffer is the only changed part.
     */
    DashboardMyOffersClickCardImageShopOffer(GAScreen.Dashboard, GACategory.MyOffers, GAAction.ClickCardImage, GALabel.ShopOffer),

    /**
     * The Badges card pair follows the same image-and-subtitle pattern with no label, so both
     * events reach the tracker with a null label and a null mobile-payments value.
     */
    DashboardBadgesClickCardImage(GAScreen.Dashboard, GACategory.Badges, GAAction.ClickCardImage),

    DashboardBadgesClickCardSubtitle(GAScreen.Dashboard, GACategory.Badges, GAAction.ClickCardSubtitle),

    /**
     * Both HTML container card events carry GALabel.Title, unlike most card pairs, and the menu
     * entry for the same category later also carries Title. Any actual title text has to come
     * through the args to send.
     */
    DashboardHtml5ContainerClickCardImage(GAScreen.Dashboard, GACategory.GenericHTMLcontainer, GAAction.ClickCardImage, GALabel.Title),
    DashboardHtml5ContainerClickCardSubtitle(GAScreen.Dashboard, GACategory.GenericHTMLcontainer, GAAction.ClickCardSubtitle, GALabel.Title),

    /**
     * PullUpBar passes both a label, BarType, and GAMobilePayments.MPP, so it matches the
     * five-argument constructor directly with no delegation.
     */
    PullUpBar(GAScreen.Dashboard, GACategory.Loyalty, GAAction.OpenPullUpBar, GALabel.BarType, GAMobilePayments.MPP),

    /**
     * The Ams events use GACategory.AmsChangeOver across three screen constants. The two view
     * events carry no label, while the download, who-is and deeplink events carry ChangeOverPhase
     * or UserStatus.
     */
    AmsIncentiveScreenView(GAScreen.AmsIncentiveSc, GACategory.AmsChangeOver, GAAction.ViewIncentiveScreen),
    AmsInvitationScreenView(GAScreen.AmsInvitationSc, GACategory.AmsChangeOver, GAAction.ViewInvitationScreen),

    AmsIncentiveDownload(GAScreen.AmsIncentiveSc, GACategory.AmsChangeOver, GAAction.AmsIncentiveDownload, GALabel.ChangeOverPhase),
    AmsInvitationWhoIs(GAScreen.AmsInvitationSc, GACategory.AmsChangeOver, GAAction.AmsInvitationWhoIs, GALabel.UserStatus),
    AmsInvitationDownload(GAScreen.AmsInvitationSc, GACategory.AmsChangeOver, GAAction.AmsInvitationDownload, GALabel.ChangeOverPhase),
    /**
     * AmsCompletionScreen and AmsCompletionDeeplink share screen, category and the action
     * AmsCompletionScreen; only the ChangeOverPhase label on the second separates them.
     */
    AmsCompletionScreen(GAScreen.AmsCompletionSc, GACategory.AmsChangeOver, GAAction.AmsCompletionScreen),
    AmsCompletionDeeplink(GAScreen.AmsCompletionSc, GACategory.AmsChangeOver, GAAction.AmsCompletionScreen, GALabel.ChangeOverPhase),

    /**
     * These events pass an explicit null screen. Because the fourth argument is a GALabel, the
     * call resolves to the screen, category, action, label overload and stores the same null
     * screen and null mobile-payments value that the category, action, label overload would.
     * Within this enum, setScreen is the only way to give one of them a screen.
     */
    AMSChangeOverTrigger1(null, GACategory.AmsChangeOver, GAAction.AMSChangeOverTrigger1, GALabel.ChangeOverPath),
    AMSChangeOverTrigger2(null, GACategory.AmsChangeOver, GAAction.AMSChangeOverTrigger2, GALabel.ChangeOverPhase),
    AmsCountryOrphan(null, GACategory.AmsChangeOver, GAAction.AMSCountryOrphan, GALabel.CountryLanguage),
    AmsPreventedRegistration(null, GACategory.AmsChangeOver, GAAction.AmsPreventedRegistration, GALabel.ChangeOverPhase),
    PSAmsCompletionDeeplink(null, GACategory.AmsChangeOver, GAAction.PSAmsCompletionDeeplink, GALabel.ChangeOverPhase),
    /**
     * The Known and Unknown completion deeplink events set GAScreen.AmsCompletionSc, whereas
     * PSAmsCompletionDeeplink just above sends a null screen with the same category and label.
     */
    KnownAmsCompletionDeeplink(GAScreen.AmsCompletionSc, GACategory.AmsChangeOver, GAAction.KnownAmsCompletionDeeplink, GALabel.ChangeOverPhase),
    UnknownAmsCompletionDeeplink(GAScreen.AmsCompletionSc, GACategory.AmsChangeOver, GAAction.UnknownAmsCompletionDeeplink, GALabel.ChangeOverPhase),

    /**
     * The forced-logout pair shares the Dashboard screen and the Loyalty category and differs only
     * in action; neither carries a label.
     */
    ForcedLogout(GAScreen.Dashboard, GACategory.Loyalty, GAAction.ForcedLogOut_PHOM_19585),
    ForcedLogoutLogin(GAScreen.Dashboard, GACategory.Loyalty, GAAction.LogIn_PHOM_19585),


    /**
     * Menu item events reuse GAAction.ClickItem on GAScreen.Menu and rely on the category alone to
     * separate one entry from another. MenuSoldaniaClickItem instead keeps category Menu and swaps
     * the action to ClickDriveMenuItem, and the HTML container entry adds GALabel.Title.
     */
    MenuLubeMatchClickItem(GAScreen.Menu, GACategory.LubeMatch, GAAction.ClickItem),
    MenuMotoristClickItem(GAScreen.Menu, GACategory.Motorist, GAAction.ClickItem),
    MenuMyOffersClickItem(GAScreen.Menu, GACategory.MyOffers, GAAction.ClickItem),
    MenuNewsAndProductsClickItem(GAScreen.Menu, GACategory.NewsAndProducts, GAAction.ClickItem),
    MenuSoldaniaClickItem(GAScreen.Menu, GACategory.Menu, GAAction.ClickDriveMenuItem),

    MenuRalveTorClickItem(GAScreen.Menu, GACategory.RalveTor, GAAction.ClickItem),
    MenuTellShellClickItem(GAScreen.Menu, GACategory.TellShell, GAAction.ClickItem),
    MenuWhereToBuyClickItem(GAScreen.Menu, GACategory.WhereToBuy, GAAction.ClickItem),
    MenuMelveToClickItem(GAScreen.Menu, GACategory.MelveTo, GAAction.ClickItem),
    MenuMotorsportClickItem(GAScreen.Menu, GACategory.Motorsport, GAAction.ClickItem),
    MenuBadgesClickItem(GAScreen.Menu, GACategory.Badges, GAAction.ClickItem),
    MenuSmilesClickItem(GAScreen.Menu, GACategory.Smiles, GAAction.ClickItem),
    MenuHtml5ContainerClickItem(GAScreen.Menu, GACategory.GenericHTMLcontainer, GAAction.ClickItem, GALabel.Title),

    /**
     * Settings events pair GAScreen.Settings with GACategory.Settings. The GenOffers,
     * Notifications and PersOffers entries carry GALabel.State. The distance, volume and marketing
     * consent entries carry Distance, Volume and Response labels, and the rest carry none.
     */
    SettingsSettingsAbout(GAScreen.Settings, GACategory.Settings, GAAction.About),
    SettingsSettingsChangePass(GAScreen.Settings, GACategory.Settings, GAAction.ChangePass),
    SettingsSettingsClickMarket(GAScreen.Settings, GACategory.Settings, GAAction.ClickMarket),
    SettingsSettingsGenOffersState(GAScreen.Settings, GACategory.Settings, GAAction.GenOffers, GALabel.State),
    /**
     * SettingsHelpFaq does not use the Settings screen or category. It sends GAScreen.Menu,
     * GACategory.Help and GAAction.ClickItem, the same shape as the menu item events above.
     */
    SettingsHelpFaq(GAScreen.Menu, GACategory.Help, GAAction.ClickItem),

    SettingsSettingsMoreApps(GAScreen.Settings, GACategory.Settings, GAAction.MoreApps),

    SettingsSettingsNotificationsState(GAScreen.Settings, GACategory.Settings, GAAction.Notifications, GALabel.State),

    /**
     * The Settings OpenPP and OpenTC events reuse the actions of the Welcome ones, so only screen
     * and category separate them in the tracker call.
     */
    SettingsSettingsOpenPP(GAScreen.Settings, GACategory.Settings, GAAction.OpenPP),

    SettingsSettingsOpenTC(GAScreen.Settings, GACategory.Settings, GAAction.OpenTC),

    SettingsSettingsPersOffersState(GAScreen.Settings, GACategory.Settings, GAAction.PersOffers, GALabel.State),

    SettingsSettingsShareApp(GAScreen.Settings, GACategory.Settings, GAAction.ShareApp),

    SettingsSettingsUpdateDetails(GAScreen.Settings, GACategory.Settings, GAAction.UpdateDetails),

    SettingsSettingsUpdateDistanceDistance(GAScreen.Settings, GACategory.Settings, GAAction.UpdateDistance, GALabel.Distance),
    SettingsSettingsUpdateVolumeVolume(GAScreen.Settings, GACategory.Settings, GAAction.UpdateVolume, GALabel.Volume),
    /**
     * SettingsMarketingConsent shares the action PersonalisedMarketingConsent and the label
     * Response with MarketingConsentPopup further down. That one uses the PMConsentPopup screen
     * and the FillUpGo category instead.
     */
    SettingsMarketingConsent(GAScreen.Settings, GACategory.Settings, GAAction.PersonalisedMarketingConsent, GALabel.Response),

    /**
     * The Help and MoreApps screen events still report under GACategory.Settings, with Question
     * and App labels respectively.
     */
    HelpSettingsClickedQuestionQuestion(GAScreen.Help, GACategory.Settings, GAAction.ClickedQuestion, GALabel.Question),

    MoreAppsSettingsClickMoreAppApp(GAScreen.MoreApps, GACategory.Settings, GAAction.ClickMoreApp, GALabel.App),

    /**
     * Badge enable and disable are sent with the Settings screen but carry GACategory.Badges, not
     * Settings, and differ only by action.
     */
    SettingsCollectBadgesEnable(GAScreen.Settings, GACategory.Badges, GAAction.EnableBadges),

    SettingsCollectBadgesDisable(GAScreen.Settings, GACategory.Badges, GAAction.DisableBadges),

    /**
     * These Settings actions pass GAMobilePayments.MPP as the fourth argument. Its type differs
     * from GALabel, so the call binds to the mobile-payments overload and the label is stored as
     * null.
     */
    SettingsSettingsChangePIN(GAScreen.Settings, GACategory.Settings, GAAction.ChangePIN, GAMobilePayments.MPP),
    SettingsSettingsChangePayPal(GAScreen.Settings, GACategory.Settings, GAAction.ChangePayPal, GAMobilePayments.MPP),
    SettingsSettingsClickDetails(GAScreen.Settings, GACategory.Settings, GAAction.ClickDetails, GAMobilePayments.MPP),
    SettingsSettingsClickLoyaltyCard(GAScreen.Settings, GACategory.Settings, GAAction.ClickLoyaltyCard, GAMobilePayments.MPP),
    SettingsSettingsSignOut(GAScreen.Settings, GACategory.Settings, GAAction.SignOut, GAMobilePayments.MPP),

    /**
     * PersDetails events use GAScreen.PersDetails and GACategory.PersDetails. Select and unselect
     * share GALabel.ProfileType, which is also the label of the ProfileCreation select event.
     */
    PersDetailsPersDetailsChangeGenderGender(GAScreen.PersDetails, GACategory.PersDetails, GAAction.ChangeGender, GALabel.Gender),
    PersDetailsPersDetailsDeleteAccount(GAScreen.PersDetails, GACategory.PersDetails, GAAction.DeleteAccount),
    PersDetailsPersDetailsEuroShellCardState(GAScreen.PersDetails, GACategory.PersDetails, GAAction.EuroShellCard, GALabel.State),
    PersDetailsPersDetailsSaveDetails(GAScreen.PersDetails, GACategory.PersDetails, GAAction.SaveDetails),
    PersDetailsPersDetailsSelectProfileProfileType(GAScreen.PersDetails, GACategory.PersDetails, GAAction.SelectProfile, GALabel.ProfileType),
    PersDetailsPersDetailsUnselectProfileProfileType(GAScreen.PersDetails, GACategory.PersDetails, GAAction.UnselectProfile, GALabel.ProfileType),

    /**
     * These two use GAScreen.PersonalDetails, a separate screen constant from PersDetails above,
     * together with GACategory.MyAccount.
     */
    PersDetailsMyAccountSaveAccountChanges(GAScreen.PersonalDetails, GACategory.MyAccount, GAAction.SaveAccountChanges),
    PersDetailsMyAccountSelectAwardTypeAwardType(GAScreen.PersonalDetails, GACategory.MyAccount, GAAction.SelectAwardType, GALabel.AwardType),

    /**
     * The loyalty club events on DriversClub and related screens use GACategory.Loyalty. Most are
     * bare screen, category, action triples; those that point at a specific item carry Question,
     * Logout, OfferID or MenuItem labels.
     */
    ClubHelpLoyaltyClickHelpDetail(GAScreen.ClubHelp, GACategory.Loyalty, GAAction.ClickHelpDetail),

    DCAboutLoyaltyClickAboutQuestion(GAScreen.DCAbout, GACategory.Loyalty, GAAction.ClickAbout, GALabel.Question),

    DriversClubLoyaltyAllOffers(GAScreen.DriversClub, GACategory.Loyalty, GAAction.AllOffers),

    DriversClubLoyaltyClickClubHelp(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickClubHelp),

    DriversClubLoyaltyClickMyTransactions(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickMyTransactions),

    DriversClubLoyaltyClickFeedback(GAScreen.DriversClub, GACategory.Loyalty, GAAction.FeedBack),

    DriversClubLoyaltyAbout(GAScreen.DriversClub, GACategory.Loyalty, GAAction.About),

    DriversClubLoyaltyLogOut(GAScreen.DriversClub, GACategory.Loyalty, GAAction.LogOut),

    /**
     * The logout popup event keeps the DriversClub screen and Loyalty category but uses
     * LogOutPopUp with GALabel.Logout, so it is distinct from the plain LogOut event just above.
     */
    DriversClubLoyaltyLogOutPopUpLogout(GAScreen.DriversClub, GACategory.Loyalty, GAAction.LogOutPopUp, GALabel.Logout),
    DriversClubLoyaltyFlipCard(GAScreen.DriversClub, GACategory.Loyalty, GAAction.FlipCard),
    DriversClubLoyaltyClickOffer(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickOffer, GALabel.OfferID),
    DriversClubClickMenuItem(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickMenuItem, GALabel.MenuItem),

    EmailConfirmationLoyaltyContinue(GAScreen.EmailConfirmation, GACategory.Loyalty, GAAction.Continue),

    /**
     * The FRNBanner and SOLBanner groups use the same four actions, ClickAbout, ClickRegister,
     * ClickSignin and ClickTutorial, so only the screen constant separates a banner click in one
     * group from one in the other.
     */
    FRNBannerLoyaltyClickAbout(GAScreen.FRNBanner, GACategory.Loyalty, GAAction.ClickAbout),

    FRNBannerLoyaltyClickRegister(GAScreen.FRNBanner, GACategory.Loyalty, GAAction.ClickRegister),

    FRNBannerLoyaltyClickSignin(GAScreen.FRNBanner, GACategory.Loyalty, GAAction.ClickSignin),

    FRNBannerLoyaltyClickTutorial(GAScreen.FRNBanner, GACategory.Loyalty, GAAction.ClickTutorial),

    /**
     * The FRN and SOL login screens share ClickForgotPassword and ClickSignin, so these events
     * also differ only by screen.
     */
    FRNLoginLoyaltyClickForgetPassword(GAScreen.FRNLogin, GACategory.Loyalty, GAAction.ClickForgotPassword),

    FRNLoginLoyaltyClickSignin(GAScreen.FRNLogin, GACategory.Loyalty, GAAction.ClickSignin),

    MyTransactionsLoyaltyTransactionDetails(GAScreen.MyTransactions, GACategory.Loyalty, GAAction.TransactionDetails),

    /**
     * RegistrationLoyaltyRegistrationCompleted carries no mobile-payments value. Its MPP twin
     * further down repeats screen, category and action and adds GAMobilePayments.MPP, so that
     * value is the only difference between them.
     */
    RegistrationLoyaltyRegistrationCompleted(GAScreen.Registration, GACategory.Loyalty, GAAction.RegistrationCompleted),

    /**
     * The Smiles open and activate events both carry GALabel.SmilesOfferProductID but use
     * different screens and actions. The product id value itself must come through the args to
     * send.
     */
    SmilesSmilesOpenOfferSmilesOffer(GAScreen.Smiles, GACategory.Smiles, GAAction.OpenOffer, GALabel.SmilesOfferProductID),
    SmilesDetailsSmilesActivateOfferSmilesOffer(GAScreen.SmilesDetails, GACategory.Smiles, GAAction.ActivateOffer, GALabel.SmilesOfferProductID),
    /**
     * SOLAboutLoyaltyPlayMovie and SOLNoCardLoyaltyPlayMovie share the PlayMovie action and the
     * Loyalty category, so the screen separates them.
     */
    SOLAboutLoyaltyPlayMovie(GAScreen.SOLAbout, GACategory.Loyalty, GAAction.PlayMovie),

    SOLBannerLoyaltyClickAbout(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickAbout),

    SOLBannerLoyaltyClickRegister(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickRegister),

    SOLBannerLoyaltyClickSignin(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickSignin),

    SOLBannerLoyaltyClickTutorial(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickTutorial),

    /**
     * GAAction.ClickContinue is used again and again: on Welcome, SafetyVideo, StayInVehicle,
     * several login screens and the PS registration steps. Screen and category are needed to tell
     * those clicks apart.
     */
    SOLForgotPasswordLoyaltyClickContinue(GAScreen.SOLForgotPassword, GACategory.Loyalty, GAAction.ClickContinue),

    SOLLoginLoyaltyClickForgetPassword(GAScreen.SOLLogin, GACategory.Loyalty, GAAction.ClickForgotPassword),

    SOLLoginLoyaltyClickSignin(GAScreen.SOLLogin, GACategory.Loyalty, GAAction.ClickSignin),

    SOLNoCardLoyaltyPlayMovie(GAScreen.SOLNoCard, GACategory.Loyalty, GAAction.PlayMovie),

    SOLTcPopupLoyaltyContinueLogin(GAScreen.SOLTcPopup, GACategory.Loyalty, GAAction.ContinueLogin),

    /**
     * The personal offers choice on the SOLTcPopup screen carries GALabel.Selected; any selected
     * value has to come through the args to send.
     */
    SOLTcPopupLoyaltyReceivePersOffersSelected(GAScreen.SOLTcPopup, GACategory.Loyalty, GAAction.ReceivePersOffers, GALabel.Selected),

    YourCardNumberLoyaltyClickContinue(GAScreen.YourCardNumber, GACategory.Loyalty, GAAction.ClickContinue),

    /**
     * The constant name mentions MyAccount, but the category it passes is GACategory.Settings.
     */
    ChangePassMyAccountConfirmChangePass(GAScreen.ChangePass, GACategory.Settings, GAAction.ConfirmChangePass),

    /**
     * The gift and catalogue events all use the DriversClub screen under Loyalty. Catalogue item
     * and category selections carry ClickCatItem and CategoryType labels, and the other two carry
     * none.
     */
    SOLGiftClick(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickGift),

    SOLCatalogueItem(GAScreen.DriversClub, GACategory.Loyalty, GAAction.ClickCatalogue, GALabel.ClickCatItem),

    SOLCatalogueCategory(GAScreen.DriversClub, GACategory.Loyalty, GAAction.SelectCategory, GALabel.CategoryType),

    SOLCatalogueAllClubSmartItems(GAScreen.DriversClub, GACategory.Loyalty, GAAction.AllClubSmartItems),
    /**
     * The message click carries GALabel.MessageID. The two account and card request events after
     * it use the SOLLogin screen with no label.
     */
    MyMessagesMessageClick(GAScreen.MyMessages, GACategory.Loyalty, GAAction.ClickMessage, GALabel.MessageID),
    AirMilesCreateAccountClick(GAScreen.SOLLogin, GACategory.Loyalty, GAAction.ClickCreateAccount),
    AirMilesRequestCardClick(GAScreen.SOLLogin, GACategory.Loyalty, GAAction.ClickRequestCard),

    /**
     * All three LoyaltyPopUp choices carry GAMobilePayments.MPP and no label, so they resolve to
     * the four-argument mobile-payments constructor.
     */
    LoyaltyPopUpLoyaltyAttachCard(GAScreen.LoyaltyPopUp, GACategory.Loyalty, GAAction.AttachCard, GAMobilePayments.MPP),

    LoyaltyPopUpLoyaltyBecomeMember(GAScreen.LoyaltyPopUp, GACategory.Loyalty, GAAction.BecomeMember, GAMobilePayments.MPP),

    LoyaltyPopUpLoyaltyNoThanks(GAScreen.LoyaltyPopUp, GACategory.Loyalty, GAAction.NoThanks, GAMobilePayments.MPP),


    /**
     * These MPP variants repeat the screen, category and action of the earlier registration, SOL
     * banner and SOL login events and add GAMobilePayments.MPP. The mobile-payments value is
     * therefore the only part of the tracker call that separates each pair.
     */
    RegistrationLoyaltyRegistrationCompletedMPP(GAScreen.Registration, GACategory.Loyalty, GAAction.RegistrationCompleted, GAMobilePayments.MPP),

    SOLBannerLoyaltyClickRegisterMPP(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickRegister, GAMobilePayments.MPP),
    SOLBannerLoyaltyClickSigninMPP(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickSignin, GAMobilePayments.MPP),
    SOLBannerLoyaltyClickTutorialMPP(GAScreen.SOLBanner, GACategory.Loyalty, GAAction.ClickTutorial, GAMobilePayments.MPP),
    SOLLoginLoyaltyClickSigninMPP(GAScreen.SOLLogin, GACategory.Loyalty, GAAction.ClickSignin, GAMobilePayments.MPP),

    /**
     * Offer events span the DeepLinking, MyOfferDetails and MyOffers screens and mark the kind of
     * offer with GALabel.LoyaltyOffer or GALabel.ShopOffer. The same action therefore often
     * appears twice per screen with only the label changed.
     */
    DeepLinkingMyOffersOpenOfferLoyaltyOffer(GAScreen.DeepLinking, GACategory.MyOffers, GAAction.OpenOffer, GALabel.LoyaltyOffer),
    DeepLinkingMyOffersOpenOfferShopOffer(GAScreen.DeepLinking, GACategory.MyOffers, GAAction.OpenOffer, GALabel.ShopOffer),

    MyOfferDetailsMyOffersActivateOfferLoyaltyOffer(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.ActivateOffer, GALabel.LoyaltyOffer),
    MyOfferDetailsMyOffersActivateOfferShopOffer(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.ActivateOffer, GALabel.ShopOffer),
    MyOfferDetailsMyOffersShareOfferLoyaltyOffer(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.ShareOffer, GALabel.LoyaltyOffer),
    MyOfferDetailsMyOffersShareOfferShopOffer(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.ShareOffer, GALabel.ShopOffer),
    MyOfferDetailsMyOffersViewParticipatingStationsLoyaltyOffer(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.ViewParticipatingStations, GALabel.LoyaltyOffer),
    /**
     * The two popup events on MyOfferDetails have their own actions and are defined here only with
     * the ShopOffer label.
     */
    MyOfferDetailsMyOffersNoInternetPopup(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.NoInternetPopup, GALabel.ShopOffer),
    MyOfferDetailsMyOffersOfferExpiredPopup(GAScreen.MyOfferDetails, GACategory.MyOffers, GAAction.OfferExpiredPopup, GALabel.ShopOffer),

    MyOffersMyOffersOpenOfferLoyaltyOffer(GAScreen.MyOffers, GACategory.MyOffers, GAAction.OpenOffer, GALabel.LoyaltyOffer),
    MyOffersMyOffersOpenOfferShopOffer(GAScreen.MyOffers, GACategory.MyOffers, GAAction.OpenOffer, GALabel.ShopOffer),
    /**
     * Opening from a notification uses the DeepLinking screen with the ShopOffer label and its own
     * action, OpenOfferFromNotification, not OpenOffer.
     */
    MyOffersDeepLinkingOpenFromNotification(GAScreen.DeepLinking, GACategory.MyOffers, GAAction.OpenOfferFromNotification, GALabel.ShopOffer),

    /**
     * The news events all carry GALabel.Article. OpenNews appears on three screens, DeepLinking,
     * NewsAndProductsBanner and NewsAndProducts, so the screen is what separates them.
     */
    DeepLinkingNewsAndProductsOpenNewsArticle(GAScreen.DeepLinking, GACategory.NewsAndProducts, GAAction.OpenNews, GALabel.Article),

    NewsAndProductsBannerNewsAndProductsOpenNewsArticle(GAScreen.NewsAndProductsBanner, GACategory.NewsAndProducts, GAAction.OpenNews, GALabel.Article),

    NewsAndProductsDetailsNewsAndProductsPlayClipArticle(GAScreen.NewsAndProductsDetails, GACategory.NewsAndProducts, GAAction.PlayClip, GALabel.Article),

    NewsAndProductsDetailsNewsAndProductsShareArticleArticle(GAScreen.NewsAndProductsDetails, GACategory.NewsAndProducts, GAAction.ShareArticle, GALabel.Article),

    NewsAndProductsNewsAndProductsOpenNewsArticle(GAScreen.NewsAndProducts, GACategory.NewsAndProducts, GAAction.OpenNews, GALabel.Article),

    /**
     * The article timing event switches to GACategory.Timing and GALabel.ArticleTimeAndId while
     * keeping the NewsAndProductsDetails screen. Nothing in this enum ties it to sendTimedEvent;
     * send forwards whatever args it is given.
     */
    NewsAndProductsDetailsTimingArticleSpentTime(GAScreen.NewsAndProductsDetails, GACategory.Timing, GAAction.ArticleSpentTime, GALabel.ArticleTimeAndId),

    /**
     * RalveTor station events mostly carry GALabel.Station. The survey start event keeps the
     * RalveTorDetails screen and the Station label but reports under a different category from its
     * neighbours.
     */
    RalveTorDetailsRalveTorFavoriteStationStation(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.FavoriteStation, GALabel.Station),

    RalveTorDetailsRalveTorShareStationStation(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.ShareStation, GALabel.Station),

    RalveTorDetailsRalveTorUnfavoriteStationStation(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.UnfavoriteStation, GALabel.Station),

    RalveTorDetailsTellShellStartStationSurvey(GAScreen.RalveTorDetails, GACategory.TellShell, GAAction.StartStationSurvey, GALabel.Station),

    RalveTorFavoritesRalveTorStationSelectedStation(GAScreen.RalveTorFavorites, GACategory.RalveTor, GAAction.StationSelected, GALabel.Station),

    /**
     * Filter events pair select and unselect actions with Amenity or Fuel labels, with four
     * constants covering both kinds.
     */
    RalveTorFilterRalveTorSelectAmenityAmenity(GAScreen.RalveTorFilter, GACategory.RalveTor, GAAction.SelectAmenity, GALabel.Amenity),

    RalveTorFilterRalveTorSelectFuelFuel(GAScreen.RalveTorFilter, GACategory.RalveTor, GAAction.SelectFuel, GALabel.Fuel),

    RalveTorFilterRalveTorUnselectAmenityAmenity(GAScreen.RalveTorFilter, GACategory.RalveTor, GAAction.UnselectAmenity, GALabel.Amenity),

    RalveTorFilterRalveTorUnselectFuelFuel(GAScreen.RalveTorFilter, GACategory.RalveTor, GAAction.UnselectFuel, GALabel.Fuel),

    RalveTorListViewRalveTorStationSelectedStation(GAScreen.RalveTorListView, GACategory.RalveTor, GAAction.StationSelected, GALabel.Station),

    /**
     * Search events use GAScreen.RalveTorSearch. Cancel and clear carry no label, the recent and
     * result selections carry SearchItem, and the nearest station event carries Station.
     */
    RalveTorSearchRalveTorCancelSearch(GAScreen.RalveTorSearch, GACategory.RalveTor, GAAction.CancelSearch),

    RalveTorSearchRalveTorClearSearchField(GAScreen.RalveTorSearch, GACategory.RalveTor, GAAction.ClearSearchField),

    RalveTorSearchRalveTorRecentSearchSelectedSearchItem(GAScreen.RalveTorSearch, GACategory.RalveTor, GAAction.RecentSearchSelected, GALabel.SearchItem),

    RalveTorSearchRalveTorSearchResultSelectedSearchItem(GAScreen.RalveTorSearch, GACategory.RalveTor, GAAction.SearchResultSelected, GALabel.SearchItem),

    RalveTorSearchRalveTorShowNearestStationStation(GAScreen.RalveTorSearch, GACategory.RalveTor, GAAction.ShowNearestStation, GALabel.Station),

    /**
     * Map screen events use GAScreen.RalveTor, and only OpenDetails carries a label.
     * RalveTorRalveTorStartNavigation and DashboardRalveTorStartNavigation share category and
     * action, so the screen separates them.
     */
    RalveTorRalveTorOpenDetailsStation(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenDetails, GALabel.Station),

    RalveTorRalveTorOpenFavourites(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenFavourites),

    RalveTorRalveTorOpenFilter(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenFilter),

    RalveTorRalveTorOpenList(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenList),
    RalveTorRalveTorOpenSearch(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenSearch),
    RalveTorRalveTorStartNavigation(GAScreen.RalveTor, GACategory.RalveTor, GAAction.StartNavigation),


    /**
     * The quick filter event carries DynamoAmenityOrFuelName. RalveTorFilterOpenFilter has the
     * same screen, category and action as RalveTorRalveTorOpenFilter; GALabel.FilterButton is the
     * only difference between those two.
     */
    RalveTorFilterSelectQuickFilter(GAScreen.RalveTor, GACategory.RalveTor, GAAction.SelectQuickFilter, GALabel.DynamoAmenityOrFuelName),
    RalveTorFilterOpenFilter(GAScreen.RalveTor, GACategory.RalveTor, GAAction.OpenFilter, GALabel.FilterButton),

    /**
     * These four share the RalveTorDetails screen and the RalveTor category. Only the read-more
     * and external-app events carry labels.
     */
    RalveTorElectricChargingReadMoreAboutItem(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.ReadMoreAboutItem, GALabel.DynamoAmenityOrFuelName),

    RalveTorElectricChargingOpenExternalApp(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.GotoExternalApp, GALabel.GotoExternalApp),

    RalveTorElectricChargingOpenExternalSite(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.GotoExternalSite),

    RalveTorElectricChargingCallServiceProvider(GAScreen.RalveTorDetails, GACategory.RalveTor, GAAction.CallServiceProvider),


    /**
     * FillUpGo events on the payment screens nearly all carry GAMobilePayments.MPP. Those that
     * also need a label, such as the GPS request time and the overview transaction event, use the
     * five-argument constructor.
     */
    RequestGPSCoordinatesRequestTimeSuccess(GAScreen.Authorization, GACategory.FillUpGo, GAAction.RequestGPSCoordinate, GALabel.RequestTime, GAMobilePayments.MPP),

    TransDetailsFillUpGoToOverviewDetailed(GAScreen.TransactionDetails, GACategory.FillUpGo, GAAction.SuccessfulTransaction, GALabel.MpLoyaltyTransaction, GAMobilePayments.MPP),

    /**
     * The error and status screens each have their own screen and action and no label, so they
     * bind to the mobile-payments overload.
     */
    InvalidCodeErrorsScreen(GAScreen.InvalidCode, GACategory.FillUpGo, GAAction.InvalidCodeSc, GAMobilePayments.MPP),

    TechnicalProblemErrorsScreen(GAScreen.TechnicalProblem, GACategory.FillUpGo, GAAction.TechnicalIssueSc, GAMobilePayments.MPP),

    WalletIssueErrorsScreen(GAScreen.WalletIssue, GACategory.FillUpGo, GAAction.WalletIssueSc, GAMobilePayments.MPP),

    TimeOutErrorsScreen(GAScreen.TimeOut, GACategory.FillUpGo, GAAction.TimeOutErrorSc, GAMobilePayments.MPP),

    CancelBySiteErrorsScreen(GAScreen.CancelBySite, GACategory.FillUpGo, GAAction.CancelBySiteErrorSc, GAMobilePayments.MPP),

    FuelDispensedScreen(GAScreen.FuelDispensed, GACategory.FillUpGo, GAAction.FuelDispensedSc, GAMobilePayments.MPP),

    StartFuelingScreen(GAScreen.StartFueling, GACategory.FillUpGo, GAAction.StartFuelingSc, GAMobilePayments.MPP),

    RequestingCancellationScreen(GAScreen.RequestingCancellationSc, GACategory.FillUpGo, GAAction.RequestingCancellationSc, GAMobilePayments.MPP),


    /**
     * CancelConfirmedErrorsScreen and CancelConfirmedErrorsScreen2 share the CancelConfirmed
     * screen and differ only in action: CancelConfirmedSc versus CancelConfirmedTimeoutSc.
     */
    CancelConfirmedErrorsScreen(GAScreen.CancelConfirmed, GACategory.FillUpGo, GAAction.CancelConfirmedSc, GAMobilePayments.MPP),

    CancelConfirmedErrorsScreen2(GAScreen.CancelConfirmed, GACategory.FillUpGo, GAAction.CancelConfirmedTimeoutSc, GAMobilePayments.MPP),

    /**
     * The fake and true GPS events share the Authorization screen and differ only in action.
     */
    SendFakeGpsToMpp(GAScreen.Authorization, GACategory.FillUpGo, GAAction.SendFakeGPSCoordinate, GAMobilePayments.MPP),

    SendTrueGpsToMpp(GAScreen.Authorization, GACategory.FillUpGo, GAAction.SendTrueGPSCoordinate, GAMobilePayments.MPP),

    AuthorizationFillUpGoAuthorized(GAScreen.Authorization, GACategory.FillUpGo, GAAction.Authorized, GAMobilePayments.MPP),

    /**
     * StartAuthorizing adds GALabel.ConnectionType alongside the mobile-payments value. The same
     * label appears on the registration connection type event and on the end-drive event.
     */
    AuthorizationFillUpGoStartAuthorizing(GAScreen.Authorization, GACategory.FillUpGo, GAAction.StartAuthorizing, GALabel.ConnectionType, GAMobilePayments.MPP),

    /**
     * The HSSE walkthrough events step through four screen constants with one continue action per
     * screen. There is also a start event on the first screen and a full-instructions event on the
     * fourth.
     */
    HSSESafetyWalkthroughSc1FillUpGoStartWalkthrough1(GAScreen.HSSESafetyWalkthroughSc1, GACategory.FillUpGo, GAAction.StartWalkthrough1, GAMobilePayments.MPP),

    HSSESafetyWalkthroughSc1FillUpGoClickHSSEContinue1(GAScreen.HSSESafetyWalkthroughSc1, GACategory.FillUpGo, GAAction.ClickHSSEContinue1, GAMobilePayments.MPP),

    HSSESafetyWalkthroughSc2FillUpGoClickHSSEContinue2(GAScreen.HSSESafetyWalkthroughSc2, GACategory.FillUpGo, GAAction.ClickHSSEContinue2, GAMobilePayments.MPP),

    HSSESafetyWalkthroughSc3FillUpGoClickHSSEContinue3(GAScreen.HSSESafetyWalkthroughSc3, GACategory.FillUpGo, GAAction.ClickHSSEContinue3, GAMobilePayments.MPP),

    HSSESafetyWalkthroughSc4FillUpGoClickHSSEContinue4(GAScreen.HSSESafetyWalkthroughSc4, GACategory.FillUpGo, GAAction.ClickHSSEContinue4, GAMobilePayments.MPP),

    HSSESafetyWalkthroughSc4FillUpGoClickHSFullInstructions(GAScreen.HSSESafetyWalkthroughSc4, GACategory.FillUpGo, GAAction.ClickFullInstructions, GAMobilePayments.MPP),

    /**
     * The GPS timeout, cancel and retry events share the Authorization screen and differ only in
     * action.
     */
    AuthorizationFillUpGoGPSTimeOut(GAScreen.Authorization, GACategory.FillUpGo, GAAction.GPSTimeOut, GAMobilePayments.MPP),

    AuthorizationFillUpGoGPSTimeOutCancel(GAScreen.Authorization, GACategory.FillUpGo, GAAction.GPSTimeOutCancel, GAMobilePayments.MPP),

    AuthorizationFillUpGoGPSTimeOutRetry(GAScreen.Authorization, GACategory.FillUpGo, GAAction.GPSTimeOutRetry, GAMobilePayments.MPP),

    /**
     * MarketingConsentPopup has no mobile-payments value, unlike its FillUpGo neighbours, and
     * shares its action and label with SettingsMarketingConsent.
     */
    MarketingConsentPopup(GAScreen.PMConsentPopup, GACategory.FillUpGo, GAAction.PersonalisedMarketingConsent, GALabel.Response),

    SafetyVideoFillUpGoStartWalkthrough2(GAScreen.SafetyVideo, GACategory.FillUpGo, GAAction.StartWalkthrough2, GAMobilePayments.MPP),

    SafetyVideoFillUpGoClickContinue(GAScreen.SafetyVideo, GACategory.FillUpGo, GAAction.ClickContinue, GAMobilePayments.MPP),

    /**
     * The QR scanning events use GAScreen.ScanQR. The go-manual event carries GALabel.ParentSc,
     * which also labels the change-amount and set-amount screen events.
     */
    ScanQRFillUpGoScanQR(GAScreen.ScanQR, GACategory.FillUpGo, GAAction.ScanQR, GAMobilePayments.MPP),

    ScanQRFillUpGoScanQRUnmatchedPattern(GAScreen.ScanQR, GACategory.FillUpGo, GAAction.ScanQRUnmatchedPattern, GAMobilePayments.MPP),

    ChangeSetAmountFillUpGoChangeSetAmount(GAScreen.ChangeSetAmount, GACategory.FillUpGo, GAAction.ChangeSetAmount, GALabel.ParentSc, GAMobilePayments.MPP),

    ScanQRFillUpGoScanQrGoManual(GAScreen.ScanQR, GACategory.FillUpGo, GAAction.ScanQrGoManual, GALabel.ParentSc, GAMobilePayments.MPP),

    ScanQRFillUpGoScanQrTryAgain(GAScreen.ScanQR, GACategory.FillUpGo, GAAction.ScanQrTryAgain, GAMobilePayments.MPP),

    /**
     * The two SetAmount events differ in action and label: SetAmount with Amount, and SetAmountSc
     * with ParentSc.
     */
    SetAmountFillUpGoSetAmountAmount(GAScreen.SetAmount, GACategory.FillUpGo, GAAction.SetAmount, GALabel.Amount, GAMobilePayments.MPP),

    SetAmountFillUpGoSetAmountSc(GAScreen.SetAmount, GACategory.FillUpGo, GAAction.SetAmountSc, GALabel.ParentSc, GAMobilePayments.MPP),

    /**
     * Cancel and dismiss-cancel share the StartFueling screen, which StartFuelingScreen also uses
     * with its own action.
     */
    StartFuelingFillUpGoCancelFuel(GAScreen.StartFueling, GACategory.FillUpGo, GAAction.CancelFuel, GAMobilePayments.MPP),

    StartFuelingFillUpGoDismissCancelFuel(GAScreen.StartFueling, GACategory.FillUpGo, GAAction.DismissCancelFuel, GAMobilePayments.MPP),

    StayInVehicleFillUpGoClickContinue(GAScreen.StayInVehicle, GACategory.FillUpGo, GAAction.ClickContinue, GAMobilePayments.MPP),

    StayInVehicleFillUpGoStayInVehicleSc(GAScreen.StayInVehicle, GACategory.FillUpGo, GAAction.StayInVehicleSc, GAMobilePayments.MPP),

    /**
     * This event and TransDetailsFillUpGoToOverviewDetailed both use GAScreen.TransactionDetails
     * with MPP but different actions and labels. The next event on the same screen,
     * TransactionDetailsSuccessfulTransactionPay, has no mobile-payments value.
     */
    TransDetailsFillUpGoSuccessTransDetails(GAScreen.TransactionDetails, GACategory.FillUpGo, GAAction.SuccessfulTransactionDetails, GALabel.StationAddress, GAMobilePayments.MPP),


    TransactionDetailsSuccessfulTransactionPay(GAScreen.TransactionDetails, GACategory.FillUpGo, GAAction.SuccessfulTransactionPay, GALabel.PaymentMethod),


    /**
     * The multiple accounts card click carries GALabel.MotoristDriversClub together with MPP, so
     * it uses the five-argument constructor.
     */
    MultipleAccountsFillUpGoClickCardMotoristDriversClub(GAScreen.MultipleAccounts, GACategory.FillUpGo, GAAction.ClickCard, GALabel.MotoristDriversClub, GAMobilePayments.MPP),

    /**
     * Account settings events on the YourDetails, ChangeLoyaltyAccount, ChangeMail and
     * ChangePassword screens report under GACategory.Settings with MPP. For example,
     * ClickChangeMail is used on YourDetails and ChangeMail on the ChangeMail screen.
     */
    YourDetailsSettingsClickChangeMail(GAScreen.YourDetails, GACategory.Settings, GAAction.ClickChangeMail, GAMobilePayments.MPP),

    YourDetailsSettingsClickChangePassword(GAScreen.YourDetails, GACategory.Settings, GAAction.ClickChangePassword, GAMobilePayments.MPP),

    ChangeLoyaltyAccountSettingsChangeLoyaltyAccount(GAScreen.ChangeLoyaltyAccount, GACategory.Settings, GAAction.ChangeLoyaltyAccount, GAMobilePayments.MPP),

    ChangeLoyaltyAccountSettingsClickChangeLoyaltyAccount(GAScreen.ChangeLoyaltyAccount, GACategory.Settings, GAAction.ClickChangeLoyaltyAccount, GAMobilePayments.MPP),

    ChangeMailSettingsChangeMail(GAScreen.ChangeMail, GACategory.Settings, GAAction.ChangeMail, GAMobilePayments.MPP),

    ChangePasswordSettingsChangePassword(GAScreen.ChangePassword, GACategory.Settings, GAAction.ChangePassword, GAMobilePayments.MPP),

    /**
     * The receipt events use GACategory.Receipts with MPP and no label.
     */
    ReceiptDetailReceiptsMailReceipt(GAScreen.ReceiptDetail, GACategory.Receipts, GAAction.MailReceipt, GAMobilePayments.MPP),

    ReceiptListReceiptsReceiptDetail(GAScreen.ReceiptList, GACategory.Receipts, GAAction.ReceiptDetail, GAMobilePayments.MPP),

    /**
     * The preferred payment and payment method events carry GALabel.PaymentMethod.
     * SetPreferredPayment appears on both the RegistrationPayment and Overview screens. The add
     * and attach actions come back below under LoginAndRegister on RegistrationPayment.
     */
    RegistrationPaymentSetPreferredPayment(GAScreen.RegistrationPayment, GACategory.Settings, GAAction.SetPreferredPayment, GALabel.PaymentMethod),

    SettingsPaymentAddMethod(GAScreen.PaymentSettings, GACategory.Settings, GAAction.AddPaymentMethod, GALabel.PaymentMethod),

    SettingsPaymentMethodAttached(GAScreen.PaymentSettings, GACategory.Settings, GAAction.AttachPaymentMethod, GALabel.PaymentMethod),

    SettingsOverviewSetPreferredPayment(GAScreen.Overview, GACategory.Settings, GAAction.SetPreferredPayment, GALabel.PaymentMethod),

    /**
     * The already-registered email event reports under GACategory.Errors on the Registration
     * screen.
     */
    RegistrationEmailAlreadyRegistered(GAScreen.Registration, GACategory.Errors, GAAction.EmailAlreadyRegistered),

    /**
     * The pump number and entry screen events use FillUpGo without MPP. The pump number entry
     * carries PumpNumber, the confirm pump entry carries ParentSc, and the code, search and
     * payment entries carry none.
     */
    PumpNumberFillUpGoSubmitPumpNumber(GAScreen.PumpNumber, GACategory.FillUpGo, GAAction.SubmitPumpNumber, GALabel.PumpNumber),

    EnterConfirmPumpScreen(GAScreen.ConfirmPump, GACategory.FillUpGo, GAAction.EnterConfirmPump, GALabel.ParentSc),

    EnterEnterCodeScreen(GAScreen.EnterCode, GACategory.FillUpGo, GAAction.EnterEnterCode),

    EnterLocationSearch(GAScreen.LocationSearch, GACategory.FillUpGo, GAAction.EnterLocationSearch),

    EnterAddPayment(GAScreen.AddPayment, GACategory.FillUpGo, GAAction.EnterAddPayment),

    EnterSelectPayment(GAScreen.SelectPayment, GACategory.FillUpGo, GAAction.EnterSelectPayment),

    /**
     * EnterSelectPaymentAndContinue is built from exactly the same screen AddPayment, category
     * FillUpGo and action EnterAddPayment as EnterAddPayment, so the tracker call is identical for
     * both.
     */
    EnterSelectPaymentAndContinue(GAScreen.AddPayment, GACategory.FillUpGo, GAAction.EnterAddPayment),

    EnterTwoStationsScreen(GAScreen.TwoStations, GACategory.FillUpGo, GAAction.EnterTwoStations),

    SuccessfulConfirmPump(GAScreen.ConfirmPump, GACategory.FillUpGo, GAAction.SuccessfulConfirmPump),

    SuccessfulEnterCode(GAScreen.EnterCode, GACategory.FillUpGo, GAAction.SuccessfulEnterCode),

    /**
     * The station change event on ConfirmPay carries GALabel.Change, the label shared by the other
     * ConfirmPay change events further down.
     */
    ConfirmPaymentChangesStation(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.ChangesStation, GALabel.Change),

    ConfirmPumpQRClicked(GAScreen.ConfirmPump, GACategory.FillUpGo, GAAction.ClickQR),

    /**
     * The Overview menu events use GACategory.Menu with MPP. ClickHelpCenter and ClickSettings
     * also appear elsewhere with other screens and categories.
     */
    OverviewMenuClickFillUpGo(GAScreen.Overview, GACategory.Menu, GAAction.ClickFillUpGo, GAMobilePayments.MPP),

    OverviewMenuClickHelpCenter(GAScreen.Overview, GACategory.Menu, GAAction.ClickHelpCenter, GAMobilePayments.MPP),

    OverviewMenuClickReceipts(GAScreen.Overview, GACategory.Menu, GAAction.ClickReceipts, GAMobilePayments.MPP),

    OverviewMenuClickSettings(GAScreen.Overview, GACategory.Menu, GAAction.ClickSettings, GAMobilePayments.MPP),

    /**
     * The HSSE checkbox event carries GALabel.SuppressSafetyScreen. The connected car version
     * further down shares the ClickCheckBox action but uses its own screen and a combined vehicle
     * label.
     */
    FillUpGoHSSESafetyScClickCheckBox(GAScreen.HSSESafetySc, GACategory.FillUpGo, GAAction.ClickCheckBox, GALabel.SuppressSafetyScreen),

    /**
     * The two orphaned payment method events share category, action and label and differ only by
     * screen, Overview versus ConfirmPay.
     */
    OrphanedPaymentMethodOverview(GAScreen.Overview, GACategory.PaymentControls, GAAction.OrphanedPaymentMethod, GALabel.PathPaymentInstrumentB2BCardAndDefaultPayment),
    OrphanedPaymentMethodConfirmation(GAScreen.ConfirmPay, GACategory.PaymentControls, GAAction.OrphanedPaymentMethod, GALabel.PathPaymentInstrumentB2BCardAndDefaultPayment),


    /**
     * Login and register events. Those that pass both a label and MPP, such as the error, reset,
     * connection type and walkthrough events, use the five-argument constructor.
     */
    MppRegisterError(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.MpaySysError, GALabel.Error, GAMobilePayments.MPP),

    AccountLockedByPasswordLoginAndRegisterClickContinue(GAScreen.AccountLockedByPassword, GACategory.LoginAndRegister, GAAction.ClickContinue, GAMobilePayments.MPP),

    AuthenticationLoginAndRegisterClickForgotPassword(GAScreen.Authentication, GACategory.LoginAndRegister, GAAction.ClickForgotPassword, GAMobilePayments.MPP),

    AuthenticationLoginAndRegisterClickLogin(GAScreen.Authentication, GACategory.LoginAndRegister, GAAction.ClickLogin, GAMobilePayments.MPP),

    ForgotPasswordLoginAndRegisterClickContinueReset(GAScreen.ForgotPassword, GACategory.LoginAndRegister, GAAction.ClickContinue, GALabel.Reset, GAMobilePayments.MPP),

    RegistrationLoginAndRegisterConnectionType(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.ConnectionTypeRegister, GALabel.ConnectionType, GAMobilePayments.MPP),

    RegistrationLoginAndRegisterCreateAccount(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.CreateAccount, GAMobilePayments.MPP),

    /**
     * The set-new-password and password-confirmed events use GAScreen.PSResetPassword1 with
     * category PSLoginAndRegister, while their neighbours use LoginAndRegister.
     */
    SetNewPasswordLoginAndRegisterClickContinue(GAScreen.PSResetPassword1, GACategory.PSLoginAndRegister, GAAction.ClickContinue, GAMobilePayments.MPP),

    NewPasswordConfirmed(GAScreen.PSResetPassword1, GACategory.PSLoginAndRegister, GAAction.PasswordChanged, GAMobilePayments.MPP),

    /**
     * Both walkthrough events carry GALabel.WalkthroughPage and differ by action, so any page
     * value has to come through the args to send.
     */
    WalkthroughLoginAndRegisterClickLogin(GAScreen.Walkthrough, GACategory.LoginAndRegister, GAAction.ClickLogin, GALabel.WalkthroughPage, GAMobilePayments.MPP),

    WalkthroughLoginAndRegisterClickRegister(GAScreen.Walkthrough, GACategory.LoginAndRegister, GAAction.ClickRegister, GALabel.WalkthroughPage, GAMobilePayments.MPP),

    /**
     * Successful and failed login share the PSLoginScreen screen and the PSLoginAndRegister
     * category and differ only by action.
     */
    SuccessfulLogin(GAScreen.PSLoginScreen, GACategory.PSLoginAndRegister, GAAction.SuccessfulLogin, GAMobilePayments.MPP),
    LoginFailed(GAScreen.PSLoginScreen, GACategory.PSLoginAndRegister, GAAction.LoginError, GAMobilePayments.MPP),

    SecurityQuestionFailed(GAScreen.Question, GACategory.LoginAndRegister, GAAction.QuestionAnswerFailed, GAMobilePayments.MPP),

    /**
     * PIN authentication carries GALabel.Market, the label also used by the market selection
     * events and by the fingerprint success event.
     */
    PinAuthenticationSuccessful(GAScreen.SecurityPin, GACategory.LoginAndRegister, GAAction.EnterWithPin, GALabel.Market, GAMobilePayments.MPP),

    /**
     * The ReviewAndSubmit events and the registration field submissions carry no mobile-payments
     * value and, apart from the payment method ones, no label.
     */
    ReviewAndSubmitEnter(GAScreen.ReviewAndSubmit, GACategory.LoginAndRegister, GAAction.ReviewAndSubmit),

    ReviewAndSubmitCreateAccount(GAScreen.ReviewAndSubmit, GACategory.LoginAndRegister, GAAction.ClickCreateAccount),


    /**
     * These payment method events repeat the actions AddPaymentMethod and AttachPaymentMethod of
     * the settings payment events above, but under GAScreen.RegistrationPayment and
     * GACategory.LoginAndRegister.
     */
    RegistrationPaymentAddMethod(GAScreen.RegistrationPayment, GACategory.LoginAndRegister, GAAction.AddPaymentMethod, GALabel.PaymentMethod),

    RegistrationPaymentMethodAttached(GAScreen.RegistrationPayment, GACategory.LoginAndRegister, GAAction.AttachPaymentMethod, GALabel.PaymentMethod),

    RegistrationSubmitFirstName(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.SubmitFirstName),

    RegistrationSubmitLastName(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.SubmitLastName),

    RegistrationSubmitEmail(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.SubmitEmail),

    RegistrationPaymentMethodChosen(GAScreen.RegistrationPayment, GACategory.LoginAndRegister, GAAction.ChoosePaymentMethod, GALabel.PaymentMethod),

    /**
     * The ConfirmPay events use FillUpGo. The change events share GALabel.Change and differ by
     * action, and the time event carries GALabel.Time.
     */
    ComfirmPayStartCPScreen(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.StartCPScreen),

    ComfirmPayPressPay(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.PressPay),

    ComfirmPayChangesPumpNr(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.ChangesPumpNr, GALabel.Change),

    ComfirmPayChangesFuellingV(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.ChangesFuellingV, GALabel.Change),

    ComfirmPayChangesPaymentMethod(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.ChangesPaymentMethod, GALabel.Change),

    ComfirmPayTimeOnCPScreen(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.TimeOnCPScreen, GALabel.Time),

    /**
     * The pay error is filed under GACategory.Errors on the ConfirmPay screen with
     * GALabel.ErrorCode.
     */
    OverviewAndroidPayError(GAScreen.ConfirmPay, GACategory.Errors, GAAction.AndroidPayError, GALabel.ErrorCode),


    /**
     * The pump and station lookup results each have their own screen or action and no label.
     */
    ConfirmPumpNoExtraDigits(GAScreen.ConfirmPump, GACategory.FillUpGo, GAAction.NoExtraDigits),


    StationFoundStationFound(GAScreen.StationFound, GACategory.FillUpGo, GAAction.StationFound),


    MoreThanOneStationFound(GAScreen.MoreThanOneFound, GACategory.FillUpGo, GAAction.MoreThanOneFound),


    AuthorizationNoStationFound(GAScreen.Authorization, GACategory.FillUpGo, GAAction.NoStationFound),

    /**
     * The pump location event carries GALabel.ParentSc on the ConfirmPay screen.
     */
    ComfirmPayLocationOfPump(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.LocationOfPump, GALabel.ParentSc),


    /**
     * PIN events on the AccountLockedByPIN, CreateNewPin, Registration and SecurityPin screens use
     * LoginAndRegister with MPP. The change-PIN steps use GACategory.ChangePIN instead.
     */
    AccountLockedByPINLoginAndRegisterClickContinue(GAScreen.AccountLockedByPIN, GACategory.LoginAndRegister, GAAction.ClickContinue, GAMobilePayments.MPP),

    CreateNewPinLoginAndRegisterConfirmedNewPIN(GAScreen.CreateNewPin, GACategory.LoginAndRegister, GAAction.ConfirmedNewPIN, GAMobilePayments.MPP),

    RegistrationLoginAndRegisterCreatePIN(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.CreatePIN, GAMobilePayments.MPP),

    RegistrationLoginAndRegisterReEnterPIN(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.ReEnterPIN, GAMobilePayments.MPP),

    SecurityPinLoginAndRegisterSignOut(GAScreen.SecurityPin, GACategory.LoginAndRegister, GAAction.SignOut, GAMobilePayments.MPP),

    EnterNewPINChangePINConfirmNewPIN(GAScreen.EnterNewPIN, GACategory.ChangePIN, GAAction.ConfirmNewPIN, GAMobilePayments.MPP),

    EnterNewPINChangePINEnterNewPIN(GAScreen.EnterNewPIN, GACategory.ChangePIN, GAAction.EnterNewPIN, GAMobilePayments.MPP),

    EnterOldPINChangePINOldPINConfirmed(GAScreen.EnterOldPIN, GACategory.ChangePIN, GAAction.OldPINConfirmed, GAMobilePayments.MPP),

    /**
     * The forgot PIN event has an SSO twin: the same screen EnterPin and action ClickForgotPin,
     * with category LoginAndRegister here and SSO on the later constant.
     */
    EnterPINScreenClickForgotPINMigration(GAScreen.EnterPin, GACategory.LoginAndRegister, GAAction.ClickForgotPin),

    ForgottenPINScreenClickForgotSecurityQuestion(GAScreen.ForgottenPin, GACategory.LoginAndRegister, GAAction.ClickForgotSecurityQuestion),

    EnterPINScreenClickForgotPINSSO(GAScreen.EnterPin, GACategory.SSO, GAAction.ClickForgotPin),

    /**
     * The authentication and fingerprint events use GAScreen.AndroidFingerprint. Success carries
     * Market and cancel carries ErrorCode, each together with MPP through the five-argument
     * constructor.
     */
    EnterAuthenticatePINScreen(GAScreen.AndroidFingerprint, GACategory.FillUpGo, GAAction.EnterAuthenticate, GAMobilePayments.MPP),

    FingerprintAuthenticationPopUpShown(GAScreen.AndroidFingerprint, GACategory.FillUpGo, GAAction.EnterAndroidFingerprint, GAMobilePayments.MPP),

    FingerprintAuthenticationSuccess(GAScreen.AndroidFingerprint, GACategory.FillUpGo, GAAction.SuccessAndroidFingerprint, GALabel.Market, GAMobilePayments.MPP),

    FingerprintAuthenticationCancel(GAScreen.AndroidFingerprint, GACategory.FillUpGo, GAAction.CancelledAndroidFingerprint, GALabel.ErrorCode, GAMobilePayments.MPP),

    /**
     * The help center entry points on four FillUpGo screens share ClickHelpCenter and MPP, so the
     * screen alone separates them.
     */
    SafetyVideoFillUpGoClickHelpCenter(GAScreen.SafetyVideo, GACategory.FillUpGo, GAAction.ClickHelpCenter, GAMobilePayments.MPP),

    ScanQRFillUpGoClickHelpCenter(GAScreen.ScanQR, GACategory.FillUpGo, GAAction.ClickHelpCenter, GAMobilePayments.MPP),

    SetAmountFillUpGoClickHelpCenter(GAScreen.SetAmount, GACategory.FillUpGo, GAAction.ClickHelpCenter, GAMobilePayments.MPP),

    EnterCodeFillUpGoClickHelpCenter(GAScreen.EnterCode, GACategory.FillUpGo, GAAction.ClickHelpCenter, GAMobilePayments.MPP),

    /**
     * The help center screen events use GACategory.HelpCenter with MPP. OpenTC here is the third
     * screen and category combination for that action.
     */
    HelpCenterHelpCenterCallShell(GAScreen.HelpCenter, GACategory.HelpCenter, GAAction.CallShell, GAMobilePayments.MPP),

    HelpCenterHelpCenterClickFAQ(GAScreen.HelpCenter, GACategory.HelpCenter, GAAction.ClickFAQ, GAMobilePayments.MPP),

    HelpCenterHelpCenterClickSendMessage(GAScreen.HelpCenter, GACategory.HelpCenter, GAAction.ClickSendMessage, GAMobilePayments.MPP),

    HelpCenterHelpCenterOpenTC(GAScreen.HelpCenter, GACategory.HelpCenter, GAAction.OpenTC, GAMobilePayments.MPP),

    HelpCenterHelpCenterViewHelpVideo(GAScreen.HelpCenter, GACategory.HelpCenter, GAAction.ViewHelpVideo, GAMobilePayments.MPP),

    SendMessageHelpCenterSendMessage(GAScreen.SendMessage, GACategory.HelpCenter, GAAction.SendMessage, GAMobilePayments.MPP),

    /**
     * The connectivity issue event uses GACategory.MppError on the AuthorizingError screen.
     */
    ConnectivityIssue(GAScreen.AuthorizingError, GACategory.MppError, GAAction.ConnectivityIssue1, GAMobilePayments.MPP),

    /**
     * The timing events come in success and failure pairs per screen. Success carries
     * GALabel.RequestTime and failure carries GALabel.WalletErrorRequestTime, both with MPP.
     */
    AuthorisingPrepFuelingRequestTimeSuccess(GAScreen.Authorization, GACategory.Timing, GAAction.PrepareFuelingSuccessResponse, GALabel.RequestTime, GAMobilePayments.MPP),
    AuthorisingPrepFuelingRequestTimeFailure(GAScreen.Authorization, GACategory.Timing, GAAction.PrepareFuelingFailureResponse, GALabel.WalletErrorRequestTime, GAMobilePayments.MPP),

    CancellingCancelFuelingRequestTimeSuccess(GAScreen.Cancelling, GACategory.Timing, GAAction.CancelFuelingSuccessResponse, GALabel.RequestTime, GAMobilePayments.MPP),
    CancellingCancelFuelingRequestTimeFailure(GAScreen.Cancelling, GACategory.Timing, GAAction.CancelFuelingFailureResponse, GALabel.WalletErrorRequestTime, GAMobilePayments.MPP),

    FuellingTimingFuelStatusRequestTimeSuccess(GAScreen.Fuelling, GACategory.Timing, GAAction.FuelStatusSuccessResponse, GALabel.RequestTime, GAMobilePayments.MPP),
    FuellingTimingFuelStatusRequestTimeFailure(GAScreen.Fuelling, GACategory.Timing, GAAction.FuelStatusFailureResponse, GALabel.WalletErrorRequestTime, GAMobilePayments.MPP),

    /**
     * The animation and safety video timing events also carry RequestTime, on the Authorization
     * and SafetyVideo screens.
     */
    AuthorisingTimingCompleteAnimationRequestTime(GAScreen.Authorization, GACategory.Timing, GAAction.CompleteAnimation, GALabel.RequestTime, GAMobilePayments.MPP),

    SafetyVideoRequestTimeSuccess(GAScreen.SafetyVideo, GACategory.Timing, GAAction.WatchSafetyVideoTime, GALabel.RequestTime, GAMobilePayments.MPP),

    /**
     * The location error dialog events cover shown, turn on and dismiss, each with its own action
     * and no label.
     */
    GpsDisabledDialogShown(GAScreen.LocationError, GACategory.FillUpGo, GAAction.EnterLocationError),

    GpsDisabledDialogClickTurnOn(GAScreen.LocationError, GACategory.FillUpGo, GAAction.ClickTurnOn),

    GpsDisabledDialogClickCancel(GAScreen.LocationError, GACategory.FillUpGo, GAAction.ClickDismiss),

    /**
     * The social login, registration and login events below come in Drive and MelveTo pairs with
     * matching actions. Drive failures report under GACategory.DriveErrors, while the MelveTo ones
     * report under GACategory.Errors, so the category as well as the screen separates each pair.
     */
    ShellIdDriveSocialLoginType(GAScreen.DriveLoginAndRegister, GACategory.LoginAndRegister, GAAction.ClickSocialLogin, GALabel.LoginSocialTypeAndConnectionType),

    ShellIdDriveLoginSuccess(GAScreen.DriveLoginAndRegister, GACategory.LoginAndRegister, GAAction.SocialAuthenticated, GALabel.LoginSocialType),

    ShellIdDriveLoginFailed(GAScreen.DriveLoginAndRegister, GACategory.DriveErrors, GAAction.SocialAuthenticationFailed, GALabel.LoginSocialType),

    ShellIdMelveToSocialLoginType(GAScreen.MelveToLoginAndRegister, GACategory.LoginAndRegister, GAAction.ClickSocialLogin, GALabel.LoginSocialTypeAndConnectionType),

    ShellIdMelveToLoginSuccess(GAScreen.MelveToLoginAndRegister, GACategory.LoginAndRegister, GAAction.SocialAuthenticated, GALabel.LoginSocialType),

    ShellIdMelveToLoginFailed(GAScreen.MelveToLoginAndRegister, GACategory.Errors, GAAction.SocialAuthenticationFailed, GALabel.LoginSocialType),

    /**
     * The registration steps use GACategory.RegisterIDShell. The already-registered entries switch
     * to the error categories, DriveErrors or Errors.
     */
    ShellIdDriveValidEmailPassword(GAScreen.DriveIDShellRegistration, GACategory.RegisterIDShell, GAAction.ClickIDShellNext),

    ShellIdDriveRegistrationEmailSent(GAScreen.DriveIDShellRegistration, GACategory.RegisterIDShell, GAAction.IDShellEmailSent),

    ShellIdDriveRegistrationAccountActivatedMessage(GAScreen.DriveIDShellRegistration, GACategory.RegisterIDShell, GAAction.IDShellAccountActivated),

    ShellIdDriveRegistrationEmailAlreadyRegistered(GAScreen.DriveIDShellRegistration, GACategory.DriveErrors, GAAction.IDShellEmailAlreadyRegistered),

    ShellIdMelveToValidEmailPassword(GAScreen.MelveToIDShellRegistration, GACategory.RegisterIDShell, GAAction.ClickIDShellNext),

    ShellIdMelveToRegistrationEmailSent(GAScreen.MelveToIDShellRegistration, GACategory.RegisterIDShell, GAAction.IDShellEmailSent),

    ShellIdMelveToRegistrationAccountActivatedMessage(GAScreen.MelveToIDShellRegistration, GACategory.RegisterIDShell, GAAction.IDShellAccountActivated),

    ShellIdMelveToRegistrationEmailAlreadyRegistered(GAScreen.MelveToIDShellRegistration, GACategory.Errors, GAAction.IDShellEmailAlreadyRegistered),

    /**
     * The Drive login screen events: the invalid credential, not activated, resend and locked
     * entries use DriveErrors, and the others use LoginAndRegister.
     */
    ShellIdDriveLoginClickOnRegisterWithShellId(GAScreen.DriveIDShellLogin, GACategory.LoginAndRegister, GAAction.ClickIDShellRegister),

    ShellIdDriveLoginLoginSuccessShellId(GAScreen.DriveIDShellLogin, GACategory.LoginAndRegister, GAAction.LoginIDShellSuccessful),

    ShellIdDriveLoginClickOnForgotPassword(GAScreen.DriveIDShellLogin, GACategory.LoginAndRegister, GAAction.ClickForgotPasswordIDShell),

    ShellIdDriveForgotPasswordEmailSubmittedInForgotPassword(GAScreen.DriveIDShellForgotPassword, GACategory.LoginAndRegister, GAAction.ForgotPasswordIDShell),

    ShellIdDriveLoginEmailResetPasswordSuccessScreenShown(GAScreen.DriveIDShellLogin, GACategory.LoginAndRegister, GAAction.ResetPasswordIDShell),

    ShellIdDriveLoginInvalidEmailPassword(GAScreen.DriveIDShellLogin, GACategory.DriveErrors, GAAction.InvalidCredentialsIDShell),

    ShellIdDriveLoginInvalidEmailNotActivated(GAScreen.DriveIDShellLogin, GACategory.DriveErrors, GAAction.AccountNotActivatedIDShell),

    ShellIdDriveLoginInvalidEmailNotActivatedResendEmailClick(GAScreen.DriveIDShellLogin, GACategory.DriveErrors, GAAction.AccountNotActivatedEmailResendIDShell),

    ShellIdDriveLoginInvalidEmailAccountLocked(GAScreen.DriveIDShellLogin, GACategory.DriveErrors, GAAction.AccountLockedIDShell),

    /**
     * The MelveTo counterparts of the Drive login events use GACategory.Errors for the failure
     * cases.
     */
    ShellIdMelveToLoginClickOnRegisterWithShellId(GAScreen.MelveToIDShellLogin, GACategory.LoginAndRegister, GAAction.ClickIDShellRegister),

    ShellIdMelveToLoginLoginSuccessShellId(GAScreen.MelveToIDShellLogin, GACategory.LoginAndRegister, GAAction.LoginIDShellSuccessful),

    ShellIdMelveToLoginClickOnForgotPassword(GAScreen.MelveToIDShellLogin, GACategory.LoginAndRegister, GAAction.ClickForgotPasswordIDShell),

    ShellIdMelveToForgotPasswordEmailSubmittedInForgotPassword(GAScreen.MelveToIDShellForgotPassword, GACategory.LoginAndRegister, GAAction.ForgotPasswordIDShell),

    ShellIdMelveToLoginEmailResetPasswordSuccessScreenShown(GAScreen.MelveToIDShellLogin, GACategory.LoginAndRegister, GAAction.ResetPasswordIDShell),

    ShellIdMelveToLoginInvalidEmailPassword(GAScreen.MelveToIDShellLogin, GACategory.Errors, GAAction.InvalidCredentialsIDShell),

    ShellIdMelveToLoginInvalidEmailNotActivated(GAScreen.MelveToIDShellLogin, GACategory.Errors, GAAction.AccountNotActivatedIDShell),

    ShellIdMelveToLoginInvalidEmailNotActivatedResendEmailClick(GAScreen.MelveToIDShellLogin, GACategory.Errors, GAAction.AccountNotActivatedEmailResendIDShell),

    ShellIdMelveToLoginInvalidEmailAccountLocked(GAScreen.MelveToIDShellLogin, GACategory.Errors, GAAction.AccountLockedIDShell),

    /**
     * The password change events use Settings. The rejected entries use DriveErrors for the
     * Motorist screen and Errors for the MelveTo screen. Only the Motorist screen has a change
     * request event here.
     */
    ShellIdMotoristSettingsChangeShellIdPassword(GAScreen.MotoristIDShellSettings, GACategory.Settings, GAAction.ChangeShellIDPassword),

    ShellIdMotoristSettingsChangeShellIdPasswordSuccess(GAScreen.MotoristIDShellSettings, GACategory.Settings, GAAction.PasswordChanged),

    ShellIdMotoristSettingsChangeShellIdPasswordRejectedByFAAS(GAScreen.MotoristIDShellSettings, GACategory.DriveErrors, GAAction.ShellIDPasswordChangeError),

    ShellIdMelveToSettingsChangeShellIdPasswordSuccess(GAScreen.MelveToIDShellSettings, GACategory.Settings, GAAction.PasswordChanged),

    ShellIdMelveToSettingsChangeShellIdPasswordRejectedByFAAS(GAScreen.MelveToIDShellSettings, GACategory.Errors, GAAction.ShellIDPasswordChangeError),

    /**
     * The refresh token failure reports under DriveErrors on the DriveLoginAndRegister screen.
     */
    SocialRefreshTokenFailed(GAScreen.DriveLoginAndRegister, GACategory.DriveErrors, GAAction.SocialRefreshTokenFailed),

    /**
     * The Soldania vehicle selection events use GACategory.VehicleSelection. The web search photo
     * event sends GAScreen.MelveToAddVehiclePhoto rather than the AddVehiclePhoto screen used by
     * its two neighbours.
     */
    SoldaniaFindVehicleAddPhotoAdd(GAScreen.AddVehiclePhoto, GACategory.VehicleSelection, GAAction.AddPhoto),
    SoldaniaFindVehicleAddPhotoSkip(GAScreen.AddVehiclePhoto, GACategory.VehicleSelection, GAAction.SkipAddingPhoto),
    SoldaniaFindVehicleAddPhotoByWebSearch(GAScreen.MelveToAddVehiclePhoto, GACategory.VehicleSelection, GAAction.AddPhotoByWebSearch),
    SoldaniaFindVehicleAddVehicleByNumber(GAScreen.AddVehicleSearch, GACategory.VehicleSelection, GAAction.AddVehicleByNumber),
    SoldaniaFindVehicleAddVehicleBySearch(GAScreen.AddVehicleSearch, GACategory.VehicleSelection, GAAction.AddVehicleBySearch),
    /**
     * The make and model choices carry MakeName and ModelName labels; the missing make and missing
     * model events carry none.
     */
    SoldaniaFindVehicleChooseMake(GAScreen.ChooseAMake, GACategory.VehicleSelection, GAAction.SelectMake, GALabel.MakeName),
    SoldaniaFindVehicleMissingMake(GAScreen.ChooseAMake, GACategory.VehicleSelection, GAAction.MissingMake),
    SoldaniaFindVehicleChooseModel(GAScreen.ChooseAModel, GACategory.VehicleSelection, GAAction.SelectModel, GALabel.ModelName),
    SoldaniaFindVehicleMissingModel(GAScreen.ChooseAModel, GACategory.VehicleSelection, GAAction.MissingModel),
    SoldaniaFindVehicleSelectVehicleType(GAScreen.AddVehicle, GACategory.VehicleSelection, GAAction.SelectVehicleCategory, GALabel.VehicleCategory),

    /**
     * Add vehicle from the start drive home screen. The Melveto vehicle events below reuse the
     * same find-vehicle actions with their own screens.
     */
    SoldaniaHomeAddVehicle(GAScreen.StartDriveHomeScreen, GACategory.VehicleSelection, GAAction.ClickAddVehicle),

    /**
     * The journey details and map replay events use GACategory.Performance. The tooltip and
     * speed-up events carry the DriveTipName and ReplaySpeed labels.
     */
    SoldaniaJourneyDetailsContinue(GAScreen.JourneyDetails, GACategory.Performance, GAAction.ClickJourneyDetailsContinue),
    SoldaniaJourneyMapDrivingEventTooltip(GAScreen.MapView, GACategory.Performance,
            GAAction.ClickJourneyDetailsReplayToolTip, GALabel.DriveTipName),
    SoldaniaJourneyMapDrivingEventPopup(GAScreen.MapView, GACategory.Performance, GAAction.DrivingEventPopup),
    SoldaniaJourneyMapPauseReplay(GAScreen.MapView, GACategory.Performance, GAAction.PauseJourneyDetailsReplay),
    SoldaniaJourneyMapReplayJourney(GAScreen.MapView, GACategory.Performance, GAAction.PlayJourneyDetailsReplay),
    SoldaniaJourneyMapSpeedUpReplay(GAScreen.MapView, GACategory.Performance,
            GAAction.SpeedupJourneyDetailsReplay, GALabel.ReplaySpeed),

    /**
     * The leaderboard detail entry uses GACategory.Ranking, the same category as the ranking
     * comparison event further down.
     */
    SoldaniaLeaderboardEnterScreen(GAScreen.LeaderboardDetail, GACategory.Ranking, GAAction.EnterScreen),

    /**
     * The login walkthrough events use LoginAndWalkthrough. Each continue carries a label for the
     * value chosen on its screen, CompanyName, DriverType, CardHolder or PublicDisplayState; skip
     * and change avatar carry none.
     */
    SoldaniaLoginB2BContinue(GAScreen.DriveSelectBusiness, GACategory.LoginAndWalkthrough,
            GAAction.B2BCompanyClickContinue, GALabel.CompanyName),
    SoldaniaLoginB2BSkip(GAScreen.DriveSelectBusiness, GACategory.LoginAndWalkthrough,
            GAAction.B2BCompanySkipForNow),
    SoldaniaLoginDriverTypeContinue(GAScreen.DriveDriverType, GACategory.LoginAndWalkthrough,
            GAAction.ClickContinueDriverType, GALabel.DriverType),
    SoldaniaLoginEurocardContinue(GAScreen.DriveEuroCardHolder, GACategory.LoginAndWalkthrough,
            GAAction.ClickContinueEuroShellCard, GALabel.CardHolder),
    SoldaniaLoginProfileContinue(GAScreen.DriveProfileCompletion, GACategory.LoginAndWalkthrough,
            GAAction.ClickContinueProfileComplete, GALabel.PublicDisplayState),
    SoldaniaLoginChangeAvatar(GAScreen.DriveProfileCompletion, GACategory.LoginAndWalkthrough,
            GAAction.ChangeAvatar),

    /**
     * The journey details actions: delete and view map have no label, while the drive tip and
     * share events carry DriveTipName and SocialType.
     */
    SoldaniaPerformanceJourneyDetailsClickDelete(GAScreen.JourneyDetails, GACategory.Performance,
            GAAction.DeleteJourneyDetails),
    SoldaniaPerformanceJourneyDetailsClickDriveTip(GAScreen.JourneyDetails, GACategory.Performance,
            GAAction.ClickJourneyDetailsDriveTip, GALabel.DriveTipName),
    SoldaniaPerformanceJourneyDetailsShareJourney(GAScreen.JourneyDetails, GACategory.Performance,
            GAAction.ShareJourneyDetails, GALabel.SocialType),
    SoldaniaPerformanceJourneyDetailsViewMap(GAScreen.JourneyDetails, GACategory.Performance,
            GAAction.ViewJourneyDetailsMap),

    /**
     * The active drive events: end drive carries ConnectionType, and the insufficient distance and
     * cheating outcomes move to the DriveErrors category.
     */
    SoldaniaRecordRoutePauseDrive(GAScreen.ActiveDrive, GACategory.ActiveDrive, GAAction.PauseDrive),
    SoldaniaRecordRouteResumeDrive(GAScreen.ActiveDrive, GACategory.ActiveDrive, GAAction.ResumeDrive),
    SoldaniaRecordRouteEndDrive(GAScreen.ActiveDrive, GACategory.ActiveDrive, GAAction.EndDrive, GALabel.ConnectionType),
    SoldaniaRecordRouteEndDriveInsufficientDistance(GAScreen.ActiveDrive, GACategory.DriveErrors,
            GAAction.EndDriveInsufficientDistance),
    SoldaniaRecordRouteEndDriveCheating(GAScreen.ActiveDrive, GACategory.DriveErrors,
            GAAction.EndDriveCheating),
    SoldaniaRecordRouteSelectDayView(GAScreen.ActiveDrive, GACategory.ActiveDrive, GAAction.SelectDayView),
    SoldaniaRecordRouteSelectNightView(GAScreen.ActiveDrive, GACategory.ActiveDrive, GAAction.SelectNightView),

    /**
     * The start drive tab event carries DriveTabName under Menu. The two settings entries that
     * follow differ in both screen and action.
     */
    SoldaniaOpenStartDriveTab(GAScreen.DriveDashboardScreen, GACategory.Menu,
            GAAction.OpenStartDriveCircleButton, GALabel.DriveTabName),
    SoldaniaOpenSoldaniaSettings(GAScreen.Settings, GACategory.Settings, GAAction.ClickDriveMenuSettings),
    SoldaniaOpenSoldaniaSettingsFromPerformance(GAScreen.PerformanceScreen, GACategory.Settings, GAAction.ClickDrivePerformanceSettings),


    /**
     * Opening a journey from the history list uses the JourneyHistoryList screen under
     * Performance.
     */
    SoldaniaPerformanceOpenJourney(GAScreen.JourneyHistoryList, GACategory.Performance, GAAction.OpenHistoricJourney),

    /**
     * The Soldania settings events use GAScreen.SoldaNiaSettings and GACategory.Settings. The card
     * holder, driver type and public display changes carry the same labels as their login
     * walkthrough counterparts.
     */
    SoldaniaSettingsCancelDeleteSoldaNiaProfile(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.CancelDeleteSoldaNiaProfile),
    SoldaniaSettingsCancelSoldaNiaLogout(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.CancelSoldaNiaLogout),
    SoldaniaSettingsChangeAvatar(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeAvatar),
    SoldaniaSettingsChangeB2BProfile(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeB2BProfile),
    SoldaniaSettingsChangeCardHolderStatus(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.ChangeCardHolderStatus, GALabel.CardHolder),
    SoldaniaSettingsChangeDateOfBirth(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeDateOfBirth),
    SoldaniaSettingsChangeDriverType(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeDriverType,
            GALabel.DriverType),
    SoldaniaSettingsChangeFirstName(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeFirstname),
    SoldaniaSettingsChangeGender(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeGender),
    SoldaniaSettingsChangePhone(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangePhonenumber),
    SoldaniaSettingsChangeSurname(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.ChangeSurname),
    SoldaniaSettingsConfirmDeleteSoldaNiaProfile(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.ConfirmDeleteSoldaNiaProfile),
    SoldaniaSettingsConfirmSoldaNiaLogout(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.ConfirmSoldaNiaLogout),
    SoldaniaSettingsDeleteSoldaNiaProfile(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.DeleteSoldaNiaProfile),
    SoldaniaSettingsLogoutSoldaNia(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.LogoutSoldaNia),
    SoldaniaSettingsPublicDisplay(GAScreen.SoldaNiaSettings, GACategory.Settings, GAAction.PublicDisplay,
            GALabel.PublicDisplayState),
    SoldaniaSettingsSaveSoldaNiaSettings(GAScreen.SoldaNiaSettings, GACategory.Settings,
            GAAction.SaveSoldaNiaSettings),

    /**
     * The four home tab events each use their own screen with GACategory.Menu and differ by
     * action.
     */
    SoldaniaHomeTabStartDrive(GAScreen.StartDriveHomeScreen, GACategory.Menu, GAAction.ClickStartDriveMenu),
    SoldaniaHomeTabPerformance(GAScreen.PerformanceScreen, GACategory.Menu, GAAction.ClickPerformanceMenu),
    SoldaniaHomeTabRanking(GAScreen.RankingScreen, GACategory.Menu, GAAction.ClickLeaderboardMenu),
    SoldaniaHomeTabTips(GAScreen.DriveTipScreen, GACategory.Menu, GAAction.ClickDriveTipMenu),

    /**
     * Starting a drive and failing to start without GPS share a screen but use the ActiveDrive and
     * DriveErrors categories.
     */
    SoldaniaStartDrive(GAScreen.StartDriveHomeScreen, GACategory.ActiveDrive, GAAction.StartDrive),
    SoldaniaStartDriveNoGPSAvailable(GAScreen.StartDriveHomeScreen, GACategory.DriveErrors,
            GAAction.StartDriveNoAvailableGPS),

    /**
     * The drive tip events use DriveTips. Play carries ClipTitle, share carries
     * GALabel.DriveTipNameAndSocialName, and select carries DriveTipName.
     */
    SoldaniaTipDetailsPlayVideo(GAScreen.DriveTipDetail, GACategory.DriveTips,
            GAAction.PlayDriveTipClip, GALabel.ClipTitle),
    SoldaniaTipDetailsShare(GAScreen.DriveTipDetail, GACategory.DriveTips, GAAction.ShareDriveTip, GALabel.DriveTipNameAndSocialName),
    SoldaniaTipSelect(GAScreen.DriveTips, GACategory.DriveTips, GAAction.ClickDriveTip, GALabel.DriveTipName),

    /**
     * The vehicle popup choices use Performance with no label.
     */
    SoldaniaVehiclePopupNoThanks(GAScreen.VehiclePopUp, GACategory.Performance,
            GAAction.ClickPersonaliseVehicleNoThanks),
    SoldaniaVehiclePopupPersonalizeVehicle(GAScreen.VehiclePopUp, GACategory.Performance,
            GAAction.ClickPersonaliseVehicle),

    /**
     * The walkthrough, ranking, rating and challenge events. Several challenge events use
     * GALabel.ChallengeId, so the id itself must arrive through the args to send.
     */
    SoldaniaWalkthroughContinue(GAScreen.DriveIntroWizard, GACategory.LoginAndWalkthrough, GAAction.ToDriveSignIn),
    SoldaniaRankingComparison(GAScreen.RankingComparison, GACategory.Ranking, GAAction.ClickRankingComparison),
    SoldaniaRatingExplanation(GAScreen.RatingExplanation, GACategory.Performance, GAAction.ClickRatingExplanation),
    SoldaniaChallengeOverviewItemClick(GAScreen.ChallengeOverview, GACategory.BrowseChallenges,
            GAAction.SelectChallengeListItem),
    SoldaniaChallengeOverviewFeaturedClick(GAScreen.ChallengeOverview, GACategory.BrowseChallenges,
            GAAction.SelectPromotedChallengeBanner),
    /**
     * SoldaniaChallengeViewId and SoldaniaChallengeTime share screen ChallengeView, category
     * BrowseChallenges and action SeenChallenge. The label, ChallengeId or ChallengeTime, is the
     * only difference.
     */
    SoldaniaChallengeViewId(GAScreen.ChallengeView, GACategory.BrowseChallenges, GAAction.SeenChallenge, GALabel.ChallengeId),
    SoldaniaChallengeTime(GAScreen.ChallengeView, GACategory.BrowseChallenges, GAAction.SeenChallenge, GALabel.ChallengeTime),
    SoldaniaChallengeParticipationJoin(GAScreen.ChallengeView, GACategory.ChallengeParticipation, GAAction.JoinedChallenge, GALabel.ChallengeId),
    SoldaniaChallengeDetailLeave(GAScreen.ChallengeDetails, GACategory.ChallengeParticipation, GAAction.LeftChallenge, GALabel.ChallengeId),
    SoldaniaChallengeDetailTime(GAScreen.ChallengeDetails, GACategory.ChallengeParticipation, GAAction.SeenChallengeDetails, GALabel.ChallengeTime),
    SoldaniaChallengeViewShare(GAScreen.ChallengeView, GACategory.ShareChallenge, GAAction.InviteFriend, GALabel.ChallengeId),
    SoldaniaChallengeViewInfoPrompt(GAScreen.ChallengeView, GACategory.InfoPrompt, GAAction.SelectCheckpoint),
    SoldaniaChallengeViewShareEnded(GAScreen.ChallengeView, GACategory.SoldaNia, GAAction.ShareChallengeFinalResults, GALabel.ChallengeId),
    /**
     * The full leaderboard pair follows the same split: identical screen, category and action,
     * with label ChallengeId or ChallengeTime.
     */
    SoldaniaChallengeFullLeaderboardClick(GAScreen.ChallengeLeaderboard, GACategory.ChallengeLeaderboard, GAAction.SelectLeaderboard, GALabel.ChallengeId),
    SoldaniaChallengeFullLeaderboardTime(GAScreen.ChallengeLeaderboard, GACategory.ChallengeLeaderboard, GAAction.SelectLeaderboard, GALabel.ChallengeTime),
    /**
     * The leaderboard overview and filter events: the time event carries LeaderboardTime and the
     * filter event carries FilterType.
     */
    SoldaniaLeaderboardTab(GAScreen.LeaderboardOverview, GACategory.Leaderboard, GAAction.SelectLeaderboardTab),
    SoldaniaLeaderboardTime(GAScreen.LeaderboardOverview, GACategory.Leaderboard, GAAction.SeenLeaderboard, GALabel.LeaderboardTime),
    SoldaniaLeaderboardDetailFilter(GAScreen.LeaderboardDetail, GACategory.LeaderboardFilter, GAAction.SelectFilter, GALabel.FilterType),

    /**
     * The alias level-up prompt passes a null screen with a label, so its screen stays null unless
     * setScreen assigns one.
     */
    SoldaniaChallengeAliasLevelUpPrompt(null, GACategory.SoldaNia, GAAction.AliasLevelUpPrompt, GALabel.Alias),
    SoldaniaChallengeSelectParticipant(GAScreen.ChallengeLeaderboard, GACategory.SoldaNia, GAAction.SelectParticipant),
    /**
     * The duplicate journey prompt and its removal share JourneyHistoryList, category SoldaNia and
     * label Cheat, and differ only by action.
     */
    SoldaniaShowDuplicateJourneyPrompt(GAScreen.JourneyHistoryList, GACategory.SoldaNia, GAAction.SelectCheatJourney, GALabel.Cheat),
    SoldaniaRemoveRouteFromHistory(GAScreen.JourneyHistoryList, GACategory.SoldaNia, GAAction.DeleteCheatJourney, GALabel.Cheat),

    /**
     * The MelveTo vehicle events use GACategory.MelveTo; the vehicle count and vehicle type events
     * carry labels.
     */
    AddVehicleMelveToAddVehicleNewVehicleCount(GAScreen.AddVehicle, GACategory.MelveTo, GAAction.AddVehicle, GALabel.NewVehicleCount),
    AddVehicleMelveToConfirmRegNumber(GAScreen.AddVehicle, GACategory.MelveTo, GAAction.ConfirmRegNumber),
    AddVehicleMelveToSelectVehicleTypeVehicleType(GAScreen.AddVehicle, GACategory.MelveTo, GAAction.SelectVehicleType, GALabel.VehicleType),
    /**
     * The advanced search events carry no label for select make and select model, unlike the
     * VehicleSelection versions, which carry MakeName and ModelName.
     */
    AdvancedSearchMelveToAddtoMelveTo(GAScreen.AdvancedSearch, GACategory.MelveTo, GAAction.AddtoMelveTo),
    AdvancedSearchMelveToClickMake(GAScreen.AdvancedSearch, GACategory.MelveTo, GAAction.ClickMake),
    AdvancedSearchMelveToClickModel(GAScreen.AdvancedSearch, GACategory.MelveTo, GAAction.ClickModel),
    AdvancedSearchMelveToSelectMake(GAScreen.AdvancedSearch, GACategory.MelveTo, GAAction.SelectMake),
    AdvancedSearchMelveToSelectModel(GAScreen.AdvancedSearch, GACategory.MelveTo, GAAction.SelectModel),
    /**
     * The Melveto find-vehicle events mirror the Soldania ones action for action, using MelveTo
     * screen constants with GACategory.VehicleSelection.
     */
    MelvetoFindVehicleAddVehicleByNumber(GAScreen.MelveToAddVehicleSearch, GACategory.VehicleSelection,
            GAAction.AddVehicleByNumber),
    MelvetoFindVehicleAddVehicleBySearch(GAScreen.MelveToAddVehicleSearch, GACategory.VehicleSelection,
            GAAction.AddVehicleBySearch),
    MelvetoFindVehicleChooseMake(GAScreen.MelveToChooseAMake, GACategory.VehicleSelection,
            GAAction.SelectMake, GALabel.MakeName),
    MelvetoFindVehicleMissingMake(GAScreen.MelveToChooseAMake, GACategory.VehicleSelection,
            GAAction.MissingMake),
    MelvetoFindVehicleChooseModel(GAScreen.MelveToChooseAModel, GACategory.VehicleSelection,
            GAAction.SelectModel, GALabel.ModelName),
    MelvetoFindVehicleMissingModel(GAScreen.MelveToChooseAModel, GACategory.VehicleSelection,
            GAAction.MissingModel),
    MelvetoFindVehicleAddPhotoAdd(GAScreen.MelveToAddVehiclePhoto, GACategory.VehicleSelection, GAAction.AddPhoto),
    MelvetoFindVehicleAddPhotoSkip(GAScreen.MelveToAddVehiclePhoto, GACategory.VehicleSelection, GAAction.SkipAddingPhoto),
    /**
     * The recommendation download carries GALabel.RecommendatioAndType, and the reminder events
     * carry ReminderType.
     */
    MelvetoRecommendationsDownload(GAScreen.Recommendations, GACategory.MelveTo, GAAction.DownloadRecommendation, GALabel.RecommendatioAndType),
    MelvetoRemindersMoreRecommendations(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleClickMoreRecommendations),
    MelvetoRemindersSetReminderReminderType(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleClickSetReminder, GALabel.ReminderType),
    MelvetoRemindersResetReminderReminderType(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleResetReminder, GALabel.ReminderType),
    MelvetoRemindersAdjustExpireDateReminderType(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleAdjustExpirationDate, GALabel.ReminderType),
    MelvetoRemindersDeleteReminderReminderType(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleDeleteReminder, GALabel.ReminderType),
    MelvetoRemindersEditVehicle(GAScreen.VehicleReminders, GACategory.MelveTo, GAAction.VehicleEditVehicle),

    /**
     * The edit vehicle events use GAScreen.EditVehicle with no label and differ only by action.
     */
    MelvetoEditVehicleClickEditPhoto(GAScreen.EditVehicle, GACategory.MelveTo, GAAction.VehicleClickEditPhoto),
    MelvetoEditVehiclePhotoAdded(GAScreen.EditVehicle, GACategory.MelveTo, GAAction.VehiclePhotoAdded),
    MelvetoEditVehicleClickSave(GAScreen.EditVehicle, GACategory.MelveTo, GAAction.VehicleClickSave),
    MelvetoEditVehicleClickDeleteVehicle(GAScreen.EditVehicle, GACategory.MelveTo, GAAction.VehicleClickDeleteVehicle),
    MelvetoEditVehicleVehicleDeleted(GAScreen.EditVehicle, GACategory.MelveTo, GAAction.VehicleDeleted),

    /**
     * AddtoMelveTo and ConfirmRegNumber each appear on more than one screen, so the screen
     * separates those events. The registration events carry SocialLoginType.
     */
    VehicleRegistrationNumberMelveToAddtoMelveTo(GAScreen.VehicleRegistrationNumber, GACategory.MelveTo, GAAction.AddtoMelveTo),
    VehicleRegistrationNumberMelveToConfirmRegNumber(GAScreen.VehicleRegistrationNumber, GACategory.MelveTo, GAAction.ConfirmRegNumber),
    RegistrationMelveToCompleteRegistrationSocialLoginType(GAScreen.Registration, GACategory.MelveTo, GAAction.CompleteRegistration, GALabel.SocialLoginType),
    RegistrationMelveToLoginCompletedSocialLoginType(GAScreen.Registration, GACategory.MelveTo, GAAction.LoginCompleted, GALabel.SocialLoginType),
    RecommendationMelveToAddtoMelveTo(GAScreen.Recommendation, GACategory.MelveTo, GAAction.AddtoMelveTo),

    /**
     * The get app event carries GALabel.App, which the more apps click also uses.
     */
    MelveToMelveToGetAppApp(GAScreen.MelveTo, GACategory.MelveTo, GAAction.GetApp, GALabel.App),

    // Motorsport
    DashboardMotorsportClickCardImageContent(GAScreen.Dashboard, GACategory.Motorsport, GAAction.ClickCardImage, GALabel.ContentIdAndContentName),
    /**
     * The motorsport content events mostly carry GALabel.ContentIdAndContentName. The loading and
     * video time entries carry longer composite labels instead.
     */
    DashboardMotorsportClickCardSubtitle(GAScreen.Dashboard, GACategory.Motorsport, GAAction.ClickCardSubtitle),
    ListOverviewMotorsportOpenContentContentAndContentName(GAScreen.ListOverview, GACategory.Motorsport, GAAction.OpenContent, GALabel.ContentIdAndContentName),
    ContentDetailsMotorsportClickStreamContent(GAScreen.ContentDetails, GACategory.Motorsport, GAAction.ClickStream, GALabel.ContentIdAndContentName),
    ContentDetailsMotorsportClickDownloadContent(GAScreen.ContentDetails, GACategory.Motorsport, GAAction.ClickDownload, GALabel.ContentIdAndContentName),
    ContentDetailsMotorsportClickPlayContent(GAScreen.ContentDetails, GACategory.Motorsport, GAAction.ClickPlay, GALabel.ContentIdAndContentName),
    ContentDetailsMotorsportClickRemoveContent(GAScreen.ContentDetails, GACategory.Motorsport, GAAction.ClickDelete, GALabel.ContentIdAndContentName),
    ContentLoadingMotorsportClickCardboardContent(GAScreen.ContentLoading, GACategory.Motorsport, GAAction.ClickCardboard, GALabel.ContentIdAndContentName),
    ContentLoadingMotorsportClickSmartphoneContent(GAScreen.ContentLoading, GACategory.Motorsport, GAAction.ClickSmartphone, GALabel.ContentIdAndContentName),
    ContentPlaybackMotorsportLoadingSpentTimeContent(GAScreen.ContentPlayback, GACategory.Motorsport, GAAction.LoadingSpentTime, GALabel.TimeContentIdAndContentNameAndType),
    ContentPlaybackTimingVideoSpentTimeContentTimeAndContentId(GAScreen.ContentPlayback, GACategory.Motorsport, GAAction.VideoSpentTime, GALabel.TimeContentIdAndContentName),
    ContentPlaybackMotorsportClickReplayContent(GAScreen.ContentPlayback, GACategory.Motorsport, GAAction.ClickReplay, GALabel.ContentIdAndContentName),
    ContentDetailsMotorsportShareContentContent(GAScreen.ContentDetails, GACategory.Motorsport, GAAction.ShareContent, GALabel.ContentIdAndContentName),
    ContentLoadingMotorsportClickCancelDownloadContent(GAScreen.ContentLoading, GACategory.Motorsport, GAAction.ClickCancelDownload, GALabel.ContentIdAndContentName),
    ContentLoadingMotorsportClickNoInetPopupDismissContent(GAScreen.ContentLoading, GACategory.Motorsport, GAAction.ClickNoInternetPopupDismiss, GALabel.ContentIdAndContentName),
    ContentPlaybackMotorsportVideoPlaybackStart(GAScreen.ContentPlayback, GACategory.Motorsport, GAAction.VideoPlaybackStart, GALabel.ContentIdAndContentName),

    // Tell Shell
    ClubSurveyEndTellShellSendClubSurvey(GAScreen.ClubSurveyEnd, GACategory.TellShell, GAAction.SendClubSurvey),
    /**
     * The survey events: the app survey continue carries AverageScore, and the payments survey
     * entries carry MPP with no label.
     */
    ClubSurveyTellShellContinueClubSurvey(GAScreen.ClubSurvey, GACategory.TellShell, GAAction.ContinueClubSurvey),

    TellShellAppSurveyTellShellClickContinueAverageScore(GAScreen.TellShellAppSurvey, GACategory.TellShell, GAAction.ClickContinue, GALabel.AverageScore),

    TellShellTellShellStartAppSurvey(GAScreen.TellShell, GACategory.TellShell, GAAction.StartAppSurvey),

    TellShellTellShellStartClubSurvey(GAScreen.TellShell, GACategory.TellShell, GAAction.StartClubSurvey),

    TellShellTellShellStartStationSurvey(GAScreen.TellShell, GACategory.TellShell, GAAction.StartStationSurvey),

    TellShellTellShellClickPaymetsSurvey(GAScreen.TellShell, GACategory.TellShell, GAAction.ClickPaymentsSurvey, GAMobilePayments.MPP),

    PaymentsSurveyTellShellContinuePaymentsSurvey(GAScreen.mPaymentsSurvey, GACategory.TellShell, GAAction.ContinuePaymentsSurvey, GAMobilePayments.MPP),

    PaymentsSurveyEndTellShellSendmPaymentsSurvey(GAScreen.mPaymentsSurveyEnd, GACategory.TellShell, GAAction.SendmPaymentsSurvey, GAMobilePayments.MPP),

    /**
     * The RateMe events use the category and action constructor, so screen, label and
     * mobile-payments value are all null.
     */
    RateMeClickRateNow(GACategory.RateMe, GAAction.ClickRateNow),
    RateMeClickRemindMeLater(GACategory.RateMe, GAAction.ClickRemindMeLater),
    RateMeClickDontRate(GACategory.RateMe, GAAction.ClickDontRate),
    // Badges
    MyBadgesViewSelectBadge(GAScreen.MyBadgesView, GACategory.Badges, GAAction.SelectBadge, GALabel.BadgeViewAndIdAndName),

    /**
     * The badge events: SelectBadge appears twice, with BadgeViewAndIdAndName on MyBadgesView and
     * BadgeIdAndName on BadgeDetails.
     */
    MyBadgesViewAccessFilters(GAScreen.MyBadgesView, GACategory.Badges, GAAction.AccessFilters),

    BadgesDetailSelectRelatedBadge(GAScreen.BadgeDetails, GACategory.Badges, GAAction.SelectBadge, GALabel.BadgeIdAndName),

    BadgesDetailSelectShare(GAScreen.BadgeDetails, GACategory.Badges, GAAction.SelectShare, GALabel.BadgeIdAndName),

    MyBadgesViewAtomicViewShown(GAScreen.MyBadgesView, GACategory.Badges, GAAction.AtomicViewShown),

    MyBadgesViewListViewShown(GAScreen.MyBadgesView, GACategory.Badges, GAAction.ListViewShown),

    /**
     * BadgesPromptShown has no screen and uses GALabel.Screen as its label, so any screen value
     * for it must come through the args to send.
     */
    BadgesPromptShown(GACategory.Badges, GAAction.PromptShown, GALabel.Screen),

    /**
     * The in-app notification events have null screens. InAppNotificationsShowNotification passes
     * null explicitly with a label, while InAppNotificationsCloseNotification omits the screen
     * through the two-argument constructor; both end with the same null screen.
     */
    InAppNotificationsShowNotification(null, GACategory.InAppNotifications, GAAction.ShowNotification, GALabel.ScreenName),

    InAppNotificationsCloseNotification(GACategory.InAppNotifications, GAAction.CloseNotification),

    InAppNotificationsClickOpenInApp(null, GACategory.InAppNotifications, GAAction.ClickOpenInApp, GALabel.Cvp),

    /**
     * The local notification events pass a null screen explicitly. NotificationSend carries no
     * label, and the click events carry Option or Cvp.
     */
    LocalNotificationsNotificationSend(null, GACategory.LocalNotifications, GAAction.NotificationSend),

    LocalNotificationsClickOpenApp(null, GACategory.LocalNotifications, GAAction.ClickOpenApp, GALabel.Option),

    LocalNotificationsClickOpenDeepLink(null, GACategory.LocalNotifications, GAAction.ClickOpenDeepLink, GALabel.Cvp),

    LocalNotificationsClickOptions(null, GACategory.LocalNotifications, GAAction.ClickOptions, GALabel.Option),

    /**
     * Each connected car screen event pairs a CC screen constant with a matching action and
     * carries GALabel.VehicleMake.
     */
    CCShowSplashScreen(GAScreen.CCSplashScreen, GACategory.ConnectedCar, GAAction.SplashScreen, GALabel.VehicleMake),

    CCShowNearestStation(GAScreen.CCNearestStation, GACategory.ConnectedCar, GAAction.NearestStationScreen, GALabel.VehicleMake),

    CCShowShowNoLocationService(GAScreen.CCNoLocationService, GACategory.ConnectedCar, GAAction.NoLocationServicePrompt, GALabel.VehicleMake),

    CCShowNoFuagSetup(GAScreen.CCNoFuagSetup, GACategory.ConnectedCar, GAAction.NoFuagSetupPrompt, GALabel.VehicleMake),

    CCShowNoPaymentMethodSetup(GAScreen.CCNoPaymentMethodSetup, GACategory.ConnectedCar, GAAction.NoPaymentMethodSetupPrompt, GALabel.VehicleMake),

    CCShowNoMarketSelected(GAScreen.CCNoMarketSelected, GACategory.ConnectedCar, GAAction.NoMarketSelectedPrompt, GALabel.VehicleMake),

    CCShowNoFuag(GAScreen.CCNoFuag, GACategory.ConnectedCar, GAAction.NoFuagPrompt, GALabel.VehicleMake),

    CCShowAuthenticationLoginPin(GAScreen.CCAuthenticationLoginPIN, GACategory.ConnectedCar, GAAction.AuthenticationLoginPINScreen, GALabel.VehicleMake),

    CCShowAuthenticationLoginFail(GAScreen.CCAuthenticationLoginFail, GACategory.ConnectedCar, GAAction.AuthenticationLoginFailScreen, GALabel.VehicleMake),

    CCShowFuellingValueSelection(GAScreen.CCFuellingValueSelection, GACategory.ConnectedCar, GAAction.FuellingValueSelectionScreen, GALabel.VehicleMake),

    CCShowSafetyMessage(GAScreen.CCSafetyMessage, GACategory.ConnectedCar, GAAction.SafetyMessageScreen, GALabel.VehicleMake),

    CCShowLocatingStation(GAScreen.CCLocatingStation, GACategory.ConnectedCar, GAAction.LocatingStationScreen, GALabel.VehicleMake),

    CCShowStationPumpNumberInput(GAScreen.CCStationPumpNumberInput, GACategory.ConnectedCar, GAAction.StationPumpNumberInputScreen, GALabel.VehicleMake),

    CCShowPumpNumberInput(GAScreen.CCSPumpNumberInput, GACategory.ConnectedCar, GAAction.PumpNumberInputScreen, GALabel.VehicleMake),

    CCShowInvalidNumber(GAScreen.CCInvalidNumber, GACategory.ConnectedCar, GAAction.InvalidNumberPrompt, GALabel.VehicleMake),

    CCShowAuthorisingPump(GAScreen.CCAuthorisingPump, GACategory.ConnectedCar, GAAction.AuthorisingPumpScreen, GALabel.VehicleMake),

    CCShowStartFuelling(GAScreen.CCStartFuelling, GACategory.ConnectedCar, GAAction.StartFuellingScreen, GALabel.VehicleMake),

    CCShowCancellationRejected(GAScreen.CCCancellationRejected, GACategory.ConnectedCar, GAAction.CancellationRejectedScreen, GALabel.VehicleMake),

    CCShowCancellationConfirmed(GAScreen.CCCancellationConfirmed, GACategory.ConnectedCar, GAAction.CancellationConfirmedScreen, GALabel.VehicleMake),

    CCShowReceipt(GAScreen.CCReceipt, GACategory.ConnectedCar, GAAction.ReceiptScreen, GALabel.VehicleMake),

    /**
     * The connected car user actions: most still carry VehicleMake, while start payment, fuelling
     * value and the successful transaction details use composite labels that combine it with
     * another value.
     */
    CCNoNativeNavigation(GAScreen.CCNearestStation, GACategory.ConnectedCar, GAAction.NoNativeNavigationPrompt, GALabel.VehicleMake),

    CCSplashScreenSendMake(GAScreen.CCSplashScreen, GACategory.ConnectedCar, GAAction.ConnectedCarLaunch, GALabel.VehicleMake),

    CCNearestStationNavigate(GAScreen.CCNearestStation, GACategory.ConnectedCar, GAAction.NavigateToNearestStation, GALabel.VehicleMake),

    CCMainScreenStartFuellingFlow(GAScreen.CCFuagHome, GACategory.ConnectedCar, GAAction.StartPayment, GALabel.PaymentMethodAndVehicleMake),

    CCFuellingValueScreenSelectValue(GAScreen.CCFuellingValueSelection, GACategory.ConnectedCar, GAAction.SelectFuellingValue, GALabel.FuellingValueAndVehicleMake),

    CCMainScreenChangePayment(GAScreen.CCFuagHome, GACategory.ConnectedCar, GAAction.ChangePayment, GALabel.VehicleMake),

    CCAuthenticationScreenSelectTouchID(GAScreen.CCAuthenticationLoginPIN, GACategory.ConnectedCar, GAAction.SelectTouchId, GALabel.VehicleMake),

    CCSafetyMessageScreenAcceptSafetyMessage(GAScreen.CCSafetyMessage, GACategory.ConnectedCar, GAAction.AcceptSafetyMessage, GALabel.VehicleMake),

    CCFuellingScreenConfirmCancelTransaction(GAScreen.CCStartFuelling, GACategory.ConnectedCar, GAAction.ConfirmCancelTransaction, GALabel.VehicleMake),

    CCReceiptScreenReceiptShown(GAScreen.CCReceipt, GACategory.ConnectedCar, GAAction.SuccessfulTransaction, GALabel.VehicleMake),

    CCReceiptScreenSuccessfulTransaction(GAScreen.CCReceipt, GACategory.ConnectedCar, GAAction.SuccessfulTransactionDetails, GALabel.StationAddressAndVehicleMake),

    /**
     * The plug, internet and station-found events have no screen and use the category, action,
     * label constructor.
     */
    CCPlugIn(GACategory.ConnectedCar, GAAction.PlugIn, GALabel.VehicleMake),

    CCPlugOut(GACategory.ConnectedCar, GAAction.PlugOut, GALabel.VehicleMake),

    CCNoInternet(GACategory.ConnectedCar, GAAction.NoWifi, GALabel.VehicleMake),

    CCNoStationFound(GACategory.ConnectedCar, GAAction.NoStationFound, GALabel.VehicleMake),

    /**
     * The station, pump and confirmation screen events carry composite labels such as
     * VehicleMakeAndPath, PathAndVehicle or StationCodeAndVehicle. LocatingStations is used on two
     * screens with different labels.
     */
    CCMultipleStationScreenMultipleStationsList(GAScreen.CCMultipleStationScreen, GACategory.ConnectedCar, GAAction.MultipleStationsList, GALabel.VehicleMake),

    CCMultipleStationsPumpScreenMultipleStationsPumpScreen(GAScreen.CCMultipleStationsPumpScreen, GACategory.ConnectedCar, GAAction.MultipleStationsPumpScreen, GALabel.VehicleMake),

    CCConfirmationScreenConfirmationScreen(GAScreen.CCConfirmationScreen, GACategory.ConnectedCar, GAAction.ConfirmationScreen, GALabel.VehicleMakeAndPath),

    CCSafetyMessageWalkthroughSafetyMessageWalkthrough(GAScreen.CCSafetyMessage, GACategory.ConnectedCar, GAAction.SafetyMessageWalkthrough, GALabel.VehicleMakeAndSafetyScreenNumber),

    CCLocatingStationsLocatingStations(GAScreen.CCLocatingStation, GACategory.ConnectedCar, GAAction.LocatingStations, GALabel.StationsDetectedAndVehicle),

    CCSingleStationScreenLocatingStations(GAScreen.CCSingleStationScreen, GACategory.ConnectedCar, GAAction.LocatingStations, GALabel.StationCodeAndVehicle),

    CCMultipleStationScreenMultipleStationsSelect(GAScreen.CCMultipleStationScreen, GACategory.ConnectedCar, GAAction.MultipleStationSelect, GALabel.StationCodeAndVehicle),

    CCMultipleStationScreenMultipleStationsExitButton(GAScreen.CCMultipleStationScreen, GACategory.ConnectedCar, GAAction.MultipleStationsExitButton, GALabel.VehicleMake),

    CCPumpScreenPumpBackButton(GAScreen.CCSPumpNumberInput, GACategory.ConnectedCar, GAAction.PumpBackButton, GALabel.VehicleMakeAndPath),

    CCPumpScreenPumpConfirmButton(GAScreen.CCSPumpNumberInput, GACategory.ConnectedCar, GAAction.PumpConfirmButton, GALabel.PathAndVehicle),

    CCConfirmationScreenConfirmationScreenPumpEdit(GAScreen.CCConfirmationScreen, GACategory.ConnectedCar, GAAction.ConfirmationScreenPumpEdit, GALabel.PathAndVehicle),

    CCConfirmationScreenConfirmationScreenFuelValueEdit(GAScreen.CCConfirmationScreen, GACategory.ConnectedCar, GAAction.ConfirmationScreenFuelValueEdit, GALabel.PathAndVehicle),

    CCConfirmationScreenConfirmationScreenStationChange(GAScreen.CCConfirmationScreen, GACategory.ConnectedCar, GAAction.ConfirmationScreenStationChange, GALabel.PathAndVehicle),

    CCConfirmationScreenConfirmationScreenConfirm(GAScreen.CCConfirmationScreen, GACategory.ConnectedCar, GAAction.ConfirmationScreenConfirm, GALabel.PathAndVehicle),

    /**
     * The connected car checkbox uses its own screen and the VehicleAndSuppressSafetyScreen label
     * rather than the plain SuppressSafetyScreen one.
     */
    CCHSSESafetyScClickCheckBox(GAScreen.CCHSSESafetySc, GACategory.ConnectedCar, GAAction.ClickCheckBox, GALabel.VehicleAndSuppressSafetyScreen),

    /**
     * CCTechnicalIssueError9300ClickInstructions and TechnicalIssueScError9300ClickInstructions
     * share screen TechnicalIssueSc and action Error9300ClickInstructions; the category,
     * ConnectedCar versus FillUpGo, is the only difference.
     */
    CCTechnicalIssueError9300ClickInstructions(GAScreen.TechnicalIssueSc, GACategory.ConnectedCar, GAAction.Error9300ClickInstructions),

    /**
     * The loyalty prompt answer on Overview carries GALabel.Response.
     */
    OverviewLoginAndRegisterAddLoyaltyPromptResponse(GAScreen.Overview, GACategory.LoginAndRegister, GAAction.AddLoyaltyPrompt, GALabel.Response),

    /**
     * The SSO and migration events: the connect services error uses GALabel.Error2, a separate
     * label from GALabel.Error used by MppRegisterError.
     */
    SSOWhatsNewSSOStartMigrationService(GAScreen.SSOWhatsNew, GACategory.SSO, GAAction.StartMigration, GALabel.Service),

    AddmPaymentsManuallySSOAddPaymentsPIN(GAScreen.AddmPaymentsPIN, GACategory.SSO, GAAction.AddPaymentsPIN),

    ConnectServicesErrorsAddServiceErrorError(GAScreen.ConnectServices, GACategory.Errors, GAAction.AddServiceError, GALabel.Error2),

    AttachExistingmPaymentsSSOMigrateExistingMpayments(GAScreen.AttachExistingmPayments, GACategory.SSO, GAAction.MigrateExistingMpayments),

    /**
     * Attaching an existing loyalty account uses the CVPscreen screen under GACategory.Migration,
     * as does the drive equivalent further down.
     */
    AttachExistingLoyaltySSOMigrateExistingLoyalty(GAScreen.CVPscreen, GACategory.Migration, GAAction.AttachMyOldCardDetailsLoyalty),


    /**
     * The service access events come in not-signed-in and signed-in pairs per service:
     * ClickLoginOrSignup on a LoginOrSignup screen and ClickGetStarted on a GetStarted screen.
     */
    ClickLoginOrSignupPaymentsNotSignedIn(GAScreen.LoginOrSignupMPP, GACategory.ServiceAccess, GAAction.ClickLoginOrSignup),
    ClickLoginOrSignupPaymentsSignedInNotActivated(GAScreen.GetStartedMPP, GACategory.ServiceAccess, GAAction.ClickGetStarted),

    /**
     * The payment selection, connection and PIN creation events belong to the ServiceAccess
     * category, and none of them carries a label.
     */
    EnterSelectPaymentMethodMPP(GAScreen.SelectPaymentMPP, GACategory.ServiceAccess, GAAction.EnterSelectPaymentMPP),
    SkipSelectPaymentMethodMPP(GAScreen.SelectPaymentMPP, GACategory.ServiceAccess, GAAction.ClickSkip),

    ConnectPaymentCardSuccess(GAScreen.PaymentConnectedMPP, GACategory.ServiceAccess, GAAction.EnterConnectedPayment),
    PinCreatedSuccess(GAScreen.PaymentPIN, GACategory.ServiceAccess, GAAction.PinCreated),

    ClickLoginOrSignupDriveNotSignedIn(GAScreen.LoginOrSignupDrive, GACategory.ServiceAccess, GAAction.ClickLoginOrSignup),
    ClickLoginOrSignupDriveSignedInNotActivated(GAScreen.GetStartedDrive, GACategory.ServiceAccess, GAAction.ClickGetStarted),

    /**
     * The drive profile events: the profile choice carries GALabel.DriveProfile.
     */
    EnterSetupDriveChooseName(GAScreen.DriveProfile, GACategory.ServiceAccess, GAAction.EnterDriveProfile),
    EnterSetupDriveChooseDriverProfile(GAScreen.DriveProfile, GACategory.ServiceAccess, GAAction.ClickDriveProfile, GALabel.DriveProfile),

    //Migration MPP
    EnterSetupMPPFillInServiceCredentials(GAScreen.ConnectDetails, GACategory.Migration, GAAction.EnterConnectDetails, GALabel.ParentSc),
    /**
     * EnterSetupMPPFillInServiceCredentials above and EnterSetupDriveFillInServiceCredentials
     * below are built from the same ConnectDetails screen, Migration category, EnterConnectDetails
     * action and ParentSc label, so their tracker calls are identical.
     */
    ShowConnectMPPConfirmationScreen(GAScreen.FUAGConnected, GACategory.Migration, GAAction.FUAGConnected),

    //Migration Drive
    AttachExistingDriveSSOMigrateExistingDrive(GAScreen.CVPscreen, GACategory.Migration, GAAction.AttachMyOldCardDetailsDrive),
    /**
     * MigrationLoggedInDriveSocialOrMail and ShowConfirmationScreenDrive share screen
     * DriveConnected, action DriveConnected and label Method, so their tracker calls are identical
     * as well.
     */
    EnterDriveMailOrSocialScreen(GAScreen.ConnectDrive, GACategory.Migration, GAAction.EnterMailOrSocialDrive, GALabel.ParentSc),
    AttachExistingDriveMailOrSocialSelected(GAScreen.ConnectDrive, GACategory.Migration, GAAction.AttachMethodDrive, GALabel.Method),
    MigrationLoggedInDriveSocialOrMail(GAScreen.DriveConnected, GACategory.Migration, GAAction.DriveConnected, GALabel.Method),
    EnterSetupDriveFillInServiceCredentials(GAScreen.ConnectDetails, GACategory.Migration, GAAction.EnterConnectDetails, GALabel.ParentSc),
    ShowConfirmationScreenDrive(GAScreen.DriveConnected, GACategory.Migration, GAAction.DriveConnected, GALabel.Method),

    //Loyalty
    ClickLoginOrSignupLoyaltyNotSignedIn(GAScreen.LoginOrSignupLoyalty, GACategory.ServiceAccess, GAAction.ClickLoginOrSignup),
    /**
     * The loyalty pair uses ClickAttachCard for the signed-in case rather than ClickGetStarted.
     */
    ClickAttachCardLoyaltySignedIn(GAScreen.GetStartedLoyalty, GACategory.ServiceAccess, GAAction.ClickAttachCard),

    /**
     * The three email confirmation events share GAScreen.SsoEmailConfirmation and differ only by
     * action.
     */
    SetupPaymentsSsoEmailConfirmation(GAScreen.SsoEmailConfirmation, GACategory.ServiceAccess, GAAction.SetupPaymentsEmailConfirmation),
    SetupLoyaltySsoEmailConfirmation(GAScreen.SsoEmailConfirmation, GACategory.ServiceAccess, GAAction.SetupLoyaltyEmailConfirmation),
    SetupLoyaltyGoplusSsoEmailConfirmation(GAScreen.SsoEmailConfirmation, GACategory.ServiceAccess, GAAction.SetupLoyaltyGoplusEmailConfirmation),

    /**
     * These migration and error events have no screen and are built from category, action and
     * label. The two migration entries carry Services, and the five that follow carry Service.
     */
    EnterSsoSecurityUpdateScreen(GACategory.Migration, GAAction.SecureAccount, GALabel.Services),
    CloseSsoSecurityUpdateScreen(GACategory.Migration, GAAction.AbortMigration, GALabel.Services),

    CvpMigrationExistingAccount(GACategory.SSO, GAAction.MigrateExistingAccount, GALabel.Service),
    AddServiceErrorAlreadyMigrated(GACategory.Errors, GAAction.AddServiceErrorAlreadyMigrated, GALabel.Service),
    AddServiceError(GACategory.Errors, GAAction.AddServiceError, GALabel.Service),
    MigrateServiceErrorAlreadyMigrated(GACategory.Errors, GAAction.MigrateServiceErrorAlreadyMigrated, GALabel.Service),
    MigrateServiceError(GACategory.Errors, GAAction.MigrateServiceError, GALabel.Service),

    //SSO Shell Id Go+
    AccessLoyaltyGoPlus(GAScreen.ServiceAccessCardGoPlus, GACategory.ServiceAccessGo, GAAction.goCard, GALabel.SSO),

    /**
     * The events from AccessLoyaltyGoPlus on: that one carries GALabel.SSO, while the PS login and
     * register events here have no screen and carry SignInStatus, PointOfEntry, EnablementStart,
     * EnablementDone or Status.
     */
    PSLoginAndRegisterOpenPSUserSignInStatus(GACategory.PSLoginAndRegister, GAAction.OpenPSUser, GALabel.SignInStatus),

    PSLoginAndRegisterOpenPSPointOfEntry(GACategory.PSLoginAndRegister, GAAction.OpenPSPointOfEntry, GALabel.PointOfEntry),
    PSLoginAndRegisterOpenPSStatusStart(GACategory.PSLoginAndRegister, GAAction.OpenPSStatusStart, GALabel.EnablementStart),
    PSLoginAndRegisterOpenPSStatusDone(GACategory.PSLoginAndRegister, GAAction.OpenPSStatusDone, GALabel.EnablementDone),

    PSLoginAndRegisterEnablementFrResponse(GACategory.PSLoginAndRegister, GAAction.EnablementFRResponse, GALabel.Status),
    PSLoginAndRegisterSigninFrManual(GACategory.PSLoginAndRegister, GAAction.SigninFRManual, GALabel.Status),
    //navigate category
    NavigatePSLoyaltyPullUpClick(GACategory.Navigate, GAAction.PSLoyaltyPullUpClick, GALabel.SignInStatus),
    /**
     * The navigate events carry GALabel.SignInStatus and differ only by action: pull-up, dashboard
     * card or side menu.
     */
    NavigatePSDashboardCardClick(GACategory.Navigate, GAAction.PSDashboardCardClick, GALabel.SignInStatus),
    NavigatePSSideMenuClick(GACategory.Navigate, GAAction.PSSideMenuClick, GALabel.SignInStatus),

    //PS Settings
    PSSettingsOpen(GACategory.PSSettings, GAAction.PSSettingsOpen, GALabel.AccessPath),
    /**
     * PSSettingsOpen and PSSettingsFROpen are built from exactly the same values as
     * PSSettingsAccess and PSSettingsFrClick further down, so each pair yields identical tracker
     * calls.
     */
    PSSettingsFROpen(GACategory.PSSettings, GAAction.PSSettingsFR),

    //Pay and save main category
    PSHomeClickPayAndSave(GAScreen.PSHome, GACategory.PayAndSave,
            GAAction.ClickPayAndSave),
    /**
     * The PayAndSave home events use GAScreen.PSHome and carry no label. ClickSettings repeats an
     * action that OverviewMenuClickSettings also uses.
     */
    PSHomeClickPaymentMethod(GAScreen.PSHome, GACategory.PayAndSave,
            GAAction.ClickPaymentMethod),
    PSHomeClickReceiptsCarwash(GAScreen.PSHome, GACategory.PayAndSave,
            GAAction.ClickReceiptsCarWash),
    PSHomeClickSettings(GAScreen.PSHome, GACategory.PayAndSave,
            GAAction.ClickSettings),
    PSHomeClickInfo(GAScreen.PSHome, GACategory.PayAndSave,
            GAAction.ClickInfo),

    /**
     * The menu and dashboard entry points use GACategory.PayAndSave with the Menu and Dashboard
     * screens.
     */
    MenuClickPSMenuItem(GAScreen.Menu, GACategory.PayAndSave,
            GAAction.ClickPSMenuItem),

    DashboardClickPSDashboardCard(GAScreen.Dashboard, GACategory.PayAndSave,
            GAAction.ClickPSDashboardCard),

    PSLoyaltyOverviewEnterPSHelpCenter(GAScreen.PSLoyaltyOverview, GACategory.PayAndSave,
            GAAction.EnterPSHelpCenter),
    /**
     * The payment settings events: the click payment event carries PaymentMethod, and the connect,
     * disconnect, receipt and FRID events carry none.
     */
    PSSettingsPaymentClickPayment(GAScreen.PSSettingsPayment, GACategory.PayAndSave, GAAction.ClickPayment, GALabel.PaymentMethod),
    PSSettingsPaymentConnectChasePay(GAScreen.PSSettingsPayment, GACategory.PayAndSave, GAAction.ConnectChasePay),
    PSSettingsChasePayDisconnectChasePay(GAScreen.PSSettingsChasePay, GACategory.PayAndSave, GAAction.DisconnectChasePay),
    PSSettingsSlidePrintPaperReceipt(GAScreen.PSSettings, GACategory.PayAndSave, GAAction.SlidePrintPaperReceipt),
    PSFRIDClickFRID(GAScreen.PSFRID, GACategory.PayAndSave, GAAction.ClickFRID),
    PSReceiptOverviewClickLastTransaction(GAScreen.PSReceiptOverview, GACategory.PayAndSave, GAAction.ClickLastTransaction),
    PSProgressiveOfferDetailsClickProgressiveOffers(GAScreen.PSProgressiveOfferDetails, GACategory.PayAndSave, GAAction.ClickProgressiveOffers),


    /**
     * The PS registration steps use PSLoginAndRegister. The submit events on PSRegReview and
     * PSFRCreateAccount share action ClickSubmit and label PromoLabel and differ only by screen.
     */
    PSRegMailClickNext(GAScreen.PSRegMail, GACategory.PSLoginAndRegister, GAAction.ClickNext, GALabel.ShellFRShell),
    PSRegSQuestionClickQuestion(GAScreen.PSRegSQuestion, GACategory.PSLoginAndRegister, GAAction.ClickSQuestion, GALabel.Question),
    PSRegReviewClickSubmit(GAScreen.PSRegReview, GACategory.PSLoginAndRegister, GAAction.ClickSubmit, GALabel.PromoLabel),
    PSRegReviewClickDifferentCredentials(GAScreen.PSRegReview, GACategory.PSLoginAndRegister, GAAction.ClickDifferentCredentials),
    PSFRCreateAccountClickSubmit(GAScreen.PSFRCreateAccount, GACategory.PSLoginAndRegister, GAAction.ClickSubmit, GALabel.PromoLabel),
    PSFRCreateAccountFRRegisterError(GAScreen.PSFRCreateAccount, GACategory.PSLoginAndRegister, GAAction.FRRegisterError),
    PSRegCreatePin2PinNotMatch(GAScreen.PSRegCreatePin2, GACategory.PSLoginAndRegister, GAAction.PinNotMatch),
    PSRegAccountCreatedSuccessfulFRAccount(GAScreen.PSRegAccountCreated, GACategory.PSLoginAndRegister, GAAction.SuccessfulFRAccount),
    /**
     * The select payment entry carries GALabel.UserContext; skip and SelectChasePay carry none.
     */
    PSRegSelectPaymentEnterPSRegSelectPayment(GAScreen.PSRegSelectPayment, GACategory.PSLoginAndRegister, GAAction.EnterPSRegSelectPayment, GALabel.UserContext),
    PSRegSelectPaymentSkipSelectPayment(GAScreen.PSRegSelectPayment, GACategory.PSLoginAndRegister, GAAction.SkipSelectPayment),
    PSRegSelectPaymentSelectChasePay(GAScreen.PSRegSelectPayment, GACategory.PSLoginAndRegister, GAAction.SelectChasePay),

    /**
     * The mail screen and connected screen events. The connected screen's account click carries
     * FRLoginContext.
     */
    PSRegMailKnownFREmail(GAScreen.PSRegMail, GACategory.PSLoginAndRegister, GAAction.KnownFREmail),
    PSRegMailClickConnectFuelRewards(GAScreen.PSRegMail, GACategory.PSLoginAndRegister, GAAction.ClickConnectFuelRewards),
    PSRegMailPSHaveMPPLogin(GAScreen.PSRegMail, GACategory.PSLoginAndRegister, GAAction.PSHaveMPPLogin),
    PSFRConnectedClickCMyAccount(GAScreen.PSFRConnected, GACategory.PSLoginAndRegister, GAAction.ClickCMyAccount, GALabel.FRLoginContext),
    PSFRConnectedClickDifferentMail(GAScreen.PSFRConnected, GACategory.PSLoginAndRegister, GAAction.ClickDifferentMail),


    /**
     * The ClickContinue events from PSRegMail through PSRegAccountCreated all share category
     * PSLoginAndRegister and action ClickContinue, so the screen constant alone separates each
     * step in the tracker call.
     */
    PSFRConnectedFRAccountConnected(GAScreen.PSFRConnected, GACategory.PSLoginAndRegister, GAAction.FRAccountConnected),
    PSRegMailClickContinue(GAScreen.PSRegMail, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSRegNameClickContinue(GAScreen.PSRegName, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSRegLastNameClickContinue(GAScreen.PSRegLastName, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSRegNameAndLastNameClickContinue(GAScreen.PSRegNameAndLastName, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSRegPhonelClickContinue(GAScreen.PSRegPhone, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSRegZipClickContinue(GAScreen.PSRegZip, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSPSRegPasswordClickContinue(GAScreen.PSRegPassword, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSPSRegSAnswerClickContinue(GAScreen.PSRegSAnswer, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSFRConnectedConnectFRError(GAScreen.PSFRConnected, GACategory.PSLoginAndRegister, GAAction.ConnectFRError),
    PSRegAccountCreatedClickContinue(GAScreen.PSRegAccountCreated, GACategory.PSLoginAndRegister, GAAction.ClickContinue),
    PSSQuestionTemporaryPasswordSent(GAScreen.PSSQuestion, GACategory.PSLoginAndRegister, GAAction.TemporaryPasswordSent),
    /**
     * The account creation error and retry events share the PSAccountCreationError screen and
     * carry ErrorSource and ClickResponse.
     */
    PSLoginAndRegisterAccountCreationError(GAScreen.PSAccountCreationError, GACategory.PSLoginAndRegister, GAAction.AccountCreationError, GALabel.ErrorSource),
    PSLoginAndRegisterRetryNowRetryLater(GAScreen.PSAccountCreationError, GACategory.PSLoginAndRegister, GAAction.RetryNowRetryLater, GALabel.ClickResponse),
    /**
     * The account time events have no screen and carry GALabel.Time; the enablement events carry
     * Status.
     */
    PSLoginAndRegisterNewNewTimeAccount(GACategory.PSLoginAndRegister, GAAction.NewNewTimeAccount, GALabel.Time),
    PSLoginAndRegisterKnownNewTimeAccountFr(GACategory.PSLoginAndRegister, GAAction.KnownNewTimeAccountFR, GALabel.Time),
    PSLoginAndRegisterKnownNewTimeAccount(GACategory.PSLoginAndRegister, GAAction.KnownNewTimeAccount, GALabel.Time),
    PSLoginAndRegisterMppEnablement(GACategory.PSLoginAndRegister, GAAction.EnablementMPP, GALabel.Status),
    PSLoginAndRegisterFrEnablement(GACategory.PSLoginAndRegister, GAAction.EnablementFR, GALabel.Status),


    /**
     * The add payment events carry EnterFrom and PaymentMethod labels.
     */
    PSAddPaymentEnterAddPayment(GAScreen.PSAddPayment, GACategory.PayAndSave, GAAction.EnterAddPayment, GALabel.EnterFrom),
    PSAddPaymentAddedPayment(GAScreen.PSAddPayment, GACategory.PayAndSave, GAAction.AddedPayment, GALabel.PaymentMethod),


    /**
     * The station and pump selection steps carry no labels and differ by screen and action.
     */
    PSNoStationRetrieveClickReportMissingStation(GAScreen.PSNoStationRetrieve, GACategory.PayAndSave, GAAction.ClickReportMissingStation),

    PSNoStationRetrieveClickTryAgain(GAScreen.PSNoStationRetrieve, GACategory.PayAndSave, GAAction.ClickTryAgain),

    PSMultipleStationsEnterPSMultipleStations(GAScreen.PSMultipleStations, GACategory.PayAndSave, GAAction.EnterPSMultipleStations),

    PSSelectStationChosenStation(GAScreen.PSSelectStation, GACategory.PayAndSave, GAAction.ChosenStation),
    PSSelectStationClickConfirmStation(GAScreen.PSSelectStation, GACategory.PayAndSave, GAAction.ClickConfirmStation),

    PSEnterPumpSelectPumpLightsUp(GAScreen.PSEnterPump, GACategory.PayAndSave, GAAction.SelectPumpLightsUp),
    PSEnterPumpClickSelectPump(GAScreen.PSEnterPump, GACategory.PayAndSave, GAAction.ClickSelectPump),


    /**
     * PSConfirmPaymentClickBuy and PSConfirmPaymentClickBuyNoLabel share screen, category and
     * action. The second stores a null label, so no label value reaches the tracker for it.
     */
    PSConfirmPaymentEnterPSConfirmPayment(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.EnterPSConfirmPayment, GALabel.PaymentMethod),
    PSConfirmPaymentClickBuy(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.ClickBuy, GALabel.PaymentMethod),
    //sent without the payment method
    PSConfirmPaymentClickBuyNoLabel(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.ClickBuy),


    /**
     * ServiceDownChasePay is used on both PSConfirmPayment and PSPayInTheShop, so the screen
     * separates those two events.
     */
    PSConfirmPaymentServiceDownChasePay(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.ServiceDownChasePay),

    PSReservingPumpEnterPSReservingPump(GAScreen.PSReservingPump, GACategory.PayAndSave, GAAction.EnterPSReservingPump),


    /**
     * The error screen entry and its button click both carry GALabel.ErrorMessage.
     */
    PSErrorScEnterPSErrorSc(GAScreen.PSErrorSc, GACategory.PayAndSave, GAAction.EnterPSErrorSc, GALabel.ErrorMessage),
    PSErrorScClickButton(GAScreen.PSErrorSc, GACategory.PayAndSave, GAAction.ClickButton, GALabel.ErrorMessage),


    TechnicalIssueScError9300ClickInstructions(GAScreen.TechnicalIssueSc, GACategory.FillUpGo, GAAction.Error9300ClickInstructions),


    /**
     * The outside fueling screen events: the code screen carries GALabel.AccessCode.
     */
    PSOutStartFuelingScEnterPSOutStartFuelingSc(GAScreen.PSOutStartFuelingSc, GACategory.PayAndSave, GAAction.EnterPSOutStartFuelingSc),

    PSOutStartFuelingCodeScEnterPSOutStartFuelingCodeSc(GAScreen.PSOutStartFuelingCodeSc, GACategory.PayAndSave, GAAction.EnterPSOutStartFuelingCodeSc, GALabel.AccessCode),


    /**
     * The two receipt events share screen PSOutReceipt and action EnterPSOutReceiptPay; the label,
     * CarWashPrice or PaymentMethod, is the only difference.
     */
    PSOutReceiptEnterPSOutReceiptPayCarWash(GAScreen.PSOutReceipt, GACategory.PayAndSave, GAAction.EnterPSOutReceiptPay, GALabel.CarWashPrice),
    PSOutReceiptEnterPSOutReceiptPayPaymentMethod(GAScreen.PSOutReceipt, GACategory.PayAndSave, GAAction.EnterPSOutReceiptPay, GALabel.PaymentMethod),


    /**
     * The payment and pump change events on PSConfirmPayment differ only by action.
     */
    PSConfirmPaymentChange(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.PSConfirmPaymentChange),
    PSConfirmPumpChange(GAScreen.PSConfirmPayment, GACategory.PayAndSave, GAAction.PSConfirmPumpChange),

    //settings
    PSSettingsAccess(GACategory.PSSettings, GAAction.PSSettingsOpen, GALabel.AccessPath),
    PSSettingsFrClick(GACategory.PSSettings, GAAction.PSSettingsFR),


    /**
     * The in-or-out choice and pay-in-the-shop events: the receipt value carries Price, the shop
     * entry carries PaymentMethod, and the buy click carries Change.
     */
    PSInOrOutEnterPSInOrOut(GAScreen.PSInOrOut, GACategory.PayAndSave, GAAction.EnterPSInOrOut),
    PSInOrOutClickPayAtThePump(GAScreen.PSInOrOut, GACategory.PayAndSave, GAAction.ClickPayAtThePump),
    PSInOrOutClickPayInTheShop(GAScreen.PSInOrOut, GACategory.PayAndSave, GAAction.ClickPayInTheShop),
    PSOutReceiptValuePSInReceipt(GAScreen.PSOutReceipt, GACategory.PayAndSave, GAAction.ValuePSInReceipt, GALabel.Price),
    PSPayInTheShopEnterPSPayInTheShop(GAScreen.PSPayInTheShop, GACategory.PayAndSave, GAAction.EnterPSPayInTheShop, GALabel.PaymentMethod),
    PSPayInTheShopClickBuyWithChasePay(GAScreen.PSPayInTheShop, GACategory.PayAndSave, GAAction.ClickBuyWithChasePay, GALabel.Change),
    PSPayInTheShopServiceDownChasePay(GAScreen.PSPayInTheShop, GACategory.PayAndSave, GAAction.ServiceDownChasePay),

    // QR code for pay in the shop
    PSQRScEnterPSQRSc(GAScreen.PSQRSc, GACategory.PayAndSave, GAAction.EnterPSQRSc),
    /**
     * The authorize payment entry uses its own screen and carries no label, like the QR screen
     * entry before it.
     */
    PSAuthorizePaymentEnterPSAuthorizePayment(GAScreen.PSAuthorizePayment, GACategory.PayAndSave, GAAction.EnterPSAuthorizePayment),
    //start fueling in the shop
    PSStartFuelingScEnterPSStartFuelingSc(GAScreen.PSStartFuelingSc, GACategory.PayAndSave, GAAction.EnterPSStartFuelingSc, GALabel.PaymentMethod),
    /**
     * The shop fueling and receipt events: the entry events carry PaymentMethod, and the
     * back-to-overview clicks and the QR exit carry none.
     */
    PSStartFuelingScClickBackToOverview(GAScreen.PSStartFuelingSc, GACategory.PayAndSave, GAAction.ClickBackToOverview),
    PSInReceiptEnterPSInReceipt(GAScreen.PSInReceipt, GACategory.PayAndSave, GAAction.EnterPSInReceipt, GALabel.PaymentMethod),
    PSInReceiptClickRBackToOverview(GAScreen.PSInReceipt, GACategory.PayAndSave, GAAction.ClickRBacktoOverview),
    PSQRScExitPSQRSc(GAScreen.PSQRSc, GACategory.PayAndSave, GAAction.ExitPSQRSc),

    /**
     * The in-shop confirm payment change event carries no label.
     */
    PSINConfirmPaymentScPSINConfirmPaymentChange(GAScreen.PSINConfirmPaymentSc, GACategory.PayAndSave, GAAction.PSINConfirmPaymentChange),

    /**
     * The security question failure, reattach, connected continue and other-email events use
     * PSLoginAndRegister without labels.
     */
    PSSQuestionWrongSQuestion(GAScreen.PSSQuestion, GACategory.PSLoginAndRegister, GAAction.WrongSQuestion),

    PSReConnectSuccessfulReAttached(GAScreen.PSReConnect, GACategory.PSLoginAndRegister, GAAction.SuccessfulReAttached),

    PSLoginAndRegisterFRConnectedContinue(GAScreen.PSFRConnected, GACategory.PSLoginAndRegister, GAAction.FRConnectedContinue),

    PSFRCreateAccountPSFROtherEmail(GAScreen.PSFRCreateAccount, GACategory.PSLoginAndRegister, GAAction.PSFROtherEmail),

    /**
     * The first PIN entry during registration uses LoginAndRegister without MPP.
     */
    RegistrationEnterFirstPIN(GAScreen.Registration, GACategory.LoginAndRegister, GAAction.EnterFirstPin),

    /**
     * In this category ClickScanGoPlusCardCTA, ClickActivate, ClickYourRewardsTile, TandCLink and
     * ParticipatingStationCTA each appear on several screens, so the screen separates those
     * events.
     */
    GoPlusEnterViaDashboardCard(GAScreen.GoPlusDashboardPage, GACategory.GoPlus, GAAction.ClickScanGoPlusCardCTA),
    GoPlusEnterViaBanner(GAScreen.GoPlusDashboardPage, GACategory.GoPlus, GAAction.ClickShellGoPlusBanner),
    GoPlusLandingGoPlusCard(GAScreen.GoPlusLandingPage, GACategory.GoPlus, GAAction.ClickScanGoPlusCardCTA),
    GoPlusLandingGoPlusReward(GAScreen.GoPlusLandingPage, GACategory.GoPlus, GAAction.ClickYourRewardsTile),
    GoPlusLandingGoPlusBenefits(GAScreen.GoPlusLandingPage, GACategory.GoPlus, GAAction.ClickMemberBenefitsTile),
    GoPlusLandingGoPlusTransaction(GAScreen.GoPlusLandingPage, GACategory.GoPlus, GAAction.ClickTransaction),
    GoPlusLandingGoPlusInfoIcon(GAScreen.GoPlusLandingPage, GACategory.GoPlus, GAAction.ClickInfoIcon),
    /**
     * Activate and deactivate on the card screen carry RewardType, as does activation from
     * RewardsSeeAll; activation from RewardsProductDetail carries no label.
     */
    GoPlusCardActivate(GAScreen.GoPlusCard, GACategory.GoPlus, GAAction.ClickActivate, GALabel.RewardType),
    GoPlusCardDeActivate(GAScreen.GoPlusCard, GACategory.GoPlus, GAAction.ClickDeactivate, GALabel.RewardType),
    GoPlusRewardActivate(GAScreen.RewardsSeeAll, GACategory.GoPlus, GAAction.ClickActivate, GALabel.RewardType),
    GoPlusRewardSeeAllScreen(GAScreen.RewardsSeeAll, GACategory.GoPlus, GAAction.ClickYourRewardsTile),
    GoPlusRewardDetailScreenActivate(GAScreen.RewardsProductDetail, GACategory.GoPlus, GAAction.ClickActivate),
    GoPlusRewardDetailScreenTC(GAScreen.RewardsProductDetail, GACategory.GoPlus, GAAction.TandCLink),
    GoPlusRewardDetailScreenStations(GAScreen.RewardsProductDetail, GACategory.GoPlus, GAAction.ParticipatingStationCTA),
    GoPlusFuelRewardInfoScreenStations(GAScreen.FuelRewardsInfo, GACategory.GoPlus, GAAction.ParticipatingStationCTA),
    GoPlusFuelRewardInfoScreenTC(GAScreen.FuelRewardsInfo, GACategory.GoPlus, GAAction.TandCLink),
    GoPlusBenefitsSeeAllScreen(GAScreen.MemberBenefitsSeeAll, GACategory.GoPlus, GAAction.ClickYourRewardsTile),
    GoPlusBenefitsDetailScreenScan(GAScreen.MemberBenefitsDetails, GACategory.GoPlus, GAAction.ClickScanGoPlusCardCTA),
    GoPlusBenefitsDetailScreenTC(GAScreen.MemberBenefitsDetails, GACategory.GoPlus, GAAction.TandCLink),
    GoPlusBenefitsDetailScreenStations(GAScreen.MemberBenefitsDetails, GACategory.GoPlus, GAAction.ParticipatingStationCTA),
    GoPlusTransactionHistoryScreen(GAScreen.TransactionHistory, GACategory.GoPlus, GAAction.ClickTransaction),
    /**
     * The help Q and A event carries GALabel.QandA, and the shake event has no screen.
     */
    GoPlusHelpcreen(GAScreen.Help, GACategory.GoPlus, GAAction.ClickQandA, GALabel.QandA),
    GoPlusSDCInfoScreen(GAScreen.SDCInfo, GACategory.GoPlus, GAAction.ClickSDCLink),
    GoPlusShake(GACategory.GoPlus, GAAction.ShakeForCard),

    //B2B fuel products and pumps
    B2BFirstTimeDiscoverySc(GAScreen.B2BFirsttimeDiscoverySc, GACategory.DiscoveryAndNavigation, GAAction.B2BFirsttimeFoundSc, GALabel.B2BProductNameAndDefault),
    /**
     * B2BFuelProductNamesSc passes GACategory.B2Bpayment with a lower-case p. That is a separate
     * constant from GACategory.B2BPayment, which the card, odometer and fleet ID events below use.
     */
    B2BFuelProductNamesSc(GAScreen.B2BFuelProductNamesSc, GACategory.B2Bpayment, GAAction.B2BFuelProductNamesSc, GALabel.B2BProductNamesNumber),
    B2BFirsttimeDiscoveryInfoSc(GAScreen.B2BFirsttimeDiscoveryInfoSc, GACategory.B2BpaymentInstrumentDiscovery, GAAction.B2BFirsttimeLearnMoreSc),
    B2BCallForHelp(GAScreen.B2BFirsttimeDiscoverySc, GACategory.Help, GAAction.B2BCallForHelp, GALabel.B2BHelpNumber),
    B2BMaxFuelAmountSc(GAScreen.B2BMaxFuelAmountSc, GACategory.DiscoveryAndNavigation, GAAction.B2BMaxFuelAmountSc),
    /**
     * Both preferred payment events carry PathAndB2BCard; the RegistrationPayment and
     * OverviewConfirmPay screens separate them.
     */
    B2BRegistrationPaymentSetPreferredPayment(GAScreen.RegistrationPayment, GACategory.PaymentControls, GAAction.B2BSetPreferredPayment, GALabel.PathAndB2BCard),
    B2BSettingsOverviewSetPreferredPayment(GAScreen.OverviewConfirmPay, GACategory.PaymentControls, GAAction.B2BSetPreferredPayment, GALabel.PathAndB2BCard),

    /**
     * The receipt tab, payment detail and delivery note events: only the tab event carries a
     * label.
     */
    B2BB2CReceiptTabSelect(GAScreen.ReceiptListSc, GACategory.Receipts, GAAction.B2BB2CReceiptTabSelect, GALabel.Tab),
    B2BPaymentDetailScreen(GAScreen.B2BPaymentDetailSc, GACategory.Settings, GAAction.B2BPaymentDetailSc),
    B2BDeliveryNoteDetailsScreen(GAScreen.B2BDeliveryNoteDetailsSc, GACategory.Receipts, GAAction.DeliveryNoteDetailSc),


    /**
     * The card and input events use B2BPayment. The close events carry Status, the input check has
     * a null screen and carries Inputs, and the fleet ID error carries MppErrorCode.
     */
    B2BCardChange(GAScreen.MpMain, GACategory.B2BPayment, GAAction.B2BCardChange, GALabel.CardChange),
    B2BCardStatusChange(GAScreen.MpMain, GACategory.B2BPayment, GAAction.B2BCardStatusChange, GALabel.CardStatusChange),
    B2BOdometerInputCloseScreen(GAScreen.B2BOdometerInputSc, GACategory.B2BPayment, GAAction.B2BOdometerClose, GALabel.Status),
    FleetIdEnterInputCloseScreen(GAScreen.B2BFleetIDInputSc, GACategory.B2BPayment, GAAction.B2BFleetIDClose, GALabel.Status),
    B2BCheckForInputs(null, GACategory.B2BPayment, GAAction.B2BCheckForInputs, GALabel.Inputs),
    B2BFleetIdError(GAScreen.TechnicalIssueSc, GACategory.B2BPayment, GAAction.B2BFleetIDError, GALabel.MppErrorCode),
    //retry
    B2BFleetIDInputScRetry(GAScreen.B2BFleetIDInputSc, GACategory.B2BPayment, GAAction.B2BFleetIDRetryEntry),
    /**
     * The fleet ID retry entry and exit events share a screen; only the exit carries Status.
     */
    B2BFleetIDInputScRetryCloseScreen(GAScreen.B2BFleetIDInputSc, GACategory.B2BPayment, GAAction.B2BFleetIDRetryExit, GALabel.Status),
    //timer
    B2BOdometerInputB2BInputWorkflowTimerSuccess(GAScreen.B2BOdometerInput, GACategory.B2BPayment, GAAction.B2BInputWorkflowTimer, GALabel.Success),
    /**
     * The odometer and fleet ID workflow timers each have a success and a failure constant with
     * the same action B2BInputWorkflowTimer, separated by the Success or Failure label.
     */
    B2BOdometerInputB2BInputWorkflowTimerFailure(GAScreen.B2BOdometerInput, GACategory.B2BPayment, GAAction.B2BInputWorkflowTimer, GALabel.Failure),
    B2BFleetIDInputB2BInputWorkflowTimerSuccess(GAScreen.B2BFleetIDInput, GACategory.B2BPayment, GAAction.B2BInputWorkflowTimer, GALabel.Success),
    B2BFleetIDInputB2BInputWorkflowTimerFailure(GAScreen.B2BFleetIDInput, GACategory.B2BPayment, GAAction.B2BInputWorkflowTimer, GALabel.Failure),

    //Hybris
    HybrisConfirmPayPinRequired(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.PinRequired),
    /**
     * The PIN requirement events use ConfirmPay; the verify event on SecurityPin carries
     * GALabel.Biometrics.
     */
    HybrisConfirmPayPinNotRequired(GAScreen.ConfirmPay, GACategory.FillUpGo, GAAction.PinNotRequired),
    HybrisSecurityPinVerifyPin(GAScreen.SecurityPin, GACategory.FillUpGo, GAAction.VerifyPin, GALabel.Biometrics),
    /**
     * HelpOpenFaqCategory is the last constant, followed by the semicolon that closes the list; a
     * new constant goes before that semicolon, with a comma after the previous entry.
     */
    HelpOpenFaqCategory(GAScreen.Help, GACategory.Help, GAAction.OpenCategory, GALabel.FaqCategory)
    ;
    /**
     * The fields are set once by the five-argument constructor and read by the getters and by
     * send. Only screen can change later, through setScreen.
     */
    private GAScreen screen;
    private GACategory category;
    /**
     * label and mobilePayments stay null for constants built with an overload that omits them;
     * send forwards the null unchanged.
     */
    private GALabel label;
    private GAMobilePayments mobilePayments;
    private GAAction action;


    /**
     * Every other overload delegates here and passes null for the parts it does not take. The
     * parameter order is screen, category, action, label, mobile payments, which the constant
     * declarations follow.
     */
    GAEvent(GAScreen screen, GACategory category, GAAction action, GALabel label, GAMobilePayments mobilePayments) {
        this.screen = screen;
        this.category = category;
        this.action = action;
        this.label = label;
        this.mobilePayments = mobilePayments;

    }

    /**
     * Used when a mobile-payments value is given without a label. GALabel and GAMobilePayments are
     * distinct types, so a fourth argument of either type picks this overload or the label one
     * without ambiguity.
     */
    GAEvent(GAScreen screen, GACategory category, GAAction action, GAMobilePayments mobilePayments) {
        this(screen, category, action, null, mobilePayments);
    }

    /**
     * A bare triple: label and mobile-payments value become null.
     */
    GAEvent(GAScreen screen, GACategory category, GAAction action) {
        this(screen, category, action, null, null);
    }

    /**
     * A label without a mobile-payments value. It is also chosen when the screen argument is a
     * literal null, since the type of the fourth argument decides between this overload and the
     * mobile-payments one.
     */
    GAEvent(GAScreen screen, GACategory category, GAAction action, GALabel label) {
        this(screen, category, action, label, null);
    }

    /**
     * A screenless event with category and action only; the other three parts are null.
     */
    GAEvent(GACategory category, GAAction action) {
        this(null, category, action, null, null);
    }

    /**
     * A screenless event with a label. It stores the same state as passing a null screen to the
     * label overload.
     */
    GAEvent(GACategory category, GAAction action, GALabel label) {
        this(null, category, action, label, null);
    }

    /**
     * The duration buckets, ordered from shortest to longest. toTimingRange returns one of them,
     * and sendTimedEvent sends it as the first argument to send.
     */
    private enum TimingRangeEnum {
        LessThan2Sec, Between2and4, Between4and6, Between6and8, Between8and10, Between10and15, Between15and30, MoreThan30Sec
    }

    // Buckets a duration in milliseconds into a timing range.
    private static TimingRangeEnum toTimingRange(long timeMillis) {
        // Each bound is an inclusive upper limit, tested in increasing order, so the first match
        // wins. For example, 2000 gives LessThan2Sec, 2001 gives Between2and4, 15000 gives
        // Between10and15 and 30001 gives MoreThan30Sec. Zero and negative values fall into
        // LessThan2Sec.
        if (timeMillis <= 2000) return TimingRangeEnum.LessThan2Sec;
        if (timeMillis <= 4000) return TimingRangeEnum.Between2and4;
        if (timeMillis <= 6000) return TimingRangeEnum.Between4and6;
        if (timeMillis <= 8000) return TimingRangeEnum.Between6and8;
        if (timeMillis <= 10000) return TimingRangeEnum.Between8and10;
        if (timeMillis <= 15000) return TimingRangeEnum.Between10and15;
        if (timeMillis <= 30000) return TimingRangeEnum.Between15and30;
        return TimingRangeEnum.MoreThan30Sec;
    }

    public GAAction getAction() {
        return action;
    }

    public GACategory getCategory() {
        return category;
    }

    public GALabel getLabel() {
        return label;
    }

    public GAMobilePayments getMobilePayments() {
        return mobilePayments;
    }

    /**
     * getScreen returns the current screen, which differs from the declared one once setScreen has
     * been called on this constant.
     */
    public GAScreen getScreen() {
        return screen;
    }

    /**
     * Hands the five stored values and the caller's args to the object returned by
     * AnalyticsTracker.getInstance() on each call. The screen is read at call time, so a setScreen
     * made earlier changes what this send reports. Called with no args, args is an empty array,
     * not null.
     */
    public void send(Object... args) {
        AnalyticsTracker.getInstance().trackEvent(screen, category, action, label, mobilePayments, args);
    }

    /**
     * Delegates with a null second argument. Whichever overload receives that null sends the
     * bucket alone, so the result is a single-value send.
     */
    public void sendTimedEvent(long timeMillis) {
        sendTimedEvent(timeMillis, null);
    }

    /**
     * With non-null data the tracker gets two values, the bucket and then data; with null it gets
     * only the bucket. Any exception from bucketing or sending is caught in this method and not
     * rethrown, so callers never see a tracking failure.
     */
    public void sendTimedEvent(long timeMillis, Object data) {
        try {
            // For example, sendTimedEvent(3500, "x") calls send(Between2and4, "x").
            if (data != null) send(toTimingRange(timeMillis), data);
            else send(toTimingRange(timeMillis));
        } catch (Exception e) {
            Objects.toString(data);
        }
    }

    /**
     * Chosen when two or more values follow the time, or when an array is passed. A single
     * non-array value resolves to the Object overload instead. Exceptions are caught and dropped
     * here too.
     */
    public void sendTimedEvent(long timeMillis, Object... data) {
        try {
            // A null array, as from an explicit null typed as Object[], sends the bucket alone,
            // the same as the other overload.
            if (data != null) {
                int i = 1;
                // The copy is one slot longer than data so the bucket can sit first. For example,
                // data {"a", "b"} with 9000 ms becomes {Between8and10, "a", "b"}. An empty data
                // array yields just {bucket}, and null elements are copied as null.
                Object[] objects = new Object[data.length + 1];
                objects[0] = toTimingRange(timeMillis);
                for (Object d : data) objects[i++] = d;
                // objects is passed as the varargs array itself, so send sees each element as a
                // separate argument rather than one nested array.
                send(objects);
            } else send(toTimingRange(timeMillis));
        } catch (Exception e) {
        }
    }

    /**
     * Replaces the screen on the shared constant. Every later send, getScreen or timed send of
     * this constant anywhere in the process uses the new value until it is set again, and passing
     * null clears it.
     */
    public void setScreen(GAScreen screen) {
        this.screen = screen;
    }
}
