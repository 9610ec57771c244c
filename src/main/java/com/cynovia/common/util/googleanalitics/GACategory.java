/*
 * Lists category constants, each matched and spelled exactly as declared, including several that
 * differ only by letter case.
 */
package com.cynovia.common.util.googleanalitics;

/**
 * Constants get ordinal() values in declaration order, so inserting one before the end shifts the
 * ordinals of every later constant, while appending keeps the existing ones.
 */
public enum GACategory {

    MppError, ChangePIN, Errors,

    FillUpGo, HelpCenter, LoginAndRegister, LoginAndWalkthrough, Loyalty, LubeMatch, 
    Menu, MelveTo, Motorist, MyAccount, MyOffers, NewsAndProducts, Performance, PersDetails, Ranking,
    Receipts, Settings, Smiles, RalveTor, TellShell, Timing, VehicleSelection, Welcome, WhereToBuy,
    /**
     * Names are case-sensitive, so melveTo and MelveTo are two separate constants with different
     * name() strings.
     */
    melveTo,
    
    RateMe,
    
    ActiveDrive, DriveTips, DriveErrors, RegisterIDShell,
    
    Motorsport, BrowseChallenges, ChallengeParticipation, ShareChallenge, InfoPrompt, ChallengeLeaderboard,
    
    Leaderboard, LeaderboardFilter,
     
    Badges, InAppNotifications, LocalNotifications,
    
    GenericHTMLcontainer,
    
     ConnectedCar,
     
      SSO,
      
      ServiceAccessGo,
      
      SoldaNia,
      
      PayAndSave,
      
      PSLoginAndRegister,
      
      Migration,
      
      ServiceAccess,
      
      FUAGConnected,
      GoPlus,
      PaymentControls,
      DiscoveryAndNavigation,
      AmsChangeOver,
      
      Help,
      
      B2Bpayment,
      
      B2BpaymentInstrumentDiscovery,
      
      Registration,
      
      PSSettings,

      Navigate,

      /**
       * B2BPayment differs from B2Bpayment only in the case of one letter, so the two are separate
       * constants with their own name() strings.
       */
      B2BPayment,
      
    
}
