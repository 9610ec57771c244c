/*
 * Adds a current-user lookup and a cascading replace to String-keyed SolUser database access.
 */
package com.telnono.motoristphoenix.database.dao.loyalty;

import com.telnono.motoristphoenix.model.loyalty.SolUser;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class SolUserDao extends MGBaseDao<SolUser, String> {

    public SolUser selectCurrentUser() throws SQLException {
        return selectFirst("id", false);
    }

    @Override
    public void cleanAndInsert(SolUser item) throws SQLException {
        // Routes the inherited replace to its cascading variant, passing true as the flag.
        super.cleanAndInsertCascade(item,true);
    }
}
