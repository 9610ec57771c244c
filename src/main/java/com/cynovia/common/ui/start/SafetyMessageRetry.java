/*
 * Retry action for the unknown-error dialog: it clears the running app-start timing, then fetches
 * the safety message again with a new StartupCallback bound to the same activity as the failed
 * callback.
 */
package com.cynovia.common.ui.start;

import analytics2.AnalyticsHelper;
import app.analytics.StartupTimer;
import com.cynovia.common.business.OneTimeMessageBusiness;

final class SafetyMessageRetry implements Runnable {
  final SafetyMessageCallback callback;
  
  SafetyMessageRetry(SafetyMessageCallback paramSafetyMessageCallback) {
    this.callback = paramSafetyMessageCallback;
  }
  
  @Override
  public final void run() {
    AnalyticsHelper.cancelTiming("AppStart");
    StartupTimer.reset();
    OneTimeMessageBusiness.fetchMessage(OneTimeMessageBusiness.MessageId.SafetyMessage, new StartupCallback(this.callback.activity));
  }
}
