/*
 * Looks up the one stored leaderboard that matches the ranking type of a sample leaderboard and,
 * when the sample has one, its vehicle make. It returns null when no row matches and throws when
 * several do.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.telnono.motoristphoenix.model.soldania.SoldaniaLeaderboard;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

public class SoldaniaLeaderboardDao extends MGBaseDao<SoldaniaLeaderboard, Long>
{

    /**
     * Without a vehicle make, the filter uses the ranking type alone, so rows of any make match.
     * Example: two rows with the same ranking type but different makes, queried with a null make,
     * give two results and a SQLException carrying the SQL text.
     */
    public SoldaniaLeaderboard selectLeaderboard(SoldaniaLeaderboard leaderboard) throws SQLException
    {
        QueryBuilder<SoldaniaLeaderboard, Long> builder = dao.queryBuilder();

        SelectArg selectArgRestriction = new SelectArg();
        Where<SoldaniaLeaderboard, Long> where = builder.where();
        where.eq("rankingType", selectArgRestriction);
        selectArgRestriction.setValue(leaderboard.getRankingType());

        if (leaderboard.getVehicleMake() != null)
        {
            SelectArg selectArgVehicleMake = new SelectArg();
            where.and();
            where.eq("vehicleMake", selectArgVehicleMake);
            selectArgVehicleMake.setValue(leaderboard.getVehicleMake());
        }

        PreparedQuery<SoldaniaLeaderboard> query = builder.prepare();
        List<SoldaniaLeaderboard> result = dao.query(query);
        if (result.size() > 1)
        {
            throw new SQLException("Incorrect result size (should be 1) " + query.getStatement());
        }
        else if (result.isEmpty())
        {
            // No row satisfies the specified condition.
            return null;
        }

        return result.get(0);
    }
}
