/*
 * ORMLite access to route events, each carrying a list of locations that are stored through its
 * own SoldaniaLocationDao. Saving writes the event row first, then points each location back at
 * that event and saves the locations. Reading loads a route's events and fills in each event's
 * locations with a second query per event. The list save runs all events in one batch and rethrows
 * any failure unchecked.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.telnono.motoristphoenix.model.soldania.SoldaniaEvent;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class SoldaniaEventDao extends MGBaseDao<SoldaniaEvent, Long>
{
    private SoldaniaLocationDao locationDao;

    public SoldaniaEventDao(){
        locationDao = new SoldaniaLocationDao();
    }

    /**
     * Deletes events by the event_route column only; their locations are not touched here.
     */
    public void deleteAllFromRoute(String routeId) throws SQLException {
        DeleteBuilder<SoldaniaEvent, Long> builder = this.dao.deleteBuilder();
        builder.where().eq("event_route", routeId);
        builder.delete();
    }

    public List<SoldaniaEvent> selectAllFromRoute(String routeId) throws SQLException{
        QueryBuilder<SoldaniaEvent, Long> builder = dao.queryBuilder();
        SelectArg selectArgRoute = new SelectArg();
        builder.where().eq("event_route", selectArgRoute);
        PreparedQuery<SoldaniaEvent> query = builder.prepare();
        // A SelectArg value is bound when the query runs, so setting it after prepare still takes
        // effect.
        selectArgRoute.setValue(routeId);

        List<SoldaniaEvent> eventList = dao.query(query);

        // One location query runs per event, so N events cost N+1 queries.
        for(SoldaniaEvent event : eventList){
            event.setLocations(locationDao.selectAllFromEvent(event.getId()));
        }

        return eventList;
    }

    @Override
    public void createOrUpdate(SoldaniaEvent data) throws SQLException {
        // The event row is written without following its relations, before the locations that
        // point to it are saved.
        super.createOrUpdateNonRecursive(data);

        // A null location list skips the location save entirely.
        if(data.getLocations()!= null){
            for(SoldaniaLocation location : data.getLocations()){
                location.setEvent(data);
            }

            locationDao.createOrUpdate(data.getLocations());
        }
    }

    @Override
    public void createOrUpdate(final List<SoldaniaEvent> events) {
        try {
            // SoldaniaEventDao.this selects the single-event overload, so each event in the batch
            // is saved together with its locations.
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    for(SoldaniaEvent event : events)
                        SoldaniaEventDao.this.createOrUpdate(event);
                    return null;
                }
            });
        }catch (Exception e){
            throw new RuntimeException(e);
        }
    }
}
