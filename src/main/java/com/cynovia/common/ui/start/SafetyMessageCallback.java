/*
 * Carries on with startup once a refresh succeeds, by fetching the safety one-time message with a
 * StartupCallback. On failure it shows the unknown-error dialog with a SafetyMessageRetry that
 * repeats the same fetch. WelcomeActivity.loadRobbinsFlags passes it to the terms flag update.
 */
package com.cynovia.common.ui.start;

import callback.RefreshCallback;
import com.cynovia.common.business.OneTimeMessageBusiness;
import com.cynovia.common.business.SplashBusiness;
import error.ServiceError;

final class SafetyMessageCallback extends RefreshCallback<Void> {
  final WelcomeActivity activity;

  SafetyMessageCallback(WelcomeActivity welcomeActivity) {
    this.activity = welcomeActivity;
  }
  
  @Override
  public final void onRefresh(Void item) {
    OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyMessage, new StartupCallback(this.activity));
  }
  
  @Override
  public final void onFailure(ServiceError error) {
    SafetyMessageRetry safetyMessageRetry = new SafetyMessageRetry(this);
    SplashBusiness.showUnknownErrorDialog(this.activity, safetyMessageRetry);
  }
}
