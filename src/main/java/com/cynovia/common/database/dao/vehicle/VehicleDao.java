/*
 * Makes deleteAll on Vehicle rows a cascade that first empties the series, application, app note,
 * change interval and fuel type tables, then the vehicle table itself. The helper DAOs are static,
 * so all VehicleDao instances share them.
 */
package com.cynovia.common.database.dao.vehicle;

import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class VehicleDao extends MGBaseDao<Vehicle, String> {


    private static SeriesDao seriesDao = new SeriesDao();

    private static ApplicationDao applicationDao = new ApplicationDao();
    private static AppNoteDao appNoteDao = new AppNoteDao();
    private static ChangeIntervalDao changeIntervalDao = new ChangeIntervalDao();
    private static FuelTypeDao fuelTypeDao = new FuelTypeDao();

    /**
     * Tables are cleared one at a time in this order, and applicationDao.deleteAll also clears
     * products; an exception part way through leaves the earlier tables empty and the later ones
     * intact.
     */
    @Override
    public void deleteAll() throws SQLException {
        seriesDao.deleteAll();

        applicationDao.deleteAll();
        appNoteDao.deleteAll();
        changeIntervalDao.deleteAll();
        fuelTypeDao.deleteAll();

        super.deleteAll();
    }
}
