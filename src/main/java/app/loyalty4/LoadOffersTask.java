package app.loyalty4;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

/**
 * Loads every stored loyalty offer on the background thread and passes the list to the listener.
 */
final class LoadOffersTask extends DatabaseTask {

    LoadOffersTask(DataListener dataListener) {
        super(dataListener);
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        return OfferUtils.getOfferDao().selectAll();
    }
}
