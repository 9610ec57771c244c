/*
 * ORMLite access to recorded locations, read either for one event or for one route, in both cases
 * ordered by timestamp ascending. Both save overloads go straight to the base class non-recursive
 * write, so saving a location does not itself write the event or route it refers to.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLocation;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

public class SoldaniaLocationDao extends MGBaseDao<SoldaniaLocation, Long>
{

    public SoldaniaLocationDao(){
    }

    /**
     * Removes every location whose location_route equals the route id, matching by route only.
     */
    public void deleteAllFromRoute(String routeId) throws SQLException {
        DeleteBuilder<SoldaniaLocation, Long> builder = this.dao.deleteBuilder();
        builder.where().eq("location_route", routeId);
        builder.delete();
    }

    /**
     * Filters on the event_route column with the event id; the id is bound through a SelectArg
     * after prepare and applies when the query runs.
     */
    public List<SoldaniaLocation> selectAllFromEvent(Long eventId) throws SQLException{
        QueryBuilder<SoldaniaLocation, Long> builder = dao.queryBuilder();
        SelectArg selectArgRoute = new SelectArg();
        builder.orderBy("timestamp", true);
        builder.where().eq("event_route", selectArgRoute);
        PreparedQuery<SoldaniaLocation> query = builder.prepare();
        selectArgRoute.setValue(eventId);

        return dao.query(query);
    }

    /**
     * Same pattern keyed on location_route, earliest timestamp first.
     */
    public List<SoldaniaLocation> selectAllFromRoute(String routeId) throws SQLException{
        QueryBuilder<SoldaniaLocation, Long> builder = dao.queryBuilder();
        SelectArg selectArgRoute = new SelectArg();
        builder.orderBy("timestamp", true);
        builder.where().eq("location_route", selectArgRoute);
        PreparedQuery<SoldaniaLocation> query = builder.prepare();
        selectArgRoute.setValue(routeId);

        return dao.query(query);
    }

    @Override
    public void createOrUpdate(SoldaniaLocation data) throws SQLException {
        super.createOrUpdateNonRecursive(data);
    }

    @Override
    public void createOrUpdate(List<SoldaniaLocation> dataList) {
        super.createOrUpdateNonRecursive(dataList);
    }
}
