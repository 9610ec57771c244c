/*
 * Reads RobbinsVehicle rows while hiding those marked by doDeleteAction. The list, count,
 * date-ordered and name-sorted reads and the Vehicle join all filter on doDeleteAction equal to
 * false. selectById instead treats both null and false as present. findByVehicleId joins against
 * the Vehicle table through a VehicleDao created in the constructor. deleteAll removes rows one at
 * a time through deleteCascade instead of issuing a bulk delete.
 */
package com.cynovia.common.database.dao.robbins;

import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.cynovia.common.database.dao.vehicle.VehicleDao;
import com.cynovia.common.model.robbins.RobbinsVehicle;
import com.cynovia.common.model.vehicle.Vehicle;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RobbinsVehicleDao extends MGBaseDao<RobbinsVehicle, String> {

    /**
     * Vehicle dao reference.
     */
    private VehicleDao vehicleDao;

    /**
     * The VehicleDao is built here so that findByVehicleId can take its ORMLite dao for the join.
     */
    public RobbinsVehicleDao() {
        vehicleDao = new VehicleDao();
    }

    public List<RobbinsVehicle> selectAllWithoutDeleteAction() throws SQLException {
        QueryBuilder<RobbinsVehicle, String> queryBuilder = dao.queryBuilder();
        Where<RobbinsVehicle, String> where = queryBuilder.where();

        where.eq("doDeleteAction", false);

        return queryBuilder.query();
    }

    public List<RobbinsVehicle> getVehiclesByDate(Integer maxCount) throws SQLException {
        List<RobbinsVehicle> vehicles;
        QueryBuilder<RobbinsVehicle, String> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("doDeleteAction", false);

        // A null maxCount leaves the query unlimited; a value of 3 returns the three most recently
        // visited vehicles.
        if (maxCount != null) {
            queryBuilder.limit((long) maxCount.intValue());
        }

        queryBuilder.orderBy("lastVisitedDate", false);

        vehicles = dao.query(queryBuilder.prepare());

        return vehicles;
    }

    public Long getVehiclesCount() throws SQLException {
        QueryBuilder<RobbinsVehicle, String> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("doDeleteAction", false);

        return queryBuilder.countOf();
    }

    public List<RobbinsVehicle> getVehiclesByMakeName() throws SQLException {
        List<RobbinsVehicle> vehicles;
        QueryBuilder<RobbinsVehicle, String> queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("doDeleteAction", false);

        vehicles = dao.query(queryBuilder.prepare());


        // The rows are sorted in memory by show name, then by model name when show names tie, both
        // ignoring case, so "audi A4" comes before "Audi a6". A null name would throw a
        // NullPointerException.
        Collections.sort(vehicles, new Comparator<RobbinsVehicle>() {

            @Override
            public int compare(RobbinsVehicle vehicleA, RobbinsVehicle vehicleB) {
                int showNameCompareResult = vehicleA.getShowName().compareToIgnoreCase(vehicleB.getShowName());
                if (showNameCompareResult == 0) {
                    return vehicleA.getModelName().compareToIgnoreCase(vehicleB.getModelName());
                }
                return showNameCompareResult;
            }
        });

        return vehicles;
    }

    public RobbinsVehicle findByVehicleId(String robbinsId) throws SQLException {
        QueryBuilder<Vehicle, String> vehiclesQueryBuilder;
        QueryBuilder<RobbinsVehicle, String> queryBuilder;
        List<RobbinsVehicle> vehicleList;

        vehiclesQueryBuilder = vehicleDao.getDao().queryBuilder();
        vehiclesQueryBuilder.where().eq("robbinsId", robbinsId);

        queryBuilder = dao.queryBuilder();
        queryBuilder.where().eq("doDeleteAction", false);

        // The join keeps only non-deleted RobbinsVehicle rows linked to a Vehicle whose robbinsId
        // matches. Zero matches return null, and more than one match throws an SQLException.
        vehicleList = queryBuilder.join(vehiclesQueryBuilder).query();

        if (vehicleList.isEmpty()) {
            return null;
        } else if (vehicleList.size() > 1) {
            throw new SQLException("Vehicle is duplicated in MelveTo.");
        }

        return vehicleList.get(0);

    }

    @Override
    public void deleteAll() throws SQLException {
        // Each row goes through deleteCascade with false, so removal uses the base class cascade
        // rather than one bulk delete.
        List<RobbinsVehicle> vehicleList = selectAll();
        for (RobbinsVehicle robbinsVehicle : vehicleList) {
            deleteCascade(robbinsVehicle, false);
        }
    }

    @Override
    public RobbinsVehicle selectById(String robbinsId) throws SQLException {
        RobbinsVehicle robbinsVehicle = super.selectById(robbinsId);
        if (robbinsVehicle == null) {
            return null;
        }
        // A null or false doDeleteAction counts as present; a true flag makes the lookup return
        // null, as if the row did not exist.
        if (robbinsVehicle.doDeleteAction() == null || robbinsVehicle.doDeleteAction().equals(Boolean.FALSE)) {
            return robbinsVehicle;
        }
        return null;
    }
}
