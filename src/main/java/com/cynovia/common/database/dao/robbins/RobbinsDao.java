package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsAnonymousUser;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

public class RobbinsDao extends MGBaseDao<RobbinsAnonymousUser, String> {

    /**
     * This method cleans the data and the inserts the new one.
     *
     * @param robbins the robbins user to update.
     * @throws SQLException
     */
    @Override
    public void cleanAndInsert(RobbinsAnonymousUser robbins) throws SQLException {
        // The existing user and its dependants are removed before writing, so no stale child rows
        // survive the insert.
        deleteCascade(robbins, true);
        super.createOrUpdate(robbins);
    }

    @Override
    public void deleteAll() throws SQLException {
        super.deleteAll();
    }

}
