/*
 * Saves the first route passed to the task when SoldaniaRouteUtils.analyzeRoute accepts it against
 * the stored user info. validateRoute is passed through as analyzeRoute's third argument.
 */
package soldania;

import com.telnono.motoristphoenix.model.soldania.SoldaniaRecordingRouteResult;
import com.telnono.motoristphoenix.model.soldania.SoldaniaRoute;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

import callback.DataCallback;

final class SaveRecordingRouteTask extends DatabaseTask {
    final boolean validateRoute;

    SaveRecordingRouteTask(DataCallback dataCallback, boolean validateRoute) {
        super(dataCallback);
        this.validateRoute = validateRoute;
    }

    @Override
    protected final Object dbOperation(Object[] routes) throws SQLException {
        SoldaniaRoute route = ((SoldaniaRoute[]) routes)[0];

        // A null route skips both the user info read and the save, because && stops at the first
        // false term.
        if (route != null && SoldaniaRouteUtils.analyzeRoute(route, SoldaniaRouteUtils.getUserInfoDao().selectFirst(), validateRoute)) {
            SoldaniaRouteUtils.getRouteDao().createOrUpdate(route);
        }

        return new SoldaniaRecordingRouteResult(SoldaniaRecordingRouteResult.Result.VALID, route);
    }
}
