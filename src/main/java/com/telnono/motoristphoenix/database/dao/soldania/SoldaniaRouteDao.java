/*
 * ORMLite access to routes together with their events and locations, through its own
 * SoldaniaEventDao and SoldaniaLocationDao. Saving writes the route row, then points each child
 * back at the route and saves the events (with their locations) and the route's own locations.
 * Deleting removes events and locations by route id before removing the route row. The list forms
 * run in one batch and rethrow failures unchecked.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.j256.ormlite.stmt.QueryBuilder;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SoldaniaRouteDao extends MGBaseDao<SoldaniaRoute, String>
{
    private SoldaniaLocationDao locationDao;
    private SoldaniaEventDao eventDao;

    public SoldaniaRouteDao(){
        locationDao = new SoldaniaLocationDao();
        eventDao = new SoldaniaEventDao();
    }

    /**
     * Children are deleted first, matched by the route's getRobbinsRouteId value, and then the
     * route row itself.
     */
    public void deleteCompletely(SoldaniaRoute route) throws SQLException {
        eventDao.deleteAllFromRoute(route.getRobbinsRouteId());
        locationDao.deleteAllFromRoute(route.getRobbinsRouteId());
        super.delete(route);
    }

    /**
     * Returns all route rows, newest startDate first; no event or location query runs here.
     */
    public List<SoldaniaRoute> selectAllWithNoLocations() throws SQLException{
        QueryBuilder<SoldaniaRoute, String> builder = getDao().queryBuilder();
        builder.orderBy("startDate", false);
        return builder.query();
    }

    @Override
    public void createOrUpdate(SoldaniaRoute data) throws SQLException {
        super.createOrUpdateNonRecursive(data);

        // Both child lists are expected to be non-null; an empty list skips its save.
        if(!data.getEventList().isEmpty()){
            for(SoldaniaEvent event : data.getEventList()){
                event.setRoute(data);
            }

            // Uses the event DAO's batched list save, which also stores each event's locations.
            eventDao.createOrUpdate(data.getEventList());
        }

        if(!data.getLocationList().isEmpty()){
            for(SoldaniaLocation location : data.getLocationList()){
                location.setRoute(data);
            }

            locationDao.createOrUpdate(data.getLocationList());
        }
    }

    @Override
    public void createOrUpdate(final List<SoldaniaRoute> routes) {
        try{
        this.dao.callBatchTasks(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for(SoldaniaRoute route : routes)
                    createOrUpdate(route);
                return null;
            }
        });
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Deletes every route and its children in one batch. Any exception is rethrown unchecked here as well.
     */
    public void deleteCompletely(final List<SoldaniaRoute> routes){
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for(SoldaniaRoute route : routes)
                        deleteCompletely(route);
                    return null;
                }
            });
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
