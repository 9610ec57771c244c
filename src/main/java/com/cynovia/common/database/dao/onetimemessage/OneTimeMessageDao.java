package com.cynovia.common.database.dao.onetimemessage;

import com.cynovia.common.model.onetimemessage.OneTimeMessage;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

/**
 * Dao class for OneTimeMessage.
 */
public class OneTimeMessageDao extends MGBaseDao<OneTimeMessage, Integer> {

    /**
     * One Time Message Country Column.
     */
    private static final String COUNTRY = "country";

    /**
     * One Time Message Id.
     *
     * @param country       Country.
     * @param oneTimeMsgUid UID.
     * @return OneTimeMessage
     * @throws SQLException Exception.
     */
    public OneTimeMessage selectByIdAndCountry(Integer oneTimeMsgUid, String country) throws SQLException {
        // Both the country and the id must match; returns null when no row has this pair.
        return mgQueryForFirstMultipleEq(COUNTRY, country, "id", oneTimeMsgUid);
    }

    /**
     * Queries the id column explicitly rather than relying on the inherited lookup.
     */
    @Override
    public OneTimeMessage selectById(Integer id) throws SQLException {
        return mgQueryForFirstEq("id", id);
    }
}
