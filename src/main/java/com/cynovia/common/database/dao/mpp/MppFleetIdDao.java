package com.cynovia.common.database.dao.mpp;

import com.telnono.motoristphoenix.model.mpp.MppFleetId;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

/**
 * Dao to store the MppFleetId.
 */
public class MppFleetIdDao extends MGBaseDao<MppFleetId, Long> {

    /**
     * Column name used to match rows by fleet id.
     */
    private String FLEET_ID = "fleetId";

    /**
     * Selects the MppFleetId from the database by fleetId.
     */
    public MppFleetId selectByFleetId(String fleetId) throws SQLException {
        return mgQueryForFirstEq(FLEET_ID, fleetId);
    }
}
