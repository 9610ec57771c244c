package com.telnono.motoristphoenix.database.dao.sso;

import com.telnono.motoristphoenix.model.sso.SsoAccount;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;

/**
 * A data access object for the {@link com.telnono.motoristphoenix.model.sso.SsoAccount} local stored data.
 *
 */
public class SsoAccountDao extends MGBaseDao<SsoAccount,Integer>{

    /**
     * Cleans and inserts the {@link com.telnono.motoristphoenix.model.sso.SsoAccount} into the database
     * @param ssoAccount The data to be cleanAndInsert.
     * @throws SQLException any database error if any exists.
     */
    @Override
    public void cleanAndInsert(SsoAccount ssoAccount) throws SQLException {
        //We want to delete all previous stored data
        super.cleanAndInsertCascade(ssoAccount, true);
    }
}
