/*
 * Calls deleteAll on seven DAOs taken from SoldaniaRepository, one after another inside a
 * DatabaseTask, and returns null as the result for the listener.
 */
package soldania;

import callback.DataListener;
import com.cynovia.mgcommon.core.task.DatabaseTask;

import java.sql.SQLException;

/**
 * Database operation to clear all the data from the database
 */
final class ClearAllDataTask extends DatabaseTask {

    ClearAllDataTask(DataListener callback) {
        super(callback);
    }

    @Override
    protected Object dbOperation(Object[] params) throws SQLException {
        // An SQLException from any delete stops the later ones, and the deletes already done are
        // not undone here.
        SoldaniaRepository.getUserInfoDao().deleteAll();
        SoldaniaRepository.getRouteDao().deleteAll();
        SoldaniaRepository.getEventDao().deleteAll();
        SoldaniaRepository.getLocationDao().deleteAll();
        SoldaniaRepository.getVehicleDao().deleteAll();
        SoldaniaRepository.getLeaderboardDao().deleteAll();
        SoldaniaRepository.getChallengeListDao().deleteAll();
        return null;
    }
}
