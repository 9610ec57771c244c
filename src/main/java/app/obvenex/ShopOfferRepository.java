/*
 * Stores shop offer activation records through DBShopOfferV2Dao: activate updates an existing
 * record's activation date or creates a new record, while the save methods go through
 * createIfNotExists.
 */
package app.obvenex;

import com.telnono.motoristphoenix.model.obvenex.ShopOfferV2;
import com.cynovia.common.database.dao.shopoffer.DBShopOfferV2;
import com.cynovia.common.database.dao.shopoffer.DBShopOfferV2Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ShopOfferRepository {

    private DBShopOfferV2Dao dao = new DBShopOfferV2Dao();

    public void activate(ShopOfferV2 shopOffer) throws SQLException {

        // One timestamp is reused for the stored record and for the passed model, so both carry
        // the same activation date.
        Date today = new Date();

        DBShopOfferV2 shopOfferV2 = dao.selectById(shopOffer.getId());

        if (shopOfferV2 != null) {
            shopOfferV2.setActivationDate(today);
            dao.update(shopOfferV2);
        } else {
            shopOfferV2 = new DBShopOfferV2(shopOffer.getId(), today);
            dao.create(shopOfferV2);
        }

        shopOffer.setActivationDate(today);
    }

    /**
     * Saves the records one by one with createIfNotExists; a SQLException stops the loop at the
     * failing record.
     */
    public void saveAll(ArrayList<DBShopOfferV2> dbObveNex) throws SQLException {
        for (DBShopOfferV2 shopOffer : dbObveNex) {
            dao.createIfNotExists(shopOffer);
        }
    }

    public void save(DBShopOfferV2 dbObveNex) throws SQLException {
        dao.createIfNotExists(dbObveNex);
    }

    public List<DBShopOfferV2> loadAll() throws SQLException {
        return dao.selectAll();
    }

}
