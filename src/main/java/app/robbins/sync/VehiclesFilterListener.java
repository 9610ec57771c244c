/*
 * Filters the vehicles returned by the Robbins vehicles service. On the UI callback, deleted
 * vehicles are dropped, and each remaining vehicle keeps only the reminders whose type matches a
 * configured reminder type. The filtered list goes, with owner.owner and owner.callback, to
 * VehicleSyncManager.resolveVehicleModels. Failures go straight to owner.callback.
 */
package app.robbins.sync;

import config.AppConfig;
import error.ServiceError;
import app.ui.util.ListenerTracker;
import callback.DataListener;
import com.cynovia.common.model.global.config.ExternalId;
import com.cynovia.common.model.global.config.ReminderType;
import com.cynovia.common.model.robbins.RobbinsReminder;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.service.robbins.listener.RobbinsAuthAsyncServiceListener;
import com.cynovia.common.service.robbins.wrapper.RobbinsVehiclesWrapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class VehiclesFilterListener extends RobbinsAuthAsyncServiceListener {
    final VehicleFetchListener owner;

    @Override
    public Object onSuccessBackground(Object result, Boolean cached) throws SQLException {
        // The background step does no work and hands the wrapper on unchanged.
        return (RobbinsVehiclesWrapper) result;
    }

    @Override
    public void onSuccessUi(Object result) {
        RobbinsVehiclesWrapper wrapper = (RobbinsVehiclesWrapper) result;
        owner.getClass();
            ArrayList<RobbinsVehicle> returnList = new ArrayList<RobbinsVehicle>();

            for (RobbinsVehicle vehicle : wrapper.getValue()) {
                if (!vehicle.getDeleted()) {
                    ArrayList<RobbinsReminder> reminderList = new ArrayList<RobbinsReminder>();
                    for (RobbinsReminder reminder : vehicle.getReminderList()) {
                        // keep only reminders whose type matches a configured reminder type or one of its external ids
                        boolean supported = false;
                        // When the config has no reminder types, no reminder matches, and every
                        // vehicle ends up with an empty reminder list.
                        if (AppConfig.getConfig().getReminderTypes() != null) {
                            for (ReminderType type : AppConfig.getConfig().getReminderTypes()) {
                                // Both sides are compared as int values. For example, reminder
                                // type 4 matches a config entry whose reminder id is 4 or which
                                // lists external id 4.
                                if (reminder.getReminderType().intValue() == type.getReminderId().intValue()) {
                                    supported = true;
                                    break;
                                }
                                for (ExternalId externalId : type.getExternalIds()) {
                                    if (externalId.getExternalId() == reminder.getReminderType().intValue()) {
                                        supported = true;
                                        break;
                                    }
                                }
                                // The break inside the external-id loop only leaves that loop;
                                // this check ends the search over config types once one has
                                // matched.
                                if (supported) {
                                    break;
                                }
                            }
                        }
                        if (supported) {
                            reminderList.add(reminder);
                        }
                    }
                    // The vehicle object itself is changed: its reminder list is replaced by the
                    // filtered one.
                    vehicle.setReminderList(reminderList);
                    returnList.add(vehicle);
                }
            }

            // returnList keeps the service order, minus the deleted vehicles.
            List<RobbinsVehicle> vList = new RobbinsVehiclesWrapper(returnList).getValue();

            // Nothing is delivered to owner.callback from this listener on success; delivery is
            // left to resolveVehicleModels.
            VehicleSyncManager.resolveVehicleModels(owner.owner, vList, owner.callback);
    }

    @Override
    public void onFailure(ServiceError error) {
        // Errors skip both filtering and model resolution.
        ListenerTracker.deliverFailure(owner.callback, error);
    }

    /**
     * listener goes to the base class; owner supplies the manager and the callback used for
     * results and errors.
     */
    VehiclesFilterListener(VehicleFetchListener owner, DataListener listener) {
        super(listener);
        this.owner = owner;
    }
}
