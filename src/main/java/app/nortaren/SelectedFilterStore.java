/*
 * Stores the user's chosen station filters through four DAOs, one each for amenities, fuels,
 * vehicle type and card holder, all created along with the store. Amenities and fuels are read as
 * full lists. The vehicle type and card holder are read with selectFirst, so only one row of each
 * is returned. The replace methods all go through cleanAndInsert. Fuels can also be saved or
 * deleted one at a time, so callers can adjust a single fuel without rewriting the list. All
 * database failures surface as SQLException.
 */
package app.nortaren;

import com.cynovia.common.database.dao.ralvetor.DBAmenityDao;
import com.cynovia.common.database.dao.ralvetor.DBCardHolderDao;
import com.cynovia.common.database.dao.ralvetor.DBFuelDao;
import com.cynovia.common.database.dao.ralvetor.DBSelectedAmenity;
import com.cynovia.common.database.dao.ralvetor.DBSelectedCardHolder;
import com.cynovia.common.database.dao.ralvetor.DBSelectedFuel;
import com.cynovia.common.database.dao.ralvetor.DBSelectedVehicleType;
import com.cynovia.common.database.dao.ralvetor.DBVehicleTypeDao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class SelectedFilterStore {
    private DBAmenityDao amenityDao = new DBAmenityDao();
    private DBFuelDao fuelDao = new DBFuelDao();
    private DBVehicleTypeDao vehicleTypeDao = new DBVehicleTypeDao();
    private DBCardHolderDao cardHolderDao = new DBCardHolderDao();

    public final void deleteFuel(DBSelectedFuel fuel) throws SQLException {
        fuelDao.delete(fuel);
    }

    public final List<DBSelectedAmenity> getSelectedAmenities() throws SQLException {
        return amenityDao.selectAll();
    }

    public final DBSelectedCardHolder getSelectedCardHolder() throws SQLException {
        // Reads a single card holder through selectFirst rather than a list.
        return cardHolderDao.selectFirst();
    }

    public final List<DBSelectedFuel> getSelectedFuels() throws SQLException {
        return fuelDao.selectAll();
    }

    public final DBSelectedVehicleType getSelectedVehicleType() throws SQLException {
        // Like the card holder, the vehicle type is read as a single row.
        return vehicleTypeDao.selectFirst();
    }

    public final void replaceAmenities(ArrayList <DBSelectedAmenity> amenities) throws SQLException {
        // Takes the whole amenity list in one cleanAndInsert call rather than per-item
        // createOrUpdate.
        amenityDao.cleanAndInsert(amenities);
    }

    public final void saveFuel(DBSelectedFuel fuel) throws SQLException{
        // createOrUpdate lets the same fuel be saved repeatedly, which replaceFuels does not offer
        // for single items.
        fuelDao.createOrUpdate(fuel);
    }

    public final void replaceFuels(ArrayList<DBSelectedFuel> fuels) throws SQLException{
        fuelDao.cleanAndInsert(fuels);
    }

    public final void replaceCardHolder(DBSelectedCardHolder cardHolder) throws SQLException{
        // The single card holder goes through cleanAndInsert, the same DAO call used for the list
        // replacements above.
        cardHolderDao.cleanAndInsert(cardHolder);
    }

    public final void replaceVehicleType(DBSelectedVehicleType vehicleType) throws SQLException{
        vehicleTypeDao.cleanAndInsert(vehicleType);
    }



}
