/*
 * Reports whether the loyalty feature is on by asking the loyalty business class.
 */
package app.dashboard2;

import loyalty.lion2.LionLoyaltyBusiness;

public final class FeatureToggle {
  public static boolean isEnabled() {
    LionLoyaltyBusiness.getInstance();
    return LionLoyaltyBusiness.isLionLoyaltyEnabled();
  }
}
