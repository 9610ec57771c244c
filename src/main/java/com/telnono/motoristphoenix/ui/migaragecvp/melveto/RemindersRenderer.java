/*
 * Rebuilds the reminder cards once the container's fade-out ends. onAnimationEnd clears the
 * container and adds one ExpiryDateCard per reminder, each built with the activity's current
 * vehicle and scroll view. It then fades the container back in. Doing the rebuild after the fade
 * keeps the swap of cards out of sight.
 */
package com.telnono.motoristphoenix.ui.migaragecvp.melveto;

import com.cynovia.common.model.robbins.RobbinsReminder;

import java.util.ArrayList;
import java.util.List;

import app.lube.ExpiryDateCard;
import listeners.AnimationCallbacks;
import app.ui.util.ViewAnimations;

final class RemindersRenderer implements AnimationCallbacks
{
    final VehicleDetailsActivity activity;
    /**
     * This list is held raw and cast to a list of RobbinsReminder when iterated.
     */
    final List                   reminders;

    @Override
    public final void onAnimationStart() {

    }

    @Override
    public final void onAnimationEnd() {
        // Clearing first means each pass replaces the cards instead of appending to them.
        VehicleDetailsActivity.getRemindersContainer(activity).removeAllViews();
        for (RobbinsReminder r : (List<RobbinsReminder>) reminders) {
            ExpiryDateCard card = new ExpiryDateCard(activity, VehicleDetailsActivity.getVehicle(activity),
                                                     r, VehicleDetailsActivity.getRemindersScrollView(activity));
            VehicleDetailsActivity.getRemindersContainer(activity).addView(card);
        }
        ViewAnimations.fadeIn(VehicleDetailsActivity.getRemindersContainer(activity));
    }

    @Override
    public final void onAnimationCancel() {

    }

    RemindersRenderer(VehicleDetailsActivity activity, ArrayList reminders) {
        this.activity = activity;
        this.reminders = reminders;
    }
}
