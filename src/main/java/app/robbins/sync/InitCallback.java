/*
 * On connect, creates all pending reminders, then removes itself from NetworkMonitor; disconnects
 * are ignored.
 */
package app.robbins.sync;

import app.ui.util.NetworkMonitor;

final class InitCallback implements NetworkMonitor.ConnectivityListener {
  @Override
  public final void onConnected() {
    ReminderManager.createAllPending();
    NetworkMonitor.removeListener(this);
  }

  @Override
  public final void onDisconnected() { }
}
