/*
 * Sizes the owning card's first-time help overlay to the current height of its details container,
 * fills it with the help text and subtext on two lines, and makes it visible.
 * VehicleDetailsCallback queues it through ViewUtils.runAfterLayout.
 */
package app.garage;

import android.view.View;
import android.view.ViewGroup;

import com.cynovia.common.T;

final class HelpOverlayRunnable implements Runnable {
    final LubeCard owner;

    HelpOverlayRunnable(LubeCard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // We'll make the help overlay of the same size as the details box:
        ViewGroup.LayoutParams helpOverlayParams = owner.firstTimeContainer.getLayoutParams();
        // getHeight returns 0 for a view that has not been laid out, so this must run after layout
        // or the overlay collapses to zero height.
        helpOverlayParams.height = owner.detailsContainer.getHeight();
        owner.firstTimeContainer.setLayoutParams(helpOverlayParams);

        owner.firstTimeText.setText(T.melvetoCvpVehicleDetails.helpOverlayText + "\n" +
                T.melvetoCvpVehicleDetails.helpOverlaySubtext);
        owner.firstTimeContainer.setVisibility(View.VISIBLE);
    }
}
