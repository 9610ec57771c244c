/*
 * Hands the given offers to the offer DAO's mergeAndUpdate and returns its result as the task
 * result for the listener given at construction.
 */
package app.loyalty4;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

final class MergeOffersTask extends DatabaseTask {
    final List offers;

    MergeOffersTask(DataListener dataListener, ArrayList offers) {
        super(dataListener);
        this.offers = offers;
    }

    @Override
    protected final Object dbOperation(Object[] params) throws SQLException {
        return OfferUtils.getOfferDao().mergeAndUpdate(offers);
    }
}
