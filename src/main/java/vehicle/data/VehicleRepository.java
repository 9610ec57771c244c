/*
 * Fetches vehicles from the equipment service for the current market, either one by id or a list
 * matching a text query, and delivers the results to a refresh listener. Both methods are static,
 * so the singleton is not needed to call them.
 */
package vehicle.data;

import app.equipmentfinder.EquipmentRequest;
import app.equipmentfinder.EquipmentSearchRequest;
import app.search.params.TextIntParam;
import app.search.params.TextPairParam;
import app.ui.util.ListenerTracker;
import callback.RefreshCallback;
import callback.RefreshListener;
import com.cynovia.common.service.vehicle.model.VehicleWrapper;
import config.AppConfig;
import request.AsyncRequestListener;

import java.sql.SQLException;

/**
 * This service is to be used as providing information
 * about the main vehicle model object.
 */
public final class VehicleRepository {

    private static VehicleRepository instance;

    /**
     * Created on the first call and reused after that.
     */
    public static VehicleRepository getInstance() {
        if (instance == null) {
            instance = new VehicleRepository();
        }
        return instance;
    }

    public static void fetchVehicle(String id, RefreshCallback refreshListener) {
        // The request is scoped to the market ISO code from AppConfig, paired with the vehicle id.
        TextPairParam textParams = new TextPairParam(AppConfig.currentMarket.getIsoCode(), id);
        new EquipmentRequest().execute(textParams, new VehicleIdCallback(refreshListener, refreshListener));
    }

    public static void searchVehicles(String query, RefreshListener refreshListener) {
        // The query is sent with the current market code and the fixed integer 20.
        TextIntParam params = new TextIntParam(AppConfig.currentMarket.getIsoCode(), query, 20);
        new EquipmentSearchRequest().execute(params, new AsyncRequestListener<VehicleWrapper>(refreshListener) {
            @Override
            public void onSuccessUi(VehicleWrapper result) {
                // A null response delivers nothing; non-null data, even an empty list, is
                // delivered as data.
                if (result != null) {
                    ListenerTracker.deliverData(refreshListener, result.getData());
                }
            }

            @Override
            public VehicleWrapper onSuccessBackground(VehicleWrapper vehicleWrapper, Boolean hasMoreData) throws SQLException {
                // Returns the wrapper unchanged so that onSuccessUi receives it as is.
                return vehicleWrapper;
            }
        });
    }

}
