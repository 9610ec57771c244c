/*
 * Database task that reads every stored gift through the DAO shared by SmilesGiftManager and hands
 * the list to the given DataListener.
 */
package app.smiles;

import com.telnono.motoristphoenix.model.loyalty.smiles.SmilesGift;

import java.sql.SQLException;
import java.util.List;

import callback.DataListener;

import com.cynovia.mgcommon.core.task.DatabaseTask;

final class GiftsLoadTask extends DatabaseTask<Void, List<SmilesGift>> {
    GiftsLoadTask(DataListener dataListener) {
        super(dataListener);
    }

    @Override
    protected final List<SmilesGift> dbOperation(Void[] parameters) throws SQLException {
        return SmilesGiftManager.getGiftDao().selectAll();
    }
}
