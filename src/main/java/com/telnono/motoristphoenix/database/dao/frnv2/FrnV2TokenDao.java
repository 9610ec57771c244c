package com.telnono.motoristphoenix.database.dao.frnv2;

import com.telnono.motoristphoenix.model.frnv2.FrnV2Token;
import com.cynovia.mgcommon.database.MGBaseDao;

import java.sql.SQLException;
import java.util.concurrent.Callable;

/**
 * FRN V2 Token dao.
 */
public class FrnV2TokenDao extends MGBaseDao<FrnV2Token, String> {

    /**
     * Clean the table and insert the given token.
     *
     * @param token the token to insert.
     * @throws SQLException if something fails with the query.
     * @see MGBaseDao#cleanAndInsert(Object)
     */
    @Override
    public void cleanAndInsert(final FrnV2Token token) throws SQLException {
        // The delete and insert run as one batch, so the table holds only the new token
        // afterwards.
        try {
            this.dao.callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    FrnV2TokenDao.this.dao.deleteBuilder().delete();
                    if (token.getExpirationDate() != null) {
                        // The back-reference from the expiration date to its token is set before
                        // create, so the link is stored with the token.
                        token.getExpirationDate().setFrnToken(token);
                    }
                    FrnV2TokenDao.this.dao.create(token);
                    return null;
                }
            });
        } catch (final Exception e) {
            // Any failure inside the batch, not only SQL errors, is wrapped as an SQLException to
            // keep the overridden signature.
            throw new SQLException(e);
        }
    }
}
