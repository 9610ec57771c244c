/*
 * One-shot connectivity listener. On connect it creates terms for the stored flag and value, then
 * removes itself from NetworkMonitor. Disconnects are ignored.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;
import com.cynovia.common.model.robbins.RobbinsFlagEnum;

final class FlagUpdateCallback implements NetworkMonitor.ConnectivityListener {
  final Boolean value;
  final RobbinsFlagEnum flag;

  FlagUpdateCallback(RobbinsFlagEnum flag, Boolean value) {
    this.flag = flag;
    this.value = value;
  }

  @Override
  public final void onConnected() {
    Boolean value = this.value;
    RobbinsTermsManager.createTerms(flag, value, null);
    NetworkMonitor.removeListener(this);
  }

  @Override
  public final void onDisconnected() { }
}
