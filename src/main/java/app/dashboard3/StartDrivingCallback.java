/*
 * Starts the drive for the card that DrivingConditionsCallback serves once the warning dialog is
 * hidden. It reaches the card through that callback's owner field.
 */
package app.dashboard3;

import ui.support.ActivityCallbacksAdapter;

final class StartDrivingCallback extends ActivityCallbacksAdapter {
  final DrivingConditionsCallback owner;

  @Override
  public final void onHide() {
    // Runs on any hide of the dialog and calls startDrive for the same card.
    SoldaNiaCard.startDrive(owner.owner);
  }


  StartDrivingCallback(DrivingConditionsCallback owner) {
      super();
      this.owner = owner;
  }
}
