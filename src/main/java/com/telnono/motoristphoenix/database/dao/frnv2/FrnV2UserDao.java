package com.telnono.motoristphoenix.database.dao.frnv2;

import com.telnono.motoristphoenix.model.frnv2.FrnV2FrnUser;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

/**
 * Frn V2 User dao.
 */
public class FrnV2UserDao extends MGBaseDao<FrnV2FrnUser, String> {

    /**
     * Clean the table and insert the given user, cascading.
     *
     * @param frnV2FrnUser the item to insert.
     * @throws SQLException if something fails with the query.
     * @see MGBaseDao#cleanAndInsert(Object)
     */
    @Override
    public void cleanAndInsert(final FrnV2FrnUser frnV2FrnUser) throws SQLException {
        // The cascading variant is used so that the user's related objects are stored together
        // with the user.
        super.cleanAndInsertCascade(frnV2FrnUser, true);
    }
}
