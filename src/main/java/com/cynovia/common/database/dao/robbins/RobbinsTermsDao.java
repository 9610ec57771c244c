/*
 * Finds the RobbinsFlag rows whose upToDate column is false, using the base class equality query
 * helper.
 */
package com.cynovia.common.database.dao.robbins;

import com.cynovia.common.model.robbins.RobbinsFlag;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.List;

/**
 * DAO Class for RobbinsFlag table.
 */
public class RobbinsTermsDao extends MGBaseDao<RobbinsFlag, String> {

    /**
     * This name is used as the column name in the query, so it must match the RobbinsFlag field
     * mapping.
     */
    private static final String UPTODATE = "upToDate";

    public List<RobbinsFlag> selectNotUpdatedFlags() throws SQLException {
        return mgQueryEq(UPTODATE, false);
    }


}
