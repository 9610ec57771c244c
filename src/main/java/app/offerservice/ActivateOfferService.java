package app.offerservice;

import com.cynovia.common.database.dao.shopoffer.DBShopOffer;
import com.cynovia.common.database.dao.shopoffer.DBShopOfferDao;

import java.sql.SQLException;
import java.util.List;

/**
 * Stored shop offers: reads them all or one by uid, and saves offers, one row per uid.
 */
public class ActivateOfferService {

    private final DBShopOfferDao dao = new DBShopOfferDao();

    public List<DBShopOffer> getObveNex() throws SQLException {
        return dao.selectAll();
    }

    public DBShopOffer getShopOffer(String uid) throws SQLException {
        return dao.selectById(uid);
    }

    public void saveObveNex(List<DBShopOffer> offers) throws SQLException {
        for (DBShopOffer offer : offers) {
            dao.createOrUpdate(offer);
        }
    }
}
