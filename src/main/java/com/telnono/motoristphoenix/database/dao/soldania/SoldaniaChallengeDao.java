/*
 * ORMLite access to challenges: getAllReminders returns the rows whose reminder column is not
 * null, and getChallengeById looks one row up by primary key, giving null when it is absent.
 */
package com.telnono.motoristphoenix.database.dao.soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaChallenge;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

public class SoldaniaChallengeDao extends MGBaseDao<SoldaniaChallenge, Long>
{

    public List<SoldaniaChallenge> getAllReminders() throws SQLException
    {
        return dao.queryBuilder().where().isNotNull("reminder").query();
    }

    public SoldaniaChallenge getChallengeById(Long id) throws SQLException
    {
        return dao.queryForId(id);
    }

}
