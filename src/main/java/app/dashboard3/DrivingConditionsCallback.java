/*
 * Decides whether starting a drive must first show the start/stop driving warning. If the incoming
 * flag says the warning was already seen, the drive starts at once. Otherwise the warning dialog
 * is shown, and its StartDrivingCallback starts the drive when the dialog is hidden.
 */
package app.dashboard3;

import callback.DataCallback;
import soldania.dialogs.StartStopDrivingWarningDialog;

final class DrivingConditionsCallback extends DataCallback {
  final SoldaNiaCard owner;

  @Override
  public final void onData(Object object) {
    // The data is unboxed as a Boolean. True skips the dialog entirely.
    boolean warningSeen = (Boolean) object;
    SoldaNiaCard dashboardCard = owner;
    if (warningSeen) {
      SoldaNiaCard.startDrive(dashboardCard);
    } else {
      StartStopDrivingWarningDialog dialog = new StartStopDrivingWarningDialog();
      // This callback is passed in, so the dialog's hide event can reach the same SoldaNiaCard
      // through the owner field.
      dialog.setCallback(new StartDrivingCallback(this));
      dialog.show(owner.getFragmentManager(), "ShowStartStopDrivingConditionsDialog");
    }
  }

  DrivingConditionsCallback(SoldaNiaCard owner) {
      super();
      this.owner = owner;
  }
}
